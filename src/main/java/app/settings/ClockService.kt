/*
 * Declares an empty class with no state or members.
 */
package app.settings

class ClockService
