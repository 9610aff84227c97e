/*
 * Draws one of several UI pieces, chosen by the integer kind: kinds 0 through 14 each have a
 * branch, and any other value draws the main screen. Each branch casts the captured value to the
 * model it expects and threads the h0.o_2 passed as the second argument through every nested call.
 * Kinds 7 and 12 return a t0.q_2 built from their input; the others return Unit after emitting
 * content. Layout nodes all follow one fixed call order on that object, and each U call is
 * followed by a matching p(false), so edits must keep these calls paired and in sequence. The only
 * state kept between passes is click actions, stored through H() and f0 and checked against the
 * h0.k.a value read at the top of invoke.
 */
package app.ui.compose

import adaptive.AdaptiveLayout
import assessment.AssessmentComposables
import banner.BannerAction
import banner.BannerComponent
import breakpoints.Breakpoints
import checklist.ChecklistItem
import checklist.ChecklistSection
import components.DefaultRootComponent
import link.ExternalLinkItem
import link.OutlinedActionItem
import main.ContentComponent
import main.DevToolsClickReference
import main.MainComponent
import main.MainComposableSingletons
import mainimpl.DefaultContentComponent
import mainimpl.DefaultMainComponent
import overlay.OverlayComposables
import promo.PromoBannerState
import resources.AppResources
import root.RootComponent
import root.RootComposableSingletons
import rows.RowComposables
import screens.ScreenContent
import submit.SubmitState
import theme.AppColors
import theme.AppTypography
import theme.ThemeLocals
import toggle.ToggleButtonState
import app.assessment.AssessmentVO
import app.tray.TraySheetApproveView
import app.tray.TraySheetDelegationView
import tray.TraySheetListSection
import window.WindowLocals
import kotlin.reflect.KFunction

/**
 * Composable slot content; [kind] selects which content is emitted for the [captured] value.
 */
class ComposeSlotContent(@JvmField val kind: Int, @JvmField val captured: Any?) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * The first parameter o is read only by kind 8, kind 12 and the else branch, as padding, as a
     * t0.q_2 target or as insets. The second parameter o3 is always cast to h0.o_2. The third
     * parameter o4 is read as an Int change mask only by kinds 1, 2, 4, 8, 9, 10, 11 and the else
     * branch. Kinds 7 and 12 return the value they build; every other kind returns Unit, so a
     * caller that needs a result must use one of those two kinds.
     */
    override fun invoke(o: Any?, o3: Any?, o4: Any?): Any? {
        // Kind 5 and the else branch compare composer.H() by identity against this object. A match
        // is handled like a changed component: a new action is built and stored with f0.
        val emptyValue = h0.k.a
        // Used as the shape argument for the banner and screen background calls in kinds 5, 6 and
        // the else branch. Button backgrounds use a rounded shape from V.e_2.a instead.
        val rectangleShape = A0.H_2.a
        // The base modifier for kinds 3, 4, 9 and 13. Other kinds read t0.n_2.a again into a local
        // baseModifier.
        val modifier = t0.n_2.a
        // Its a() takes a modifier and a t0.c_2 value. It is used for the images in kinds 5 and 6,
        // the action button in kind 6, the overlay in kind 8 and the dev tools button in the else
        // branch.
        val boxScope = androidx.compose.foundation.layout.a_2.a
        // Any kind outside 0..14, including negative values, falls to the else branch and is
        // treated as a MainComponent screen. If captured does not have the type a kind expects,
        // the cast in that kind throws ClassCastException.
        when (kind) {
            0 -> {
                val composer = o3 as h0.o_2
                // Both sides pass through q1.h_2.b before compareTo, so the width read from
                // WindowLocals.width and Breakpoints.compactWidth are compared in the same form. A
                // negative result means the window width is below the breakpoint.
                val widthComparison = q1.h_2.b((composer.k(WindowLocals.width) as q1.h_2).a)
                    .compareTo(q1.h_2.b(Breakpoints.compactWidth))
                val model = (captured as AdaptiveLayout).model
                // Only strictly smaller widths take CompactLayout. A width exactly equal to
                // compactWidth compares as 0 and goes to K0.c_2.b. The two branches use distinct U
                // keys, 1235922038 and 1235991478, and each branch closes its own key with
                // p(false).
                if (widthComparison < 0) {
                    composer.U(1235922038)
                    ScreenContent.CompactLayout(model, composer, 0)
                    composer.p(false)
                } else {
                    composer.U(1235991478)
                    K0.c_2.b(model, composer, 0)
                    composer.p(false)
                }
                return Unit
            }
            1 -> {
                val composer = o3 as h0.o_2
                val changed = (o4 as Number).toInt()
                // With changed = 16, the expression 16 and 0x11 gives 16, so if x() also returns
                // true the slot calls N() and emits nothing. Any value with bit 0x01 set, such as
                // 17 or 1, gives a result other than 16, and the delegation view is emitted.
                if ((changed and 0x11) == 16 && composer.x()) {
                    composer.N()
                } else {
                    y3.e_2.g(captured as TraySheetDelegationView, composer, 0)
                }
                return Unit
            }
            2 -> {
                val composer = o3 as h0.o_2
                val changed = (o4 as Number).toInt()
                // This uses the same 0x11 mask test as kind 1; only the sheet that gets emitted
                // differs.
                if ((changed and 0x11) == 16 && composer.x()) {
                    composer.N()
                } else {
                    ScreenContent.ApproveSheet(captured as TraySheetApproveView, composer, 0)
                }
                return Unit
            }
            3 -> {
                val composer = o3 as h0.o_2
                // This is the node setup that every layout node in this class repeats. It reads a
                // policy, the key hash from P and m(), then materializes the modifier. It then
                // calls Y(), followed by l(constructor) when O is true or i0() otherwise, and then
                // y() for the policy, the local map and the modifier, in that order. Children are
                // emitted after the last y() and before the p(true) that ends the case.
                val measurePolicy = O.x.a(O.m_2.c, t0.c_2.m, composer, 0)
                val compositeKeyHash = composer.P
                val localMap = composer.m()
                val materialized = t0.a_2.d(composer, modifier)
                val constructor = S0.j_2.b
                composer.Y()
                if (composer.O) {
                    composer.l(constructor)
                } else {
                    composer.i0()
                }
                h0.b_2.y(composer, measurePolicy, S0.j_2.g)
                h0.b_2.y(composer, localMap, S0.j_2.f)
                val setKeyHash = S0.j_2.j
                // A1.f_2.t runs only when O is true or H() differs from the hash read from P
                // before Y(). Otherwise the key-hash step is skipped.
                if (composer.O || composer.H() != compositeKeyHash) {
                    A1.f_2.t(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
                }
                h0.b_2.y(composer, materialized, S0.j_2.d)
                composer.U(-1770137844)
                // Every element of items is cast to AssessmentVO. An empty list leaves the node
                // with no children, and an element of any other type throws ClassCastException
                // partway through the loop.
                val iterator = (captured as TraySheetListSection).items.iterator()
                while (iterator.hasNext()) {
                    AssessmentComposables.AssessmentItem(iterator.next() as AssessmentVO, composer, 0)
                }
                // p(false) closes the U(-1770137844) loop group first, and p(true) then closes the
                // node opened by Y(). They close in the reverse order they were opened.
                composer.p(false)
                composer.p(true)
                return Unit
            }
            4 -> {
                val composer = o3 as h0.o_2
                val changed = (o4 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.x()) {
                    composer.N()
                } else if ((captured as SubmitState).isLoading()) {
                    composer.U(1758711937)
                    e0.J0_2.a(androidx.compose.foundation.layout.c_2.g(modifier, 32f), 0L, 0.0f, 0L, 0, composer, 0, 30)
                    composer.p(false)
                } else {
                    composer.U(1758855095)
                    val text = y3.e_2.Q(AppResources.buttonLabel, composer)
                    val style = AppTypography.labelMedium
                    // Every read of ThemeLocals.colors in this class sits inside its own
                    // U(94377234)/p(false) pair. The AppColors value is fetched again at each use
                    // rather than kept in a shared local.
                    composer.U(94377234)
                    val colors = composer.k(ThemeLocals.colors) as AppColors
                    composer.p(false)
                    val color = colors.content.onAccent
                    // The 20f value goes to b_2.k and o1.k(3) goes in the tenth argument slot.
                    // Kind 9 passes the same two values for its label.
                    e0.x1_2.b(text, androidx.compose.foundation.layout.b_2.k(modifier, 20f, 0.0f, 2), color, 0L, null, null, null,
                            0L, null, o1.k(3), 0L, 0, false, 0, 0, null, style, composer, 0, 0, 65016)
                    composer.p(false)
                }
                return Unit
            }
            5 -> {
                val composer = o3 as h0.o_2
                // The banner is an outer node with 16f, 8f and 16f outer padding, clipped and
                // given the card background. It holds a column with 20f padding that contains a
                // title and a row of two buttons, and a 112f image follows the column.
                val baseModifier = t0.n_2.a
                val fillMaxWidth = androidx.compose.foundation.layout.c_2.a
                val largePadding = 16f
                val smallPadding = 8f
                val padded = androidx.compose.foundation.layout.b_2.m(fillMaxWidth, largePadding, smallPadding, largePadding, 0.0f, 8)
                val bannerSpacing = 20f
                // bannerSpacing (20f) is used twice: as the size passed to V.e_2.a for the clip,
                // and later as the column's padding through b_2.i.
                val clipped = z0.e_2.b(padded, V.e_2.a(bannerSpacing))
                composer.U(94377234)
                val colorsLocal = ThemeLocals.colors
                val colors = composer.k(colorsLocal) as AppColors
                composer.p(false)
                val bannerBackground = androidx.compose.foundation.a_2.a(clipped, colors.card.background, rectangleShape)
                val topStart = t0.c_2.a
                val bannerPolicy = O.q_2.d(topStart, false)
                val bannerKeyHash = composer.P
                val bannerLocalMap = composer.m()
                val bannerMaterialized = t0.a_2.d(composer, bannerBackground)
                val constructor = S0.j_2.b
                composer.Y()
                if (composer.O) {
                    composer.l(constructor)
                } else {
                    composer.i0()
                }
                val setMeasurePolicy = S0.j_2.g
                h0.b_2.y(composer, bannerPolicy, setMeasurePolicy)
                val setLocalMap = S0.j_2.f
                h0.b_2.y(composer, bannerLocalMap, setLocalMap)
                val setKeyHash = S0.j_2.j
                if (composer.O || composer.H() != bannerKeyHash) {
                    A1.f_2.t(bannerKeyHash, composer, bannerKeyHash, setKeyHash)
                }
                val setModifier = S0.j_2.d
                h0.b_2.y(composer, bannerMaterialized, setModifier)
                val columnModifier = androidx.compose.foundation.layout.b_2.i(baseModifier, bannerSpacing)
                val columnPolicy = O.x.a(O.m_2.c, t0.c_2.m, composer, 0)
                val columnKeyHash = composer.P
                val columnLocalMap = composer.m()
                val columnMaterialized = t0.a_2.d(composer, columnModifier)
                composer.Y()
                if (composer.O) {
                    composer.l(constructor)
                } else {
                    composer.i0()
                }
                h0.b_2.y(composer, columnPolicy, setMeasurePolicy)
                h0.b_2.y(composer, columnLocalMap, setLocalMap)
                if (composer.O || composer.H() != columnKeyHash) {
                    A1.f_2.t(columnKeyHash, composer, columnKeyHash, setKeyHash)
                }
                h0.b_2.y(composer, columnMaterialized, setModifier)
                val title = y3.e_2.Q(AppResources.bannerTitle, composer)
                val titleStyle = AppTypography.titleMedium
                composer.U(94377234)
                val titleColors = composer.k(colorsLocal) as AppColors
                composer.p(false)
                val titleColor = titleColors.content.primary
                val mediumPadding = 12f
                // The title gets mediumPadding (12f) as the fourth padding argument of b_2.m. The
                // same 12f is later passed to b_2.j for both buttons.
                e0.x1_2.b(title, androidx.compose.foundation.layout.b_2.m(baseModifier, 0.0f, 0.0f, 0.0f, mediumPadding, 7), titleColor, 0L, null,
                        null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 1572864, 65528)
                val rowPolicy = O.c0_2.a(O.m_2.a, t0.c_2.j, composer, 0)
                val rowKeyHash = composer.P
                val rowLocalMap = composer.m()
                val rowMaterialized = t0.a_2.d(composer, baseModifier)
                composer.Y()
                if (composer.O) {
                    composer.l(constructor)
                } else {
                    composer.i0()
                }
                h0.b_2.y(composer, rowPolicy, setMeasurePolicy)
                h0.b_2.y(composer, rowLocalMap, setLocalMap)
                if (composer.O || composer.H() != rowKeyHash) {
                    A1.f_2.t(rowKeyHash, composer, rowKeyHash, setKeyHash)
                }
                h0.b_2.y(composer, rowMaterialized, setModifier)
                val buttonHeight = 32f
                val primaryHeight = androidx.compose.foundation.layout.c_2.b(baseModifier, buttonHeight)
                composer.U(94377234)
                val primaryColors = composer.k(colorsLocal) as AppColors
                composer.p(false)
                // The first button is painted with buttons.secondary and its text with
                // content.primary. The second button uses buttons.primary with content.onAccent.
                val primaryBackground = primaryColors.buttons.secondary
                val buttonRadius = 10f
                val primaryShaped = androidx.compose.foundation.a_2.a(primaryHeight, primaryBackground, V.e_2.a(buttonRadius))
                composer.U(979715740)
                val component = captured as BannerComponent
                // The click action is kept between passes. A new BannerAction(component, 0) is
                // created and stored with f0 only when g(component) returns true or H() yields
                // emptyValue. Otherwise the object from H() is reused, so the modifier receives
                // the same action instance while the component is unchanged.
                val primaryChanged = composer.g(component)
                var primaryAction = composer.H()
                if (primaryChanged || primaryAction === emptyValue) {
                    // The second constructor argument (0 here, 1 for the second button) is the
                    // only difference between the two stored actions.
                    primaryAction = BannerAction(component, 0)
                    composer.f0(primaryAction)
                }
                @Suppress("UNCHECKED_CAST")
                val onPrimaryClick = primaryAction as Function0<Unit>
                composer.p(false)
                val primaryClickable = K0.c_2.y(primaryShaped, onPrimaryClick)
                val buttonVerticalPadding = 6f
                // Both buttons get 12f and 6f through b_2.j, applied after the click modifier, and
                // both have a fixed height of 32f set through c_2.b.
                val primaryPadded = androidx.compose.foundation.layout.b_2.j(primaryClickable, mediumPadding, buttonVerticalPadding)
                val primaryPolicy = O.q_2.d(topStart, false)
                val primaryKeyHash = composer.P
                val primaryLocalMap = composer.m()
                val primaryMaterialized = t0.a_2.d(composer, primaryPadded)
                composer.Y()
                if (composer.O) {
                    composer.l(constructor)
                } else {
                    composer.i0()
                }
                h0.b_2.y(composer, primaryPolicy, setMeasurePolicy)
                h0.b_2.y(composer, primaryLocalMap, setLocalMap)
                if (composer.O || composer.H() != primaryKeyHash) {
                    A1.f_2.t(primaryKeyHash, composer, primaryKeyHash, setKeyHash)
                }
                h0.b_2.y(composer, primaryMaterialized, setModifier)
                val primaryText = y3.e_2.Q(AppResources.bannerPrimaryAction, composer)
                val buttonStyle = AppTypography.bodyMedium
                composer.U(94377234)
                val primaryTextColors = composer.k(colorsLocal) as AppColors
                composer.p(false)
                val primaryTextColor = primaryTextColors.content.primary
                val wrapContentSize = androidx.compose.foundation.layout.c_2.b
                e0.x1_2.b(primaryText, androidx.compose.foundation.layout.c_2.m(wrapContentSize, null, 3), primaryTextColor, 0L, null, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, buttonStyle, composer, 48, 1572864, 65528)
                // This closes the first button's node. The second button is then opened as its
                // sibling inside the row.
                composer.p(true)
                // The second button keeps the 32f height and adds smallPadding (8f) as the first
                // padding argument of b_2.m, which separates it from the first button.
                val secondaryModifier = androidx.compose.foundation.layout.b_2.m(androidx.compose.foundation.layout.c_2.b(baseModifier, buttonHeight),
                        smallPadding, 0.0f, 0.0f, 0.0f, 14)
                composer.U(94377234)
                val secondaryColors = composer.k(colorsLocal) as AppColors
                composer.p(false)
                val secondaryShaped = androidx.compose.foundation.a_2.a(secondaryModifier, secondaryColors.buttons.primary, V.e_2.a(buttonRadius))
                composer.U(979744542)
                val secondaryChanged = composer.g(component)
                var secondaryAction = composer.H()
                if (secondaryChanged || secondaryAction === emptyValue) {
                    secondaryAction = BannerAction(component, 1)
                    composer.f0(secondaryAction)
                }
                @Suppress("UNCHECKED_CAST")
                val onSecondaryClick = secondaryAction as Function0<Unit>
                composer.p(false)
                val secondaryPadded = androidx.compose.foundation.layout.b_2.j(K0.c_2.y(secondaryShaped, onSecondaryClick), mediumPadding, buttonVerticalPadding)
                val secondaryPolicy = O.q_2.d(topStart, false)
                val secondaryKeyHash = composer.P
                val secondaryLocalMap = composer.m()
                val secondaryMaterialized = t0.a_2.d(composer, secondaryPadded)
                composer.Y()
                if (composer.O) {
                    composer.l(constructor)
                } else {
                    composer.i0()
                }
                h0.b_2.y(composer, secondaryPolicy, setMeasurePolicy)
                h0.b_2.y(composer, secondaryLocalMap, setLocalMap)
                if (composer.O || composer.H() != secondaryKeyHash) {
                    A1.f_2.t(secondaryKeyHash, composer, secondaryKeyHash, setKeyHash)
                }
                h0.b_2.y(composer, secondaryMaterialized, setModifier)
                val secondaryText = y3.e_2.Q(AppResources.bannerSecondaryAction, composer)
                composer.U(94377234)
                val secondaryTextColors = composer.k(colorsLocal) as AppColors
                composer.p(false)
                val secondaryTextColor = secondaryTextColors.content.onAccent
                e0.x1_2.b(secondaryText, androidx.compose.foundation.layout.c_2.m(wrapContentSize, null, 3), secondaryTextColor, 0L, null, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, buttonStyle, composer, 48, 1572864, 65528)
                // This case opens five nodes with Y(): banner, column, row and the two buttons.
                // Only two p(true) calls appear, after the first button and at the very end. This
                // call with three true flags sits where the second button, the row and the column
                // end, and the image after it is emitted before the final p(true).
                com.yandex.passport.internal.features.a_2.l(composer, true, true, true)
                val imageModifier = boxScope.a(androidx.compose.foundation.layout.c_2.g(baseModifier, 112f), t0.c_2.i)
                // The image is sized 112f by c_2.g and placed through boxScope.a with t0.c_2.i.
                // Kind 6 passes the same trailing ints, 48 and 120.
                u5.k.b(va.c_2.P(AppResources.bannerImage, composer), null, imageModifier, null, null, 0.0f, null, composer, 48, 120)
                composer.p(true)
                return Unit
            }
            6 -> {
                val composer = o3 as h0.o_2
                val state = captured as PromoBannerState?
                if (state != null) {
                    val baseModifier = t0.n_2.a
                    val fillMaxWidth = androidx.compose.foundation.layout.c_2.a
                    val horizontalPadding = 16f
                    // The banner height is fixed at 176f. It is applied after 16f, 8f, 16f and 0f
                    // padding on the full-width modifier.
                    val bannerModifier = androidx.compose.foundation.layout.c_2.b(androidx.compose.foundation.layout.b_2.m(fillMaxWidth,
                            horizontalPadding, 8f, horizontalPadding, 0.0f, 8), 176f)
                    val bannerSpacing = 20f
                    val bannerBackground = androidx.compose.foundation.a_2.a(z0.e_2.b(bannerModifier, V.e_2.a(bannerSpacing)),
                            A0.H_2.d(if (m3.a_2.N(composer)) 4280958287L else 4293587965L), rectangleShape)
                    val topStart = t0.c_2.a
                    val bannerPolicy = O.q_2.d(topStart, false)
                    val bannerKeyHash = composer.P
                    val bannerLocalMap = composer.m()
                    val bannerMaterialized = t0.a_2.d(composer, bannerBackground)
                    val constructor = S0.j_2.b
                    composer.Y()
                    if (composer.O) {
                        composer.l(constructor)
                    } else {
                        composer.i0()
                    }
                    val setMeasurePolicy = S0.j_2.g
                    h0.b_2.y(composer, bannerPolicy, setMeasurePolicy)
                    val setLocalMap = S0.j_2.f
                    h0.b_2.y(composer, bannerLocalMap, setLocalMap)
                    val setKeyHash = S0.j_2.j
                    if (composer.O || composer.H() != bannerKeyHash) {
                        A1.f_2.t(bannerKeyHash, composer, bannerKeyHash, setKeyHash)
                    }
                    val setModifier = S0.j_2.d
                    h0.b_2.y(composer, bannerMaterialized, setModifier)
                    // The title and action texts come from the state's own resolve(composer) calls
                    // rather than from AppResources.
                    val title = state.title.resolve(composer)
                    val titleStyle = AppTypography.titleLarge
                    composer.U(94377234)
                    val colorsLocal = ThemeLocals.colors
                    val colors = composer.k(colorsLocal) as AppColors
                    composer.p(false)
                    val titleColor = colors.content.primary
                    e0.x1_2.b(title, androidx.compose.foundation.layout.b_2.i(baseModifier, bannerSpacing), titleColor, 0L, null, null, null, 0L,
                            null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 1572864, 65528)
                    val actionModifier = androidx.compose.foundation.layout.b_2.i(baseModifier, bannerSpacing)
                    composer.U(94377234)
                    val actionColors = composer.k(colorsLocal) as AppColors
                    composer.p(false)
                    val actionBackground = actionColors.buttons.primary
                    val buttonRadius = 10f
                    // state.onClick is attached to the action button directly, not kept through
                    // H() and f0 like the BannerAction objects in kind 5. The 10f value in
                    // buttonRadius is also the second padding argument of b_2.j.
                    val actionPadded = androidx.compose.foundation.layout.b_2.j(boxScope.a(K0.c_2.y(androidx.compose.foundation.a_2.a(actionModifier,
                            actionBackground, V.e_2.a(buttonRadius)), state.onClick), t0.c_2.g), horizontalPadding, buttonRadius)
                    val actionPolicy = O.q_2.d(topStart, false)
                    val actionKeyHash = composer.P
                    val actionLocalMap = composer.m()
                    val actionMaterialized = t0.a_2.d(composer, actionPadded)
                    composer.Y()
                    if (composer.O) {
                        composer.l(constructor)
                    } else {
                        composer.i0()
                    }
                    h0.b_2.y(composer, actionPolicy, setMeasurePolicy)
                    h0.b_2.y(composer, actionLocalMap, setLocalMap)
                    if (composer.O || composer.H() != actionKeyHash) {
                        A1.f_2.t(actionKeyHash, composer, actionKeyHash, setKeyHash)
                    }
                    h0.b_2.y(composer, actionMaterialized, setModifier)
                    val actionText = state.actionText.resolve(composer)
                    val actionStyle = AppTypography.bodyMedium
                    composer.U(94377234)
                    val actionTextColors = composer.k(colorsLocal) as AppColors
                    composer.p(false)
                    e0.x1_2.b(actionText, null, actionTextColors.content.onAccent, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, actionStyle,
                            composer, 0, 1572864, 65530)
                    // This closes the action button node. The image that follows belongs to the
                    // banner node, which the final p(true) closes; two Y() calls are matched by
                    // two p(true) calls.
                    composer.p(true)
                    val imageModifier = boxScope.a(androidx.compose.foundation.layout.c_2.g(androidx.compose.foundation.layout.b_2.m(baseModifier,
                            0.0f, 0.0f, horizontalPadding, 0.0f, 11), 112f), t0.c_2.i)
                    u5.k.b(va.c_2.P(AppResources.promoImage, composer), null, imageModifier, null, null, 0.0f, null, composer, 48, 120)
                    composer.p(true)
                }
                return Unit
            }
            7 -> {
                val composer = o3 as h0.o_2
                // An empty U(609239674)/p(false) pair is recorded before captured is returned as a
                // t0.q_2. The first and third parameters are ignored, and a captured value of any
                // other type throws ClassCastException.
                composer.U(609239674)
                composer.p(false)
                return captured as t0.q_2
            }
            8 -> {
                val padding = o as O.X_2
                val composer = o3 as h0.o_2
                val changed = (o4 as Number).toInt()
                // Bits 2 and 4 (mask 6) of changed are filled in only when both are clear: 4 if
                // g(padding) is true, 2 otherwise. Example: changed 16 with g false gives 18, and
                // 18 and 0x13 is 18, so N() is called if x() is true. With g true it gives 20, and
                // 20 and 0x13 is 16, so the content is emitted.
                val dirty = if ((changed and 6) == 0) changed or (if (composer.g(padding)) 4 else 2) else changed
                if ((dirty and 0x13) == 18 && composer.x()) {
                    composer.N()
                } else {
                    val baseModifier = t0.n_2.a
                    // The padding is applied to the base modifier first, then c_2.c is chained on
                    // with j0.
                    val contentModifier = androidx.compose.foundation.layout.b_2.h(baseModifier, padding)
                            .j0(androidx.compose.foundation.layout.c_2.c)
                    val boxPolicy = O.q_2.d(t0.c_2.a, false)
                    val compositeKeyHash = composer.P
                    val localMap = composer.m()
                    val materialized = t0.a_2.d(composer, contentModifier)
                    val constructor = S0.j_2.b
                    composer.Y()
                    if (composer.O) {
                        composer.l(constructor)
                    } else {
                        composer.i0()
                    }
                    h0.b_2.y(composer, boxPolicy, S0.j_2.g)
                    h0.b_2.y(composer, localMap, S0.j_2.f)
                    val setKeyHash = S0.j_2.j
                    if (composer.O || composer.H() != compositeKeyHash) {
                        A1.f_2.t(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
                    }
                    h0.b_2.y(composer, materialized, S0.j_2.d)
                    val component = captured as RootComponent
                    // captured must be a DefaultRootComponent, not just any RootComponent, or the
                    // cast throws. stack.a() is read on each run and passed, together with
                    // RootComposableSingletons.childContent, to N4.h_2.f.
                    val stack = (component as DefaultRootComponent).stack.a()
                    val childContent = RootComposableSingletons.childContent
                    N4.h_2.f(stack, null, null, childContent, composer, 24576)
                    // The overlay is emitted after the stack content in the same box node. It gets
                    // 100f as the fourth padding argument and t0.c_2.i through boxScope.a.
                    OverlayComposables.RootOverlay(component,
                            boxScope.a(androidx.compose.foundation.layout.b_2.m(baseModifier, 0.0f, 0.0f, 0.0f, 100f, 7), t0.c_2.i),
                            composer, 0, 0)
                    composer.p(true)
                }
                return Unit
            }
            9 -> {
                val composer = o3 as h0.o_2
                val changed = (o4 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.x()) {
                    composer.N()
                } else {
                    val text: String
                    // The active and inactive labels are read under distinct U keys, and each key
                    // is closed before the style and color are chosen. Only the string resource
                    // differs between the two states.
                    if ((captured as ToggleButtonState).isActive) {
                        composer.U(1373620181)
                        text = y3.e_2.Q(AppResources.activeButtonLabel, composer)
                        composer.p(false)
                    } else {
                        composer.U(1373622451)
                        text = y3.e_2.Q(AppResources.inactiveButtonLabel, composer)
                        composer.p(false)
                    }
                    val style = AppTypography.bodyMedium
                    composer.U(94377234)
                    val colors = composer.k(ThemeLocals.colors) as AppColors
                    composer.p(false)
                    val color = colors.content.onAccent
                    e0.x1_2.b(text, androidx.compose.foundation.layout.b_2.k(modifier, 20f, 0.0f, 2), color, 0L, null, null, null,
                            0L, null, o1.k(3), 0L, 0, false, 0, 0, null, style, composer, 0, 1572864, 65016)
                }
                return Unit
            }
            10 -> {
                val composer = o3 as h0.o_2
                val changed = (o4 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.x()) {
                    composer.N()
                } else {
                    val centerVertically = t0.c_2.k
                    val baseModifier = t0.n_2.a
                    // The row's policy combines O.m_2.a with t0.c_2.k and passes 48 as its
                    // trailing int. Kind 5's button row passes 0.
                    val rowPolicy = O.c0_2.a(O.m_2.a, centerVertically, composer, 48)
                    val compositeKeyHash = composer.P
                    val localMap = composer.m()
                    val materialized = t0.a_2.d(composer, baseModifier)
                    val constructor = S0.j_2.b
                    composer.Y()
                    if (composer.O) {
                        composer.l(constructor)
                    } else {
                        composer.i0()
                    }
                    h0.b_2.y(composer, rowPolicy, S0.j_2.g)
                    h0.b_2.y(composer, localMap, S0.j_2.f)
                    val setKeyHash = S0.j_2.j
                    if (composer.O || composer.H() != compositeKeyHash) {
                        A1.f_2.t(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
                    }
                    h0.b_2.y(composer, materialized, S0.j_2.d)
                    val title = (captured as ExternalLinkItem).link.title
                    composer.U(94377234)
                    val colorsLocal = ThemeLocals.colors
                    val colors = composer.k(colorsLocal) as AppColors
                    composer.p(false)
                    val textColor = colors.content.primary
                    val style = AppTypography.labelLarge
                    // The title gets 8f as the third padding argument of b_2.m, which sits before
                    // the icon. The positional 2, false and 1 match the arguments in kind 11.
                    e0.x1_2.b(title, androidx.compose.foundation.layout.b_2.m(baseModifier, 0.0f, 0.0f, 8f, 0.0f, 11), textColor, 0L, null,
                            null, null, 0L, null, null, 0L, 2, false, 1, 0, null, style, composer, 0, 3120, 55288)
                    // The icon comes from a literal resource id passed to Dc.J_2.S. It is drawn
                    // with a 16f size modifier in content.primary, the same color as the title.
                    val icon = Dc.J_2.S(2131231213, composer)
                    composer.U(94377234)
                    val iconColors = composer.k(colorsLocal) as AppColors
                    composer.p(false)
                    val iconColor = iconColors.content.primary
                    e0.L.a(icon, null, androidx.compose.foundation.layout.c_2.g(baseModifier, 16f), iconColor, composer, 432, 0)
                    // This closes the row node; both the title and the icon are its children.
                    composer.p(true)
                }
                return Unit
            }
            11 -> {
                val composer = o3 as h0.o_2
                val changed = (o4 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.x()) {
                    composer.N()
                } else {
                    // This kind emits only text, with no layout node. It uses content.primary and
                    // the same positional 2, false, 1 as the link title in kind 10, with
                    // labelMedium style.
                    val title = (captured as OutlinedActionItem).title
                    composer.U(94377234)
                    val colors = composer.k(ThemeLocals.colors) as AppColors
                    composer.p(false)
                    e0.x1_2.b(title, null, colors.content.primary, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null,
                            AppTypography.labelMedium, composer, 0, 3120, 55290)
                }
                return Unit
            }
            12 -> {
                // o is the modifier to extend and captured is the callback. The value from
                // androidx.compose.foundation.a_2.c is returned, so the caller must use the return
                // value; nothing is emitted here.
                val target = o as t0.q_2
                val composer = o3 as h0.o_2
                // The outer U(197730166) wraps the inner color-read pair. The two p(false) calls
                // close them inner first.
                composer.U(197730166)
                composer.U(94377234)
                val colors = composer.k(ThemeLocals.colors) as AppColors
                composer.p(false)
                @Suppress("UNCHECKED_CAST")
                val result = androidx.compose.foundation.a_2.c(target, null, b0.N0_2.a(colors.content.secondary, 2, true), false, null,
                        captured as Function0<Unit>, 28)
                composer.p(false)
                return result
            }
            13 -> {
                val composer = o3 as h0.o_2
                val measurePolicy = O.x.a(O.m_2.c, t0.c_2.m, composer, 0)
                val compositeKeyHash = composer.P
                val localMap = composer.m()
                val materialized = t0.a_2.d(composer, modifier)
                val constructor = S0.j_2.b
                composer.Y()
                if (composer.O) {
                    composer.l(constructor)
                } else {
                    composer.i0()
                }
                h0.b_2.y(composer, measurePolicy, S0.j_2.g)
                h0.b_2.y(composer, localMap, S0.j_2.f)
                val setKeyHash = S0.j_2.j
                if (composer.O || composer.H() != compositeKeyHash) {
                    A1.f_2.t(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
                }
                h0.b_2.y(composer, materialized, S0.j_2.d)
                composer.U(2133743853)
                @Suppress("UNCHECKED_CAST")
                for (item in (captured as ChecklistSection).items as ArrayList<ChecklistItem>) {
                    val title = item.title
                    val status = item.status
                    RowComposables.ChecklistRow(title, item.description, null, 0L, null, status, composer, 0, 28)
                }
                composer.p(false)
                composer.p(true)
                return Unit
            }
            14 -> {
                val composer = o3 as h0.o_2
                // This kind emits only va.c_2.l for the component's messages and opens no node.
                // captured must be a DefaultContentComponent.
                va.c_2.l(((captured as ContentComponent) as DefaultContentComponent).messages, 0, composer, 0, 2)
                return Unit
            }
            else -> {
                val insets = o as O.X_2
                val composer = o3 as h0.o_2
                val changed = (o4 as Number).toInt()
                // This is the same change-mask arithmetic as kind 8, with the insets taking the
                // place of padding.
                val dirty = if ((6 and changed) == 0) changed or (if (composer.g(insets)) 4 else 2) else changed
                if ((dirty and 0x13) == 18 && composer.x()) {
                    composer.N()
                } else {
                    val baseModifier = t0.n_2.a
                    composer.U(94377234)
                    val colors = composer.k(ThemeLocals.colors) as AppColors
                    composer.p(false)
                    // surface.background is applied to baseModifier first, then c_2.c is chained
                    // with j0, and b_2.h applies the insets last.
                    val screenModifier = androidx.compose.foundation.layout.b_2.h(androidx.compose.foundation.a_2.a(baseModifier, colors.surface.background,
                            rectangleShape).j0(androidx.compose.foundation.layout.c_2.c), insets)
                    val boxPolicy = O.q_2.d(t0.c_2.a, false)
                    val compositeKeyHash = composer.P
                    val localMap = composer.m()
                    val materialized = t0.a_2.d(composer, screenModifier)
                    val constructor = S0.j_2.b
                    composer.Y()
                    if (composer.O) {
                        composer.l(constructor)
                    } else {
                        composer.i0()
                    }
                    h0.b_2.y(composer, boxPolicy, S0.j_2.g)
                    h0.b_2.y(composer, localMap, S0.j_2.f)
                    val setKeyHash = S0.j_2.j
                    if (composer.O || composer.H() != compositeKeyHash) {
                        A1.f_2.t(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
                    }
                    h0.b_2.y(composer, materialized, S0.j_2.d)
                    val component = captured as MainComponent
                    // The messages are emitted first, as in kind 14, and then the dev tools button
                    // inside the same box node.
                    va.c_2.l((component as DefaultMainComponent).messages, 0, composer, 0, 2)
                    composer.U(-1380849895)
                    // The DevToolsClickReference is built from the component,
                    // MainComponent::class.java and the onDevToolsButtonClick name and signature.
                    // It is rebuilt and stored with f0 only when g(component) is true or H()
                    // returns emptyValue, and it is cast to Function0<Unit> for the button.
                    val componentChanged = composer.g(component)
                    var reference = composer.H()
                    if (componentChanged || reference === emptyValue) {
                        reference = DevToolsClickReference(0, component, MainComponent::class.java, "onDevToolsButtonClick", "onDevToolsButtonClick()V",
                                0, 2)
                        composer.f0(reference)
                    }
                    val onDevToolsClick = reference as KFunction<*>
                    composer.p(false)
                    @Suppress("UNCHECKED_CAST")
                    e0.L0_2.c(onDevToolsClick as Function0<Unit>,
                            boxScope.a(androidx.compose.foundation.layout.b_2.m(baseModifier, 0.0f, 0.0f, 0.0f, 28f, 7), t0.c_2.h),
                            false, null, null, MainComposableSingletons.devToolsButtonContent, composer, 196608)
                    // This closes the screen box opened by Y(), after both of its children have
                    // been emitted.
                    composer.p(true)
                }
                return Unit
            }
        }
    }
}
