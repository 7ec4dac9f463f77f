/*
 * Declares a class that has no fields or methods.
 */
package app.storage

class Storage
