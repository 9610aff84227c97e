package app.effects

import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.NoInspectorInfo

const val defaultIndex = 0

/**
 * Modifier, который рисует тень заданного цвета за компонентом.
 *
 * @param color цвет тени
 * @param blurRadius радиус размытия тени в dp
 * @param cornerRadius радиус скругления углов тени в dp
 */
fun Modifier.shadowCustom(
    color: Long,
    blurRadius: Float,
    cornerRadius: Float
): Modifier {
    // The offsets are fixed at 0, so the shadow sits straight behind the component and only the
    // blur spreads past its edges.
    val shadowModifier = ShadowModifier(blurRadius, defaultIndex.toFloat(), defaultIndex.toFloat(), cornerRadius, color)
    // composed is used here because ShadowModifier calls remember, which needs a composition for
    // each element it is applied to.
    return this.composed(
        inspectorInfo = NoInspectorInfo,
        factory = { shadowModifier(this) }
    )
}
