/*
 * Declares CoreService, a class with no members or state.
 */
package core

class CoreService
