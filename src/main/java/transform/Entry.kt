/*
 * Entry and EntryMapper are both empty marker interfaces.
 */
package transform

interface Entry

interface EntryMapper
