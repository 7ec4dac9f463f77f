/*
 * Declares JsonSerializer as a class with no members.
 */
package app.json

class JsonSerializer
