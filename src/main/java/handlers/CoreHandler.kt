/*
 * Declares an empty class with no constructor arguments, members or behavior.
 */
package handlers

class CoreHandler
