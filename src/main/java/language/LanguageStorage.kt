/*
 * Declares an empty class with no constructor arguments, members or behavior.
 */
package language

class LanguageStorage
