/*
 * An interface with no members; implementers need provide nothing.
 */
package endpoints

interface AccountEndPoints
