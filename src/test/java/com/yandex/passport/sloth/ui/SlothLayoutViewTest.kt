package com.yandex.passport.sloth.ui

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.yandex.passport.R
import com.yandex.passport.internal.ui.ErrorMapper
import com.yandex.passport.internal.ui.sloth.SlothDependencies
import com.yandex.passport.internal.ui.sloth.SlothStringRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The web screen's placeholder: progress first and shown, icon, message and button below it, hidden. */
@RunWith(RobolectricTestRunner::class)
class SlothLayoutViewTest {

    @Test
    fun stacksProgressIconMessageAndButtonWithOnlyTheProgressShown() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val ui = SlothLayoutView(activity, SlothStringRepository(ErrorMapper()), SlothDependencies(0))

        val root = ui.view as LinearLayout

        assertEquals(LinearLayout.VERTICAL, root.orientation)
        assertEquals(listOf(ui.progressView, ui.icon, ui.message, ui.retryButton), (0 until root.childCount).map { root.getChildAt(it) })
        assertEquals(View.VISIBLE, ui.progressView.visibility)
        assertEquals(listOf(View.GONE, View.GONE, View.GONE), listOf(ui.icon, ui.message, ui.retryButton).map { it.visibility })
        assertEquals(Gravity.CENTER_HORIZONTAL, (ui.retryButton.layoutParams as LinearLayout.LayoutParams).gravity and Gravity.HORIZONTAL_GRAVITY_MASK)
        assertEquals(activity.getString(R.string.passport_webview_back_button_text), ui.retryButton.text.toString())
        assertSame(root, ui.icon.parent)
    }
}
