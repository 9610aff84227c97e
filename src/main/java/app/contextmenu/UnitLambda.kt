/*
 * A single shared no-argument function that does nothing when invoked.
 */
package app.contextmenu

internal object UnitLambda : () -> Unit {
    override fun invoke() {
    }
}
