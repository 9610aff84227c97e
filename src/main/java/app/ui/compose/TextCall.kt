// material3 Text(String ...) in the form the decompiled code calls it: every parameter in order, value
// classes as their raw values, then composer, changed, changed1 and the defaults mask (bit 0 = text).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.ui.compose

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

/**
 * Value classes arrive as their raw representations: color, fontSize, letterSpacing and lineHeight
 * as packed Longs, and overflow as an Int. Bit i of defaults marks parameter i as omitted.
 */
fun textCall(
    text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: FontStyle?, fontWeight: FontWeight?,
    fontFamily: FontFamily?, letterSpacing: Long, textDecoration: TextDecoration?, textAlign: TextAlign?, lineHeight: Long,
    overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Function1<*, *>?, style: TextStyle?,
    composer: Composer, changed: Int, changed1: Int, defaults: Int,
) {
    // given(i) is true when bit i is clear, meaning the caller supplied that parameter. For
    // example, defaults = 4 sets only bit 2, so color falls back to Color.Unspecified while every
    // other parameter is passed through.
    fun given(i: Int) = defaults and (1 shl i) == 0
    // The Text call runs inside a lambda that is invoked with the caller's composer, so it joins
    // the caller's composition.
    composer.callComposable(@Composable {
        // text is always passed through because bit 0 is never checked. The packed Longs are
        // rebuilt from their raw bits. A null modifier becomes Modifier. A null style or
        // onTextLayout is treated as omitted, so style falls back to LocalTextStyle.current.
        Text(
            text,
            if (given(1)) modifier ?: Modifier else Modifier,
            if (given(2)) Color(color.toULong()) else Color.Unspecified,
            if (given(3)) TextUnit(fontSize) else TextUnit.Unspecified,
            if (given(4)) fontStyle else null,
            if (given(5)) fontWeight else null,
            if (given(6)) fontFamily else null,
            if (given(7)) TextUnit(letterSpacing) else TextUnit.Unspecified,
            if (given(8)) textDecoration else null,
            if (given(9)) textAlign else null,
            if (given(10)) TextUnit(lineHeight) else TextUnit.Unspecified,
            if (given(11)) TextOverflow(overflow) else TextOverflow.Clip,
            if (given(12)) softWrap else true,
            if (given(13)) maxLines else Int.MAX_VALUE,
            if (given(14)) minLines else 1,
            if (given(15) && onTextLayout != null) onTextLayout as (TextLayoutResult) -> Unit else null,
            if (given(16) && style != null) style else LocalTextStyle.current,
        )
    })
}
