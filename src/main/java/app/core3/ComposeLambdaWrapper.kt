/*
 * Packs one composable call into a restartable lambda. A constructor stores a mode, the caller's
 * changed bits, an owner and one argument, and invoke switches on mode, casts owner and argument
 * to the types that mode expects and calls the matching composable. Most branches feed the stored
 * bits, not invoke's flags, to the callee, so a restart replays the call with the caller's bits.
 * Only modes 3 and 17 read the incoming flags to decide whether to skip. An owner or argument of
 * the wrong type fails with ClassCastException only when invoke runs.
 */
package app.core3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.platform.ProvideAndroidCompositionLocals
import app.ui.SurfaceContent
import app.events.ComposeOwner
import app.collections.ContentLambda
import app.ui.ListContainer
import app.ui.ContentContainer
import app.ui.ListContent
import app.ui.ContentHelper
import app.contextmenu.ContextMenuHost
import app.contextmenu.ContextMenuColors
import app.ui.modifier.ListState
import app.home.ThemeDefaults
import app.collections.ItemsState
import app.collections.ItemEntry
import app.collections.ItemCollector
import app.collections.FieldState
import app.collections.ToggleValue
import app.security.AuthSdkArgsReader
import java.util.Arrays
import kotlin.jvm.internal.Lambda

// Restart lambda that runs one composable call, chosen by mode.
class ComposeLambdaWrapper private constructor(
    val mode: Int,
    val changedBits: Int,
    val owner: Any?,
    val argument: Any?
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    /**
     * Fixes mode 3, so the owner must be a ListState, which invoke renders or skips according to
     * the incoming flags.
     */
    constructor(changedBits: Int, owner: ListState, argument: Any?)
        : this(3, changedBits, owner, argument)

    /**
     * General form for every other mode; nothing here checks that owner and argument have the
     * types the chosen branch casts to.
     */
    constructor(owner: Any?, argument: Any?, changedBits: Int, mode: Int)
        : this(mode, changedBits, owner, argument)

    /**
     * Fixes mode 17; the Int parameter is ignored, and the owner and entry are read later by the
     * collect-and-render branch.
     */
    constructor(owner: ItemsState, unused: Int, argument: ItemEntry, changedBits: Int)
        : this(17, changedBits, owner, argument) {
        // read only; the value is not used
        ThemeDefaults.defaultStyle
    }

    /**
     * Called by the Compose runtime with the composer and current flags; exactly one branch runs,
     * and any mode outside 0 to 17 falls to the last branch.
     */
    override fun invoke(composer: Composer, flags: Int) {
        when (mode) {

            0 -> {
                // Setting bit 0 marks the call as forced before updateChangedFlags, so the callee
                // does not skip on restart; stored bits 0x4 become 0x5 before the update.
                val changed = updateChangedFlags(changedBits or 1)
                (owner as SendSmsCodeEntryContinuation).show(changed, composer, argument)
            }

            1 -> {
                val changed = updateChangedFlags(changedBits or 1)
                EvdeBexComponent.render(
                    owner as ModifierChain,
                    argument as Function1<Any?, Unit>,
                    composer,
                    changed
                )
            }

            2 -> {
                val changed = updateChangedFlags(changedBits or 1)
                (owner as ContextMenuHost).render(argument as ContextMenuColors, composer, changed)
            }

            3 -> {
                // The first argument is true unless the low two flag bits equal 2, meaning
                // unchanged; flags 0x2 on a skipping composer skip the render, while flags 0x3
                // always render.
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    (owner as ListState).render(changedBits, composer, argument)
                } else {
                    // Jumps past the rest of this group so the slot reads of the next pass stay
                    // aligned.
                    composer.skipToGroupEnd()
                }
            }

            4 -> {
                val changed = updateChangedFlags(changedBits or 1)
                ProvideAndroidCompositionLocals(
                    owner as ComposeOwner,
                    argument as ContentLambda,
                    composer,
                    changed
                )
            }

            5 -> {
                val changed = updateChangedFlags(changedBits or 1)
                ListContent.render(owner as ListContainer, argument as List<*>, composer, changed)
            }

            6 -> {
                val changed = updateChangedFlags(changedBits or 1)
                ContentHelper.fieldContent(owner as FieldState, argument as ContentLambda, composer, changed)
            }

            7 -> {
                val changed = updateChangedFlags(changedBits or 1)
                ContentHelper.toggleContent(owner as ToggleValue, argument as ContentLambda, composer, changed)
            }

            8 -> {
                val changed = updateChangedFlags(changedBits or 1)
                val block = argument as Function3<Any?, Composer, Int, Unit>
                AuthSdkArgsReader.render(owner as ModifierChain, block, composer, changed)
            }

            9 -> {
                val changed = updateChangedFlags(changedBits or 1)
                SurfaceContent.render(
                    owner as ContentContainer,
                    argument as Function2<Composer, Int, Unit>,
                    composer,
                    changed
                )
            }

            10 -> {
                val changed = updateChangedFlags(changedBits or 1)
                val block = argument as ContentLambda
                DialogContent.render(owner as ContentContainer, block, composer, changed)
            }

            11 -> {
                // Copies the ProvidedValue array into a new array of the same length before
                // spreading it into the vararg provider.
                val rows = Arrays.copyOf(owner as Array<ProvidedValue<*>>, (owner as Array<*>).size)
                val changed = updateChangedFlags(changedBits or 1)
                CompositionLocalProvider(rows, argument as Function2<Composer, Int, Unit>, composer, changed)
            }

            12 -> {
                val changed = updateChangedFlags(changedBits or 1)
                CompositionLocalProvider(owner as ProvidedValue<*>, argument as Function2<Composer, Int, Unit>, composer, changed)
            }

            13 -> {
                val changed = changedBits or 1
                val block = argument as ContentLambda
                StringParcels.render(owner as ClickHandler, block, composer, changed)
            }

            14 -> {
                val changed = updateChangedFlags(changedBits) or 1
                (owner as ContentLambda).render(changed, composer, argument)
            }

            15 -> {
                val changed = changedBits or 1
                AppUtils.render(owner as ThemeOwner, argument as ThemeState, composer, changed)
            }

            16 -> {
                val changed = updateChangedFlags(changedBits or 1)
                val block = argument as ContentLambda
                (owner as LayoutNode).render(block, composer, changed)
            }

            17 -> {
                // Skips only when the flag bits under mask 0xb equal 2 and the composer is
                // skipping; for flags 0x3 the result is 0x3, not 2, so the branch always
                // recomposes.
                if ((flags and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceableGroup(1157296644)
                    val items = owner as ItemsState
                    val currentChanged = composer.changed(items)
                    var collector = composer.rememberedValue()
                    val entry = argument as ItemEntry
                    // Rebuilds the collector when the ItemsState reports a change or nothing is
                    // cached yet; on first composition rememberedValue returns Composer.Empty, so
                    // a collector is built from each entry's node and stored.
                    if (currentChanged || collector === Composer.Empty) {
                        val list = items.entries.map { it.node }
                        collector = ItemCollector(list)
                        composer.updateRememberedValue(collector)
                    }
                    composer.endReplaceableGroup()
                    val itemCollector = collector as ItemCollector
                    val node = entry.node
                    val builder = ThemeDefaults.defaultStyle
                    // Shifting left by 6 moves the caller's flags into the slot for the next
                    // parameter; 0x380 keeps three bits, for example 0x7 << 6 = 0x1C0 masked to 0x180.
                    val scopeFlags = (changedBits shl 6) and 0x380
                    // The shared style builder gets the cached collector, this entry's node state
                    // and the shifted flags.
                    builder.invoke(itemCollector, node.state, composer, scopeFlags)
                }
            }

            else -> {
                // Any mode not matched above, including values over 17, renders StateScreen with
                // the owner as a ModifierChain.
                val changed = updateChangedFlags(changedBits or 1)
                StateScreen.render(
                    owner as ModifierChain,
                    argument as Function2<Composer, Int, Unit>,
                    composer,
                    changed
                )
            }
        }
    }
}
