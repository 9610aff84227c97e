/*
 * Handles taps on links in a TextView. On touch release it finds the URLSpan under the finger and,
 * given link data, reports an analytics event when the URL equals one of four known links. It then
 * opens that URL in a web-view activity. With no link data the tap is still consumed but nothing
 * opens, and touches away from a link fall back to the default movement behaviour.
 */
package com.yandex.passport.internal.util

import android.os.Bundle
import android.text.Spannable
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.MotionEvent
import android.widget.TextView
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.network.backend.requests.RequestFactory
import com.yandex.passport.legacy.LinkSpanData

internal class LinkClickHandler(
    val links: LinkSpanData?
) : LinkMovementMethod() {

    override fun onTouchEvent(widget: TextView, switcher: Spannable, event: MotionEvent): Boolean {
        var x = event.x.toInt()
        var y = event.y.toInt()
        if (event.action == MotionEvent.ACTION_UP) {
            // Moves the touch point from view coordinates into layout coordinates by removing
            // padding and adding the scroll offset, so it maps to the right character offset.
            x -= widget.totalPaddingLeft
            y -= widget.totalPaddingTop

            x += widget.scrollX
            y += widget.scrollY

            val layout = widget.layout
            val line = layout.getLineForVertical(y)
            val off = layout.getOffsetForHorizontal(line, x.toFloat())

            // Only the first span found at that offset is used.
            val link = switcher.getSpans(off, off, URLSpan::class.java)

            if (link.isNotEmpty()) {
                val url = link[0].url

                if (links != null) {
                    when {
                        TextUtils.equals(url, links.firstUrl) -> links.analytics.reportScreenEvent(7, 10)
                        TextUtils.equals(url, links.secondUrl) -> links.analytics.reportScreenEvent(7, 11)
                        TextUtils.equals(url, links.thirdUrl) -> links.analytics.reportScreenEvent(7, 12)
                        TextUtils.equals(url, links.fourthUrl) -> links.analytics.reportScreenEvent(7, 13)
                    }

                    val environment = Environment.instance
                    val linkView = links.view
                    val intent = RequestFactory.getWebViewActivityIntent(
                        environment,
                        linkView.context,
                        links.passportTheme,
                        6,
                        Bundle().apply {
                            putString("url", url)
                        }
                    )
                    linkView.context.startActivity(intent)
                }
                return true
            }
        }
        return super.onTouchEvent(widget, switcher, event)
    }

}
