package com.yandex.passport.internal.ui.bouncer.loading

import android.app.Activity
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.yandex.passport.R
import com.yandex.passport.api.AccountTheme
import com.yandex.passport.api.ResourceBackground
import com.yandex.passport.common.ui.CommonProgressBarFactory
import com.yandex.passport.internal.properties.LoginProperties
import com.yandex.passport.internal.properties.PassportProperties2
import com.yandex.passport.internal.properties.ProgressProperties
import com.yandex.passport.internal.ui.bouncer.error.LayoutParamsInitializer
import O4.f_2

internal class LoadingView3
internal constructor(
    activity: Activity,
    loginProperties: LoginProperties,
    private val progressProperties: ProgressProperties,
    passportProperties: PassportProperties2
) : N4.c_2<LinearLayout>(activity, 0) {
    private val progressView: View

    private val accountTheme: AccountTheme

    internal val errorText: TextView

    internal val backButton: Button

    init {
        // The progress view is built before the other children because m() adds it first, above
        // the error text and button.
        progressView = CommonProgressBarFactory.createProgressView(
            this,
            activity,
            progressProperties,
            C4.a_2.J(passportProperties, loginProperties),
            0f,
            false
        )
        accountTheme = progressProperties.uiTheme.createAccountTheme()
        // Zero style values pick the unstyled path, so the text is a Z_2 instance.
        val textView = TextViewCreator.instance.invoke(w5.j_2.L(0, activity), 0, 0)
        // New views join the parent themselves only when this UI is a view builder.
        val isViewBuilder = (this as Any) is N4.a_2
        if (isViewBuilder) {
            (this as N4.a_2).addToParent(textView)
        }
        errorText = textView.also {
            it.setText(R.string.passport_webview_coonection_lost_error_text)
            it.setTextSize(16f)
            y3.e_2.O(R.color.passport_roundabout_text_primary, it)
            it.setSingleLine(false)
            it.setGravity(Gravity.CENTER)
            // Error text and back button start fully transparent, so they stay hidden until shown
            // by changing alpha; they still occupy layout space.
            it.setAlpha(0f)
        }
        val button = ButtonViewCreator.instance.invoke(w5.j_2.L(0, activity), 0, 0)
        if (isViewBuilder) {
            (this as N4.a_2).addToParent(button)
        }
        backButton = button.also {
            it.setText(R.string.passport_webview_back_button_text)
            it.setTextSize(16f)
            y3.e_2.O(R.color.passport_roundabout_text_primary, it)
            it.setBackgroundColor(Color.TRANSPARENT)
            it.setSingleLine(true)
            it.setAllCaps(false)
            // Top and bottom padding are set in two calls; the second reads paddingTop after the
            // first changed it, so both end up at the same 14 value while left and right keep
            // their defaults.
            it.setPadding(
                it.paddingLeft,
                C4.c_2.a(14),
                it.paddingRight,
                it.paddingBottom
            )
            it.setPadding(
                it.paddingLeft,
                it.paddingTop,
                it.paddingRight,
                C4.c_2.a(14)
            )
            it.setGravity(Gravity.CENTER)
            it.setAlpha(0f)
        }
    }

    // Child order in the vertical layout is progress, error text, then back button, all centred.
    override fun N4.g_2.m(): LinearLayout {
        val ac = w5.j_2.L(0, ctx)
        val inst = f_2(ac).also { v ->
            if (this is N4.a_2) addToParent(v)
            with(v) {
                setOrientation(LinearLayout.VERTICAL)
                setGravity(Gravity.CENTER)
                // The views built in init are attached here, so m() should run once; a second call
                // would try to add the same children to another parent.
                progressView.invoke(T0.Y_2(27, v, this@LoadingView3))
                errorText.invoke(LayoutParamsInitializer(v, 4))
                backButton.invoke(LayoutParamsInitializer(v, 5))
            }
        }
        return inst
    }

    override fun LinearLayout.k() {
        val socialInfo = progressProperties.socialInfo
        // A resource background from the social info wins; otherwise the default background colour
        // is used.
        if (socialInfo is ResourceBackground) {
            setBackgroundResource(socialInfo.resId)
        } else {
            y3.e_2.L(this, R.color.passport_roundabout_background)
        }
    }
}
