package app.ui.callbacks

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * Builds a view of a class that the view factories do not list, through the class's own
 * constructors.
 */
object ViewFactoryHelper {
    /** Through the (Context) constructor. */
    @JvmStatic
    fun createView(context: Context, viewClass: Class<*>): View =
        viewClass.getConstructor(Context::class.java).newInstance(context) as View

    /**
     * Through the (Context, AttributeSet, Int) constructor with the style attribute, or the
     * (Context, AttributeSet, Int, Int) one when a style resource is given too.
     */
    @JvmStatic
    fun createStyledView(viewClass: Class<*>, context: Context, defStyleAttr: Int, defStyleRes: Int): View =
        if (defStyleRes == 0) {
            viewClass.getConstructor(Context::class.java, AttributeSet::class.java, Int::class.javaPrimitiveType)
                .newInstance(context, null, defStyleAttr) as View
        } else {
            viewClass.getConstructor(
                Context::class.java, AttributeSet::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
            ).newInstance(context, null, defStyleAttr, defStyleRes) as View
        }
}
