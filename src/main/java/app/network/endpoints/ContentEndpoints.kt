/*
 * Declares an interface with no members, so any class can implement it.
 */
package app.network.endpoints

interface ContentEndpoints
