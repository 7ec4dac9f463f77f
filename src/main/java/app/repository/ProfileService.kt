/*
 * Declares a class with no body that ignores its single untyped argument.
 */
package app.repository

class ProfileService(endPoints: Any)
