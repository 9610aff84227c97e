/*
 * Builds the loading screen as a vertical, centered LinearLayout holding a progress view, an error
 * message and a back button. The init block creates all three children before any layout exists,
 * making the text and the button through TextViewCreator and ButtonViewCreator with zero style
 * values. createView later places them in that order, sets their layout params and picks the
 * background. The message and the button start at alpha 0, so they are laid out but invisible;
 * LoadingPresenter holds this object as its ui.
 */
package com.yandex.passport.internal.ui.bouncer.loading

import android.app.Activity
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.yandex.passport.R
import com.yandex.passport.api.AccountData
import com.yandex.passport.api.ResourceSocialInfo
import com.yandex.passport.common.ui.CommonProgressBarFactory
import com.yandex.passport.internal.properties.LoginProperties
import com.yandex.passport.internal.properties.PassportProperties2
import com.yandex.passport.internal.properties.ProgressProperties
import com.yandex.passport.internal.ui.bouncer.error.LayoutParamsInitializer
import android.view.ViewGroup
import app.ui.callbacks.ActionBase
import app.ui.callbacks.ContextHolder
import app.ui.callbacks.ParentAttachable
import contexts.ContextUtils
import dimens.DimenUtils
import layouts.LinearLayoutBuilder
import utils.PropertiesMerger

internal class LoadingView3
internal constructor(
    activity: Activity,
    loginProperties: LoginProperties,
    private val progressProperties: ProgressProperties,
    passportProperties: PassportProperties2
) : ActionBase(activity, 0) {
    // Made by CommonProgressBarFactory from progressProperties and the merged passport and login
    // properties, with this object passed in as the first argument.
    private val progressView: View

    private val accountTheme: AccountData

    // Visible within the module so its text and alpha can be changed outside this class.
    internal val errorText: TextView

    internal val backButton: Button

    init {
        // The progress view is built before the other children because createView adds it first, above
        // the error text and button.
        progressView = CommonProgressBarFactory.createProgressView(
            this,
            activity,
            progressProperties,
            PropertiesMerger.merge(passportProperties, loginProperties),
            0f,
            false
        )
        accountTheme = progressProperties.accountData
        // Zero style values pick the unstyled path, so the text is an AppCompatTextView.
        val textView = TextViewCreator.instance.invoke(ContextUtils.wrapContext(0, activity), 0, 0)
        // New views join the parent themselves only when this UI is a view builder.
        val isViewBuilder = (this as Any) is ParentAttachable
        if (isViewBuilder) {
            ((this as Any) as ParentAttachable).addToParent(textView)
        }
        errorText = textView.also {
            it.setText(R.string.passport_webview_coonection_lost_error_text)
            it.setTextSize(16f)
            it.setTextColor(it.resources.getColor(R.color.passport_roundabout_text_primary, null))
            it.setSingleLine(false)
            it.setGravity(Gravity.CENTER)
            // Alpha 0 hides the text while it keeps its place in the layout, so showing it later
            // needs only an alpha change.
            it.setAlpha(0f)
        }
        val button = ButtonViewCreator.instance.invoke(ContextUtils.wrapContext(0, activity), 0, 0)
        if (isViewBuilder) {
            ((this as Any) as ParentAttachable).addToParent(button)
        }
        backButton = button.also {
            it.setText(R.string.passport_webview_back_button_text)
            it.setTextSize(16f)
            it.setTextColor(it.resources.getColor(R.color.passport_roundabout_text_primary, null))
            it.setBackgroundColor(Color.TRANSPARENT)
            it.setSingleLine(true)
            // Keeps the string's own letter case, since platform button styles can render button
            // text in all caps.
            it.setAllCaps(false)
            // Each of the two calls changes one side and reads the other sides back, so the second
            // call sees the top value set by the first. Starting from (16, 10, 16, 10) px, the
            // result is (16, 14dp, 16, 14dp), with left and right untouched.
            it.setPadding(
                it.paddingLeft,
                DimenUtils.dp(14),
                it.paddingRight,
                it.paddingBottom
            )
            it.setPadding(
                it.paddingLeft,
                it.paddingTop,
                it.paddingRight,
                DimenUtils.dp(14)
            )
            it.setGravity(Gravity.CENTER)
            it.setAlpha(0f)
        }
    }

    override fun ContextHolder.createView(): LinearLayout {
        val ac = ContextUtils.wrapContext(0, ctx)
        val inst = LinearLayoutBuilder(ac).also { v ->
            if (this is ParentAttachable) addToParent(v)
            with(v) {
                setOrientation(LinearLayout.VERTICAL)
                setGravity(Gravity.CENTER)
                // The views built in init are attached here, so createView should run once; a second call
                // would try to add the same children to another parent.
                // The progress view takes all the height the text and the button leave.
                invoke(progressView) {
                    // The -2 values are WRAP_CONTENT, but width and height are replaced at once.
                    // Height 0 with weight 1 makes LinearLayout give this view the space left
                    // after the text and the button are measured.
                    layoutParams = (generateLayoutParams(-2, -2) as LinearLayout.LayoutParams).apply {
                        width = ViewGroup.LayoutParams.MATCH_PARENT
                        height = 0
                        weight = 1f
                    }
                }
                invoke(errorText) { LayoutParamsInitializer(v, 4).invoke(this) }
                invoke(backButton) { LayoutParamsInitializer(v, 5).invoke(this) }
                attachView()
            }
        }
        return inst
    }

    // A ResourceSocialInfo supplies a drawable resource id for the background. Any other
    // socialInfo, including null, falls back to the fixed roundabout background color.
    private fun LinearLayout.attachView() {
        val socialInfo = progressProperties.socialInfo
        if (socialInfo is ResourceSocialInfo) {
            setBackgroundResource(socialInfo.resId)
        } else {
            setBackgroundColor(resources.getColor(R.color.passport_roundabout_background, null))
        }
    }
}
