/*
 * Declares the error reporter type, an interface with no members.
 */
package reporting

interface ErrorReporter
