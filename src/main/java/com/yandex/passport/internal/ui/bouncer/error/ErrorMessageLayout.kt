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
import themes.ThemeAttrs
import app.ui.callbacks.ContextHolder
import viewdsl.GoalBinding
import app.ui.callbacks.ParentAttachable
import viewgroups.ErrorLinearLayout
import app.core4.ViewExtensions

class ErrorMessageLayout(
    activity: Activity) : GoalBinding(activity, 0) {

    val image: ImageView

    val messageView: TextView

    val backButton: Button

    init {
        val imageId = R.id.passport_error_image
        val imageFactory = ImageViewFactory.INSTANCE
        // Views are built eagerly in init so image, messageView and backButton are ready before
        // createView places them.
        val view = imageFactory.invoke(ContextUtils.wrapContext(0, activity), 0, 0) as View
        // -1 marks an absent id; the view then keeps the id it was created with.
        if (imageId != -1) {
            view.id = imageId
        }
        // Child views are added to this layout only when it collects them itself
        val self: Any = this
        // Evaluated once and reused for all three children so each is attached the same way.
        val isAttachable = self is ParentAttachable
        if (isAttachable) {
            (self as ParentAttachable).addToParent(view)
        }
        val imageView = view as ImageView
        imageView.setImageResource(R.drawable.passport_domik_webam_unexpected_error)
        imageView.scaleType = ImageView.ScaleType.FIT_CENTER
        image = imageView

        val messageId = R.id.text_error_message
        val view2 = TextViewFactory.INSTANCE.invoke(ContextUtils.wrapContext(0, activity), 0, 0) as View
        if (messageId != -1) {
            view2.id = messageId
        }
        if (isAttachable) {
            (self as ParentAttachable).addToParent(view2)
        }
        val textView = view2 as TextView
        textView.setText(R.string.passport_webview_unexpected_error_text)
        // Size in scaled pixels, since TextView.setTextSize defaults to sp.
        textView.textSize = 16f
        ViewExtensions.setTextColorRes(R.color.passport_error_slab_text_primary, textView)
        ViewExtensions.setTextStyle(2131296267, textView)
        // Multi-line so long error text wraps instead of being cut.
        textView.setSingleLine(false)
        textView.gravity = Gravity.CENTER
        messageView = textView

        val backId = R.id.button_back
        val view4 = ButtonViewFactory.INSTANCE.invoke(ContextUtils.wrapContext(0, activity), 0, 0) as View
        if (backId != -1) {
            view4.id = backId
        }
        if (isAttachable) {
            (self as ParentAttachable).addToParent(view4)
        }
        val button = view4 as Button
        button.setText(R.string.passport_webview_cancel_button_text)
        button.textSize = 16f
        ViewExtensions.setTextColorRes(R.color.passport_error_slab_text_secondary, button)
        ViewExtensions.setTextStyle(2131296267, button)
        button.setSingleLine(true)
        button.setAllCaps(false)
        val context = button.context
        // The resolved theme attribute value is applied as a background colour.
        button.setBackgroundColor(
            ThemeAttrs.resolveThemeAttribute(android.R.attr.selectableItemBackground, context)
        )
        // Top and bottom padding are set in two calls; each keeps the other sides, so the result
        // is 14 dp above and below.
        val topPadding = DimenUtils.dp(14)
        button.setPadding(button.paddingLeft, topPadding, button.paddingRight, button.paddingBottom)
        val bottomPadding = DimenUtils.dp(14)
        button.setPadding(button.paddingLeft, button.paddingTop, button.paddingRight, bottomPadding)
        button.gravity = Gravity.CENTER
        backButton = button
    }

    /**
     * Child order is image, message, button; the index passed to ChildLayoutParams follows that
     * order.
     */
    override fun ContextHolder.createView(): View {
        val zeroPageId = R.id.passport_zero_page
        // The same id, passport_zero_page, is also set on the screen root in ErrorScreenLayout.
        val context = ContextUtils.wrapContext(0, ctx)
        val layout = ErrorLinearLayout(context)
        if (zeroPageId != -1) {
            layout.id = zeroPageId
        }
        if (this is ParentAttachable) {
            this.addToParent(layout)
        }

        layout.orientation = LinearLayout.VERTICAL
        layout.gravity = Gravity.CENTER

        layout.invoke(image, ChildLayoutParams(layout, 0))

        layout.invoke(messageView, ChildLayoutParams(layout, 1))

        layout.invoke(backButton, ChildLayoutParams(layout, 2))
        return layout
    }
}
