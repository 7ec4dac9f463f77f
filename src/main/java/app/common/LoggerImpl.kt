/*
 * Defines no members, so an instance carries no state or behaviour.
 */
package app.common

class LoggerImpl
