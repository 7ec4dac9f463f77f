package brameto.handlers

/** An option of the report card's print menu. */
class PrintOptions
