/*
 * Declares JsonConverter as a class with no members.
 */
package app.json

class JsonConverter
