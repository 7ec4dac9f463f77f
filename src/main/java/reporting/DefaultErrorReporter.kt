/*
 * Declares the default ErrorReporter implementation, a class with no body.
 */
package reporting

class DefaultErrorReporter : ErrorReporter
