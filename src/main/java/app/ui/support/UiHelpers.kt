/*
 * Static helpers for the app's UI and platform glue: composable builders for login, search,
 * section headers, banners, theming and app-widget text, IME surrounding-text export, credential
 * error mapping, coroutine start-up failures, widget sizes and state keys, and a Kotlin-to-JVM
 * type mapper. Every composable builder follows the same steps. It opens a restart group and
 * merges the caller's changed bits with the composer's own checks into a dirty mask. It skips when
 * every parameter reads as unchanged, otherwise emits nodes, and finally gives any returned scope
 * a block that replays the call. Remembered callbacks depend on a fixed order of rememberedValue
 * reads. The only mutable shared field is loginLogger, and mapType and internalName recurse
 * through types and containers.
 */
package app.ui.support

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.TypedValue
import android.view.inputmethod.EditorInfo
import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.platform.LocalContext
import actions.WidgetAction
import appcontext.AppContext
import asyncimage.AsyncImages
import banner.BannerState
import banner.BannerStyle
import bannerui.BannerContents
import bannerui.BannerRecompose
import bannerui.ButtonClick
import basictext.BasicTexts
import borders.BorderStrokes
import boxes.Clipping
import boxes.Shadows
import boxes.WidgetBox
import builtins.KotlinBuiltIns
import builtins.StandardNames
import builtins.SuspendSupport
import callbacks.MethodRef1
import colorproviders.FixedColor
import com.bumptech.glide.Boxing
import com.facebook.FacebookSdk
import com.yandex.passport.api.PassportProperties
import com.yandex.passport.internal.features.NodeGroups
import com.yandex.passport.internal.properties.InternalProperties
import com.yandex.passport.internal.social.FbNativeSocialAuthActivity
import com.yandex.passport.internal.ui.sloth.menu.NodeFactoryCall
import com.yandex.passport.sloth.data.SlothTheme
import combine.CombineBlock
import composeutil.GroupKeys
import contacts.Components
import coroutines.CoroutineTask
import coroutines.DispatchFailure
import credentialparse.UnknownTypeException
import credentials.CreateCredentialError
import credentials.CustomCredentialError
import descriptorimpl.PackageFragmentImpl
import descriptors.ClassDescriptor
import descriptors.ClassKind
import descriptors.PackageFragmentDescriptor
import descriptors.TypeAliasDescriptor
import descriptors.TypeParameterDescriptor
import descriptorutils.DescriptorNames
import deserialized.DeserializedTypeAlias
import dialogs.Dialogs
import dispatch.Dispatching
import dividers.Dividers
import domerrors.DomErrorFallback
import domtypes.DomError
import errors.UnmatchedBranchException
import errortypes.ErrorUtils
import flows.BlockFlow
import flows.FlowSource
import flows.StateSource
import focus.FocusController
import functions.SharedOps
import glance.AppWidgetId
import glancelayout.WidgetAlignment
import glancesize.WidgetSizes
import glancestate.PreferencesDefinition
import glancestate.WidgetStateStore
import glancetext.WidgetTextStyle
import glanceui.BackgroundModifier
import glanceui.EmptyWidgetModifier
import glanceui.TextNodeFactory
import glanceui.TextNodeSetters
import glanceui.TextRecompose
import glanceui.WidgetApplier
import glanceui.WidgetColors
import glanceui.WidgetModifier
import graphics.Colors
import graphics.Shapes
import headers.ScreenTitles
import imageload.ImageRequestBuilder
import inlineclasses.InlineClasses
import inputmethod.EditorInfoApi30
import interactions.InteractionCollector
import interactions.InteractionSource
import javadescriptors.JavaTypeParameter
import javamaps.JavaToKotlinMap
import javamaps.MutabilityMapping
import javanames.JvmAnnotationNames
import javatypes.JavaTypeAttributes
import jvmdesc.ClassIds
import jvmdesc.JvmPrimitive
import jvmtypes.JvmType
import jvmtypes.JvmTypeFactory
import jvmtypes.ObjectJvmType
import jvmtypes.TypeMappingMode
import keys.KeyTemplate
import kotlin.coroutines.Continuation
import lambdas.ComposableLambda
import lambdas.ComposableLambdas
import layout.Arrangements
import layout.BoxPolicies
import layout.ColumnPolicies
import layout.ColumnScopeImpl
import layout.InsetsHeightElement
import layout.InsetsHolders
import layout.Paddings
import layout.RowPolicies
import layout.Spacers
import login.LoginContents
import login.LoginViewModel
import mapbuilders.BuildableMap
import material.ButtonColorDefaults
import material.ButtonColors
import material.Buttons
import app.theme.ColorScheme
import material.ColorSchemes
import material.MaterialText
import material.MaterialThemes
import material.ProgressIndicators
import measure.ContentScales
import media.ContinuationOps
import media.Images
import messages.MessageViews
import modifier.Alignments
import modifier.EmptyModifier
import modifier.ModifierMaterializer
import modifier.UiModifier
import names.SpecialNames
import navids.NavId
import node.NodeSetters
import painters.SolidPainter
import placeholders.PlaceholderColors
import platform.UiLocals
import pointer.PointerInputs
import references.MethodRef0
import reflection.ClassHandle
import reflection.FunctionHandle
import reflection.Toolkit
import app.core4.SharedStateHolder
import resources.StringResources
import results.ResultViews
import runtime.MutableValueState
import runtime.RuntimeHelpers
import runtime.Slots
import runtime.UiComposer
import screens.ContentLambda
import screens.RestartLambda
import search.ClearFocusAction
import search.ClearFocusOnTap
import app.search.SearchViewModel
import searchimpl.SearchViewModelImpl
import searchquery.SearchQuery
import searchstate.ContactsState
import searchstate.ContactsWidget
import searchstate.ErrorState
import searchstate.LoadingState
import searchstate.ResultsState
import searchstate.SearchScreenState
import sections.SectionItem
import semantics.Tags
import shapes.RoundedShapes
import stateupdate.PreferencesUpdate
import strings.StringIds
import systembars.StatusBars
import textstyle.TextAlignment
import theme.AppPalette
import theme.Theming
import app.theme.Typography
import themerestart.ThemeRecompose
import themeui.ThemeContent
import transitions.IdleStatus
import transitions.TransitionHolder
import typechecks.ClassicTypeSystem
import typechecks.TypeChecks
import typeops.TypeOps
import types.IntersectionTypeConstructor
import types.KotlinType
import types.TypeAttributes
import types.TypeConstructor
import types.TypeFactory
import types.TypeProjection
import types.TypeUsage
import types.Variance
import units.PackedSize
import widgetcontent.RecomposeCall
import widgetcontent.WidgetContent
import widgets.SearchBars
import writers.NoOpWriter

abstract class UiHelpers {
    abstract fun onEvent(activity: SharedStateHolder?)

    abstract fun onError(exception: Throwable?)

    companion object {
        // Single logger shared by all callers of obtainLoginLogger. It is created on first use and
        // is never replaced there. The field is public and @JvmField, so reads and writes made
        // directly on it do not take the lock that obtainLoginLogger holds.
        @JvmField
        var loginLogger: LoginLogger? = null

        const val NONE = 0

        /**
         * Puts the text around the selection into [outAttrs]. Before Android 11 the text is
         * trimmed to at most 2048 chars around the selection, and password inputs get none.
         */
        @JvmStatic
        fun applySurroundingText(
            outAttrs: EditorInfo,
            textAroundCursor: CharSequence
        ) {
            // From API 30 the platform setter is used. Older releases get the same data written
            // into the extras under the EditorInfoCompat keys by putSurroundingText.
            val sdkInt = Build.VERSION.SDK_INT
            if (sdkInt >= 30) {
                EditorInfoApi30.setInitialSurroundingText(outAttrs, textAroundCursor)
            } else {
                if (sdkInt >= 30) {
                    EditorInfoApi30.setInitialSurroundingText(outAttrs, textAroundCursor)
                } else {
                    // initialSelStart may be larger than initialSelEnd when the selection runs
                    // backwards. selStart and selEnd normalise this so selStart is always the
                    // smaller offset; for example 40 and 12 become 12 and 40.
                    val initialStart = outAttrs.initialSelStart
                    val initialEnd = outAttrs.initialSelEnd
                    val selStart = if (initialStart > initialEnd) initialEnd else initialStart
                    val selEnd = if (initialStart <= initialEnd) initialEnd else initialStart
                    val textLength = textAroundCursor.length
                    // A negative start (EditorInfo uses -1 when no selection is known) or an end
                    // past the text means the offsets cannot index textAroundCursor. In that case
                    // null text with selection 0,0 is stored instead.
                    if (selStart >= 0 && selEnd <= textLength) {
                        // Password variations of text and number inputs.
                        val variation = outAttrs.inputType and 0xfff
                        // Masking with 0xfff keeps the class and variation bits of inputType and
                        // drops the flag bits. As a result a multi-line or auto-correct flag does
                        // not stop a password field from matching here, and matching fields get
                        // null text.
                        if (variation != 129 && variation != 225 && variation != 18) {
                            // Text of up to 2048 chars is passed whole with the selection offsets
                            // unchanged. Longer text is cut to a 2048-char window around the
                            // selection below.
                            if (textLength <= 2048) {
                                putSurroundingText(outAttrs, textAroundCursor, selStart, selEnd)
                            } else {
                                val selectionLength = selEnd - selStart
                                // A selection longer than half of the limit is left out.
                                val cacheLength = if (selectionLength > 1024) 0 else selectionLength
                                // The context budget is 2048 minus the kept selection. At most 80%
                                // of it is offered to text before the cursor, and the text after
                                // takes what remains, capped by what exists. Example: length 5000
                                // with selection 2000..2010 gives cacheLength 10 and remaining
                                // 2038. The before share is min(2000, 1630) = 1630, so
                                // lengthAfterCursor = min(2990, 408) = 408.
                                val remaining = 2048 - cacheLength
                                var lengthAfterCursor = minOf(
                                    textAroundCursor.length - selEnd,
                                    remaining - minOf(selStart, (remaining * 0.8).toInt()))
                                // Text before the cursor then takes whatever budget the after part
                                // left unused, so a short tail lets more preceding text in.
                                // Continuing the example gives min(2000, 2038 - 408) = 1630 chars,
                                // starting at offset 370. With only 90 chars after the selection,
                                // the before part would grow to 1948.
                                var lengthBeforeCursor = minOf(selStart, remaining - lengthAfterCursor)
                                var offset = selStart - lengthBeforeCursor
                                // Don't cut a surrogate pair in half.
                                if (Character.isLowSurrogate(textAroundCursor[offset])) {
                                    ++offset
                                    --lengthBeforeCursor
                                }

                                // In the same way, the last kept char after the selection must not
                                // be a high surrogate whose low half falls outside the window, so
                                // in that case the tail shrinks by one.
                                if (Character.isHighSurrogate(
                                    textAroundCursor[selEnd + lengthAfterCursor - 1])) {
                                    --lengthAfterCursor
                                }

                                // These offsets are computed after the surrogate trims so they
                                // match the kept text: the selection starts after
                                // lengthBeforeCursor chars and spans cacheLength chars. In the
                                // example selStartInKept is 1640 and selEndInKept is 2048, the
                                // full window length.
                                val selStartInKept = lengthBeforeCursor + cacheLength
                                val selEndInKept = selStartInKept + lengthAfterCursor
                                val surroundingTextKept =
                                    if (cacheLength != selectionLength) {
                                        TextUtils.concat(
                                            textAroundCursor.subSequence(
                                                offset,
                                                offset + lengthBeforeCursor),
                                            textAroundCursor.subSequence(
                                                selEnd,
                                                lengthAfterCursor + selEnd))
                                    } else {
                                        // The slice runs from offset for selEndInKept chars. In
                                        // the example that is 370 until 2418, which places
                                        // original index 2000 at position 1630 in the kept text.
                                        textAroundCursor.subSequence(
                                            offset,
                                            selEndInKept + offset)
                                    }
                                // Head and end become lengthBeforeCursor and selStartInKept, which
                                // are 1630 and 1640 in the example: the selection's position
                                // inside the kept window. When the selection was dropped, both
                                // equal lengthBeforeCursor.
                                putSurroundingText(
                                    outAttrs,
                                    surroundingTextKept,
                                    lengthBeforeCursor,
                                    selStartInKept)
                            }
                        } else {
                            // Password variations store null text and a 0,0 selection, the same
                            // shape used below for offsets that cannot index the text.
                            putSurroundingText(outAttrs, null, 0, 0)
                        }
                    } else {
                        putSurroundingText(outAttrs, null, 0, 0)
                    }
                }
            }
        }

        /**
         * Stores the surrounding text and the selection in the extras of [editorInfo].
         */
        @JvmStatic
        fun putSurroundingText(editorInfo: EditorInfo,
                               text: CharSequence?,
                               selStart: Int,
                               selEnd: Int) {
            // The extras Bundle is created on demand, so this can be called on a fresh EditorInfo.
            // An existing Bundle keeps its other entries, and only these three keys are
            // overwritten.
            if (editorInfo.extras == null) {
                editorInfo.extras = Bundle()
            }

            // The text is stored as a new SpannableStringBuilder built from it. A null text stores
            // a null value under the key rather than removing the key.
            editorInfo.extras.putCharSequence(
                "androidx.core.view.inputmethod.EditorInfoCompat." +
                        "CONTENT_SURROUNDING_TEXT",
                if (text != null) { SpannableStringBuilder(text) } else { null }
            )
            // Head and end are stored exactly as passed, with no check against the text length.
            // applySurroundingText is what supplies offsets relative to the text it stores.
            editorInfo.extras.putInt(
                "androidx.core.view.inputmethod.EditorInfoCompat." +
                        "CONTENT_SELECTION_HEAD", selStart)
            editorInfo.extras.putInt(
                "androidx.core.view.inputmethod.EditorInfoCompat." +
                        "CONTENT_SELECTION_END", selEnd)
        }

        // Starts a coroutine from its completion: completion is wrapped by its interceptor and
        // resumed with Unit in cancellable mode. If intercepting or resuming throws, failDispatch
        // reports the error to fatalCompletion and rethrows it. The exception therefore still
        // reaches this caller after fatalCompletion has received it.
        @JvmStatic
        fun startCancellable(completion: Continuation<Unit>, fatalCompletion: CoroutineTask<*>) {
            try {
                val intercepted = ContinuationOps.intercepted(completion)
                Dispatching.resumeCancellable(Unit, intercepted)
                return
            } catch (exception: Throwable) {
                failDispatch(exception, fatalCompletion)
                throw NullPointerException()
            }
        }

        // Builds JavaTypeAttributes where defaults is a bitmask that resets arguments. Bit 1
        // forces forAnnotationParameter to false, bit 2 forces raw to false, and bit 4 drops
        // upperBound. For defaults = 5 the result keeps raw but has forAnnotationParameter false
        // and no bound. A remaining bound becomes a one-element visited set; with no bound the set
        // is null.
        @JvmStatic
        fun toJavaTypeAttributes(
            usage: TypeUsage,
            forAnnotationParameter: Boolean,
            raw: Boolean,
            upperBound: JavaTypeParameter?,
            defaults: Int
        ): JavaTypeAttributes {
            val isForAnnotationParameter = if ((defaults and 1) != 0) false else forAnnotationParameter
            val isRaw = if ((defaults and 2) != 0) false else raw
            var bound = upperBound
            if ((defaults and 4) != 0) {
                bound = null
            }
            val visited = if (bound != null) setOf(bound) else null
            return JavaTypeAttributes(usage, isRaw, isForAnnotationParameter, visited, 34)
        }

        // Copies the three parts of PassportProperties into InternalProperties in primary,
        // secondary, tertiary order.
        @JvmStatic
        fun PassportProperties.toInternalProperties(): InternalProperties {
            return InternalProperties(primary(), secondary(), tertiary())
        }

        // Updates the preferences-backed state of one app widget. The suspend update block is
        // wrapped in PreferencesUpdate and applied by WidgetStateStore to the entry keyed by
        // widgetKey, so widget 42 is stored under "appWidget-42". Code reading that state has to
        // build the key with widgetKey as well.
        @JvmStatic
        suspend fun updateWidgetState(context: Context, glanceId: AppWidgetId, update: suspend (Any?) -> Any?) {
            val definition = PreferencesDefinition.INSTANCE
            val updateBlock = PreferencesUpdate(update, null)
            if (glanceId !is AppWidgetId) {
                throw IllegalArgumentException("The glance ID is not the one of an App Widget")
            }
            WidgetStateStore.INSTANCE.updateValue(context, definition, widgetKey(glanceId.appWidgetId), updateBlock)
        }

        // Pairs the receiver with other in a CombineBlock that holds transform, and returns it as
        // a BlockFlow. Only the block is built here; no values are combined by this call.
        @JvmStatic
        fun FlowSource.combineWith(other: StateSource, transform: Function3<Any?, Any?, Any?, Any?>): BlockFlow {
            val block = CombineBlock(this, other, transform, null)
            return BlockFlow(block)
        }

        // Emits widget text after filling in defaults. Each parameter owns a slot in changed; a
        // slot the caller left at zero is filled by asking the composer, with 4 meaning changed
        // and 2 meaning the same. The filled mask decides whether the call can be skipped, and the
        // real work is then handed to widgetTextContent.
        @JvmStatic
        fun widgetText(
            text: String,
            action: WidgetAction,
            modifier: WidgetModifier,
            clickable: Boolean,
            style: WidgetTextStyle?,
            colors: WidgetColors,
            maxLines: Int,
            composer: UiComposer,
            changed: Int
        ) {
            var clickableValue = clickable
            var maxLinesValue = maxLines
            composer.startRestartGroup(81945084)
            // Text slot (bits 1 to 3): it is left as given when the caller set it. Otherwise it
            // becomes 4 when the composer sees a new text and 2 when it does not.
            var dirty = if ((changed and 6) == 0) {
                (if (composer.changed(text)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(action)) 32 else 16)
            }
            // 0xd80 fills the modifier and clickable slots without asking the composer, and
            // 0x180000 does the same for maxLines further down. Because each of these values
            // includes the slot's "same" bit, the skip test below counts those three parameters as
            // unchanged.
            var dirtyAll = dirty or 0xd80
            if ((changed and 0x6000) == 0) {
                dirtyAll = dirtyAll or (if (composer.changed(style)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirtyAll = dirtyAll or (if (composer.changed(colors)) 131072 else 65536)
            }
            val dirtyFinal = dirtyAll or 0x180000
            val usedModifier: WidgetModifier
            // 0x92493 selects bit 0 and the "same" bit of each of the seven slots. 599186 is 2 +
            // 16 + 128 + 1024 + 8192 + 65536 + 524288, so the call is skipped only when bit 0 is
            // clear, every slot reads as the same, and the composer allows skipping. A single slot
            // marked 4 instead of 2 changes the sum and forces a full run.
            if ((0x92493 and dirtyFinal) == 599186 && composer.isSkipping) {
                composer.skipToGroupEnd()
                usedModifier = modifier
            } else {
                composer.startDefaults()
                // When bit 0 of changed is set and the composer still holds valid defaults, the
                // defaults block is skipped and the caller's modifier is kept. On every other run,
                // modifier, clickable and maxLines are set to EmptyWidgetModifier, true and
                // Int.MAX_VALUE.
                if ((changed and 1) != 0 && !composer.isDefaultsInvalid) {
                    composer.skipToGroupEnd()
                    usedModifier = modifier
                } else {
                    usedModifier = EmptyWidgetModifier.INSTANCE
                    clickableValue = true
                    maxLinesValue = Int.MAX_VALUE
                }
                composer.endDefaults()
                // The mask passed down drops bit 0 and everything above bit 21 (0x3ffffe).
                // widgetTextContent therefore sees the slots filled here and does not ask the
                // composer about them again.
                widgetTextContent(text, action, usedModifier, clickableValue, style, colors, maxLinesValue, composer,
                    dirtyFinal and 0x3ffffe)
            }
            // When endRestartGroup returns a scope, the scope gets a TextRecompose holding the
            // values actually used, including any substituted defaults, and the original changed
            // bits. A restart of this scope alone then replays the same call.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = TextRecompose(text, action, usedModifier, clickableValue, style, colors, maxLinesValue,
                    changed, 0)
            }
        }

        // Builds or updates the text node itself. All seven slots are filled the same way as in
        // widgetText, with changedBoolean and changedInt for the primitive parameters. The node's
        // modifier and style are then derived from the arguments and pushed through the node
        // setters.
        @JvmStatic
        fun widgetTextContent(
            text: String,
            action: WidgetAction,
            modifier: WidgetModifier,
            clickable: Boolean,
            style: WidgetTextStyle?,
            colors: WidgetColors,
            maxLines: Int,
            composer: UiComposer,
            changed: Int
        ) {
            val baseModifier = modifier
            composer.startRestartGroup(507525656)
            var dirty = if ((changed and 6) == 0) {
                (if (composer.changed(text)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(action)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changedBoolean(clickable)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changed(style)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composer.changed(colors)) 131072 else 65536)
            }
            // maxLines owns the last slot (bits 19 to 21): 1048576 marks it changed and 524288
            // marks it the same.
            val dirtyAll = if ((0x180000 and changed) == 0) {
                dirty or (if (composer.changedInt(maxLines)) 1048576 else 524288)
            } else {
                dirty
            }
            // Same skip rule as widgetText. With changed = 0 and no change seen by the composer,
            // the masked bits sum to exactly 599186 and the node is left alone.
            if ((dirtyAll and 0x92493) == 599186 && composer.isSkipping) {
                composer.skipToGroupEnd()
            } else {
                composer.startDefaults()
                if ((changed and 1) != 0 && !composer.isDefaultsInvalid) {
                    composer.skipToGroupEnd()
                }
                composer.endDefaults()
                // The click handler is added only when clickable is true. The background from
                // colors is always appended after it, so the chain order is click first, then
                // background.
                val clickModifier = if (clickable) SharedOps.clickable(modifier, action) else baseModifier
                val background = colors.background
                val finalModifier = clickModifier.then(BackgroundModifier(background))
                val textStyle: WidgetTextStyle
                // colors.content always replaces any colour in style. With a style, its size,
                // weight and font style are kept and only the colour is swapped; without one, only
                // the content colour is set.
                if (style != null) {
                    val fontWeight = style.fontWeight
                    val fontStyle = style.fontStyle
                    val color = colors.content
                    val fontSize = style.fontSize
                    textStyle = WidgetTextStyle(color, fontSize, fontWeight, fontStyle)
                } else {
                    val color = colors.content
                    textStyle = WidgetTextStyle(color, null, null, null, 126)
                }
                val factory = TextNodeFactory.INSTANCE
                composer.startReplaceableGroup(-1115894518)
                composer.startReplaceableGroup(1886828752)
                // The node can only be created under a WidgetApplier. Any other applier is
                // reported through invalidApplier before a node is touched.
                if (composer.applier !is WidgetApplier) {
                    RuntimeHelpers.invalidApplier()
                    throw NullPointerException()
                }
                composer.startNode()
                // On first composition the node is created through TextNodeFactory. On later runs
                // the existing node is reused and only the setters below run.
                if (composer.inserting) {
                    composer.createNode(NodeFactoryCall(factory))
                } else {
                    composer.useNode()
                }
                // Text, modifier, style, colors and clickable go through RuntimeHelpers.setValue
                // in this order. maxLines is compared against the remembered value by hand, so
                // applyChange runs only on insertion or when it differs: 3 to 3 does nothing,
                // while 3 to 5 updates the node.
                RuntimeHelpers.setValue(composer, text, TextNodeSetters.TEXT)
                RuntimeHelpers.setValue(composer, finalModifier, TextNodeSetters.MODIFIER)
                RuntimeHelpers.setValue(composer, textStyle, TextNodeSetters.STYLE)
                RuntimeHelpers.setValue(composer, colors, TextNodeSetters.COLORS)
                RuntimeHelpers.setValue(composer, clickable, TextNodeSetters.CLICKABLE)
                val maxLinesSetter = TextNodeSetters.MAX_LINES
                if (composer.inserting || composer.rememberedValue() != maxLines) {
                    composer.updateRememberedValue(maxLines)
                    composer.applyChange(maxLines, maxLinesSetter)
                }
                NodeGroups.endNode(composer, true, false, false)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = TextRecompose(text, action, modifier, clickable, style, colors, maxLines, changed, 1)
            }
        }

        // Draws a full-size, centred box filled with the palette's surface colour, made clickable
        // with action and given no children. Only action is tracked, with changedInstance; when
        // its slot reads as unchanged and skipping is allowed, the whole box is skipped.
        @JvmStatic
        fun actionBox(action: WidgetAction, composer: UiComposer, changed: Int) {
            composer.startRestartGroup(520544226)
            val dirty = if ((changed and 6) == 0) {
                (if (composer.changedInstance(action)) 4 else 2) or changed
            } else {
                changed
            }
            // (dirty and 3) == 2 holds only when bit 0 is clear and action's slot reads as the
            // same.
            if ((dirty and 3) == 2 && composer.isSkipping) {
                composer.skipToGroupEnd()
            } else {
                val alignment = WidgetAlignment.CENTER
                val modifier = WidgetSizes.fillMaxSize(EmptyWidgetModifier.INSTANCE)
                // The palette lookup is wrapped in its own replace group with key 94377234. Every
                // palette read in this file uses the same key and shape, and each read closes its
                // group with end(false) before anything else is emitted.
                composer.startReplaceGroup(94377234)
                val palette = composer.consume(Theming.LOCAL_PALETTE) as AppPalette
                composer.end(false)
                val surface = palette.background.surface
                val color = FixedColor(surface)
                // The modifier chain runs fill-size, then background, then clickable, and
                // WidgetContent.EMPTY leaves the box without children.
                WidgetBox.box(SharedOps.clickable(modifier.then(BackgroundModifier(color)), action), alignment,
                    WidgetContent.EMPTY, composer, 384, 0)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The scope replays actionBox with the original changed bits through
                // RecomposeCall.
                scope.block = RecomposeCall(action, changed, 1)
            }
        }

        // Lays out the login screen as one full-screen column, centred vertically on the main
        // background. It holds a weighted logo, a 220 by 80 picture, a primary and a secondary
        // button, a footer text, and a spacer as tall as the navigation bar inset. After the
        // column is closed, a dialog is emitted whenever viewModel.dialogState() returns one.
        @JvmStatic
        fun loginScreen(viewModel: LoginViewModel, composer: UiComposer, changed: Int) {
            composer.startRestartGroup(194111238)
            val dirty = if ((changed and 6) == 0) {
                (if (composer.changed(viewModel)) 4 else 2) or changed
            } else {
                changed
            }
            if ((dirty and 3) == 2 && composer.isSkipping) {
                composer.skipToGroupEnd()
            } else {
                val modifier = EmptyModifier.INSTANCE
                val fillMaxSize = SizeKt.FillWholeMaxSize
                composer.startReplaceGroup(94377234)
                val paletteLocal = Theming.LOCAL_PALETTE
                val palette = composer.consume(paletteLocal) as AppPalette
                composer.end(false)
                // The column's modifier fills the screen and paints palette.background.main in a
                // rectangle; the palette is read through the shared 94377234 group.
                val background = BackgroundKt.background(fillMaxSize, palette.background.main, Shapes.RECTANGLE)
                val columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.CENTER, Alignments.START, composer, 6)
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentLocalMap()
                val materialized = ModifierMaterializer.materialize(composer, background)
                val nodeFactory = NodeSetters.CONSTRUCTOR
                // The layout node is reused when the composer is not inserting. Measure policy,
                // local map, key hash and modifier are then written in that order, and the key
                // hash setter runs only on insertion or when the remembered hash differs from
                // compoundKeyHash.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                RuntimeHelpers.setValue(composer, columnPolicy, NodeSetters.SET_MEASURE_POLICY)
                RuntimeHelpers.setValue(composer, localMap, NodeSetters.SET_LOCAL_MAP)
                val keyHashSetter = NodeSetters.SET_KEY_HASH
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    GroupKeys.updateKeyHash(keyHash, composer, keyHash, keyHashSetter)
                }
                RuntimeHelpers.setValue(composer, materialized, NodeSetters.SET_MODIFIER)
                val columnScope = ColumnScopeImpl.INSTANCE
                // The logo gets a weighted, horizontally centred modifier with only a bottom
                // padding of 16.
                val weighted = columnScope.weightFill(true)
                val centerHorizontally = Alignments.CENTER_HORIZONTALLY
                val aligned = columnScope.align(weighted, centerHorizontally)
                val spacing = 16f
                val bottomSpacing = spacing
                val logoModifier = PaddingKt.padding(aligned, 0.0f, 0.0f, 0.0f, spacing, 7)
                // The logo and picture painters come from fixed resource ids. The logo scales with
                // ContentScales.FIT, while the picture keeps the call's defaults.
                Images.image(Toolkit.painter(2131231462, composer), null, logoModifier, null, ContentScales.FIT, 0.0f,
                    null, composer, 24624, 104)
                val pictureModifier = PaddingKt.padding(
                    columnScope.align(SizeKt.height(SizeKt.width(modifier, 220f), 80f), centerHorizontally),
                    0.0f, 0.0f, 0.0f, bottomSpacing, 7)
                Images.image(Toolkit.painter(2131231415, composer), null, pictureModifier, null, null, 0.0f, null,
                    composer, 48, 120)
                composer.startReplaceGroup(-44075011)
                // viewModelBits isolates the view model's slot, and a value of 4 means a new view
                // model was reported. Each method reference below is rebuilt only then or when its
                // slot is still empty, so a stable view model keeps the same callback object
                // across recompositions.
                val viewModelBits = dirty and 0xe
                val loginChanged = viewModelBits == 4
                var loginAction = composer.rememberedValue()
                val empty = Slots.EMPTY
                if (loginChanged || loginAction === empty) {
                    val reference = MethodRef0(0, viewModel, LoginViewModel::class.java, "onLoginButtonClicked",
                        "onLoginButtonClicked()V", 0, 2)
                    composer.updateRememberedValue(reference)
                    loginAction = reference
                }
                val loginFunction = loginAction as FunctionHandle
                composer.end(false)
                val fillMaxWidth = SizeKt.FillWholeMaxWidth
                val buttonHeight = 64f
                val loginHeight = SizeKt.height(fillMaxWidth, buttonHeight)
                val horizontalPadding = 24f
                // Buttons fill the width at a height of 64 with 24 on each side. The login button
                // has 12 below it and the pre-onboarding button 16.
                val loginModifier = PaddingKt.padding(loginHeight, horizontalPadding, 0.0f, horizontalPadding, 12f, 2)
                composer.startReplaceGroup(94377234)
                val loginPalette = composer.consume(paletteLocal) as AppPalette
                composer.end(false)
                // Each button reads the palette in its own group: the first uses buttons.primary
                // and the second buttons.secondary.
                val loginColors = ButtonColorDefaults.containerColors(loginPalette.buttons.primary, composer)
                val cornerRadius = 10f
                val loginShape = RoundedShapes.rounded(cornerRadius)
                // The login button's label comes from a composable lambda built around the view
                // model. The second button uses the fixed LoginContents.PRE_ONBOARDING_LABEL.
                Buttons.button(loginFunction as Function0<*>, loginModifier, false, loginShape, loginColors, null,
                    null, null, null, ComposableLambdas.create(-656174356, composer, ContentLambda(4, viewModel)),
                    composer, 805306368, 484)
                composer.startReplaceGroup(-44041019)
                val preOnboardingChanged = viewModelBits == 4
                var preOnboardingAction = composer.rememberedValue()
                if (preOnboardingChanged || preOnboardingAction === empty) {
                    val reference = MethodRef0(0, viewModel, LoginViewModel::class.java,
                        "onPreOnboardingButtonClicked", "onPreOnboardingButtonClicked()V", 0, 3)
                    composer.updateRememberedValue(reference)
                    preOnboardingAction = reference
                }
                val preOnboardingFunction = preOnboardingAction as FunctionHandle
                composer.end(false)
                val preOnboardingModifier = PaddingKt.padding(SizeKt.height(fillMaxWidth, buttonHeight),
                    horizontalPadding, 0.0f, horizontalPadding, bottomSpacing, 2)
                composer.startReplaceGroup(94377234)
                val preOnboardingPalette = composer.consume(paletteLocal) as AppPalette
                composer.end(false)
                val preOnboardingColors =
                    ButtonColorDefaults.containerColors(preOnboardingPalette.buttons.secondary, composer)
                val preOnboardingShape = RoundedShapes.rounded(cornerRadius)
                Buttons.button(preOnboardingFunction as Function0<*>, preOnboardingModifier, false,
                    preOnboardingShape, preOnboardingColors, null, null, null, null,
                    LoginContents.PRE_ONBOARDING_LABEL, composer, 805306368, 484)
                val textPadding = 36f
                // The footer fills the width with 36 on each side and 62 below. It reads its text
                // from LOGIN_FOOTER and is drawn in the primary text colour with the BODY style.
                val footerModifier = PaddingKt.padding(fillMaxWidth, textPadding, 0.0f, textPadding, 62f, 2)
                val footer = StringResources.stringResource(StringIds.LOGIN_FOOTER, composer)
                val bodyStyle = Typography.BODY
                composer.startReplaceGroup(94377234)
                val textPalette = composer.consume(paletteLocal) as AppPalette
                composer.end(false)
                MaterialText.text(footer, footerModifier, textPalette.text.primary, 0L, null, null, null, 0L, null,
                    TextAlignment(3), 0L, 0, false, 0, 0, null, bodyStyle, composer, 48, 0, 65016)
                val insets = InsetsHolders.current(composer)
                // The final spacer takes the navigation bar inset height, so the column ends with
                // space equal to that inset.
                Spacers.spacer(composer, InsetsHeightElement(insets.navigationBars))
                // end(true) closes the column node opened at startReusableNode. The dialog check
                // runs after it, so the dialog is not a child of the column.
                composer.end(true)
                val dialog = viewModel.dialogState()
                if (dialog != null) {
                    Dialogs.dialog(dialog, composer, 0)
                }
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = RestartLambda(viewModel, changed, 8)
            }
        }

        // Renders the search screen as a top-aligned column with a title, a search bar, and then
        // one body chosen by the screen state. The view model must be a SearchViewModelImpl,
        // because its flows, layers and focus requester are read from that class; any other
        // implementation fails the cast. A tap anywhere on the column goes to a remembered
        // focus-clearing pointer handler.
        @JvmStatic
        fun searchScreen(viewModel: SearchViewModel, composer: UiComposer, changed: Int) {
            composer.startRestartGroup(1789739691)
            val dirty = if ((changed and 6) == 0) {
                (if (composer.changed(viewModel)) 4 else 2) or changed
            } else {
                changed
            }
            if ((dirty and 3) == 2 && composer.isSkipping) {
                composer.skipToGroupEnd()
            } else {
                val model = viewModel as SearchViewModelImpl
                // The query, screen state and contacts flows become states whose values drive the
                // search bar and the body below.
                val queryState = RuntimeHelpers.collectAsState(model.searchField, composer)
                val screenState = RuntimeHelpers.collectAsState(model.screenState, composer)
                val contactsState = RuntimeHelpers.collectAsState(model.contacts, composer)
                val focusManager = composer.consume(UiLocals.LOCAL_FOCUS_MANAGER) as FocusController
                val modifier = EmptyModifier.INSTANCE
                val fillMaxSize = SizeKt.FillWholeMaxSize
                composer.startReplaceGroup(-1947433696)
                val focusChanged = composer.changedInstance(focusManager)
                var tapHandler = composer.rememberedValue()
                val empty = Slots.EMPTY
                // The tap handler is rebuilt only on the first run or when changedInstance reports
                // a different focus manager.
                if (focusChanged || tapHandler === empty) {
                    tapHandler = ClearFocusOnTap(focusManager, 0)
                    composer.updateRememberedValue(tapHandler)
                }
                val handler = tapHandler as PointerInputEventHandler
                composer.end(false)
                // pointerInput is keyed by Unit, so its key never changes between runs; the
                // handler passed in is the remembered one from above.
                val inputModifier = PointerInputs.pointerInput(fillMaxSize, Unit, handler)
                val columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.TOP, Alignments.START, composer, 0)
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentLocalMap()
                val materialized = ModifierMaterializer.materialize(composer, inputModifier)
                val nodeFactory = NodeSetters.CONSTRUCTOR
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                val measureSetter = NodeSetters.SET_MEASURE_POLICY
                RuntimeHelpers.setValue(composer, columnPolicy, measureSetter)
                val localsSetter = NodeSetters.SET_LOCAL_MAP
                RuntimeHelpers.setValue(composer, localMap, localsSetter)
                val keyHashSetter = NodeSetters.SET_KEY_HASH
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    GroupKeys.updateKeyHash(keyHash, composer, keyHash, keyHashSetter)
                }
                val modifierSetter = NodeSetters.SET_MODIFIER
                RuntimeHelpers.setValue(composer, materialized, modifierSetter)
                ScreenTitles.title(StringResources.stringResource(StringIds.SEARCH_TITLE, composer), null, composer, 0)
                // showClear is false only while ContactsState is shown, which is also the state
                // that switches the body to the contacts list.
                val showClear = screenState.value as SearchScreenState !is ContactsState
                val query = queryState.value as SearchQuery
                composer.startReplaceGroup(-1163454625)
                // Each view model callback below sits in its own replace group with its own key.
                // Each one is rebuilt only when the view model slot reads 4 or its slot is empty.
                val viewModelBits = dirty and 0xe
                val searchChanged = viewModelBits == 4
                var searchAction = composer.rememberedValue()
                if (searchChanged || searchAction === empty) {
                    val reference = MethodRef1(1, viewModel, SearchViewModel::class.java, "onSearchTextChange",
                        "onSearchTextChange(Landroidx/compose/ui/text/input/TextFieldValue;)V", 0, 22)
                    composer.updateRememberedValue(reference)
                    searchAction = reference
                }
                val onSearch = searchAction as FunctionHandle
                composer.end(false)
                composer.startReplaceGroup(-1163452774)
                val focusActionChanged = viewModelBits == 4
                var focusAction = composer.rememberedValue()
                if (focusActionChanged || focusAction === empty) {
                    focusAction = MethodRef1(1, viewModel, SearchViewModel::class.java, "onFocusChange",
                        "onFocusChange(Z)V", 0, 23)
                    composer.updateRememberedValue(focusAction)
                }
                val onFocus = focusAction as FunctionHandle
                composer.end(false)
                composer.startReplaceGroup(-1163451111)
                val layerChanged = viewModelBits == 4
                var layerAction = composer.rememberedValue()
                if (layerChanged || layerAction === empty) {
                    val reference = MethodRef1(1, viewModel, SearchViewModel::class.java, "onLayerClick",
                        "onLayerClick(Lru/yandex/team/app/clean/features/search/domain/dto/SearchLayer;)V", 0, 24)
                    composer.updateRememberedValue(reference)
                    layerAction = reference
                }
                val onLayer = layerAction as FunctionHandle
                composer.end(false)
                // isLoading is true only for LoadingState. The body below still shows results for
                // that state when they are present.
                val isLoading = screenState.value as SearchScreenState is LoadingState
                val onSearchChange = onSearch as Function1<*, *>
                val onFocusChange = onFocus as Function1<*, *>
                val onLayerClick = onLayer as Function1<*, *>
                SearchBars.searchBar(model.layers, showClear, query, isLoading, onSearchChange, model.focusRequester,
                    onFocusChange, onLayerClick, composer, 0)
                val currentState = screenState.value as SearchScreenState
                // Body selection: ContactsState shows the contacts list, ErrorState an optional
                // message, and ResultsState or LoadingState either the results list or a spinner
                // when results are null. Any other state throws UnmatchedBranchException. Each
                // branch opens a replace group with its own key.
                if (currentState is ContactsState) {
                    composer.startReplaceGroup(-1163444014)
                    val contacts = contactsState.value as ContactsWidget
                    composer.startReplaceGroup(-1163441701)
                    val contactChanged = viewModelBits == 4
                    var contactAction = composer.rememberedValue()
                    if (contactChanged || contactAction === empty) {
                        val reference = MethodRef1(1, viewModel, SearchViewModel::class.java, "onContactClick",
                            "onContactClick(Lru/yandex/team/app/clean/features/search/ui/dto/ImportantContactsWidgetDataItemVO;)V",
                            0, 25)
                        composer.updateRememberedValue(reference)
                        contactAction = reference
                    }
                    val onContact = contactAction as FunctionHandle
                    composer.end(false)
                    val onContactClick = onContact as Function1<*, *>
                    composer.startReplaceGroup(-1163440370)
                    // The contacts and results branches each remember their own ClearFocusAction,
                    // built with 0 here and 1 in the results branch. Each is rebuilt when
                    // changedInstance reports a new focus manager.
                    val clearChanged = composer.changedInstance(focusManager)
                    var clearFocus = composer.rememberedValue()
                    if (clearChanged || clearFocus === empty) {
                        clearFocus = ClearFocusAction(focusManager, 0)
                        composer.updateRememberedValue(clearFocus)
                    }
                    val onClearFocus = clearFocus as FunctionHandle
                    composer.end(false)
                    Components.contactsList(contacts, onContactClick, onClearFocus as Function0<*>, composer, 0)
                    composer.end(false)
                } else if (currentState is ErrorState) {
                    composer.startReplaceGroup(-1706838669)
                    // An ErrorState with a null message emits nothing in the body, which leaves
                    // only the title and the search bar.
                    val message = (screenState.value as SearchScreenState).message
                    if (message != null) {
                        MessageViews.message(message, composer, 0)
                    }
                    composer.end(false)
                } else {
                    // A state that is neither ResultsState nor LoadingState still opens and closes
                    // a group before the throw, so the group stack is balanced when the exception
                    // leaves.
                    if (currentState !is ResultsState && currentState !is LoadingState) {
                        composer.startReplaceGroup(-1163444719)
                        composer.end(false)
                        throw UnmatchedBranchException(0)
                    }
                    composer.startReplaceGroup(-1706623467)
                    // Results are read from the state twice; the inner null check guards the value
                    // that is actually passed to ResultViews.
                    if ((screenState.value as SearchScreenState).results != null) {
                        composer.startReplaceGroup(-1706602139)
                        val results = (screenState.value as SearchScreenState).results
                        if (results != null) {
                            val currentQuery = queryState.value as SearchQuery
                            composer.startReplaceGroup(-902504194)
                            val scrollChanged = viewModelBits == 4
                            var scrollAction = composer.rememberedValue()
                            if (scrollChanged || scrollAction === empty) {
                                // onScrolledToTheEnd is remembered like the other view model
                                // callbacks and handed to the results list together with the
                                // current query.
                                val reference = MethodRef0(0, viewModel, SearchViewModel::class.java,
                                    "onScrolledToTheEnd", "onScrolledToTheEnd()V", 0, 12)
                                composer.updateRememberedValue(reference)
                                scrollAction = reference
                            }
                            val onScroll = scrollAction as FunctionHandle
                            composer.end(false)
                            val onScrolledToTheEnd = onScroll as Function0<*>
                            composer.startReplaceGroup(-902502355)
                            val clearChanged = composer.changedInstance(focusManager)
                            var clearFocus = composer.rememberedValue()
                            if (clearChanged || clearFocus === empty) {
                                clearFocus = ClearFocusAction(focusManager, 1)
                                composer.updateRememberedValue(clearFocus)
                            }
                            val onClearFocus = clearFocus as FunctionHandle
                            composer.end(false)
                            ResultViews.results(currentQuery, results, onScrolledToTheEnd,
                                onClearFocus as Function0<*>, composer, 0)
                        }
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-1706276019)
                        // With no results yet, a full-size box holds a 48-unit circular indicator
                        // with 120 of top padding. The box node reuses the factory and setters
                        // taken for the outer column.
                        val boxPolicy = BoxPolicies.boxMeasurePolicy(Alignments.TOP_START, false)
                        val boxKeyHash = composer.compoundKeyHash
                        val boxLocalMap = composer.currentLocalMap()
                        val boxModifier = ModifierMaterializer.materialize(composer, fillMaxSize)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(nodeFactory)
                        } else {
                            composer.useNode()
                        }
                        RuntimeHelpers.setValue(composer, boxPolicy, measureSetter)
                        RuntimeHelpers.setValue(composer, boxLocalMap, localsSetter)
                        if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                            GroupKeys.updateKeyHash(boxKeyHash, composer, boxKeyHash, keyHashSetter)
                        }
                        RuntimeHelpers.setValue(composer, boxModifier, modifierSetter)
                        ProgressIndicators.circular(
                            PaddingKt.padding(SizeKt.size(modifier, 48f), 0.0f, 120f, 0.0f, 0.0f, 13),
                            Colors.DARK, 2f, Colors.MUTED, 0, composer, 3510, 16)
                        // end(true) closes the box node and the next end(false) closes its replace
                        // group. The end(false) after the if closes the branch group, and the
                        // end(true) at the bottom closes the column.
                        composer.end(true)
                        composer.end(false)
                    }
                    composer.end(false)
                }
                composer.end(true)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = RestartLambda(viewModel, changed, 25)
            }
        }

        // Draws a section header as a column tagged with item.tag, with 56 of start padding and 20
        // of end padding. It holds an optional divider and then a row with 12 of vertical padding,
        // arranged SPACE_BETWEEN and centred vertically, containing the title. The title always
        // comes from SECTION_TITLE; item supplies only the tag and the divider flag.
        @JvmStatic
        fun sectionHeader(item: SectionItem, composer: UiComposer, changed: Int) {
            composer.startRestartGroup(146513688)
            val dirty = if ((changed and 6) == 0) {
                (if (composer.changed(item)) 4 else 2) or changed
            } else {
                changed
            }
            if ((dirty and 3) == 2 && composer.isSkipping) {
                composer.skipToGroupEnd()
            } else {
                val modifier = EmptyModifier.INSTANCE
                val containerModifier = PaddingKt.padding(
                    PaddingKt.padding(Tags.testTag(modifier, item.tag), 56f, 0.0f, 0.0f, 0.0f, 14),
                    0.0f, 0.0f, 20f, 0.0f, 11)
                val columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.TOP, Alignments.START, composer, 0)
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentLocalMap()
                val materialized = ModifierMaterializer.materialize(composer, containerModifier)
                val nodeFactory = NodeSetters.CONSTRUCTOR
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                val measureSetter = NodeSetters.SET_MEASURE_POLICY
                RuntimeHelpers.setValue(composer, columnPolicy, measureSetter)
                val localsSetter = NodeSetters.SET_LOCAL_MAP
                RuntimeHelpers.setValue(composer, localMap, localsSetter)
                val keyHashSetter = NodeSetters.SET_KEY_HASH
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    GroupKeys.updateKeyHash(keyHash, composer, keyHash, keyHashSetter)
                }
                val modifierSetter = NodeSetters.SET_MODIFIER
                RuntimeHelpers.setValue(composer, materialized, modifierSetter)
                composer.startReplaceGroup(-1085576872)
                // The replace group is opened and closed whether or not the divider is drawn. When
                // drawn, the divider is 1 thick in palette.lines.divider.
                if (item.showDivider) {
                    composer.startReplaceGroup(94377234)
                    val palette = composer.consume(Theming.LOCAL_PALETTE) as AppPalette
                    composer.end(false)
                    Dividers.divider(null, palette.lines.divider, 1f, 0.0f, composer, 384, 9)
                }
                composer.end(false)
                val centerVertically = Alignments.CENTER_VERTICALLY
                val spaceBetween = Arrangements.SPACE_BETWEEN
                val rowModifier = PaddingKt.paddingSymmetric(modifier, 0.0f, 12f, 1)
                val rowPolicy = RowPolicies.rowMeasurePolicy(spaceBetween, centerVertically, composer, 54)
                val rowKeyHash = composer.compoundKeyHash
                val rowLocalMap = composer.currentLocalMap()
                val rowMaterialized = ModifierMaterializer.materialize(composer, rowModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                RuntimeHelpers.setValue(composer, rowPolicy, measureSetter)
                RuntimeHelpers.setValue(composer, rowLocalMap, localsSetter)
                if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                    GroupKeys.updateKeyHash(rowKeyHash, composer, rowKeyHash, keyHashSetter)
                }
                RuntimeHelpers.setValue(composer, rowMaterialized, modifierSetter)
                val title = StringResources.stringResource(StringIds.SECTION_TITLE, composer)
                val bodyStyle = Typography.BODY
                composer.startReplaceGroup(94377234)
                val textPalette = composer.consume(Theming.LOCAL_PALETTE) as AppPalette
                composer.end(false)
                // The title uses the palette's secondary text colour in the BODY style. The two
                // end(true) calls close the row and then the column.
                BasicTexts.text(title, null, textPalette.text.secondary, 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, bodyStyle, composer, 0, 1572864, 65530)
                composer.end(true)
                composer.end(true)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = RestartLambda(item, changed, 19)
            }
        }

        // Draws a banner in one of two forms. With no button and a non-transparent style, it draws
        // a column: a row with an optional 24-unit circular icon, an 8-unit gap and an optional
        // title, then an optional subtitle. A transparent style with no button draws nothing. With
        // a button, a single bordered button is drawn whose content is a composable lambda built
        // around state.
        @JvmStatic
        fun banner(state: BannerState, onButtonClick: (Any?) -> Unit, composer: UiComposer, changed: Int) {
            composer.startRestartGroup(1481912222)
            var dirty = if ((changed and 6) == 0) {
                (if (composer.changedInstance(state)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(onButtonClick)) 32 else 16)
            }
            // 0x13 covers bit 0 and the "same" bits of state (2) and onButtonClick (16), so a
            // value of 18 means both parameters read as unchanged.
            if ((dirty and 0x13) == 18 && composer.isSkipping) {
                composer.skipToGroupEnd()
            } else {
                // This replace group is closed on both paths: at the end of the no-button branch
                // before its early return, and right after that branch for the button path. Any
                // new exit from the no-button branch must also close it and end the restart group,
                // as the return below does.
                composer.startReplaceGroup(1458049017)
                val button = state.button
                val modifier = EmptyModifier.INSTANCE
                val style = state.style
                if (button == null) {
                    if (style != BannerStyle.TRANSPARENT) {
                        val columnPolicy =
                            ColumnPolicies.columnMeasurePolicy(Arrangements.TOP, Alignments.START, composer, 0)
                        val keyHash = composer.compoundKeyHash
                        val localMap = composer.currentLocalMap()
                        val materialized = ModifierMaterializer.materialize(composer, modifier)
                        val nodeFactory = NodeSetters.CONSTRUCTOR
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(nodeFactory)
                        } else {
                            composer.useNode()
                        }
                        val measureSetter = NodeSetters.SET_MEASURE_POLICY
                        RuntimeHelpers.setValue(composer, columnPolicy, measureSetter)
                        val localsSetter = NodeSetters.SET_LOCAL_MAP
                        RuntimeHelpers.setValue(composer, localMap, localsSetter)
                        val keyHashSetter = NodeSetters.SET_KEY_HASH
                        if (composer.inserting || composer.rememberedValue() != keyHash) {
                            GroupKeys.updateKeyHash(keyHash, composer, keyHash, keyHashSetter)
                        }
                        val modifierSetter = NodeSetters.SET_MODIFIER
                        RuntimeHelpers.setValue(composer, materialized, modifierSetter)
                        val centerVertically = Alignments.CENTER_VERTICALLY
                        val rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.START, centerVertically, composer, 48)
                        val rowKeyHash = composer.compoundKeyHash
                        val rowLocalMap = composer.currentLocalMap()
                        val rowMaterialized = ModifierMaterializer.materialize(composer, modifier)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(nodeFactory)
                        } else {
                            composer.useNode()
                        }
                        RuntimeHelpers.setValue(composer, rowPolicy, measureSetter)
                        RuntimeHelpers.setValue(composer, rowLocalMap, localsSetter)
                        if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                            GroupKeys.updateKeyHash(rowKeyHash, composer, rowKeyHash, keyHashSetter)
                        }
                        RuntimeHelpers.setValue(composer, rowMaterialized, modifierSetter)
                        composer.startReplaceGroup(1742957388)
                        val iconUrl = state.iconUrl
                        if (iconUrl != null) {
                            // The request uses LocalContext, the icon URL as data and a
                            // placeholder resource id. The image is clipped to a circle, sized 24,
                            // cropped, and given a solid painter in the placeholder colour.
                            val request = ImageRequestBuilder(composer.consume(LocalContext) as Context)
                            request.data = iconUrl
                            request.placeholder = 2131230878
                            val imageRequest = request.build()
                            val crop = ContentScales.CROP
                            AsyncImages.image(imageRequest,
                                SizeKt.size(Clipping.clip(modifier, RoundedShapes.CIRCLE), 24f),
                                SolidPainter(PlaceholderColors.placeholder(composer)), crop, composer, 48, 6)
                            Spacers.spacer(composer, SizeKt.width(modifier, 8f))
                        }
                        composer.end(false)
                        composer.startReplaceGroup(1742982596)
                        val title = state.title
                        if (title != null) {
                            // The title and subtitle go through ResultViews.label with an empty
                            // string argument and the banner's own text constants.
                            ResultViews.label(title, null, null, "", BannerContents.TITLE, composer, 27648, 6)
                        }
                        composer.end(false)
                        // end(true) here closes the row, so the subtitle is placed under it inside
                        // the column, which the next end(true) closes.
                        composer.end(true)
                        composer.startReplaceGroup(-1884097204)
                        val subtitle = state.subtitle
                        if (subtitle != null) {
                            ResultViews.label(subtitle, null, null, "", BannerContents.SUBTITLE, composer, 27648, 6)
                        }
                        composer.end(false)
                        composer.end(true)
                    }
                    composer.end(false)
                    // The early return has to end the restart group and register its own
                    // BannerRecompose, because the shared exit at the bottom is not reached.
                    val scope = composer.endRestartGroup()
                    if (scope != null) {
                        scope.block = BannerRecompose(state, onButtonClick, changed, 0)
                    }
                    return
                }
                composer.end(false)
                val transparent = BannerStyle.TRANSPARENT
                val buttonModifier: UiModifier
                // Only the transparent style gets a shadow: 6 in a shape with corners rounded by
                // 12, using Colors.DARK at alpha 0.8 and 0.4. Other styles use the plain modifier.
                if (style == transparent) {
                    val shadowShape = RoundedShapes.rounded(12f)
                    val shadowColor = Colors.DARK
                    buttonModifier = Shadows.shadow(modifier, 6f, shadowShape, false,
                        Colors.withAlpha(0.8f, shadowColor), Colors.withAlpha(0.4f, shadowColor), 4)
                } else {
                    buttonModifier = modifier
                }
                val shape = RoundedShapes.rounded(12f)
                val horizontal = 16f
                val vertical = 8f
                val padding = Paddings(horizontal, vertical, horizontal, vertical)
                val colors: ButtonColors
                // Transparent buttons take text-button colours built from palette.background.main.
                // Other styles take button colours from the current ColorScheme local, and each
                // branch reads inside its own replace group.
                if (style == transparent) {
                    composer.startReplaceGroup(-2042266743)
                    composer.startReplaceGroup(94377234)
                    val palette = composer.consume(Theming.LOCAL_PALETTE) as AppPalette
                    composer.end(false)
                    colors = ButtonColorDefaults.textColors(palette.background.main, composer)
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(-2042131087)
                    colors = ButtonColorDefaults.colorsFrom(
                        composer.consume(ColorSchemes.LOCAL_COLOR_SCHEME) as ColorScheme)
                    composer.end(false)
                }
                // A zero-width CLEAR border is passed explicitly instead of being left to the
                // button's default.
                val border = BorderStrokes.stroke(0f, Colors.CLEAR)
                composer.startReplaceGroup(1458130947)
                // (dirty and 0x70) == 32 means onButtonClick's slot reported a change, so the
                // remembered ButtonClick wrapper is rebuilt around the new callback. Otherwise the
                // earlier wrapper is reused.
                val clickChanged = (dirty and 0x70) == 32
                var onClick = composer.rememberedValue()
                if (clickChanged || onClick === Slots.EMPTY) {
                    onClick = ButtonClick(0, onButtonClick)
                    composer.updateRememberedValue(onClick)
                }
                val clickAction = onClick as Function0<*>
                composer.end(false)
                Buttons.borderedButton(clickAction, buttonModifier, false, shape, colors, null, border, padding, null,
                    ComposableLambdas.create(-1466794608, composer, ContentLambda(10, state)), composer, 806879232)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = BannerRecompose(state, onButtonClick, changed, 1)
            }
        }

        // Wraps content in the app theme. Unless bit 0 of changed is set and the defaults are
        // valid, dark is recomputed from SharedOps.isDarkTheme. The status bar helper runs first;
        // then MaterialThemes.theme receives the colour scheme built from Colors.LIGHT, while dark
        // reaches the content through ThemeContent.
        @JvmStatic
        fun appTheme(changed: Int, composer: UiComposer, content: ComposableLambda, darkTheme: Boolean) {
            var dark = darkTheme
            composer.startRestartGroup(1434363790)
            // When the caller left darkTheme's slot empty, it is marked 2 (same) without asking
            // the composer. A change of darkTheme alone therefore never prevents skipping, which
            // depends on content through changedInstance.
            val dirty = if ((changed and 6) == 0) changed or 2 else changed
            val dirtyAll = if ((changed and 0x30) == 0) {
                dirty or (if (composer.changedInstance(content)) 32 else 16)
            } else {
                dirty
            }
            if ((dirtyAll and 0x13) == 18 && composer.isSkipping) {
                composer.skipToGroupEnd()
            } else {
                composer.startDefaults()
                if ((changed and 1) != 0 && !composer.isDefaultsInvalid) {
                    composer.skipToGroupEnd()
                } else {
                    dark = SharedOps.isDarkTheme(composer)
                }
                composer.endDefaults()
                StatusBars.apply(0, composer)
                MaterialThemes.theme(ColorSchemes.colorScheme(-8193, Colors.LIGHT), null, null,
                    ComposableLambdas.create(-30862494, composer, ThemeContent(dark, content)), composer, 3072)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The replay keeps the dark value in effect, so a restart of this scope passes it
                // back as darkTheme.
                scope.block = ThemeRecompose(dark, content, changed)
            }
        }

        // Returns the shared LoginLogger, creating it on first use from the activity, or from
        // FacebookSdk's application context when activity is null, together with the SDK
        // application id. With no context at all it returns null and creates nothing. Once
        // created, every later call returns that same instance whatever activity it is given.
        @JvmStatic
        fun obtainLoginLogger(activity: FbNativeSocialAuthActivity?): LoginLogger? {
            var context: Context? = activity
            val logger: LoginLogger?
            synchronized(UiHelpers::class.java) {
                if (activity == null) {
                    context = FacebookSdk.getApplicationContext()
                }
                val current = context
                if (current == null) {
                    logger = null
                } else {
                    if (loginLogger == null) {
                        loginLogger = LoginLogger(current, FacebookSdk.getApplicationId())
                    }
                    logger = loginLogger
                }
            }
            return logger
        }

        // Sets the holder's transition state to the shared IdleStatus instance. setValue is called
        // even when the state already holds it.
        @JvmStatic
        fun markIdle(holder: TransitionHolder) {
            val idle = IdleStatus.INSTANCE
            holder.state.setValue(idle)
        }

        // Remembers a boolean state that starts false and an InteractionCollector that feeds it
        // from source. It then launches an effect with source as key and the collector as block,
        // and returns the state. The two rememberedValue reads use consecutive slots, state first
        // and collector second, so their order is fixed.
        @JvmStatic
        fun collectInteraction(source: InteractionSource, composer: UiComposer, changed: Int): MutableValueState {
            var stateSlot = composer.rememberedValue()
            val empty = Slots.EMPTY
            if (stateSlot === empty) {
                stateSlot = RuntimeHelpers.mutableStateOf(false)
                composer.updateRememberedValue(stateSlot)
            }
            val state = stateSlot as MutableValueState
            // Decides whether source is new from its slot in changed (bits 1 to 3). Slot 0 gives 0
            // xor 6 = 6 > 4, so the composer is asked. Slot 4 gives 2, so the composer is not
            // asked, but (4 and 6) == 4 reports a change. Slot 2 gives 4 and slot 6 gives 0, and
            // both tests fail, so no change is reported.
            val sourceChanged = ((changed and 0xe) xor 6) > 4 && composer.changed(source) || (changed and 6) == 4
            var collector = composer.rememberedValue()
            if (sourceChanged || collector === empty) {
                collector = InteractionCollector(source, state, null)
                composer.updateRememberedValue(collector)
            }
            // source is passed as the effect key and the remembered collector as its block.
            RuntimeHelpers.launchedEffect(composer, source, collector as Function2<*, *, *>)
            return state
        }

        // Builds the JVM internal name of a class. A top-level class gets its package with dots
        // turned into slashes, and a nested class gets its outer class's internal name joined by
        // '$'. For example, C in package a.b gives a/b/C, Inner inside it gives a/b/C$Inner, and a
        // class in the root package is just C. typeMappingConfiguration is only passed along the
        // recursion.
        @JvmStatic
        fun internalName(klass: ClassDescriptor, typeMappingConfiguration: JvmTypeFactory): String {
            val container = klass.containingDeclaration
            var name = klass.name
            if (name != null) {
                // A missing or special name is replaced by SpecialNames.NO_NAME_PROVIDED before it
                // is turned into text.
                if (name.special) {
                    name = SpecialNames.NO_NAME_PROVIDED
                }
            } else {
                name = SpecialNames.NO_NAME_PROVIDED
            }
            val identifier = name.asString()
            if (container is PackageFragmentDescriptor) {
                // A package container is expected to be a PackageFragmentImpl, so any other
                // PackageFragmentDescriptor implementation fails this cast.
                val fqName = (container as PackageFragmentImpl).fqName
                return if (!fqName.unsafe.isRoot()) {
                    fqName.unsafe.text.replace('.', '/') + "/" + identifier
                } else {
                    identifier
                }
            }
            // A container that is neither a package fragment nor a class ends in
            // IllegalArgumentException naming both the container and the class.
            val containingClass = if (container is ClassDescriptor) container else null
            if (containingClass == null) {
                throw IllegalArgumentException("Unexpected container: $container for $klass")
            }
            // The recursion climbs one container per call until it reaches a package, so its depth
            // equals the nesting depth of the class.
            return internalName(containingClass, typeMappingConfiguration) + "$" + identifier
        }

        // Turns a credential error type string into an exception. Each of the 29 suffixes listed,
        // all under the same DOM exception prefix, maps to a DomError index from 0 to 28, and the
        // result is cast to CreateCredentialError. Matching is exact and case-sensitive, so the
        // TYPE_ABORT_ERROR suffix yields DomError(0). An unknown type throws UnknownTypeException,
        // which is caught and turned into CustomCredentialError(type, message).
        @JvmStatic
        fun createCredentialException(type: String, message: String?): CreateCredentialError {
            var result: CreateCredentialError
            try {
                // Every DOM exception is built with this fallback. It uses index 26, the same
                // index the TYPE_UNKNOWN_ERROR suffix maps to.
                val fallback = DomErrorFallback(DomError(26), null)
                val exception: Exception
                if (type == "androidx.credentials.TYPE_CREATE_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_ABORT_ERROR") {
                    exception = Components.domException(DomError(0), message, fallback)
                } else if (type == "androidx.credentials.TYPE_CREATE_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_CONSTRAINT_ERROR") {
                    exception = Components.domException(DomError(1), message, fallback)
                } else if (type == "androidx.credentials.TYPE_CREATE_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_DATA_CLONE_ERROR") {
                    exception = Components.domException(DomError(2), message, fallback)
                } else if (type == "androidx.credentials.TYPE_CREATE_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_DATA_ERROR") {
                    exception = Components.domException(DomError(3), message, fallback)
                } else if (type == "androidx.credentials.TYPE_CREATE_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_ENCODING_ERROR") {
                    exception = Components.domException(DomError(4), message, fallback)
                } else if (type == "androidx.credentials.TYPE_CREATE_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_HIERARCHY_REQUEST_ERROR") {
                    exception = Components.domException(DomError(5), message, fallback)
                } else if (type == "androidx.credentials.TYPE_CREATE_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_IN_USE_ATTRIBUTE_ERROR") {
                    exception = Components.domException(DomError(6), message, fallback)
                } else if (type == "androidx.credentials.TYPE_CREATE_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_INVALID_CHARACTER_ERROR") {
                    exception = Components.domException(DomError(7), message, fallback)
                } else if (type == "androidx.credentials.TYPE_CREATE_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_INVALID_MODIFICATION_ERROR") {
                    exception = Components.domException(DomError(8), message, fallback)
                } else if (type == "androidx.credentials.TYPE_CREATE_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_INVALID_NODE_TYPE_ERROR") {
                    exception = Components.domException(DomError(9), message, fallback)
                } else if (type == "androidx.credentials.TYPE_CREATE_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_INVALID_STATE_ERROR") {
                    exception = Components.domException(DomError(10), message, fallback)
                } else if (type == "androidx.credentials.TYPE_CREATE_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_NAMESPACE_ERROR") {
                    exception = Components.domException(DomError(11), message, fallback)
                } else if (type == "androidx.credentials.TYPE_CREATE_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_NETWORK_ERROR") {
                    exception = Components.domException(DomError(12), message, fallback)
                } else if (type == "androidx.credentials.TYPE_CREATE_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_NO_MODIFICATION_ALLOWED_ERROR") {
                    exception = Components.domException(DomError(13), message, fallback)
                } else if (type == "androidx.credentials.TYPE_CREATE_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_NOT_ALLOWED_ERROR") {
                    exception = Components.domException(DomError(14), message, fallback)
                } else if (type == "androidx.credentials.TYPE_CREATE_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_NOT_FOUND_ERROR") {
                    exception = Components.domException(DomError(15), message, fallback)
                } else if (type == "androidx.credentials.TYPE_CREATE_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_NOT_READABLE_ERROR") {
                    exception = Components.domException(DomError(16), message, fallback)
                } else if (type == "androidx.credentials.TYPE_CREATE_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_NOT_SUPPORTED_ERROR") {
                    exception = Components.domException(DomError(17), message, fallback)
                } else if (type == "androidx.credentials.TYPE_CREATE_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_OPERATION_ERROR") {
                    exception = Components.domException(DomError(18), message, fallback)
                } else if (type == "androidx.credentials.TYPE_CREATE_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_OPT_OUT_ERROR") {
                    exception = Components.domException(DomError(19), message, fallback)
                } else if (type == "androidx.credentials.TYPE_CREATE_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_QUOTA_EXCEEDED_ERROR") {
                    exception = Components.domException(DomError(20), message, fallback)
                } else if (type == "androidx.credentials.TYPE_CREATE_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_READ_ONLY_ERROR") {
                    exception = Components.domException(DomError(21), message, fallback)
                } else if (type == "androidx.credentials.TYPE_CREATE_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_SECURITY_ERROR") {
                    exception = Components.domException(DomError(22), message, fallback)
                } else if (type == "androidx.credentials.TYPE_CREATE_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_SYNTAX_ERROR") {
                    exception = Components.domException(DomError(23), message, fallback)
                } else if (type == "androidx.credentials.TYPE_CREATE_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_TIMEOUT_ERROR") {
                    exception = Components.domException(DomError(24), message, fallback)
                } else if (type == "androidx.credentials.TYPE_CREATE_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_TRANSACTION_INACTIVE_ERROR") {
                    exception = Components.domException(DomError(25), message, fallback)
                } else if (type == "androidx.credentials.TYPE_CREATE_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_UNKNOWN_ERROR") {
                    exception = Components.domException(DomError(26), message, fallback)
                } else if (type == "androidx.credentials.TYPE_CREATE_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_VERSION_ERROR") {
                    exception = Components.domException(DomError(27), message, fallback)
                } else {
                    if (type != "androidx.credentials.TYPE_CREATE_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_WRONG_DOCUMENT_ERROR") {
                        // Only UnknownTypeException is caught below. An exception raised inside
                        // Components.domException, or a failed cast to CreateCredentialError,
                        // still propagates to the caller.
                        throw UnknownTypeException()
                    }
                    exception = Components.domException(DomError(28), message, fallback)
                }
                result = exception as CreateCredentialError
            } catch (unknown: UnknownTypeException) {
                result = CustomCredentialError(type, message)
            }
            return result
        }

        // Key under which updateWidgetState stores a widget's state; for example, id 7 becomes
        // "appWidget-7".
        @JvmStatic
        fun widgetKey(appWidgetId: Int): String {
            return "appWidget-$appWidgetId"
        }

        /**
         * Hands the failure to [completion] and throws it again.
         */
        @JvmStatic
        fun failDispatch(exception: Throwable, completion: Continuation<*>) {
            // A DispatchFailure is unwrapped first, so completion and the caller both see the
            // original exception rather than the wrapper. Any other throwable is passed on as it
            // is.
            var reported = exception
            if (reported is DispatchFailure) {
                reported = reported.original
            }
            // completion is resumed with the failure before the throw, so it receives the error
            // even though the caller then unwinds with the same exception.
            completion.resumeWith(Result.failure(reported))
            throw reported
        }

        // Reads the widget size options bundle into up to two packed sizes, landscape first:
        // maxWidth by minHeight, then minWidth by maxHeight. A pair is used only when both of its
        // values are non-zero, and missing keys read as 0, so an empty bundle gives an empty list.
        // For minWidth 100, maxWidth 200, minHeight 50 and maxHeight 150, the list is
        // packSize(200, 50) then packSize(100, 150).
        @JvmStatic
        fun widgetSizes(bundle: Bundle): ArrayList<PackedSize> {
            val minHeight = bundle.getInt("appWidgetMinHeight", 0)
            val maxWidth = bundle.getInt("appWidgetMaxWidth", 0)
            var portrait: PackedSize? = null
            val landscape: PackedSize?
            if (minHeight != 0 && maxWidth != 0) {
                val packed = Toolkit.packSize(maxWidth, minHeight)
                landscape = PackedSize(packed)
            } else {
                landscape = null
            }
            val maxHeight = bundle.getInt("appWidgetMaxHeight", 0)
            val minWidth = bundle.getInt("appWidgetMinWidth", 0)
            if (maxHeight != 0 && minWidth != 0) {
                val packed = Toolkit.packSize(minWidth, maxHeight)
                portrait = PackedSize(packed)
            }
            // filterNotNullTo drops an absent orientation while keeping the
            // landscape-then-portrait order.
            return arrayOf(landscape, portrait).filterNotNullTo(ArrayList())
        }

        // Copies only the entries whose value is non-null into a BuildableMap and returns its
        // built form. A null key with a non-null value is kept, and entries are added in the
        // source map's iteration order; for example, {a=1, b=null} gives {a=1}.
        @JvmStatic
        fun withoutNullValues(map: Map<*, *>): BuildableMap {
            val result = BuildableMap()
            for (entry in map.entries) {
                val key = entry.key
                val value = entry.value
                if (value != null) {
                    result.put(key, value)
                }
            }
            return result.build()
        }

        // Opens the preferences file named after the package plus "_preferences", e.g.
        // "com.sample_preferences" for package com.sample, in mode 0, the platform's private mode.
        @JvmStatic
        fun defaultPreferences(context: Context): SharedPreferences {
            return context.getSharedPreferences(context.packageName + "_preferences", 0)
        }

        // Joins the class handle's name and key with '#', so a class named Foo and key "count"
        // give "Foo#count".
        @JvmStatic
        fun stateKey(clazz: ClassHandle, key: String): String {
            return "${clazz.name()}#$key"
        }

        // Resolves a theme attribute with references followed and returns the raw data of the
        // resolved TypedValue. What that data means depends on the value's type, which is not
        // checked here. A missing attribute throws IllegalArgumentException naming the context's
        // class and the attribute's resource name.
        @JvmStatic
        fun resolveThemeAttribute(attribute: Int, context: Context): Int {
            val value = TypedValue()
            if (!context.theme.resolveAttribute(attribute, value, true)) {
                throw IllegalArgumentException(String.format(
                    "%1\$s requires a value for the %2\$s attribute to be set in your theme.",
                    context.javaClass.canonicalName, context.resources.getResourceName(attribute)))
            }
            return value.data
        }

        // Maps a theme to a name by ordinal: 0 gives "light", 1 gives "dark", and 2 follows the
        // system night mode. Any other ordinal throws UnmatchedBranchException.
        @JvmStatic
        fun SlothTheme.themeName(): String {
            val ordinal = this.ordinal
            val name: String
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        throw UnmatchedBranchException(0)
                    }
                    // uiMode and 0x30 keeps only the night-mode bits. Only 32, the night-yes
                    // value, picks DARK; 16 (night no) and 0 (undefined) fall back to LIGHT, and
                    // the chosen constant's themeName yields the string.
                    val nightMode = AppContext.get().resources.configuration.uiMode and 0x30
                    val light = SlothTheme.LIGHT
                    name = (if (nightMode != 16 && nightMode == 32) SlothTheme.DARK else light).themeName()
                } else {
                    name = "dark"
                }
            } else {
                name = "light"
            }
            return name
        }

        // Replaces every literal "(key)" in the template's pattern with key, matching
        // case-sensitively. For example, "user_(key)_v2" with key 42 gives "user_42_v2", and a
        // pattern without the marker is returned unchanged.
        @JvmStatic
        fun formatKey(template: KeyTemplate, key: String): String {
            return template.pattern.replace("(key)", key, false)
        }

        // Maps a Kotlin type to its JVM type by checking cases in order: suspend function types,
        // then class types with a direct result (primitives, primitive arrays, built-ins with a
        // Java class id), then intersection types, error classes, arrays, inline classes,
        // annotation KClass, other classes, type parameters and type aliases. writeGenericType
        // receives the Kotlin type, the mapped type and the mode for direct and class results.
        // Error classes and the array itself skip it, and type parameters recurse with NoOpWriter.
        @JvmStatic
        fun mapType(
            kotlinType: KotlinType,
            mode: TypeMappingMode,
            writeGenericType: Function3<Any?, Any?, Any?, Any?>
        ): Any? {
            val defaultMode = mode
            val configuration = JvmTypeFactory.DEFAULT
            // A suspend function type is rewritten before anything else, so none of the later
            // cases ever sees one.
            if (SharedOps.isSuspendFunctionType(kotlinType)) {
                SharedOps.isSuspendFunctionType(kotlinType)
                val builtIns = TypeOps.builtIns(kotlinType)
                val annotations = kotlinType.annotations
                val receiverType = SharedOps.receiverType(kotlinType)
                val contextReceivers = SharedOps.contextReceiverTypes(kotlinType)
                val parameters = SharedOps.parameterTypes(kotlinType) as Iterable<TypeProjection>
                val parameterTypes = parameters.map { it.type }
                val emptyAttributes = TypeAttributes.EMPTY
                val continuationConstructor = SuspendSupport.CONTINUATION_CLASS.typeConstructor
                SharedOps.checkFunctionType(kotlinType)
                // The last type argument is the return type, and it becomes the argument of the
                // added Continuation parameter. The new return type is nullable Any, and the
                // original nullability is kept. For suspend (Int) -> String this gives a function
                // of (Int, Continuation<String>) returning Any?.
                val returnType = kotlinType.arguments.last().type
                // A suspend function type is mapped as a plain function type with a continuation parameter.
                return mapType(
                    SharedOps.createFunctionType(builtIns, annotations, receiverType, contextReceivers,
                        parameterTypes + TypeFactory.simpleType(emptyAttributes, continuationConstructor,
                            listOf(TypeOps.asProjection(returnType)), false),
                        TypeOps.builtIns(kotlinType).nullableAnyType, false)
                        .makeNullableAsSpecified(kotlinType.isMarkedNullable),
                    mode, writeGenericType)
            }
            val constructor = ClassicTypeSystem.INSTANCE.typeConstructor(kotlinType)
            val isClassType = TypeChecks.isClassTypeConstructor(constructor)
            var mapped: Any? = null
            run l1@{
                // Only class type constructors enter this block. A direct result leaves run l1
                // with mapped set, while return@l1 leaves it with mapped still null so that the
                // general cases below take over.
                if (isClassType) {
                    if (constructor !is TypeConstructor) {
                        throw IllegalArgumentException(
                            "ClassicTypeSystemContext couldn't handle: $constructor, ${constructor::class}")
                    }
                    val descriptor = constructor.declarationDescriptor
                    val primitive = KotlinBuiltIns.primitiveType(descriptor as ClassDescriptor)
                    if (primitive != null) {
                        // Primitive ordinals 0 to 7 pair with BOOLEAN, CHAR, BYTE, SHORT, INT,
                        // FLOAT, LONG and DOUBLE in that order, so this mapping depends on the
                        // enum's declaration order.
                        val jvmType = when (primitive.ordinal) {
                            0 -> JvmType.BOOLEAN
                            1 -> JvmType.CHAR
                            2 -> JvmType.BYTE
                            3 -> JvmType.SHORT
                            4 -> JvmType.INT
                            5 -> JvmType.FLOAT
                            6 -> JvmType.LONG
                            7 -> JvmType.DOUBLE
                            else -> throw UnmatchedBranchException(0)
                        }
                        val nullable: Boolean
                        // A primitive is boxed here when the type is nullable or carries the
                        // enhanced-nullability annotation: Int? comes out boxed while Int stays
                        // primitive. Boxing for mode.needPrimitiveBoxing is applied later.
                        if (!TypeChecks.isNullableType(kotlinType)) {
                            val enhancedNullability = JvmAnnotationNames.ENHANCED_NULLABILITY_ANNOTATION
                            if (!TypeChecks.hasAnnotation(kotlinType, enhancedNullability)) {
                                nullable = false
                            } else {
                                nullable = true
                            }
                        } else {
                            nullable = true
                        }
                        mapped = Boxing.boxIfNeeded(jvmType, nullable)
                    } else {
                        if (constructor !is TypeConstructor) {
                            throw IllegalArgumentException(
                                "ClassicTypeSystemContext couldn't handle: $constructor, ${constructor::class}")
                        }
                        val arrayDescriptor = constructor.declarationDescriptor
                        val arrayPrimitive = KotlinBuiltIns.primitiveArrayElementType(arrayDescriptor as ClassDescriptor)
                        if (arrayPrimitive != null) {
                            // A primitive array becomes '[' followed by the element's descriptor.
                            // A primitive without a JvmPrimitive entry is reported through
                            // reportNull and then fails with NullPointerException.
                            val builder = StringBuilder("[")
                            val jvmPrimitive = JvmPrimitive.BY_PRIMITIVE[arrayPrimitive] as JvmPrimitive?
                            if (jvmPrimitive == null) {
                                JvmPrimitive.reportNull(6)
                                throw NullPointerException()
                            }
                            mapped = JvmTypeFactory.fromDescriptor(builder.append(jvmPrimitive.desc).toString())
                        } else {
                            if (constructor !is TypeConstructor) {
                                throw IllegalArgumentException(
                                    "ClassicTypeSystemContext couldn't handle: $constructor, ${constructor::class}")
                            }
                            val builtInDescriptor = constructor.declarationDescriptor
                            // Built-in classes under the kotlin package are looked up in
                            // JavaToKotlinMap. With no Java counterpart, mapped stays null and the
                            // general class mapping below handles the type.
                            if (builtInDescriptor != null && KotlinBuiltIns.isUnderKotlinPackage(builtInDescriptor)) {
                                if (constructor !is TypeConstructor) {
                                    throw IllegalArgumentException(
                                        "ClassicTypeSystemContext couldn't handle: $constructor, ${constructor::class}")
                                }
                                val classDescriptor = constructor.declarationDescriptor
                                val fqName = DescriptorNames.fqNameUnsafe(classDescriptor as ClassDescriptor)
                                val classId = JavaToKotlinMap.mapKotlinToJava(fqName)
                                if (classId != null) {
                                    run l3@{
                                        // When mode does not request Java collections, a class
                                        // whose Java id matches the javaClassId of any
                                        // MUTABILITY_MAPPINGS entry is not mapped here, and the
                                        // loop returns to l1 on the first match. With no match, or
                                        // an empty mapping collection, control falls out of l3 and
                                        // the Java class id is used.
                                        if (!mode.kotlinCollectionsToJavaCollections) {
                                            val mappings = JavaToKotlinMap.MUTABILITY_MAPPINGS as Iterable<*>
                                            if (mappings !is Collection<*> || !mappings.isEmpty()) {
                                                val iterator = mappings.iterator()
                                                do {
                                                    if (!iterator.hasNext()) {
                                                        return@l3
                                                    }
                                                } while (!(iterator.next() as MutabilityMapping).javaClassId.equals(classId))
                                                // Mutable collections are left to the class mapping below.
                                                return@l1
                                            }
                                        }
                                    }
                                    mapped = JvmTypeFactory.objectType(ClassIds.internalName(classId))
                                }
                            }
                        }
                    }
                }
            }
            if (mapped != null) {
                // needPrimitiveBoxing boxes the direct result again regardless of nullability, so
                // a non-null Int still ends up boxed when the mode requires it. writeGenericType
                // sees the boxed type.
                val boxed = Boxing.boxIfNeeded(mapped, mode.needPrimitiveBoxing)
                writeGenericType.invoke(kotlinType, boxed, mode)
                return boxed
            }
            val typeConstructor = kotlinType.constructor
            // An intersection type is accepted only when it has an alternative type. That
            // alternative, with its arguments replaced by star projections, is mapped instead.
            if (typeConstructor is IntersectionTypeConstructor) {
                val intersection = typeConstructor
                val alternative = intersection.alternativeType
                if (alternative == null) {
                    val types = intersection.intersectedTypes
                    throw AssertionError(
                        "There should be no intersection type in existing descriptors, but found: " +
                                types.joinToString())
                }
                return mapType(TypeOps.replaceArgumentsWithStars(alternative), mode, writeGenericType)
            }
            val declaration = typeConstructor.declarationDescriptor
            if (declaration == null) {
                throw UnsupportedOperationException("no descriptor for type constructor of $kotlinType")
            }
            // Error classes map to the placeholder error/NonExistentClass and return before
            // writeGenericType runs.
            if (ErrorUtils.isError(declaration)) {
                val errorType = JvmTypeFactory.objectType("error/NonExistentClass")
                declaration as ClassDescriptor
                return errorType
            }
            val isClass = declaration is ClassDescriptor
            val forAnnotationParameter = mode.isForAnnotationParameter
            // Arrays must have exactly one argument. An in-projected element maps to
            // java/lang/Object. Otherwise the element mode depends on the projection's variance
            // ordinal: 0 takes genericInvariantArgumentMode, 1 takes
            // genericContravariantArgumentMode, and any other takes genericArgumentMode, each
            // falling back to mode when unset. For annotation parameters, mode is used unchanged.
            if (isClass && KotlinBuiltIns.isArray(kotlinType)) {
                if (kotlinType.arguments.size != 1) {
                    throw UnsupportedOperationException("arrays must have one type argument")
                }
                val projection = kotlinType.arguments[0] as TypeProjection
                val elementType = projection.type
                val element: Any?
                if (projection.projectionKind == Variance.IN_VARIANCE) {
                    element = JvmTypeFactory.objectType("java/lang/Object")
                } else {
                    val variance = projection.projectionKind
                    val argumentMode: TypeMappingMode
                    if (!forAnnotationParameter) {
                        val ordinal = variance.ordinal
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                argumentMode = mode.genericArgumentMode ?: defaultMode
                            } else {
                                argumentMode = mode.genericContravariantArgumentMode ?: defaultMode
                            }
                        } else {
                            argumentMode = mode.genericInvariantArgumentMode ?: defaultMode
                        }
                    } else {
                        argumentMode = defaultMode
                    }
                    element = mapType(elementType, argumentMode, writeGenericType)
                }
                // The element's descriptor is prefixed with '[', so an element mapped to
                // java/lang/String gives [Ljava/lang/String;.
                return JvmTypeFactory.fromDescriptor("[" + JvmTypeFactory.descriptorOf(element as JvmType))
            }
            if (isClass) {
                // An inline class maps to its underlying representation unless mode requests
                // wrapping. The recursion uses a TypeMappingMode rebuilt from the current mode's
                // flags, and when no underlying representation is found the class is mapped as an
                // ordinary class.
                if (InlineClasses.isInlineClass(declaration) && !mode.needInlineClassWrapping) {
                    val underlying = TypeFactory.underlyingRepresentation(kotlinType, HashSet<Any?>()) as KotlinType?
                    if (underlying != null) {
                        val genericContravariant = mode.genericContravariantArgumentMode
                        val needPrimitiveBoxing = mode.needPrimitiveBoxing
                        val isForAnnotation = mode.isForAnnotationParameter
                        val skipWildcards = mode.skipDeclarationSiteWildcards
                        val skipWildcardsIfPossible = mode.skipDeclarationSiteWildcardsIfPossible
                        val genericArgument = mode.genericArgumentMode
                        val collectionsToJava = mode.kotlinCollectionsToJavaCollections
                        val genericInvariant = mode.genericInvariantArgumentMode
                        return mapType(underlying,
                            TypeMappingMode(needPrimitiveBoxing, true, isForAnnotation, skipWildcards,
                                skipWildcardsIfPossible, genericArgument, collectionsToJava, genericContravariant,
                                genericInvariant, false, 512),
                            writeGenericType)
                    }
                }
                val classType: ObjectJvmType
                // In annotation parameters, KClass maps to java/lang/Class instead of its own
                // class.
                if (forAnnotationParameter) {
                    val annotationClass = declaration as ClassDescriptor
                    if (KotlinBuiltIns.isClass(annotationClass, StandardNames.KCLASS)) {
                        classType = JvmTypeFactory.objectType("java/lang/Class")
                        writeGenericType.invoke(kotlinType, classType, mode)
                        return classType
                    }
                }
                var classDescriptor = declaration as ClassDescriptor
                classDescriptor.original
                // An ENUM_ENTRY descriptor is replaced by its containing class, so the entry maps
                // to that class's JVM type.
                if (classDescriptor.kind == ClassKind.ENUM_ENTRY) {
                    val container = classDescriptor.containingDeclaration
                    classDescriptor = container as ClassDescriptor
                }
                val original = classDescriptor.original
                classType = JvmTypeFactory.objectType(internalName(original, configuration))
                writeGenericType.invoke(kotlinType, classType, mode)
                return classType
            }
            // A type parameter maps as its representative upper bound, made nullable when the use
            // is marked nullable. NoOpWriter keeps the bound's mapping from reaching
            // writeGenericType.
            if (declaration is TypeParameterDescriptor) {
                val upperBound = TypeOps.representativeUpperBound(declaration)
                return mapType(
                    if (kotlinType.isMarkedNullable) TypeOps.makeNullable(upperBound) else upperBound,
                    mode, NoOpWriter.INSTANCE)
            }
            // Type aliases are expanded only when mode.mapTypeAliases is set, and the alias is
            // expected to be a DeserializedTypeAlias. Any other descriptor kind, or an alias while
            // the flag is off, throws UnsupportedOperationException.
            if (declaration !is TypeAliasDescriptor || !mode.mapTypeAliases) {
                throw UnsupportedOperationException("Unknown type $kotlinType")
            }
            return mapType((declaration as DeserializedTypeAlias).expandedType, mode, writeGenericType)
        }

        // Builds a navigation state key by joining a fixed prefix, the host id and the entry id
        // with colons, using each id's toString form.
        @JvmStatic
        fun navigationKey(hostId: NavId, entryId: NavId): String {
            return "dev.olshevski.navigation.reimagined.key:" + hostId.toString() + ":" + entryId
        }
    }
}
