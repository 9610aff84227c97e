package com.yandex.passport.internal.ui.common.web

import android.app.Activity
import android.view.View
import com.yandex.passport.api.Fixed2AccountData
import com.yandex.passport.api.NoneSocialInfo
import com.yandex.passport.api.NoneUserInfo
import com.yandex.passport.internal.properties.ProgressProperties
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The web screen lays out its progress, page and error views; the page starts hidden behind the progress. */
@RunWith(RobolectricTestRunner::class)
class WebViewScreenTest {
    @Test
    fun screenLaysOutItsThreeViews() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat)
        val screen = WebViewScreen(activity, ProgressProperties(NoneUserInfo, Fixed2AccountData, NoneSocialInfo))

        val root = screen.view

        assertEquals(3, root.childCount)
        assertEquals(View.GONE, screen.webView.visibility)
        assertEquals(root, screen.errorContainer.parent)
    }
}
