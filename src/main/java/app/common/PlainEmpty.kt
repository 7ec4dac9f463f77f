/*
 * A class with no body, fields or constructor arguments at all.
 */
package app.common

class PlainEmpty
