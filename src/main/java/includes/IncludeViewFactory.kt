package includes

import app.ui.callbacks.ItemHolder

/**
 * Includes another view holder in the layout being built: invoked with (context, style attribute,
 * style resource) as the view factories are, it gives the included holder's root view.
 */
class IncludeViewFactory(
    @JvmField val kind: Int,
    @JvmField val holder: ItemHolder<*>,
) : (Any?, Any?, Any?) -> Any? {

    override fun invoke(context: Any?, styleAttr: Any?, styleRes: Any?): Any? = holder.view
}
