package dimens

import android.content.res.Resources

/**
 * Density-independent sizes of the view toolkit, in pixels of the device's display. Kotlin callers
 * may import the members (import dimens.DimenUtils.dp) and write dp(8) or 8.dp.
 */
object DimenUtils {

    private val density: Float
        get() = Resources.getSystem().displayMetrics.density

    @JvmStatic
    fun dp(value: Int): Int = (value * density).toInt()

    @JvmStatic
    fun dpFloat(value: Int): Float = value * density

    val Int.dp: Int
        get() = dp(this)
}
