/*
 * An empty interface with nothing for an implementer to provide.
 */
package dornetec

interface DorneTecRepository
