/*
 * A member-less interface: implementing it adds no methods.
 */
package handlers

interface ResultHandler
