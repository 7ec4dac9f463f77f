/*
 * An empty class: constructing it does nothing beyond creating the object.
 */
package app.common

class EmptyService
