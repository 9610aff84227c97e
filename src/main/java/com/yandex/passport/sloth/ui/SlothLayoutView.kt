/*
 * Builds the screen's view, a vertical, centered container with a progress indicator, an icon, a
 * message and a retry button. All four child views are created in init blocks, which run in
 * declaration order, so createView only positions and sizes views that already exist. The progress
 * indicator is picked from the UI settings' icon spec, and the background from their background
 * spec. The icon, message and retry button start GONE, so only the progress indicator shows until
 * something makes them visible.
 */
package com.yandex.passport.sloth.ui

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.airbnb.lottie.LottieDrawable
import com.yandex.passport.common.ui.view.commonAnimationProgressBar
import com.yandex.passport.common.ui.view.commonSpinner
import com.yandex.passport.common.ui.view.lottieProgressBar as lottieView
import com.yandex.passport.sloth.ui.dependencies.CustomBackground
import com.yandex.passport.sloth.ui.dependencies.LottieIcon
import com.yandex.passport.sloth.ui.dependencies.NoneSizeMode
import com.yandex.passport.sloth.ui.dependencies.SlothUiSettings
import com.yandex.passport.sloth.ui.string.SlothStringProvider
import dimens.DimenUtils.dp
import app.ui.callbacks.ActionBase
import app.ui.callbacks.ContextHolder
import dsl.bottomPadding
import dsl.button
import dsl.imageView
import dsl.textView
import dsl.topPadding
import layouts.centerHorizontally
import layouts.centerVertically
import layouts.container
import app.core4.ViewExtensions.setBackgroundColorResource as setBackgroundColorRes
import app.core4.ViewExtensions.setTextColorResource as setTextColorRes

internal class SlothLayoutView(
    context: Activity,
    stringRepository: SlothStringProvider,
    slothUiSettings: SlothUiSettings,
) : ActionBase(context, 0) {

    /**
     * Kept as a property because createView reads the background spec and the API colors after
     * construction, and a plain constructor parameter is not visible there.
     */
    val settings = slothUiSettings

    val progressView: View

    init {
        // A LottieIcon spec gets its own Lottie animation. Any other spec falls back to a spinner
        // tinted with the primary text color, wrapped in an animation progress bar.
        progressView = when (val iconSpec = slothUiSettings.iconSpec()) {
            is LottieIcon -> lottieView {
                visibility = View.VISIBLE
                // INFINITE repeat keeps the animation looping for as long as it is shown.
                repeatCount = LottieDrawable.INFINITE
                setAnimation(iconSpec.lottieAnimationResId)
            }
            else -> {
                // Whether the size mode is NoneSizeMode is passed to the progress bar as its flag.
                val isNone = slothUiSettings.sizeMode() is NoneSizeMode
                val spinner = commonSpinner {
                    colorResource = slothUiSettings.slothApi().primaryTextColor
                }
                commonAnimationProgressBar(context, isNone, spinner, 1.0f)
            }
        }
    }

    val themeProvider = settings.sizeProvider().toSize()

    val icon: ImageView
    val message: TextView
    val retryButton: Button

    init {
        icon = imageView {
            visibility = View.GONE
            setImageResource(2131231723)
            // FIT_CENTER scales the image to fit inside the fixed 72dp square that createView
            // assigns.
            scaleType = ImageView.ScaleType.FIT_CENTER
        }
        message = textView {
            visibility = View.GONE
            textSize = 16f
            setTextColorRes(slothUiSettings.slothApi().primaryTextColor, this)
            // Multi-line text is allowed so long messages wrap and stay centered instead of being
            // cut off.
            setSingleLine(false)
            gravity = Gravity.CENTER
            topPadding = dp(12)
        }
        retryButton = button {
            setText(stringRepository.getErrorText(4))
            textSize = 16f
            setTextColorRes(slothUiSettings.slothApi().primaryTextColor, this)
            setSingleLine(true)
            // With caps turned off, the label keeps the case returned by the string provider.
            isAllCaps = false
            // The theme's selectable background attribute is resolved and applied as a drawable.
            setBackgroundResource(android.util.TypedValue().also { this.context.theme.resolveAttribute(android.R.attr.selectableItemBackground, it, true) }.resourceId)
            topPadding = dp(14)
            bottomPadding = dp(14)
            visibility = View.GONE
            gravity = Gravity.CENTER
        }
    }

    override fun ContextHolder.createView(): View = container {
        orientation = LinearLayout.VERTICAL
        gravity = Gravity.CENTER
        // A CustomBackground uses its drawable resource; any other spec falls back to the API's
        // background color.
        when (val backgroundSpec = settings.backgroundSpec()) {
            is CustomBackground -> setBackgroundResource(backgroundSpec.backgroundResId)
            else -> setBackgroundColorRes(this, settings.slothApi().backgroundColor)
        }
        progressView {
            // Centered on both axes, so the indicator sits in the middle of the stack.
            centerHorizontally = true
            centerVertically = true
        }
        icon {
            width = dp(72)
            height = dp(72)
            topMargin = dp(24)
            centerHorizontally = true
        }
        message {
            topMargin = dp(16)
            // Side margins keep wrapped message text away from the container edges.
            leftMargin = dp(16)
            rightMargin = dp(16)
            centerHorizontally = true
        }
        retryButton {
            // The width is fixed at 200dp, and because the button is single-line, longer label
            // text does not wrap to a second line.
            width = dp(200)
            topMargin = dp(24)
            centerHorizontally = true
        }
    }

}
