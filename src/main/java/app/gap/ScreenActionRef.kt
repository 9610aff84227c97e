/*
 * Maps kind to a view model action: 0 creates, 1 saves, any other value reloads, each called with
 * false.
 */
package app.gap

class ScreenActionRef(
    private val kind: Int,
    private val owner: GapEditViewModel,
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> owner.create(false)
            1 -> owner.save(false)
            else -> owner.reload(false)
        }
    }
}
