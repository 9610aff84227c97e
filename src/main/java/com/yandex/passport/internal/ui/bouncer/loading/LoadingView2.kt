/*
 * Builds the loading screen as a vertical LinearLayout: a progress view fills the leftover height,
 * and a transparent text back button sits below it. Construction creates both views, and
 * createView places them in a layout whose background comes from the overridable attachView. The
 * layout appears only after a delay, and the back button stays at alpha 0 until LoadingBinder
 * shows and fades it in.
 */
package com.yandex.passport.internal.ui.bouncer.loading

import android.app.Activity
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import com.yandex.passport.R
import com.yandex.passport.api.AccountData
import com.yandex.passport.api.ResourceSocialInfo
import com.yandex.passport.api.SocialInfo
import com.yandex.passport.common.ui.CommonProgressBarFactory
import com.yandex.passport.internal.properties.LoginProperties
import com.yandex.passport.internal.properties.PassportProperties2
import com.yandex.passport.internal.properties.ProgressProperties
import layouts.LinearLayoutBuilder
import contexts.ContextUtils
import app.ui.callbacks.ActionBase
import app.ui.callbacks.ContextHolder
import app.ui.callbacks.ParentAttachable
import dimens.DimenUtils
import utils.PropertiesMerger

open class LoadingView2(
    activity: Activity,
    loginProperties: LoginProperties,
    progressProperties: ProgressProperties,
    passportProperties: PassportProperties2,
) : ActionBase(activity, 0), LoadingView {

    /**
     * Kept as a property so attachView can read socialInfo after construction.
     */
    private val progressProperties: ProgressProperties = progressProperties
    /**
     * Built once per instance from the progress properties plus the passport and login properties
     * merged together; the last flag is false here, where LinearLoadingView passes true.
     */
    override val rootView: View = CommonProgressBarFactory.createProgressView(
        this,
        activity,
        progressProperties,
        PropertiesMerger.merge(passportProperties, loginProperties),
        0f,
        false,
    )

    val accountData: AccountData = progressProperties.accountData

    val backButton: Button

    init {
        val buttonBack = R.id.button_back
        // Both style arguments are zero, so CreateViewFunction takes the plain Button(context)
        // constructor.
        val view = CreateViewFunction(ContextUtils.wrapContext(0, activity), 0, 0)
        if (buttonBack != -1) {
            view.id = buttonBack
        }
        // Added to a parent here only when this instance is also a ParentAttachable.
        if (this is ParentAttachable) {
            addToParent(view)
        }
        val button = view as Button
        button.setText(R.string.passport_webview_back_button_text)
        button.textSize = 16f
        button.setTextColor(button.resources.getColor(R.color.passport_roundabout_text_primary, null))
        button.setBackgroundColor(Color.TRANSPARENT)
        button.setSingleLine(true)
        button.setAllCaps(false)
        // Top and bottom padding become 14 dp while left and right keep the button's own values;
        // each setPadding call changes one edge.
        val paddingTop = DimenUtils.dp(14)
        button.setPadding(button.paddingLeft, paddingTop, button.paddingRight, button.paddingBottom)
        val paddingBottom = DimenUtils.dp(14)
        button.setPadding(button.paddingLeft, button.paddingTop, button.paddingRight, paddingBottom)
        button.gravity = Gravity.CENTER
        // Starts transparent so LoadingBinder can fade it in once it becomes visible.
        button.alpha = 0f
        backButton = button
    }

    /**
     * Each call builds a fresh layout on a wrapped context and adds it to a parent only when this
     * is a ParentAttachable.
     */
    override fun ContextHolder.createView(): LinearLayout {
        val context = ContextUtils.wrapContext(0, ctx)
        val layout = LinearLayoutBuilder(context)
        if (this is ParentAttachable) {
            addToParent(layout)
        }
        layout.orientation = LinearLayout.VERTICAL

        // The layout stays hidden for the first second of loading.
        val show = Runnable { layout.visibility = View.VISIBLE }
        layout.visibility = View.GONE
        // The delayed show is posted on each attach while the layout is still hidden and removed
        // on detach, so a detached layout is not held and shows again when it comes back.
        layout.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // Example: attached, detached after 400 ms, reattached, so the first post is
                // removed and a fresh full 1000 ms delay starts.
                if (layout.visibility != View.VISIBLE) layout.postDelayed(show, 1000L)
            }

            override fun onViewDetachedFromWindow(v: View) {
                layout.removeCallbacks(show)
            }
        })

        layout.gravity = Gravity.CENTER
        layout.attachView()
        // Zero height with weight 1 makes the progress view take, across the full width, all the
        // height the back button leaves.
        layout.invoke(this@LoadingView2.rootView) {
            layoutParams = (layout.generateLayoutParams(-2, -2) as LinearLayout.LayoutParams).apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = 0
                weight = 1f
            }
        }
        // Wrap-content height keeps the button at its natural height under the progress view.
        layout.invoke(backButton) {
            layoutParams = (layout.generateLayoutParams(-2, -2) as LinearLayout.LayoutParams).apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }
        return layout
    }

    /**
     * The container's background: a resource background supplies its own drawable, any other
     * background falls back to the default color. LinearLoadingView sets its own.
     */
    open fun LinearLayout.attachView() {
        val background: SocialInfo = progressProperties.socialInfo
        if (background is ResourceSocialInfo) {
            setBackgroundResource(background.resId)
        } else {
            setBackgroundColor(resources.getColor(R.color.passport_roundabout_background, null))
        }
    }
}
