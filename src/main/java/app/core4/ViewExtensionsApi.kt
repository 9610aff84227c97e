/*
 * Each setter resolves its resource against the context of the view it is given and applies the
 * result at once; the object keeps no state, and @JvmStatic lets Java layouts call these as static
 * methods.
 */
package app.core4

import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.FontRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

/**
 * The view setters the SDK's hand-built layouts call: colours and texts from resources, the
 * typeface from a font resource, and extra line spacing.
 */
object ViewExtensions {

    @JvmStatic
    fun setBackgroundColorResource(view: View, @ColorRes colorRes: Int) {
        // ContextCompat.getColor reads the colour through the view's own context, so a colour that
        // depends on the theme follows that context's theme.
        view.setBackgroundColor(ContextCompat.getColor(view.context, colorRes))
    }

    @JvmStatic
    fun applyBackgroundColor(view: View, @ColorInt color: Int) {
        view.setBackgroundColor(color)
    }

    @JvmStatic
    fun setTextColorResource(@ColorRes colorRes: Int, textView: TextView) {
        textView.setTextColor(ContextCompat.getColor(textView.context, colorRes))
    }

    @JvmStatic
    fun setTextRes(@StringRes textRes: Int, textView: TextView) {
        textView.setText(textRes)
    }

    @JvmStatic
    fun setFontResource(@FontRes fontRes: Int, textView: TextView) {
        textView.typeface = ResourcesCompat.getFont(textView.context, fontRes)
    }

    @JvmStatic
    fun setLineSpacingExtra(textView: TextView, extra: Float) {
        textView.setLineSpacing(extra, textView.lineSpacingMultiplier)
    }
}
