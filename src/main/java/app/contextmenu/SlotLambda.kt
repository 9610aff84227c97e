/*
 * Captures the arguments of one of two composable calls so they can run later with no parameters.
 * The first constructor sets mode 0 and fills the fields passed to ViewFactory.ContextMenuArea.
 * The second sets mode 1 and fills the fields passed to V0_2.c. Each leaves the fields that only
 * the other mode uses null. invoke picks the call from mode and relies on that pairing for its
 * non-null assertions.
 */
package app.contextmenu

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.callbacks.ViewFactory
import b0.V0_2

internal class SlotLambda {
    /**
     * Field names differ from what they store: matchAnchorWidth holds enabled, density holds body,
     * verticalAlign holds position and horizontalAlign holds leadingSlot.
     */
    private val buttonState: ContextMenuState?
    private val onDismiss: (() -> Unit)?
    private val content: (ContextMenuScope.() -> Unit)?
    private val modifier: Modifier?
    private val touchInputMode: (() -> Unit)?
    private val density: @Composable () -> Unit
    private val matchAnchorWidth: Boolean
    private val horizontalAlign: (@Composable () -> Unit)?
    private val verticalAlign: Int
    private val secondaryContent: (@Composable () -> Unit)?
    private val trailingSlot: (@Composable () -> Unit)?
    private val padding: O.m0_2?
    private val bottomSlot: (@Composable () -> Unit)?
    private val mode: Int

    /**
     * Sets mode 0. touchInputMode receives onOpenGesture, the slot fields stay null and
     * verticalAlign is 0.
     */
    constructor(
        state: ContextMenuState,
        onDismiss: () -> Unit,
        content: ContextMenuScope.() -> Unit,
        modifier: Modifier,
        enabled: Boolean,
        onOpenGesture: () -> Unit,
        body: @Composable () -> Unit,
    ) {
        mode = 0
        this.buttonState = state
        this.onDismiss = onDismiss
        this.content = content
        this.modifier = modifier
        matchAnchorWidth = enabled
        this.touchInputMode = onOpenGesture
        this.density = body
        horizontalAlign = null
        verticalAlign = 0
        secondaryContent = null
        trailingSlot = null
        padding = null
        bottomSlot = null
    }

    /**
     * Sets mode 1 and leaves the context menu fields null, so this instance can only take the
     * V0_2.c branch.
     */
    constructor(
        enabled: Boolean,
        position: Int,
        leadingSlot: @Composable () -> Unit,
        body: @Composable () -> Unit,
        secondaryContent: @Composable () -> Unit,
        trailingSlot: @Composable () -> Unit,
        padding: O.m0_2,
        bottomSlot: @Composable () -> Unit,
    ) {
        mode = 1
        buttonState = null
        onDismiss = null
        content = null
        modifier = null
        this.touchInputMode = null
        density = body
        matchAnchorWidth = enabled
        verticalAlign = position
        horizontalAlign = leadingSlot
        this.secondaryContent = secondaryContent
        this.trailingSlot = trailingSlot
        this.padding = padding
        this.bottomSlot = bottomSlot
    }

    @Composable
    operator fun invoke() {
        // Each !! below holds because the constructor that chose mode also filled that branch's
        // fields. Because mode is a val, the pairing cannot change after construction.
        when (mode) {
            0 -> ViewFactory.ContextMenuArea(
                buttonState!!,
                onDismiss!!,
                content!!,
                modifier!!,
                matchAnchorWidth,
                touchInputMode!!,
                density,
            )
            else -> V0_2.c(
                matchAnchorWidth,
                verticalAlign,
                horizontalAlign!!,
                density,
                secondaryContent!!,
                trailingSlot!!,
                padding!!,
                bottomSlot!!,
            )
        }
    }
}
