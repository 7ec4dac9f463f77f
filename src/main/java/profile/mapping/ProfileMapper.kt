/*
 * Declares the profile mapper type, an interface with no members.
 */
package profile.mapping

interface ProfileMapper
