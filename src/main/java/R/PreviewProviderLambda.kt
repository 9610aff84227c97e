package R

/**
 * Two small lambdas of arity two.
 *
 * kind=0 → returns a span of one item.
 * kind=1 → returns the grid state's scroll index and scroll offset as a list.
 */
internal class PreviewProviderLambda(private val kind: Int) : (Any?, Any?) -> Any {
    /**
     * Arguments are ignored for kind 0; kind 1 reads only the second argument, which must be a
     * GridState.
     */
    override fun invoke(arg: Any?, arg2: Any?): Any = if (kind == 0) {
        CommonSpinnerFactory(1)
    } else {
        val state = arg2 as GridState
        // Order is index then offset, as a two-element list; whatever restores the position must
        // read the same order.
        listOf(state.scrollPosition.index.intValue, state.scrollPosition.scrollOffset.intValue)
    }

    companion object {
        @JvmField
        val SINGLE_SPAN = PreviewProviderLambda(0)

        @JvmField
        val SAVE_SCROLL_POSITION = PreviewProviderLambda(1)
    }
}
