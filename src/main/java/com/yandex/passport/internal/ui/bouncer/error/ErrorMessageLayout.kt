/*
 * Builds the message block of the bouncer error screen: an image, a wrapping centred message and a
 * flat back button stacked in one vertical, centred column. The constructor creates and styles all
 * three views up front through the view factories and stores them in public fields. That lets
 * ErrorScreenPresenter later replace the message and button text and attach the click handler.
 * createView only arranges those stored views inside a LinearLayoutBuilder, so it depends on init
 * having filled the fields.
 */
package com.yandex.passport.internal.ui.bouncer.error

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.yandex.passport.R
import contexts.ContextUtils
import dimens.DimenUtils
import app.ui.callbacks.ContextHolder
import app.ui.callbacks.ActionBase
import app.ui.callbacks.ParentAttachable
import layouts.LinearLayoutBuilder
import androidx.core.content.res.ResourcesCompat

class ErrorMessageLayout(
    activity: Activity) : ActionBase(activity, 0) {

    val image: ImageView

    val messageView: TextView

    val backButton: Button

    init {
        val imageId = R.id.passport_error_image
        val imageFactory = ImageViewFactory.INSTANCE
        // Both style arguments are 0, so ImageViewFactory takes its unstyled path and returns an
        // AppCompatImageView, which passes the ImageView cast below.
        val view = imageFactory.invoke(ContextUtils.wrapContext(0, activity), 0, 0) as View
        // -1 is View.NO_ID, so the id is assigned only when a real one is given.
        if (imageId != -1) {
            view.id = imageId
        }
        // Child views are added to this layout only when it collects them itself
        val self: Any = this
        val isAttachable = self is ParentAttachable
        if (isAttachable) {
            (self as ParentAttachable).addToParent(view)
        }
        val imageView = view as ImageView
        imageView.setImageResource(R.drawable.passport_domik_webam_unexpected_error)
        // FIT_CENTER scales the drawable to fit inside the view while keeping its aspect ratio.
        imageView.scaleType = ImageView.ScaleType.FIT_CENTER
        image = imageView

        val messageId = R.id.text_error_message
        // This is the same zero-style call as for the image, so TextViewFactory returns an
        // AppCompatTextView here.
        val view2 = TextViewFactory.INSTANCE.invoke(ContextUtils.wrapContext(0, activity), 0, 0) as View
        if (messageId != -1) {
            view2.id = messageId
        }
        if (isAttachable) {
            (self as ParentAttachable).addToParent(view2)
        }
        val textView = view2 as TextView
        textView.setText(R.string.passport_webview_unexpected_error_text)
        textView.textSize = 16f
        textView.setTextColor(textView.resources.getColor(R.color.passport_error_slab_text_primary, null))
        textView.typeface = ResourcesCompat.getFont(textView.context, 2131296267)
        // Allowing several lines lets a long error text wrap inside the centred column.
        textView.setSingleLine(false)
        textView.gravity = Gravity.CENTER
        messageView = textView

        val backId = R.id.button_back
        val view4 = ViewFactory.CREATOR.invoke(ContextUtils.wrapContext(0, activity), 0, 0) as View
        if (backId != -1) {
            view4.id = backId
        }
        if (isAttachable) {
            (self as ParentAttachable).addToParent(view4)
        }
        val button = view4 as Button
        button.setText(R.string.passport_webview_cancel_button_text)
        button.textSize = 16f
        button.setTextColor(button.resources.getColor(R.color.passport_error_slab_text_secondary, null))
        button.typeface = ResourcesCompat.getFont(button.context, 2131296267)
        button.setSingleLine(true)
        // Leaves the label in the letter case of the string resource instead of upper-casing it.
        button.setAllCaps(false)
        val context = button.context
        // The resolved theme attribute drawable is applied as the background.
        button.setBackgroundResource(
            android.util.TypedValue().also { context.theme.resolveAttribute(android.R.attr.selectableItemBackground, it, true) }.resourceId
        )
        // Padding is set in two calls. The second call reads paddingTop back, so the 14 dp top
        // from the first call survives, and left and right keep their current values.
        val topPadding = DimenUtils.dp(14)
        button.setPadding(button.paddingLeft, topPadding, button.paddingRight, button.paddingBottom)
        val bottomPadding = DimenUtils.dp(14)
        button.setPadding(button.paddingLeft, button.paddingTop, button.paddingRight, bottomPadding)
        button.gravity = Gravity.CENTER
        backButton = button
    }

    /**
     * Child order is image, message, button; the kind passed to LayoutParamsInitializer follows that
     * order.
     */
    override fun ContextHolder.createView(): View {
        val zeroPageId = R.id.passport_zero_page
        val context = ContextUtils.wrapContext(0, ctx)
        val layout = LinearLayoutBuilder(context)
        if (zeroPageId != -1) {
            layout.id = zeroPageId
        }
        // Inside this extension, this is the ContextHolder receiver, so the check and the attach
        // apply to the holder, not to this layout object.
        if (this is ParentAttachable) {
            this.addToParent(layout)
        }

        layout.orientation = LinearLayout.VERTICAL
        layout.gravity = Gravity.CENTER

        // The children are the same instances created in init, so each call arranges those
        // existing views rather than new ones.
        layout.invoke(image) { LayoutParamsInitializer(layout, 0)(this) }

        layout.invoke(messageView) { LayoutParamsInitializer(layout, 1)(this) }

        layout.invoke(backButton) { LayoutParamsInitializer(layout, 2)(this) }
        return layout
    }
}
