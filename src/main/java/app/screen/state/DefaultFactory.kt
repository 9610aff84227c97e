package app.screen.state

/**
 * The factory behind ComposeLifecycle's top-level defaultFactory (kind 1). Nothing reads that value in
 * this tree and no case of the first commit's merged factory is at hand, so it makes no default (null).
 */
class DefaultFactory(val kind: Int) : () -> Any? {
    override fun invoke(): Any? = null
}
