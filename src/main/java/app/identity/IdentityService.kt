/*
 * Declares IdentityService as a class with no members.
 */
package app.identity

class IdentityService
