package layouts

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.ui.callbacks.ItemHolder

/**
 * A screen built in an activity: the views made in its scope are added, in the order of their
 * addToParent() calls, to a frame layout (the holder's view). [bind] runs once, when the view is
 * first taken, through a [ViewBinder] that follows the window's insets.
 */
abstract class ActivityContainer(val activity: Activity) : ItemHolder<FrameLayout> {

    override val ctx: Context
        get() = activity

    private val root = FrameLayout(activity)

    private var bound = false

    override val view: FrameLayout
        get() {
            if (!bound) {
                bound = true
                ViewBinder().bind()
            }
            return root
        }

    /** Padding of the four sides, in pixels. */
    data class Padding(val left: Int, val top: Int, val right: Int, val bottom: Int)

    /** The view's padding as one value; setting it sets all four sides. */
    var View.padding: Padding
        get() = Padding(paddingLeft, paddingTop, paddingRight, paddingBottom)
        set(value) = setPadding(value.left, value.top, value.right, value.bottom)

    var ImageView.imageResource: Int
        get() = throw UnsupportedOperationException("imageResource is write-only")
        set(@DrawableRes value) = setImageResource(value)

    var View.backgroundResource: Int
        get() = throw UnsupportedOperationException("backgroundResource is write-only")
        set(@DrawableRes value) = setBackgroundResource(value)

    fun <V : View> V.addToParent(): V = also { root.addView(it) }

    /** Builds a view with one of the toolkit's view creators (no style) and sets it up. */
    operator fun <V : View> ((Context, Int, Int) -> V).invoke(init: V.() -> Unit): V =
        invoke(activity, 0, 0).apply(init)

    fun ImageView(init: ImageView.() -> Unit): ImageView = AppCompatImageView(activity).apply(init)

    fun TextView(init: TextView.() -> Unit): TextView = AppCompatTextView(activity).apply(init)

    fun text(@StringRes id: Int): CharSequence = activity.getText(id)

    open fun ViewBinder.bind() {}
}
