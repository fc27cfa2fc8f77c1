/*
 * An empty marker interface with no methods to implement.
 */
package tasks

interface TaskCallback
