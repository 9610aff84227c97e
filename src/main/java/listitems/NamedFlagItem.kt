/*
 * Named boolean flag with an optional badge callback; a plain class.
 */
package listitems


class NamedFlagItem(val name: String, val flag: Boolean, val badge: (() -> Unit)?)
