package app.ui.callbacks

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * Builds a view of a class that the view factories do not list, through the class's own public
 * constructors: (Context) without a style, else (Context, AttributeSet, Int) for a style attribute
 * alone, or (Context, AttributeSet, Int, Int) when a style resource is given too.
 */
object ViewFactoryHelper {

    @JvmStatic
    fun <V : View> createView(context: Context, viewClass: Class<V>): V =
        viewClass.getConstructor(Context::class.java).newInstance(context)

    @JvmStatic
    fun <V : View> createView(viewClass: Class<V>, context: Context, defStyleAttr: Int, defStyleRes: Int): V {
        val intType = Int::class.javaPrimitiveType
        return if (defStyleRes == 0) {
            viewClass.getConstructor(Context::class.java, AttributeSet::class.java, intType)
                .newInstance(context, null, defStyleAttr)
        } else {
            viewClass.getConstructor(Context::class.java, AttributeSet::class.java, intType, intType)
                .newInstance(context, null, defStyleAttr, defStyleRes)
        }
    }
}
