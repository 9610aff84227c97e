package com.yandex.passport.legacy

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.annotation.AttrRes
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.yandex.passport.internal.common.LanguageToCountry
import java.util.Locale

/** Helpers of the older sign-in screens: progress tinting, themed drawables and the licence links. */
object ThemeUtils {

    /**
     * Fills the placeholders a host's licence URL may hold: "{lang}" with the device language and
     * "{tld}" with the country domain of that language.
     */
    @JvmStatic
    fun formatUrl(url: String): String {
        val locale = Locale.getDefault()
        return url
            .replace("{lang}", locale.language)
            .replace("{tld}", LanguageToCountry.getCountryCode(locale))
    }

    /** Tints every progress bar in [view] (the view itself or its descendants) with the colour [colorRes]. */
    @JvmStatic
    fun tintProgress(view: View, @ColorRes colorRes: Int) {
        if (view is ProgressBar) {
            tintProgressBar(view.context, view, colorRes)
        } else if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                tintProgress(view.getChildAt(i), colorRes)
            }
        }
    }

    @JvmStatic
    fun tintProgressBar(context: Context, progressBar: ProgressBar?, @ColorRes colorRes: Int) {
        if (progressBar == null) return
        val tint = ColorStateList.valueOf(ContextCompat.getColor(context, colorRes))
        progressBar.indeterminateTintList = tint
        progressBar.progressTintList = tint
    }

    /** The drawable the theme's attribute [attr] names, or [fallback] when the theme does not set it. */
    @JvmStatic
    fun resolveDrawable(
        context: Context,
        theme: Resources.Theme,
        @AttrRes attr: Int,
        @DrawableRes fallback: Int
    ): Drawable? {
        val value = TypedValue()
        val resId = if (theme.resolveAttribute(attr, value, true) && value.resourceId != 0) {
            value.resourceId
        } else {
            fallback
        }
        return ContextCompat.getDrawable(context, resId)
    }

    /** An HTML link of [text] to [url]. */
    @JvmStatic
    fun buildLink(url: String, text: String): String =
        "<a href=\"" + TextUtils.htmlEncode(url) + "\">" + TextUtils.htmlEncode(text) + "</a>"

    /** Underlines the [link] so it reads as a clickable part of the licence sentence. */
    @JvmStatic
    fun wrapLink(link: String): String = "<u>$link</u>"
}
