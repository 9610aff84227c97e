/*
 * Renders one action-tab label inside a centred box node. The `variant` value picks which of three
 * actions the label belongs to, and `state.processingButton` decides whether that action is busy.
 * All three branches follow the same order of calls. First they emit and configure the container
 * node. Then they draw the text, which is made fully transparent while its action is processing.
 * Next, inside a replace group, they draw a 16-sized circular spinner only in that case. Finally
 * they close the replace group and then the node. Every start call is matched by an `end` in
 * reverse order, so any edit must keep these pairs balanced in each branch.
 */
package app.calendar.widget

import app.banner.ButtonAction
import app.compat.KeyHashUpdater
import app.core4.ViewExtensions
import app.draw.AlphaModifiers
import app.layout.BoxMeasure
import app.material.SurfaceContent
import app.node.NodeOps
import app.progress.ProgressIndicators
import ui.UiResources
import app.runtime.NodeUpdater
import app.runtime.UiComposer
import app.theme.TextStyles
import app.theme.ThemeDefaults
import app.tray.TrayListSectionItem
import app.ui.Alignments
import app.ui.BaseModifier
import app.ui.ModifierMaterializer

/**
 * Label for one of three action tabs, chosen by [variant]. While that action is the one being
 * processed, the text is hidden and a small spinner is shown centred in its place.
 */
class TabLabelContent(
    @JvmField val state: TrayListSectionItem,
    @JvmField val variant: Int,
) : Function2<UiComposer, Int, Unit> {

    /**
     * Only the low two bits of `flags` are inspected here; the other bits are not read in this
     * method.
     */
    override fun invoke(composer: UiComposer, flags: Int) {
        // Value 0 maps to `ButtonAction.THIRD`, value 1 to `ButtonAction.FIRST`, and any other
        // value, negatives included, to `ButtonAction.SECOND`.
        when (variant) {
            0 -> {
                // The body is skipped only when both conditions hold. For example, flags 6 gives
                // `6 and 3 = 2`, so the body is skipped if the composer reports skipping. Flags 7
                // gives 3, so the label is always redrawn.
                if ((flags and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = BaseModifier.instance
                    val padded = androidx.compose.foundation.layout.b_2.k(modifier, 0.0f, 4, 1)
                    // A centre-aligned box policy places both the label and the spinner at the
                    // middle of the same container, so the spinner sits where the text would be.
                    val measureRule = BoxMeasure.policy(Alignments.center, false)
                    // The key hash, the composition locals and the materialized modifier are all
                    // read before `startReusableNode` and applied to the node afterwards.
                    val keyHash = composer.compoundKeyHash
                    val locals = composer.currentLocals()
                    val materialized = ModifierMaterializer.materialize(composer, padded)
                    val factory = NodeOps.nodeFactory
                    // Emit the container node, reusing an existing one when not inserting.
                    composer.startReusableNode()
                    // On first composition a fresh node comes from the factory; on recomposition
                    // the node already at this position is reused.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, measureRule, NodeOps.setMeasurePolicy)
                    NodeUpdater.set(composer, locals, NodeOps.setLocals)
                    val setKeyHash = NodeOps.setCompositeKeyHash
                    // The key hash is written only for a new node or when it differs from the
                    // remembered value, so an unchanged hash causes no write.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        KeyHashUpdater.update(keyHash, composer, keyHash, setKeyHash)
                    }
                    NodeUpdater.set(composer, materialized, NodeOps.setModifier)
                    // The text is faded to alpha 0 rather than omitted. It stays in the tree with
                    // the same call sequence, and only its visibility changes while the spinner
                    // shows.
                    val labelModifier = AlphaModifiers.alpha(
                        modifier,
                        if (state.processingButton == ButtonAction.THIRD) 0.0f else 1.0f
                    )
                    val label = ViewExtensions.resolveString(UiResources.thirdActionLabel, composer)
                    val style = TextStyles.bodyMediumText
                    // Each theme lookup is wrapped in its own replace group and closed with
                    // `end(false)` right away. This pattern repeats for every read of
                    // `localTheme`.
                    composer.startReplaceGroup(94377234)
                    val theme = composer.consume(ThemeDefaults.localTheme)
                    composer.end(false)
                    // The label uses the theme's `content` colour and the `bodyMediumText` style;
                    // the trailing integer arguments are passed through unchanged.
                    SurfaceContent.text(
                        label, labelModifier, theme.colors.content, 0L, null, null,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        style, composer, 0, 1572864, 65528
                    )
                    // This replace group wraps the conditional spinner, so the group is emitted on
                    // every pass whether or not the spinner is. It is closed by the `end(false)`
                    // after the `if` block.
                    composer.startReplaceGroup(2038284433)
                    if (state.processingButton == ButtonAction.THIRD) {
                        // The spinner modifier starts from the plain base modifier, not from
                        // `padded`.
                        val indicatorModifier = androidx.compose.foundation.layout.c_2.g(modifier, 16)
                        composer.startReplaceGroup(94377234)
                        val indicatorTheme = composer.consume(ThemeDefaults.localTheme)
                        composer.end(false)
                        val indicatorColor = indicatorTheme.colors.content
                        composer.startReplaceGroup(94377234)
                        val trackTheme = composer.consume(ThemeDefaults.localTheme)
                        composer.end(false)
                        // The indicator colour and the track colour both come from the theme's
                        // content pair.
                        ProgressIndicators.circular(
                            indicatorModifier,
                            indicatorColor,
                            2,
                            trackTheme.colors.contentTrack,
                            0,
                            composer,
                            384,
                            16
                        )
                    }
                    // The replace group opened for the spinner must be closed first. The following
                    // `end(true)` then closes the reusable node. Swapping them would unbalance the
                    // composer's group stack.
                    composer.end(false)
                    composer.end(true)
                }
            }

            // This branch has the same structure as variant 0. It differs in using
            // `ButtonAction.FIRST`, the first action's label, the theme's `alternateContent` and
            // `alternateTrack` colours, and its own replace-group key.
            1 -> {
                if ((flags and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = BaseModifier.instance
                    val padded = androidx.compose.foundation.layout.b_2.k(modifier, 0.0f, 4, 1)
                    val measureRule = BoxMeasure.policy(Alignments.center, false)
                    val keyHash = composer.compoundKeyHash
                    val locals = composer.currentLocals()
                    val materialized = ModifierMaterializer.materialize(composer, padded)
                    val factory = NodeOps.nodeFactory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, measureRule, NodeOps.setMeasurePolicy)
                    NodeUpdater.set(composer, locals, NodeOps.setLocals)
                    val setKeyHash = NodeOps.setCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        KeyHashUpdater.update(keyHash, composer, keyHash, setKeyHash)
                    }
                    NodeUpdater.set(composer, materialized, NodeOps.setModifier)
                    // The text is hidden only when the first action is processing; for any other
                    // `processingButton` value it stays fully opaque.
                    val labelModifier = AlphaModifiers.alpha(
                        modifier,
                        if (state.processingButton == ButtonAction.FIRST) 0.0f else 1.0f
                    )
                    val label = ViewExtensions.resolveString(UiResources.firstActionLabel, composer)
                    val style = TextStyles.bodyMediumText
                    composer.startReplaceGroup(94377234)
                    val theme = composer.consume(ThemeDefaults.localTheme)
                    composer.end(false)
                    // This is the only text in this method drawn with `alternateContent`; the
                    // other two branches use `content`.
                    SurfaceContent.text(
                        label, labelModifier, theme.colors.alternateContent, 0L, null, null,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        style, composer, 0, 1572864, 65528
                    )
                    // The spinner group key here differs from the one in the other branches, and
                    // it is opened and closed on every pass just as in variant 0.
                    composer.startReplaceGroup(2038333855)
                    if (state.processingButton == ButtonAction.FIRST) {
                        val indicatorModifier = androidx.compose.foundation.layout.c_2.g(modifier, 16)
                        composer.startReplaceGroup(94377234)
                        val indicatorTheme = composer.consume(ThemeDefaults.localTheme)
                        composer.end(false)
                        // The spinner uses the same alternate colour as the text, so the indicator
                        // matches the label it replaces.
                        val indicatorColor = indicatorTheme.colors.alternateContent
                        composer.startReplaceGroup(94377234)
                        val trackTheme = composer.consume(ThemeDefaults.localTheme)
                        composer.end(false)
                        ProgressIndicators.circular(
                            indicatorModifier,
                            indicatorColor,
                            2,
                            trackTheme.colors.alternateTrack,
                            0,
                            composer,
                            384,
                            16
                        )
                    }
                    composer.end(false)
                    // This call closes the node started by `startReusableNode` in this branch,
                    // after the spinner group has been closed.
                    composer.end(true)
                }
            }

            else -> {
                // This branch handles every `variant` other than 0 or 1 and applies the same skip
                // test. For example, flags 2 skips the body when the composer is skipping.
                if ((flags and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = BaseModifier.instance
                    val padded = androidx.compose.foundation.layout.b_2.k(modifier, 0.0f, 4, 1)
                    val measureRule = BoxMeasure.policy(Alignments.center, false)
                    val keyHash = composer.compoundKeyHash
                    val locals = composer.currentLocals()
                    val materialized = ModifierMaterializer.materialize(composer, padded)
                    val factory = NodeOps.nodeFactory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, measureRule, NodeOps.setMeasurePolicy)
                    NodeUpdater.set(composer, locals, NodeOps.setLocals)
                    val setKeyHash = NodeOps.setCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        KeyHashUpdater.update(keyHash, composer, keyHash, setKeyHash)
                    }
                    NodeUpdater.set(composer, materialized, NodeOps.setModifier)
                    // The text is made transparent only while `ButtonAction.SECOND` is processing.
                    val labelModifier = AlphaModifiers.alpha(
                        modifier,
                        if (state.processingButton == ButtonAction.SECOND) 0.0f else 1.0f
                    )
                    val label = ViewExtensions.resolveString(UiResources.secondActionLabel, composer)
                    val style = TextStyles.bodyMediumText
                    composer.startReplaceGroup(94377234)
                    val theme = composer.consume(ThemeDefaults.localTheme)
                    composer.end(false)
                    SurfaceContent.text(
                        label, labelModifier, theme.colors.content, 0L, null, null,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        style, composer, 0, 1572864, 65528
                    )
                    // This replace group is balanced by the `end(false)` below whether or not the
                    // spinner is drawn.
                    composer.startReplaceGroup(2038384562)
                    if (state.processingButton == ButtonAction.SECOND) {
                        val indicatorModifier = androidx.compose.foundation.layout.c_2.g(modifier, 16)
                        composer.startReplaceGroup(94377234)
                        val indicatorTheme = composer.consume(ThemeDefaults.localTheme)
                        composer.end(false)
                        val indicatorColor = indicatorTheme.colors.content
                        composer.startReplaceGroup(94377234)
                        val trackTheme = composer.consume(ThemeDefaults.localTheme)
                        composer.end(false)
                        // As in variant 0, the spinner uses the theme's `content` colour with
                        // `contentTrack` as its track.
                        ProgressIndicators.circular(
                            indicatorModifier,
                            indicatorColor,
                            2,
                            trackTheme.colors.contentTrack,
                            0,
                            composer,
                            384,
                            16
                        )
                    }
                    composer.end(false)
                    // This closes the container node, after its inner replace group has already
                    // been ended.
                    composer.end(true)
                }
            }
        }
    }

}
