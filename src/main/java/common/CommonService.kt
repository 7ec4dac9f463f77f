/*
 * Declares CommonService, a class with no members or state.
 */
package common

class CommonService
