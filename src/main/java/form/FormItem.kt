package form

/** The base of a form field that gap-api describes (a choice of offices, for one). */
abstract class FormItem
