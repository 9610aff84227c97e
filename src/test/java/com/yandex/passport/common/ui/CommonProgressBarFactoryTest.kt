/*
 * Calls CommonProgressBarFactory.createProgressView on a real Activity and checks the type, the
 * parent and the tint of the view it returns.
 */
package com.yandex.passport.common.ui

import android.app.Activity
import androidx.core.content.ContextCompat
import com.yandex.passport.R
import com.yandex.passport.api.Fixed2AccountData
import com.yandex.passport.api.NoneSocialInfo
import com.yandex.passport.api.NoneUserInfo
import com.yandex.passport.common.ui.view.FancyProgressBar
import com.yandex.passport.internal.properties.ProgressProperties
import layouts.ParentLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CommonProgressBarFactoryTest {

    /** Without a Lottie animation a white-label screen gets the plain spinner, in the holder, tinted white. */
    @Test
    fun whiteLabelProgressWithoutAnimationIsTheWhiteSpinner() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val holder = ParentLayout(activity)

        // The returned view is already attached to holder; the cast below fails the case if it is
        // not a FancyProgressBar.
        val view = CommonProgressBarFactory.createProgressView(
            holder, activity, ProgressProperties(NoneUserInfo, Fixed2AccountData, NoneSocialInfo), true, 1f, true,
        )

        val spinner = view as FancyProgressBar
        assertSame(holder, spinner.parent)
        // The expected tint is read from the color resource, not written as a literal.
        assertEquals(ContextCompat.getColor(activity, R.color.passport_white), spinner.color)
    }
}
