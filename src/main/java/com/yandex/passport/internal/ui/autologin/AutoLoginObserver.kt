/*
 * One observer class that dispatches on kind to a target of a matching type: retry-screen texts,
 * forwarding to function objects, footer and padding layout, Gimap stage switching, or a
 * single-event observer. Every branch casts target and value without checks, so the creator must
 * pair each kind with the right target and value types or a ClassCastException is thrown.
 */
package com.yandex.passport.internal.ui.autologin

import android.content.res.Configuration.ORIENTATION_LANDSCAPE
import android.view.View
import androidx.lifecycle.K_2
import com.yandex.passport.R
import com.yandex.passport.internal.ui.base.StateChangeFunction
import com.yandex.passport.internal.ui.domik.common.BaseDomikFragment
import com.yandex.passport.internal.ui.domik.common.ViewVisibilityLambda
import com.yandex.passport.internal.ui.social.gimap.GimapFragment
import com.yandex.passport.internal.ui.social.gimap.GimapStage
import com.yandex.passport.internal.ui.util.SingleEventObserver

class AutoLoginObserver(
    val kind: Int,
    val target: Any
) : K_2<Any?> {

    override fun a(value: Any?) {
        when (kind) {
            0 -> {
                val b = value as Boolean
                val self = target as AutoLoginRetryActivity
                // canRetry keeps the last value. True selects the network-error retry texts. False
                // selects the login-error texts, with the login from loginArgs placed in the
                // message.
                self.canRetry = b
                if (b) {
                    self.retryButton.setText(R.string.passport_smartlock_autologin_retry_button)
                    self.errorText.setText(R.string.passport_error_network)
                } else {
                    self.retryButton.setText(R.string.passport_smartlock_autologin_login_error_button)
                    self.errorText.text =
                        self.getString(R.string.passport_smartlock_autologin_login_error_text, self.loginArgs.login)
                }
            }
            1 -> {
                (target as StateChangeFunction).invoke(value)
            }
            2 -> {
                (target as StateChangeFunction).invoke(value)
            }
            3 -> {
                (target as ViewVisibilityLambda).invoke(value)
            }
            4 -> {
                val b = value as Boolean
                val self = target as BaseDomikFragment
                // The footer is hidden only when both conditions hold; for example, portrait with
                // true still shows the footer and uses the full padding.
                if (self.footer.resources.configuration.orientation == ORIENTATION_LANDSCAPE && b) {
                    self.footer.visibility = View.GONE
                    // Only the bottom padding changes, to the smaller dimension while the footer
                    // button is gone; left, top and right padding are kept as they are.
                    self.contentView.run {
                        setPadding(
                            paddingLeft,
                            paddingTop,
                            paddingRight,
                            resources.getDimension(R.dimen.passport_domik_bottom_scrollable_padding_without_button).toInt()
                        )
                    }
                } else {
                    self.footer.visibility = View.VISIBLE
                    self.contentView.run {
                        setPadding(
                            paddingLeft,
                            paddingTop,
                            paddingRight,
                            resources.getDimension(R.dimen.passport_domik_bottom_scrollable_padding_full).toInt()
                        )
                    }
                }
            }
            5 -> {
                val stage = value as GimapStage
                val fragment = target as GimapFragment
                val view = fragment.G
                // Emitting the stage that is already current is ignored, so onStageChanged runs
                // only on a real change.
                if (fragment.currentStage != stage) {
                    fragment.onStageChanged(stage, view)
                }
            }
            else -> {
                val observer = target as SingleEventObserver<Any?>
                // Null values are dropped here and never reach the single-event observer.
                if (value != null) {
                    observer.a(value)
                }
            }
        }
    }
}
