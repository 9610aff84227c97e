/*
 * Builds a Modifier whose layer alpha animates between two values chosen by a remembered Boolean
 * state, and attaches a click handler. One state object is passed to the target choice, to the
 * animation's finish listener and to the click handler, so all three work on the same flag.
 */
package app.effects

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import app.di2.ActionRunnable
import app.metrica.ModuleLambda
import app.screen.state.rememberObject
import app.navigation2.DispatchingLambda
import ui.lambda.ComposeLambda

/**
 * Animates alpha to [alpha] while a remembered flag is set (to 1 otherwise)
 * and makes the element clickable.
 */
class AnimatedAlphaModifier(
    private val alpha: Float,
    private val enabledContent: () -> Unit,
    private val disabledContent: () -> Unit
) {
    @Composable
    operator fun invoke(
        composed: Modifier
    ): Modifier {
        val objectState = rememberObject(remember { ModuleLambda(29) }) as MutableState<Boolean>

        // For example, with alpha 0.4 the target is 0.4 while the flag is true and 1 while it is
        // false.
        val requiredAlpha = if (objectState.value) alpha else 1f
        val animatedAlpha: State<Float> = animateFloatAsState(
            targetValue = requiredAlpha,
            label = "",
            finishedListener = remember(objectState, enabledContent) {
                // The listener is built again only when the state object or enabledContent
                // changes.
                ComposeLambda(20, enabledContent, objectState)
            }
        )

        return composed
            .graphicsLayer(remember(animatedAlpha) { DispatchingLambda(25, animatedAlpha) })
            .clickable(
                onClick = remember(objectState, disabledContent) {
                    // The click handler is keyed the same way, with disabledContent.
                    ActionRunnable(13, disabledContent, objectState)
                }
            )
    }
}
