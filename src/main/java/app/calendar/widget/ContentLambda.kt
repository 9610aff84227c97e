/*
 * Runs one of four bodies, picked by kind, each taking a composer and an int flags argument and
 * reading the four untyped fields by casting them. Kind 0 shows the tray's pending action and
 * pending dialog sheets, then either a loading box or the scrolling section list. Kind 1 starts a
 * load or refresh effect and shows a placeholder or widget preview. Kind 2 draws a date option as
 * one or two chips, and any other kind builds a collapsible section. Each field must hold the type
 * its kind casts it to, or a ClassCastException is thrown.
 */
package app.calendar.widget

import android.content.Context
import app.banner.TrayViewModel
import app.norvalio.DateItem
import app.loading.LoadingPlaceholder
import app.picker.PickerComponents
import app.picker.SelectOptionAction
import app.preview.WidgetPreview
import app.section.SectionComponents
import app.session.AnalyticsParams
import app.sheet.SheetBodyLambda
import evdebex.MidaTro
import app.theme.ColorScheme
import app.theme.ThemeDefaults
import app.tray.TrayListState
import app.traylist.TrayListContent
import app.ui.modifier.ModifierChain
import app.widgetpreview.WidgetPreviewState
import app.widgetupdate.LoadWidgetEffect
import app.widgetupdate.RefreshWidgetEffect
import evdebex.MidaTroUpdater

/**
 * Fields are positional and their meaning depends on kind: for kind 1, holder is the widget and
 * primary the updater, while for kind 2, holder is the DateItem and primary the optional time-chip
 * state.
 */
class ContentLambda(
    @JvmField val holder: Any?,
    @JvmField val context: Any?,
    @JvmField val state: Any?,
    @JvmField val primary: Any?,
    @JvmField val kind: Int,
) : wc.n_2<Any?, Any?, Any?> {

    /**
     * Builds the kind 1 form with the arguments reordered, so previewState lands in state and
     * updater in primary, matching how kind 1 reads them.
     */
    constructor(
        widget: MidaTro?,
        context: Context?,
        updater: MidaTroUpdater?,
        previewState: h0.W_2<*>?,
    ) : this(widget, context, previewState, updater, 1)

    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        return when (kind) {
            0 -> {
                val composer = composerArg as h0.o_2
                // When the low two bits of changedArg equal 2 and composer.x() returns true, only
                // composer.N() runs and nothing is drawn. For example, changedArg 6 gives 6 and 3
                // = 2, while 5 gives 1 and the body runs; kinds 1, 2 and the default use the same
                // test.
                if (((changedArg as Number).toInt() and 3) == 2 && composer.x()) {
                    composer.N()
                } else {
                    // holder is cast to both TrayController and TrayViewModel, so the object
                    // passed in must be both; controller backs the dismiss actions and viewModel
                    // supplies the pending sheet values.
                    val controller = holder as TrayController
                    val viewModel = controller as TrayViewModel
                    val traySheetContent = viewModel.pendingAction.value
                    composer.U(-49617410)
                    val empty = h0.k.a
                    // A non-null pendingAction opens a sheet whose dismiss callback is a
                    // ClearStateAction of kind 0 for this controller. It is reused from
                    // composer.H() unless composer.g(controller) is true or the stored value is
                    // the same object as empty.
                    if (traySheetContent != null) {
                        composer.U(-1304873625)
                        val changed = composer.g(controller)
                        var dismiss = composer.H()
                        if (changed || dismiss === empty) {
                            dismiss = ClearStateAction(controller, 0)
                            composer.f0(dismiss)
                        }
                        val onDismiss = dismiss as wc.a_2<*>
                        composer.p(false)
                        AnalyticsParams.Sheet(
                            onDismiss,
                            p0.c_2.e(357035230, composer, SheetBodyLambda(1, traySheetContent)),
                            composer,
                            48,
                        )
                    }
                    composer.p(false)
                    val traySheetContent2 = viewModel.pendingDialog.value
                    composer.U(-49608134)
                    // Same pattern for pendingDialog, but with ClearStateAction kind 1; both
                    // sheets are composed in one pass when both values are non-null.
                    if (traySheetContent2 != null) {
                        composer.U(-1304864346)
                        val changed = composer.g(controller)
                        var dismiss = composer.H()
                        if (changed || dismiss === empty) {
                            dismiss = ClearStateAction(controller, 1)
                            composer.f0(dismiss)
                        }
                        val onDismiss = dismiss as wc.a_2<*>
                        composer.p(false)
                        AnalyticsParams.Sheet(
                            onDismiss,
                            p0.c_2.e(-597941668, composer, SheetBodyLambda(2, traySheetContent2)),
                            composer,
                            48,
                        )
                    }
                    composer.p(false)
                    // state must be a h0.W_2 whose value is a Boolean; true shows only the loading
                    // box, and false shows only the list and its scrollbar.
                    val loading = (state as h0.W_2<*>).value as Boolean
                    val boxScope = androidx.compose.foundation.layout.a_2.a
                    val topStart = t0.c_2.a
                    val emptyModifier = t0.n_2.a
                    if (loading) {
                        composer.U(-1537591473)
                        val fillMaxSize = androidx.compose.foundation.layout.c_2.c
                        val measurePolicy = O.q_2.d(topStart, false)
                        val keyHash = composer.P
                        val locals = composer.m()
                        val modifier = t0.a_2.d(composer, fillMaxSize)
                        val factory = S0.j_2.b
                        composer.Y()
                        if (composer.O) {
                            composer.l(factory)
                        } else {
                            composer.i0()
                        }
                        h0.b_2.y(composer, measurePolicy, S0.j_2.g)
                        h0.b_2.y(composer, locals, S0.j_2.f)
                        val setKeyHash = S0.j_2.j
                        // A1.f_2.t runs when composer.O is true or the value from composer.H()
                        // differs from keyHash, which was read from composer.P above.
                        if (composer.O || composer.H() != keyHash) {
                            A1.f_2.t(keyHash, composer, keyHash, setKeyHash)
                        }
                        h0.b_2.y(composer, modifier, S0.j_2.d)
                        val indicatorModifier =
                            androidx.compose.foundation.layout.c_2.g(boxScope.a(emptyModifier, t0.c_2.e), 32)
                        composer.U(94377234)
                        // The color scheme is read twice from ThemeDefaults.LocalColorScheme, once
                        // for accent.primary and once for accent.container, and each read sits
                        // inside its own composer.U(94377234) and composer.p(false) pair.
                        val localColors = ThemeDefaults.LocalColorScheme
                        val colors = composer.k(localColors) as ColorScheme
                        composer.p(false)
                        val indicatorColor = colors.accent.primary
                        composer.U(94377234)
                        val colors1 = composer.k(localColors) as ColorScheme
                        composer.p(false)
                        e0.J0_2.a(indicatorModifier, indicatorColor, 2, colors1.accent.container, 0, composer, 384, 16)
                        composer.p(true)
                        composer.p(false)
                    } else {
                        composer.U(-1537167238)
                        // Here context is cast to c0.k, so in kind 0 it must be that type or null;
                        // the same value is passed to c0.f_2.a below for the scrollbar.
                        val scrollModifier = ModifierChain.scrollWith(
                            androidx.compose.foundation.layout.c_2.c,
                            context as c0.k?,
                        )
                        val measurePolicy = O.q_2.d(topStart, false)
                        val keyHash = composer.P
                        val locals = composer.m()
                        val modifier = t0.a_2.d(composer, scrollModifier)
                        val factory = S0.j_2.b
                        composer.Y()
                        if (composer.O) {
                            composer.l(factory)
                        } else {
                            composer.i0()
                        }
                        h0.b_2.y(composer, measurePolicy, S0.j_2.g)
                        h0.b_2.y(composer, locals, S0.j_2.f)
                        val setKeyHash = S0.j_2.j
                        if (composer.O || composer.H() != keyHash) {
                            A1.f_2.t(keyHash, composer, keyHash, setKeyHash)
                        }
                        h0.b_2.y(composer, modifier, S0.j_2.d)
                        // primary must be a h0.W_2 holding a TrayListState; only its sections list
                        // is passed on.
                        TrayListContent.TrayListItems(
                            ((primary as h0.W_2<*>).value as TrayListState).sections,
                            composer,
                            0,
                        )
                        val scrollbarModifier = boxScope.a(emptyModifier, t0.c_2.b)
                        composer.U(94377234)
                        val localColors = ThemeDefaults.LocalColorScheme
                        val colors = composer.k(localColors) as ColorScheme
                        composer.p(false)
                        val thumbColor = colors.content.secondary
                        composer.U(94377234)
                        val colors1 = composer.k(localColors) as ColorScheme
                        composer.p(false)
                        val trackColor = colors1.background.primary
                        // The scrollbar is aligned with t0.c_2.b and takes content.secondary as
                        // its thumb color and background.primary as its track color.
                        c0.f_2.a(context as c0.k?, scrollbarModifier, thumbColor, trackColor, false, composer, 70)
                        composer.p(true)
                        composer.p(false)
                    }
                }
                hc.C_2.a
            }
            1 -> {
                val composer = composerArg as h0.o_2
                val changedBits = (changedArg as Number).toInt() and 3
                val unit = hc.C_2.a
                if (changedBits == 2 && composer.x()) {
                    composer.N()
                } else {
                    // The scope object is made once by h0.b_2.m and stored; on later passes,
                    // whatever composer.H() returns is reused instead of making a new one.
                    var remembered = composer.H()
                    val empty = h0.k.a
                    if (remembered === empty) {
                        remembered = h0.b_2.m(composer)
                        composer.f0(remembered)
                    }
                    val scope = remembered as Sd.C_2
                    composer.U(-692522086)
                    val appContext = context as Context?
                    val widget = holder as MidaTro?
                    if (widget == null) {
                        // With no widget yet, a LoadWidgetEffect built from scope and appContext
                        // is handed to h0.b_2.f with unit as its second argument, and
                        // LoadingPlaceholder is shown.
                        composer.U(-692520040)
                        val changed = composer.i(scope) or composer.i(appContext)
                        var effect = composer.H()
                        if (changed || effect === empty) {
                            effect = LoadWidgetEffect(scope, appContext, null)
                            composer.f0(effect)
                        }
                        val block = effect as wc.n_2<*, *, *>
                        composer.p(false)
                        h0.b_2.f(composer, unit, block)
                        LoadingPlaceholder.Placeholder(0, composer)
                        composer.p(false)
                    } else {
                        composer.p(false)
                        composer.U(-692507230)
                        // The RefreshWidgetEffect is rebuilt when any of the updater, widget or
                        // context checks reports true; widget goes through composer.g, while the
                        // other two go through composer.i.
                        val changed = composer.i(primary as MidaTroUpdater?) or
                            composer.g(widget) or
                            composer.i(appContext)
                        var effect = composer.H()
                        if (changed || effect === empty) {
                            effect = RefreshWidgetEffect(
                                primary as MidaTroUpdater?,
                                holder as MidaTro?,
                                context as Context?,
                                state as h0.W_2<*>?,
                                null,
                            )
                            composer.f0(effect)
                        }
                        val block = effect as wc.n_2<*, *, *>
                        composer.p(false)
                        // Here widget, not unit, is the second argument to h0.b_2.f, unlike the
                        // loading branch.
                        h0.b_2.f(composer, widget, block)
                        // state must be a non-null h0.W_2 at this point; a null value inside it
                        // only skips WidgetPreview, and the effect above still runs.
                        val preview = (state as h0.W_2<*>).value as WidgetPreviewState?
                        if (preview != null) {
                            WidgetPreview.WidgetPreview(preview, composer, 0)
                        }
                    }
                }
                unit
            }
            2 -> {
                val composer = composerArg as h0.o_2
                if (((changedArg as Number).toInt() and 3) == 2 && composer.x()) {
                    composer.N()
                } else {
                    val arrangement = O.m_2.g(8)
                    // holder must be the DateItem being drawn; its isDisabled, label, hasTime and
                    // timeLabel decide the chips.
                    val option = holder as DateItem
                    val disabled = option.isDisabled
                    val base: t0.q_2 = t0.n_2.a
                    // Disabled options are drawn faded.
                    val modifier = if (disabled) z0.b_2.a(base, 0.3f) else base
                    val columnPolicy = O.c0_2.a(arrangement, t0.c_2.j, composer, 0)
                    val keyHash = composer.P
                    val locals = composer.m()
                    val materialized = t0.a_2.d(composer, modifier)
                    val factory = S0.j_2.b
                    composer.Y()
                    if (composer.O) {
                        composer.l(factory)
                    } else {
                        composer.i0()
                    }
                    h0.b_2.y(composer, columnPolicy, S0.j_2.g)
                    h0.b_2.y(composer, locals, S0.j_2.f)
                    val setKeyHash = S0.j_2.j
                    if (composer.O || composer.H() != keyHash) {
                        A1.f_2.t(keyHash, composer, keyHash, setKeyHash)
                    }
                    h0.b_2.y(composer, materialized, S0.j_2.d)
                    val label = option.label.asString(composer)
                    // firstState holds the date chip's selected flag and secondState, taken from
                    // primary, the time chip's. Each SelectOptionAction receives them in swapped
                    // order, so its first state argument is the chip's own and its second the
                    // other chip's.
                    val firstState = state as h0.W_2<*>
                    val firstSelected = firstState.value as Boolean
                    composer.U(-123317189)
                    val focus = context as y0.i_2?
                    val changed = composer.i(focus) or composer.g(option)
                    var onSelect = composer.H()
                    val empty = h0.k.a
                    val secondState = primary as h0.W_2<*>?
                    if (changed || onSelect === empty) {
                        val action = SelectOptionAction(focus, option, firstState, secondState, 0)
                        composer.f0(action)
                        onSelect = action
                    }
                    val select = onSelect as wc.a_2<*>
                    composer.p(false)
                    PickerComponents.SelectableChip(label, firstSelected, select, composer, 0)
                    composer.U(-123305635)
                    // The time chip appears only when hasTime is true, and then primary must be
                    // non-null because secondState is dereferenced with !!.
                    if (option.hasTime) {
                        val timeLabel = option.timeLabel.asString(composer)
                        val secondSelected = secondState!!.value as Boolean
                        composer.U(-123299785)
                        val changed1 = composer.i(focus) or composer.g(option)
                        var onSelect1 = composer.H()
                        if (changed1 || onSelect1 === empty) {
                            val action = SelectOptionAction(focus, option, secondState, firstState, 1)
                            composer.f0(action)
                            onSelect1 = action
                        }
                        val select1 = onSelect1 as wc.a_2<*>
                        composer.p(false)
                        PickerComponents.SelectableChip(timeLabel, secondSelected, select1, composer, 0)
                    }
                    composer.p(false)
                    composer.p(true)
                }
                hc.C_2.a
            }
            else -> {
                val composer = composerArg as h0.o_2
                if (((changedArg as Number).toInt() and 3) == 2 && composer.x()) {
                    composer.N()
                } else {
                    // Every kind other than 0, 1 and 2 lands here. holder is passed as the String
                    // argument, context and primary as two-argument callbacks and state as a
                    // no-argument callback, all unchanged.
                    val content = context as wc.n_2<*, *, *>?
                    SectionComponents.CollapsibleSection(
                        holder as String?,
                        content,
                        state as wc.a_2<*>?,
                        primary as wc.n_2<*, *, *>?,
                        composer,
                        0,
                    )
                }
                hc.C_2.a
            }
        }
    }
}
