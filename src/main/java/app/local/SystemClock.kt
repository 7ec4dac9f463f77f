/*
 * Declares SystemClock as a class with no members.
 */
package app.local

class SystemClock
