/*
 * Declares an empty class with no state or members.
 */
package app.sync

class SimpleService
