package dsl

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import app.ui.callbacks.ContextHolder
import app.ui.callbacks.ParentAttachable
import contexts.ContextUtils

/**
 * The view toolkit's builders of single views: each builds the view in the holder's context, adds
 * it to the holder when that collects its children, then runs [init] on it.
 */
inline fun <V : View> ContextHolder.view(create: (android.content.Context) -> V, init: V.() -> Unit): V =
    create(ContextUtils.wrapContext(0, ctx)).also {
        (this as? ParentAttachable)?.addToParent(it)
        it.init()
    }

inline fun ContextHolder.imageView(init: ImageView.() -> Unit = {}): ImageView = view(::ImageView, init)

inline fun ContextHolder.textView(init: TextView.() -> Unit = {}): TextView = view(::TextView, init)

inline fun ContextHolder.button(init: Button.() -> Unit = {}): Button = view(::Button, init)

/** The top padding; setting it keeps the other three sides. */
var View.topPadding: Int
    get() = paddingTop
    set(value) = setPadding(paddingLeft, value, paddingRight, paddingBottom)

/** The bottom padding; setting it keeps the other three sides. */
var View.bottomPadding: Int
    get() = paddingBottom
    set(value) = setPadding(paddingLeft, paddingTop, paddingRight, value)
