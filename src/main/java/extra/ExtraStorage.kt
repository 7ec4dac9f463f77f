/*
 * Declares a class with no state and no methods.
 */
package extra

class ExtraStorage
