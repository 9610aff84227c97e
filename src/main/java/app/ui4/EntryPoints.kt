/*
 * Groups unrelated top-level helpers: resource and attribute lookups with fallbacks, rounding and
 * interpolation math, index and argument checks that build readable messages, file copying and
 * recursive deletion, camera selection, and several composable screens. Each composable follows
 * the same sequence. It opens a restart group and folds per-parameter change bits into a dirty
 * mask. It skips its body when every parameter is reported unchanged and the composer is skipping.
 * It then installs a recompose callback on the scope that endRestartGroup returns. Values that
 * must outlive one composition pass sit in the composer's slot table and are created only when
 * rememberedValue returns the Composers.empty sentinel. The only mutable state shared between
 * calls is suppressLayoutSupported, which setSuppressLayoutSafe clears after the first failure.
 */
package app.ui4

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.hardware.Camera
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Process
import android.os.StrictMode
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import animation.AnimateAsState
import animation.Animatable
import animation.Animations
import application.Apps
import base.Formats
import callbacks.ArgCallback
import carddata.CardData
import cards.CardContent
import checks.Preconditions
import com.yandex.passport.api.F_2
import com.yandex.passport.internal.sso.g_2
import composables.ComposableLambdas
import composehelpers.GroupHelpers
import composehelpers.PointerInput
import composeutils.ComposeUtils
import constraints.ConstraintScope
import constraints.ConstraintSetHolder
import constraints.ContentSlot
import onboarding.ui.ContentLambda
import contexts.ContextFold
import converters.CallableReference
import kotlin.reflect.ResultConverter
import kotlinx.coroutines.CoroutineScope
import coroutines.Scopes
import app.util6.CredentialsKt2
import errors.NoBranchException
import errorscreen.ErrorButtonContent
import errorscreen.ErrorButtonRecompose
import errorscreen.ErrorDetailsContent
import errorscreen.ErrorLayout
import errorscreen.ErrorState
import files.FileSystem
import files.Path
import focus.FocusManager
import geometry.Rect
import gestures.AnimateToBlock
import gestures.AwaitBlock
import gestures.CancelledException
import gestures.DraggableState
import gestures.SwipeLocals
import graphics.ProviderFactory
import images.Images
import io.appmetrica.analytics.IReporterYandex
import items.ItemRecompose
import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.nio.MappedByteBuffer
import java.nio.channels.FileChannel
import java.util.Locale
import keys.StringKey
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import layout.Arrangements
import layout.Boxes
import layout.Columns
import layout.PaddingValuesImpl
import layout.Rows
import localization.StringRes
import app.ui.screen.DialogContent
import measure.Layouts
import measure.MeasurePolicy
import measuring.ConstraintInvalidator
import measuring.ConstraintMeasurePolicy
import measuring.ConstraintSemantics
import media.MediaItem
import mediaviewer.GestureHandler
import mediaviewer.ViewerContent
import mediaviewer.ViewerRecompose
import mediaviewer.ZoomEffect
import mediaviewer.ZoomStateEffect
import modifiers.Alignments
import modifiers.EmptyModifier
import modifiers.ModifierMaterializer
import nodes.NodeUpdater
import org.json.JSONException
import org.json.JSONObject
import pager.PagerState
import app.theme.ColorScheme
import palette.PaletteLocals
import app.theme.Typography
import platform.Locals
import recompose.RecomposeCallback
import resources.ColorResources
import rtsp.DataSpec
import runtime.ComposerImpl
import runtime.Composers
import runtime.EffectTask
import runtime.Effects
import runtime.FloatStateImpl
import runtime.MutableState
import runtime.RuntimeToken
import runtime.SnapshotState
import runtime.Texts
import screens.Screens
import scroll.MutatePriority
import scroll.StateFactory
import semantics.SemanticsModifiers
import app.filters.ui.SettingsActionHandler
import settings.SettingsRecompose
import settings.SettingsViewModel
import shapes.RoundedShapes
import strings.StringResources
import style.TextAlignment
import styles.AppSetIdManager
import theme.Themes
import threads.BlockingRunnable
import threads.ResultCallable
import toggles.StateToggle
import uinode.UiNodeOps
import units.Density
import util.UriUtils
import widgets.Widgets

/**
 * Starts true and is cleared by setSuppressLayoutSafe when suppressLayout throws NoSuchMethodError
 * below API 29. Later calls in the same process then skip the attempt. Nothing here sets it back
 * to true.
 */
var suppressLayoutSupported = true

val DEFAULT_MODE = 0

val DEFAULT_FLAGS = 0

var appContext: Context? = null

/**
 * Prefers the color state list behind the attribute's resource id, loaded through ColorResources
 * with this context. It falls back to the wrapper's own getColorStateList when the attribute is
 * absent, the id is 0 (the value is not a resource reference) or the lookup returns null.
 */
fun getTintedColorStateList(context: Context, attributes: AppSetIdManager, index: Int): ColorStateList? {
    // The raw TypedArray is used only for hasValue and getResourceId; the fallback goes through
    // the wrapper, not through this array.
    val typedArray = attributes.typedArray as TypedArray
    if (typedArray.hasValue(index)) {
        // 0 is the default passed to getResourceId, so a 0 here means the attribute held an inline
        // value rather than a reference, and the direct read at the end is used.
        val resourceId = typedArray.getResourceId(index, 0)
        if (resourceId != 0) {
            val list = ColorResources.getColorStateList(resourceId, context)
            if (list != null) {
                return list
            }
        }
    }
    return attributes.getColorStateList(index)
}

/**
 * Same lookup order as getTintedColorStateList, but reads a plain TypedArray: the resolved
 * resource first, then the array's own color state list.
 */
fun getColorStateList(context: Context, array: TypedArray, index: Int): ColorStateList? {
    if (array.hasValue(index)) {
        val resourceId = array.getResourceId(index, 0)
        if (resourceId != 0) {
            val list = ColorResources.getColorStateList(resourceId, context)
            if (list != null) {
                return list
            }
        }
    }
    return array.getColorStateList(index)
}

/**
 * Resolves a referenced drawable through CredentialsKt2.getDrawable with the given context. It
 * falls back to the array's getDrawable when there is no value, no resource id, or the resolved
 * drawable is null.
 */
fun getDrawable(context: Context, array: TypedArray, index: Int): Drawable? {
    if (array.hasValue(index)) {
        val resourceId = array.getResourceId(index, 0)
        if (resourceId != 0) {
            val drawable = CredentialsKt2.getDrawable(resourceId, context)
            if (drawable != null) {
                return drawable
            }
        }
    }
    return array.getDrawable(index)
}

fun rtp(port: Int): DataSpec {
    val sdkInt = UriUtils.sdkInt
    val locale = Locale.US
    val uri = Uri.parse("rtp://0.0.0.0:$port")
    return DataSpec(uri)
}

/**
 * Checks has first, so a missing key yields null instead of the JSONException that getString
 * raises for an absent name.
 */
@Throws(JSONException::class)
fun optString(key: String?, json: JSONObject): String? {
    if (json.has(key)) {
        return json.getString(key)
    }
    return null
}

/**
 * Maps a status code to its constant name. Codes without a branch, such as 1, 9, 11, 12 or
 * anything above 22, reach the else branch, which passes the code and an "unknown status code"
 * prefix to Texts.join.
 */
fun statusCodeToString(statusCode: Int): String {
    return when (statusCode) {
        -1 -> "SUCCESS_CACHE"
        0 -> "SUCCESS"
        2 -> "SERVICE_VERSION_UPDATE_REQUIRED"
        3 -> "SERVICE_DISABLED"
        4 -> "SIGN_IN_REQUIRED"
        5 -> "INVALID_ACCOUNT"
        6 -> "RESOLUTION_REQUIRED"
        7 -> "NETWORK_ERROR"
        8 -> "INTERNAL_ERROR"
        10 -> "DEVELOPER_ERROR"
        13 -> "ERROR"
        14 -> "INTERRUPTED"
        15 -> "TIMEOUT"
        16 -> "CANCELED"
        17 -> "API_NOT_CONNECTED"
        18 -> "DEAD_CLIENT"
        19 -> "REMOTE_EXCEPTION"
        20 -> "CONNECTION_SUSPENDED_DURING_CALL"
        21 -> "RECONNECTION_TIMED_OUT_DURING_UPDATE"
        22 -> "RECONNECTION_TIMED_OUT"
        else -> Texts.join(statusCode, "unknown status code: ")
    }
}

/**
 * Creates a fresh empty file in the app cache directory and returns it, or null when there is no
 * cache directory or no attempt succeeds.
 */
fun getTempFile(context: Context): File? {
    val cacheDir = context.cacheDir ?: return null
    // Process id and thread id in the prefix keep concurrent threads and processes from competing
    // for the same names; for example, pid 4000 and tid 4012 give ".font4000-4012-0",
    // ".font4000-4012-1", and so on.
    val prefix = ".font" + Process.myPid() + "-" + Process.myTid() + "-"
    // At most 100 names are tried. An IOException on one name is swallowed and the next suffix is
    // tried, so repeated failures end in null rather than an exception.
    for (i in 0 until 100) {
        val file = File(cacheDir, prefix + i)
        try {
            // createNewFile creates the file atomically and returns false when the name already
            // exists, so a returned file was made by this call.
            if (file.createNewFile()) {
                return file
            }
        } catch (e: IOException) {
        }
    }
    return null
}

/**
 * Returns true only when the provider call made with mode 0 returns a non-null result whose e
 * field is also non-null.
 */
fun hasSsoAccount(context: Context, reporter: IReporterYandex): Boolean {
    val ssoAccountsProvider = g_2(context, null)
    val packageName = context.packageName
    val snapshot = ssoAccountsProvider.c(packageName, com.yandex.passport.internal.sso.e_2(reporter, 0))
    return snapshot != null && snapshot.e != null
}

/**
 * The threshold is inclusive: a font scale of 1.3 counts as large, 1.15 does not.
 */
fun isLargeFontScale(context: Context): Boolean {
    return context.resources.configuration.fontScale >= 1.3f
}

/**
 * Queries the provider with mode 2. A null result means false; otherwise the answer comes from the
 * result's a method, called with the provider's c field and a handler built with mode 1.
 */
fun isSsoAccountAvailable(context: Context, reporter: IReporterYandex): Boolean {
    val ssoAccountsProvider = g_2(context, null)
    val packageName = context.packageName
    val snapshot = ssoAccountsProvider.c(packageName, com.yandex.passport.internal.sso.e_2(reporter, 2))
    val available: Boolean
    if (snapshot == null) {
        available = false
    } else {
        val handler = com.yandex.passport.internal.sso.e_2(reporter, 1)
        available = snapshot.a(ssoAccountsProvider.c, handler)
    }
    return available
}

/**
 * Weighted blend of the two ends: fraction 0 gives start, 1 gives stop. lerp(10, 20, 0.25) =
 * 0.25·20 + 0.75·10 = 12.5. Fractions outside 0..1 extrapolate.
 */
fun lerp(start: Float, stop: Float, fraction: Float): Float {
    return fraction * stop + (1 - fraction) * start
}

/**
 * Rounds only the scaled difference and then adds it to start. lerpInt(0.5, 3, 8) = 3 + round(2.5)
 * = 3 + 3 = 6, because Math.round on a double rounds halves up.
 */
fun lerpInt(fraction: Float, start: Int, stop: Int): Int {
    return start + Math.round((stop - start).toDouble() * fraction).toInt()
}

/**
 * Removing a key from a single element leaves either nothing (EmptyCoroutineContext) or the
 * element unchanged.
 */
fun minusKey(element: CoroutineContext.Element, key: CoroutineContext.Key<*>): CoroutineContext {
    return if (element.key == key) EmptyCoroutineContext else element
}

/**
 * Memory-maps the whole content behind a URI read-only. It returns null when the resolver gives no
 * descriptor or any IOException occurs on open, size or map.
 */
fun mapUriToBuffer(context: Context, uri: Uri): MappedByteBuffer? {
    val contentResolver = context.contentResolver
    try {
        // The use blocks close the descriptor and the stream on every path, including the early
        // returns inside them.
        contentResolver.openFileDescriptor(uri, "r", null).use { descriptor ->
            if (descriptor == null) {
                return null
            }
            FileInputStream(descriptor.fileDescriptor).use { stream ->
                val channel = stream.channel
                val size = channel.size()
                // The mapping stays valid after the channel and descriptor are closed, so the
                // returned buffer remains readable.
                return channel.map(FileChannel.MapMode.READ_ONLY, 0L, size)
            }
        }
    } catch (e: IOException) {
        return null
    }
}

/**
 * The identity check short-circuits the common empty case. Otherwise the context is folded
 * starting from element, with ContextFold(23) as the combining function.
 */
fun plusContext(element: CoroutineContext.Element, context: CoroutineContext): CoroutineContext {
    return if (context !== EmptyCoroutineContext) context.fold<CoroutineContext>(element, ContextFold(23)) else element
}

// Runs the callable on the handler's thread and blocks until it has finished.
fun runBlockingOn(handler: Handler, callable: ResultCallable): Any? {
    // On the handler's own looper the callable runs inline. Posting it and then waiting would
    // block the very thread that has to run it.
    if (handler.looper == Looper.myLooper()) {
        return callable.run()
    }
    // The handler object is the monitor that wait releases while blocked. The loop re-checks done,
    // so a wakeup before the runnable finishes keeps waiting.
    val result = synchronized(handler) {
        val runnable = BlockingRunnable(handler, callable)
        handler.post(runnable)
        while (!runnable.done) {
            // InterruptedException is swallowed, so interrupting the caller does not end the wait;
            // only done becoming true does.
            try {
                (handler as java.lang.Object).wait()
            } catch (e: InterruptedException) {
            }
        }
        runnable.result
    }
    return result
}

/**
 * NaN throws, and values beyond the Int range clamp to its bounds instead of wrapping: 3e9 gives
 * Int.MAX_VALUE, -3e9 gives Int.MIN_VALUE, and 2.5 rounds to 3.
 */
fun roundToInt(value: Double): Int {
    if (value.isNaN()) {
        throw IllegalArgumentException("Cannot round NaN value.")
    }
    return if (value > 2.147483647E9) Int.MAX_VALUE else if (value < -2.147483648E9) Int.MIN_VALUE else Math.round(value).toInt()
}

/**
 * Only NaN is rejected; Math.round on a float already saturates at the Int bounds and rounds
 * halves up, so -2.5f gives -2.
 */
fun roundFloatToInt(value: Float): Int {
    if (value.isNaN()) {
        throw IllegalArgumentException("Cannot round NaN value.")
    }
    return Math.round(value)
}

/**
 * Math.round on a double saturates at the Long bounds, so only NaN needs an explicit check.
 */
fun roundToLong(value: Double): Long {
    if (value.isNaN()) {
        throw IllegalArgumentException("Cannot round NaN value.")
    }
    return Math.round(value)
}

/**
 * From API 29, suppressLayout is called directly. Below that the call is attempted until the first
 * NoSuchMethodError, after which the shared flag turns every later call into a no-op.
 */
fun setSuppressLayoutSafe(viewGroup: ViewGroup, suppress: Boolean) {
    if (Build.VERSION.SDK_INT >= 29) {
        viewGroup.suppressLayout(suppress)
    } else if (suppressLayoutSupported) {
        try {
            viewGroup.suppressLayout(suppress)
        } catch (e: NoSuchMethodError) {
            suppressLayoutSupported = false
        }
    }
}

/**
 * Converts the filter into an entity, passing the primary value through g_2.c, the optional
 * secondary through g_2.b, the flag value wrapped in c_2 and the partitions as they are. A null
 * secondary stays null in the result.
 */
fun toPassportEntity(filter: F_2): com.yandex.passport.internal.entities.h_2 {
    val primaryEnvironment = com.yandex.passport.internal.g_2.c(filter.d())
    val secondary = filter.b()
    val secondaryEnvironment = if (secondary != null) com.yandex.passport.internal.g_2.b(secondary.a()) else null
    val flags = com.yandex.passport.common.bitflag.c_2(filter.g())
    val partitions = filter.f()
    return com.yandex.passport.internal.entities.h_2(primaryEnvironment, secondaryEnvironment, flags, partitions)
}

// Lowercases ASCII letters directly and other non-ASCII characters via Character.toLowerCase.
fun toLowerCaseSafe(value: String): String {
    // First pass: finds the first character whose lowercase form differs. Index -1 means nothing
    // changes, which also covers the empty string.
    val length = value.length
    var index = 0
    while (true) {
        if (index >= length) {
            index = -1
            break
        }
        val ch = value[index]
        // ASCII 'A'..'Z' move down by 32 to 'a'..'z'. Other ASCII characters stay as they are.
        // Only characters at or above 0x80 go through Character.toLowerCase.
        val lower = if (ch in 'A'..'Z') ch + 32 else if (ch.code < 0x80) ch else Character.toLowerCase(ch)
        if (lower != ch) {
            break
        }
        index++
    }
    // When nothing changes, the same String instance is returned and no builder is allocated.
    if (index == -1) {
        return value
    }
    // The untouched prefix is copied once and only the tail is converted: for "abC" the index is
    // 2, "ab" is copied, and "c" is appended.
    val builder = StringBuilder(value.length)
    builder.append(value, 0, index)
    val last = value.lastIndex
    // The condition always holds after the first pass found an index, and the loop stops after
    // converting the last character.
    if (index <= last) {
        while (true) {
            val ch = value[index]
            builder.append(if (ch in 'A'..'Z') ch + 32 else if (ch.code < 128) ch else Character.toLowerCase(ch))
            if (index == last) {
                break
            }
            index++
        }
    }
    return builder.toString()
}

/**
 * Draws the error screen's primary button; enabled decides whether the click action is wired, and
 * large picks the taller variant.
 */
fun errorActionButton(state: ErrorState, enabled: Boolean, large: Boolean, composer: ComposerImpl, changed: Int) {
    composer.startRestartGroup(64851831)
    var dirty: Int
    // Bits 0x6 of changed describe state. When the caller did not settle them, the composer is
    // asked and 4 (changed) or 2 (same) is OR-ed in; bits 0x30 and 0x180 do the same for enabled
    // and large with 32/16 and 256/128.
    if ((changed and 6) == 0) {
        dirty = (if (composer.changed(state)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changedBoolean(enabled)) 32 else 16)
    }
    // The body is skipped only when the masked bits equal 146 (2 | 16 | 128), meaning all three
    // parameters were reported unchanged, and the composer allows skipping.
    if (((if ((changed and 0x180) == 0) dirty or (if (composer.changedBoolean(large)) 256 else 128) else dirty) and 0x93) == 146 && composer.isSkipping()) {
        composer.skipToGroupEnd()
    } else {
        // A disabled button gets a null click handler rather than a flag, so the button widget
        // itself sees no action.
        val onClick = if (enabled) state.onAction else null
        val modifier = EmptyModifier.instance
        // The height argument given to c_2.b is 48 for large buttons and 40 otherwise, and the
        // chained modifier also differs by large.
        val buttonModifier = androidx.compose.foundation.layout.c_2.b(
            androidx.compose.foundation.layout.b_2.m(modifier, 0.0f, 0.0f, 0.0f, 20f, 7),
            if (large) 48f else 40f
        ).then(
            if (large) androidx.compose.foundation.layout.c_2.a
            else androidx.compose.foundation.layout.b_2.k(modifier, 16f, 0.0f, 2)
        )
        // The palette local is read four times, each inside its own replace group with the same
        // key. Removing or merging these groups changes the slot layout the composer expects on
        // recomposition.
        composer.startReplaceGroup(94377234)
        val paletteLocal = PaletteLocals.localPalette
        val palette = composer.consume(paletteLocal) as ColorScheme
        composer.end(false)
        val containerColor = palette.button.primary
        composer.startReplaceGroup(94377234)
        val contentPalette = composer.consume(paletteLocal) as ColorScheme
        composer.end(false)
        val contentColor = contentPalette.button.primary
        composer.startReplaceGroup(94377234)
        val disabledPalette = composer.consume(paletteLocal) as ColorScheme
        composer.end(false)
        val disabledContainerColor = disabledPalette.button.disabled
        composer.startReplaceGroup(94377234)
        val disabledContentPalette = composer.consume(paletteLocal) as ColorScheme
        composer.end(false)
        // Enabled colors come from button.primary and disabled ones from button.disabled; the
        // shape is rounded by 12, and the label content is remembered as a composable lambda built
        // from state and enabled.
        Widgets.roundedButton(
            onClick, buttonModifier, containerColor, contentColor, disabledContainerColor,
            disabledContentPalette.button.disabled, RoundedShapes.rounded(12),
            ComposableLambdas.remember(1278903339, composer, ErrorButtonContent(state, enabled)),
            composer, 12582912, 0
        )
    }
    // endRestartGroup returns null when nothing read here can invalidate; otherwise the callback
    // re-invokes the button with the same arguments.
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = ErrorButtonRecompose(state, enabled, large, changed)
    }
}

/**
 * Renders one selectable chip for a card. Its title, border and outline colors all switch on
 * data.selected.
 */
fun cardItem(data: CardData, composer: ComposerImpl, changed: Int) {
    composer.startRestartGroup(-216613910)
    // Only data is tracked: 4 means changed. When the low bits equal 2 (unchanged) and the
    // composer is skipping, the whole body is skipped.
    if (((if ((changed and 6) == 0) (if (composer.changed(data)) 4 else 2) or changed else changed) and 3) == 2 && composer.isSkipping()) {
        composer.skipToGroupEnd()
    } else {
        val focusManager = composer.consume(Locals.localFocusManager) as FocusManager
        val selected = data.selected
        val borderColor: Long
        // Each color choice runs inside a replace group keyed per branch, so toggling selection
        // swaps groups cleanly instead of reusing slots from the other branch.
        if (selected) {
            composer.startReplaceGroup(329705405)
            composer.startReplaceGroup(94377234)
            val palette = composer.consume(PaletteLocals.localPalette) as ColorScheme
            composer.end(false)
            borderColor = palette.button.accent
            composer.end(false)
        } else {
            composer.startReplaceGroup(329706867)
            composer.startReplaceGroup(94377234)
            val palette = composer.consume(PaletteLocals.localPalette) as ColorScheme
            composer.end(false)
            borderColor = palette.button.primary
            composer.end(false)
        }
        val titleColor: Long
        if (selected) {
            composer.startReplaceGroup(329709341)
            composer.startReplaceGroup(94377234)
            val palette = composer.consume(PaletteLocals.localPalette) as ColorScheme
            composer.end(false)
            titleColor = palette.button.accent
            composer.end(false)
        } else {
            composer.startReplaceGroup(329710707)
            composer.startReplaceGroup(94377234)
            val palette = composer.consume(PaletteLocals.localPalette) as ColorScheme
            composer.end(false)
            titleColor = palette.text.primary
            composer.end(false)
        }
        val outlineColor: Long
        if (selected) {
            composer.startReplaceGroup(329713204)
            composer.startReplaceGroup(94377234)
            val palette = composer.consume(PaletteLocals.localPalette) as ColorScheme
            composer.end(false)
            outlineColor = palette.outline.disabled
            composer.end(false)
        } else {
            composer.startReplaceGroup(329714357)
            composer.startReplaceGroup(94377234)
            val palette = composer.consume(PaletteLocals.localPalette) as ColorScheme
            composer.end(false)
            outlineColor = palette.outline.secondary
            composer.end(false)
        }
        // The chip gets the resolved title and the selection flag. Its inner content captures all
        // three colors and the focus manager so it can react to focus.
        ComposeUtils.chip(
            data.title.resolve(composer), selected,
            ComposableLambdas.remember(-1053878021, composer, CardContent(data, titleColor, outlineColor, borderColor, focusManager)),
            composer, 384
        )
    }
    // ItemRecompose is built with data, the original changed bits and 4, so a restart re-enters
    // with the same input.
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = ItemRecompose(data, changed, 4)
    }
}

/**
 * Shows a zoomable, paged media item. The pager state, measured size, page index, coroutine scope
 * and zoom animatable persist across recompositions, and effects and the gesture handler are
 * rebuilt only when their inputs change. A null item draws nothing, but the restart callback is
 * still installed so a later non-null item recomposes this function.
 */
fun mediaViewer(
    item: MediaItem?,
    controlsVisible: Boolean,
    resetRequested: Boolean,
    zoomLocked: Boolean,
    overlayHidden: Boolean,
    offset: Float,
    composer: ComposerImpl,
    changed: Int
) {
    // The offset argument is not used for drawing; it is only forwarded to the restart callback,
    // as 0 after a drawn pass.
    var currentOffset = offset
    composer.startRestartGroup(-1834937141)
    var dirty: Int
    if ((changed and 6) == 0) {
        dirty = (if (composer.changed(item)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changedBoolean(controlsVisible)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changedBoolean(resetRequested)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changedBoolean(zoomLocked)) 2048 else 1024)
    }
    // Each Boolean adds its own pair of changed/same bits (32/16, 256/128, 2048/1024, 16384/8192),
    // and 0x30000 is always OR-ed into the sixth slot.
    val flags = (if ((changed and 0x6000) == 0) dirty or (if (composer.changedBoolean(overlayHidden)) 16384 else 8192) else dirty) or 0x30000
    // 74898 equals 2 + 16 + 128 + 1024 + 8192 + 65536, so the skip happens only when all five
    // tracked parameters are reported unchanged and the composer is skipping.
    if ((0x12493 and flags) == 74898 && composer.isSkipping()) {
        composer.skipToGroupEnd()
    } else {
        // For a null item the restart scope is closed here and the function returns before any
        // layout is emitted; the callback carries offset 0 and variant 0.
        if (item == null) {
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = ViewerRecompose(item, controlsVisible, resetRequested, zoomLocked, overlayHidden, 0.0f, changed, 0)
            }
            return
        }
        composer.startMovableGroup(1352421093)
        // The pager state is saved with its saver, so the current page survives configuration
        // changes as well as recomposition.
        val pagerState = ComposeUtils.rememberSaveable(arrayOf<Any>(), PagerState.saver, StateFactory(0, 1), composer, 72, 4) as PagerState
        composer.end(false)
        composer.startReplaceGroup(1730912299)
        // Remember pattern used throughout: a slot holding Composers.empty means first
        // composition, so the value is created once and written back with updateRememberedValue.
        var sizeValue = composer.rememberedValue()
        val empty = Composers.empty
        if (sizeValue === empty) {
            sizeValue = FloatStateImpl(0.0f)
            composer.updateRememberedValue(sizeValue)
        }
        val size = sizeValue as FloatStateImpl
        // GroupHelpers.endThenStart moves to a new replace group and returns that group's
        // remembered slot, which is then checked against the empty sentinel like rememberedValue.
        var pageValue = GroupHelpers.endThenStart(composer, false, 1730914245)
        if (pageValue === empty) {
            pageValue = Effects.mutableStateOf(0)
            composer.updateRememberedValue(pageValue)
        }
        val pageState = pageValue as MutableState<Int>
        composer.end(false)
        var scopeValue = composer.rememberedValue()
        if (scopeValue === empty) {
            // The coroutine scope is remembered so that launches from gestures and effects share
            // one scope tied to this composition.
            scopeValue = Effects.rememberScope(composer)
            composer.updateRememberedValue(scopeValue)
        }
        val coroutineScope = scopeValue as CoroutineScope
        composer.startReplaceGroup(1730917455)
        var zoomValue = composer.rememberedValue()
        if (zoomValue === empty) {
            // The zoom animatable starts at 0 and is shared by the page effect, the reset effect,
            // the gesture handler and the content.
            zoomValue = Animations.animatable(0.0f)
            composer.updateRememberedValue(zoomValue)
        }
        val zoom = zoomValue as Animatable<*, *>
        composer.end(false)
        // The overlay alpha animates to 1 when visible and 0 when hidden, over a 300 ms tween.
        val targetAlpha = if (!overlayHidden) 1.0f else 0.0f
        val alpha = AnimateAsState.animateFloat(targetAlpha, Animations.tween(300, 0, null, 6), "", null, composer, 3120, 20)
        composer.startReplaceGroup(1730925666)
        val pagerChanged = composer.changed(pagerState) or composer.changedInstance(zoom)
        val itemBits = flags and 0xe
        // itemBits == 4 means the item was reported changed. A new pager state, a new zoom
        // instance or a changed item therefore rebuilds the page effect.
        val effectChanged = pagerChanged or ((0x70000 and flags) == 131072) or (itemBits == 4)
        var effectValue = composer.rememberedValue()
        if (effectChanged || effectValue === empty) {
            val effect = ZoomEffect(pagerState, zoom, 0.0f, item, pageState, null)
            composer.updateRememberedValue(effect)
            effectValue = effect
        }
        val pageEffect = effectValue as Function2<*, *, *>
        composer.end(false)
        // The launched effect is keyed on the pager state, so it restarts only when that state
        // object changes, not on every recomposition.
        Effects.launchedEffect(composer, pagerState, pageEffect)
        val currentPage = pagerState.currentPage()
        val zoomLockedKey: Any = zoomLocked
        val resetKey: Any = resetRequested
        composer.startReplaceGroup(1730943052)
        // The reset block is rebuilt when resetRequested (bits 0x380 equal 256), zoomLocked (bits
        // 0x1c00 equal 2048), the item, the zoom, the pager state or the scope changed.
        val resetChanged = ((flags and 0x380) == 256) or ((flags and 0x1c00) == 2048) or composer.changedInstance(zoom) or
            (itemBits == 4) or composer.changed(pagerState) or composer.changedInstance(coroutineScope)
        var resetValue = composer.rememberedValue()
        if (resetChanged || resetValue === empty) {
            val resetEffect = ZoomStateEffect(zoomLocked, resetRequested, zoom, item, pagerState, coroutineScope, null)
            composer.updateRememberedValue(resetEffect)
            resetValue = resetEffect
        }
        val resetBlock = resetValue as Function2<*, *, *>
        composer.end(false)
        val effectContext = composer.parentContext.effectCoroutineContext()
        // The effect task is recreated when the current page, the lock flag or the reset flag
        // changes. A page swipe therefore reruns the reset logic with the latest block.
        val keysChanged = composer.changed(currentPage) or composer.changed(zoomLockedKey) or composer.changed(resetKey)
        var taskValue = composer.rememberedValue()
        if (keysChanged || taskValue === empty) {
            taskValue = EffectTask(effectContext, resetBlock)
            composer.updateRememberedValue(taskValue)
        }
        val resetTask = taskValue as EffectTask
        val fillMaxSize = androidx.compose.foundation.layout.c_2.c
        composer.startReplaceGroup(1730969711)
        var sizeCallbackValue = composer.rememberedValue()
        if (sizeCallbackValue === empty) {
            // The size callback writes the measured size into the remembered float state, which
            // the gesture handler reads to bound its moves.
            sizeCallbackValue = ArgCallback(14, size)
            composer.updateRememberedValue(sizeCallbackValue)
        }
        val onSizeChanged = sizeCallbackValue as Function1<*, *>
        composer.end(false)
        val sizedModifier = androidx.compose.ui.layout.a_2.d(fillMaxSize, onSizeChanged)
        val unit = Unit
        composer.startReplaceGroup(1730974260)
        // The pointer input is keyed on Unit, so pointer input is not restarted by that key.
        // Swapping in a new handler depends only on the remembered handler being replaced here.
        val gestureChanged = (itemBits == 4) or composer.changedInstance(coroutineScope) or composer.changed(pagerState) or composer.changedInstance(zoom)
        var handlerValue = composer.rememberedValue()
        if (gestureChanged || handlerValue === empty) {
            val gestureHandler = GestureHandler(item, coroutineScope, size, pagerState, zoom)
            composer.updateRememberedValue(gestureHandler)
            handlerValue = gestureHandler
        }
        val handler = handlerValue as PointerInputEventHandler
        composer.end(false)
        val inputModifier = PointerInput.pointerInput(sizedModifier, unit, handler)
        composer.startReplaceGroup(-1066585843)
        composer.startReplaceGroup(212081590)
        composer.end(false)
        // Density is read once and baked into the remembered content slot. That slot is not
        // rebuilt when density changes, because its remember has no keys.
        val density = composer.consume(Locals.localDensity) as Density
        composer.startReplaceGroup(212162435)
        var slotValue = composer.rememberedValue()
        if (slotValue === empty) {
            slotValue = ContentSlot(density)
            composer.updateRememberedValue(slotValue)
        }
        val contentSlot = slotValue as ContentSlot
        var setValue = GroupHelpers.endThenStart(composer, false, 212163945)
        if (setValue === empty) {
            setValue = ConstraintSetHolder()
            composer.updateRememberedValue(setValue)
        }
        val constraintSet = setValue as ConstraintSetHolder
        var remeasureValue = GroupHelpers.endThenStart(composer, false, 212166215)
        if (remeasureValue === empty) {
            remeasureValue = Effects.mutableStateOf(false)
            composer.updateRememberedValue(remeasureValue)
        }
        val remeasureRequested = remeasureValue as MutableState<Boolean>
        var constraintScopeValue = GroupHelpers.endThenStart(composer, false, 212168114)
        if (constraintScopeValue === empty) {
            constraintScopeValue = ConstraintScope(constraintSet)
            composer.updateRememberedValue(constraintScopeValue)
        }
        val constraintScope = constraintScopeValue as ConstraintScope
        var contentTrackerValue = GroupHelpers.endThenStart(composer, false, 212170394)
        if (contentTrackerValue === empty) {
            val policy = RuntimeToken.policy
            contentTrackerValue = SnapshotState(unit, policy)
            composer.updateRememberedValue(contentTrackerValue)
        }
        val contentTracker = contentTrackerValue as MutableState<Unit>
        composer.end(false)
        composer.startReplaceGroup(212173522)
        // The measure policy is rebuilt when the content slot instance changes; the 257 passed to
        // changedInt is constant, so it never contributes a change after the first pass.
        val policyChanged = composer.changedInstance(contentSlot) or composer.changedInt(257)
        var policyValue = composer.rememberedValue()
        if (policyChanged || policyValue === empty) {
            policyValue = ConstraintMeasurePolicy(contentTracker, contentSlot, constraintScope, remeasureRequested, 1)
            composer.updateRememberedValue(policyValue)
        }
        val measurePolicy = policyValue as MeasurePolicy
        var invalidateValue = GroupHelpers.endThenStart(composer, false, 212194981)
        if (invalidateValue === empty) {
            // The invalidator shares the remeasure flag and the constraint scope with the measure
            // policy, so content changes can trigger a new measurement.
            invalidateValue = ConstraintInvalidator(remeasureRequested, constraintScope, 1)
            composer.updateRememberedValue(invalidateValue)
        }
        val onInvalidate = invalidateValue as Function0<*>
        composer.end(false)
        composer.startReplaceGroup(212206918)
        val slotChanged = composer.changedInstance(contentSlot)
        var semanticsValue = composer.rememberedValue()
        if (slotChanged || semanticsValue === empty) {
            semanticsValue = ConstraintSemantics(contentSlot, 3)
            composer.updateRememberedValue(semanticsValue)
        }
        val semanticsBlock = semanticsValue as Function1<*, *>
        composer.end(false)
        // Semantics wrap the pointer-input modifier, and the content lambda receives the tracker,
        // constraint set, invalidator, item, pager, controls flag, animated alpha and zoom.
        Layouts.layout(
            SemanticsModifiers.semantics(inputModifier, false, semanticsBlock),
            ComposableLambdas.remember(
                -1759682870, composer,
                ViewerContent(contentTracker, constraintSet, onInvalidate, item, pagerState, controlsVisible, alpha, zoom)
            ),
            measurePolicy, composer, 48
        )
        composer.end(false)
        // After a drawn pass the offset recorded for restarts is 0, matching the null-item path.
        currentOffset = 0.0f
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = ViewerRecompose(item, controlsVisible, resetRequested, zoomLocked, overlayHidden, currentOffset, changed, 1)
    }
}

/**
 * Shows the settings screen in a toolbar scaffold whose back action calls the view model's onBack
 * and whose body is built from the view model.
 */
fun settingsScreen(viewModel: SettingsViewModel, composer: ComposerImpl, changed: Int) {
    composer.startRestartGroup(-1023602868)
    val dirty: Int
    if ((changed and 6) == 0) {
        dirty = (if (composer.changed(viewModel)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((dirty and 3) == 2 && composer.isSkipping()) {
        composer.skipToGroupEnd()
    } else {
        val title = StringResources.stringResource(StringRes.screenTitle, composer)
        composer.startReplaceGroup(689508420)
        // (dirty and 0xe) == 4 means the view model was reported changed, which forces a new back
        // handler bound to the new instance.
        val viewModelChanged = (dirty and 0xe) == 4
        var backValue = composer.rememberedValue()
        if (viewModelChanged || backValue === Composers.empty) {
            // The handler is a callable reference to onBack with signature onBack()V, so the
            // toolbar invokes the view model method directly.
            backValue = SettingsActionHandler(0, viewModel, SettingsViewModel::class.java, "onBack", "onBack()V", 0, 8)
            composer.updateRememberedValue(backValue)
        }
        val onBack = backValue as CallableReference
        composer.end(false)
        // Only the title, the back action and the content lambda are supplied. The remaining nulls
        // and the trailing 196608 and 26 are passed through to the toolbar screen.
        Screens.toolbarScreen(
            title, null, onBack as Function0<*>, null, null,
            ComposableLambdas.remember(1060627698, composer, ContentLambda(14, viewModel)),
            composer, 196608, 26
        )
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = SettingsRecompose(viewModel, changed, 4)
    }
}

/**
 * Lists items in a lazy column that fills the available space on the secondary surface color.
 */
fun itemList(items: List<*>, composer: ComposerImpl, changed: Int) {
    composer.startRestartGroup(2056812541)
    // Items are compared with changedInstance, so identity matters: a new list with equal contents
    // still counts as changed and rebuilds the content callback.
    if (((if ((changed and 6) == 0) (if (composer.changedInstance(items)) 4 else 2) or changed else changed) and 3) == 2 && composer.isSkipping()) {
        composer.skipToGroupEnd()
    } else {
        val fillMaxSize = androidx.compose.foundation.layout.c_2.c
        composer.startReplaceGroup(94377234)
        val palette = composer.consume(PaletteLocals.localPalette) as ColorScheme
        composer.end(false)
        // The background uses the palette's surface.secondary over a rectangle shape, applied on
        // top of the fill-max-size modifier.
        val background = androidx.compose.foundation.a_2.a(fillMaxSize, palette.surface.secondary, ProviderFactory.rectangleShape)
        val padding = 8f
        // 8 dp of padding on all four sides is given as content padding, so it scrolls with the
        // items rather than clipping them.
        val contentPadding = PaddingValuesImpl(padding, padding, padding, padding)
        composer.startReplaceGroup(-1275531490)
        val itemsChanged = composer.changedInstance(items)
        var contentValue = composer.rememberedValue()
        if (itemsChanged || contentValue === Composers.empty) {
            contentValue = ArgCallback(7, items)
            composer.updateRememberedValue(contentValue)
        }
        val content = contentValue as Function1<*, *>
        composer.end(false)
        // Only the modifier, padding and content are supplied. The other nulls and defaults, with
        // the trailing 384 and 506, leave the remaining column options to the widget.
        Widgets.lazyColumn(background, null, contentPadding, false, null, null, null, false, null, content, composer, 384, 506)
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = RecomposeCallback(items, changed, 6)
    }
}

/**
 * Builds the full error screen as a column. A weighted, centered box holds the image, title,
 * message and, for the top layout, an action button. An optional expandable details row and, for
 * the bottom layout, a large button follow below it.
 */
fun errorScreen(state: ErrorState, composer: ComposerImpl, changed: Int) {
    composer.startRestartGroup(1385783385)
    val dirty: Int
    if ((changed and 6) == 0) {
        dirty = (if (composer.changed(state)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((dirty and 3) == 2 && composer.isSkipping()) {
        composer.skipToGroupEnd()
    } else {
        val modifier = EmptyModifier.instance
        val fillMaxSize = androidx.compose.foundation.layout.c_2.c
        composer.startReplaceGroup(94377234)
        val paletteLocal = PaletteLocals.localPalette
        val palette = composer.consume(paletteLocal) as ColorScheme
        composer.end(false)
        // The outer column fills the screen on the secondary surface color, with a 20 value passed
        // to b_2.k.
        val screenModifier = androidx.compose.foundation.layout.b_2.k(
            androidx.compose.foundation.a_2.a(fillMaxSize, palette.surface.secondary, ProviderFactory.rectangleShape),
            20f, 0.0f, 2
        )
        val top = Arrangements.top
        val columnPolicy = Columns.columnMeasurePolicy(top, Alignments.start, composer, 0)
        val columnKeyHash = composer.compoundKeyHash
        val columnLocals = composer.currentLocalMap()
        val columnModifier = ModifierMaterializer.materialize(composer, screenModifier)
        val constructor = UiNodeOps.constructor
        // Each layout node is emitted by hand: create it when inserting, reuse it otherwise, then
        // update the measure policy, locals, key hash and modifier in that order. Every startNode
        // must be matched by an end(true) further down.
        composer.startNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = UiNodeOps.setMeasurePolicy
        Effects.update(composer, columnPolicy, setMeasurePolicy)
        val setLocalMap = UiNodeOps.setLocalMap
        Effects.update(composer, columnLocals, setLocalMap)
        val setCompositeKeyHash = UiNodeOps.setCompositeKeyHash
        // The composite key hash is written only on insertion or when it differs from the
        // remembered one, avoiding a redundant node update on each pass.
        if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
            NodeUpdater.applyCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setCompositeKeyHash)
        }
        val setModifier = UiNodeOps.setModifier
        Effects.update(composer, columnModifier, setModifier)
        // The weight is the constant 1.0, so the positivity check always passes; it gives the
        // middle box all space the column has left.
        val weight = 1.0
        if (!(weight > 0.0)) {
            Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
        }
        val weightModifier = LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), true)
            .then(androidx.compose.foundation.layout.c_2.a)
        val boxPolicy = Boxes.boxMeasurePolicy(Alignments.center, false)
        val boxKeyHash = composer.compoundKeyHash
        val boxLocals = composer.currentLocalMap()
        val boxModifier = ModifierMaterializer.materialize(composer, weightModifier)
        composer.startNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        Effects.update(composer, boxPolicy, setMeasurePolicy)
        Effects.update(composer, boxLocals, setLocalMap)
        if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
            NodeUpdater.applyCompositeKeyHash(boxKeyHash, composer, boxKeyHash, setCompositeKeyHash)
        }
        Effects.update(composer, boxModifier, setModifier)
        // The inner column centers its children horizontally, so the image, title, message and top
        // button line up on the center axis.
        val contentPolicy = Columns.columnMeasurePolicy(top, Alignments.centerHorizontally, composer, 48)
        val contentKeyHash = composer.compoundKeyHash
        val contentLocals = composer.currentLocalMap()
        val contentModifier = ModifierMaterializer.materialize(composer, modifier)
        composer.startNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        Effects.update(composer, contentPolicy, setMeasurePolicy)
        Effects.update(composer, contentLocals, setLocalMap)
        if (composer.inserting || composer.rememberedValue() != contentKeyHash) {
            NodeUpdater.applyCompositeKeyHash(contentKeyHash, composer, contentKeyHash, setCompositeKeyHash)
        }
        Effects.update(composer, contentModifier, setModifier)
        val errorLayout = state.layout
        val imageSize = state.imageSize
        val imageHeight: Float
        // An explicit imageSize wins. Otherwise the layout's ordinal picks the height: 160 for
        // ordinal 0, 80 for ordinal 1, and NoBranchException for any other ordinal.
        if (imageSize != null) {
            imageHeight = imageSize.value
        } else {
            val ordinal = errorLayout.ordinal
            val height: Int
            if (ordinal != 0) {
                if (ordinal != 1) {
                    throw NoBranchException(0)
                }
                height = 80
            } else {
                height = 160
            }
            imageHeight = height.toFloat()
        }
        // Dark theme uses state.darkImage and light theme uses state.image.
        val image = if (Themes.isDark(composer)) state.darkImage else state.image
        val spacing = 16f
        Images.image(
            image,
            androidx.compose.foundation.layout.c_2.g(
                androidx.compose.foundation.layout.b_2.m(modifier, 0.0f, 0.0f, 0.0f, spacing, 7), imageHeight
            ),
            null, composer, 0, 4
        )
        val title = state.title.resolve(composer)
        val topLayout = ErrorLayout.Top
        // The top layout uses the larger headline and body styles. Any other layout gets the
        // smaller variants.
        val titleStyle = if (errorLayout == topLayout) Typography.headline else Typography.headlineSmall
        composer.startReplaceGroup(94377234)
        val titlePalette = composer.consume(paletteLocal) as ColorScheme
        composer.end(false)
        val titleColor = titlePalette.text.primary
        DialogContent.text(
            title, androidx.compose.foundation.layout.b_2.m(modifier, 0.0f, 0.0f, 0.0f, spacing, 7), titleColor, 0L,
            null, null, null, 0L, null, TextAlignment(3), 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0, 65016
        )
        val message = state.message.resolve(composer)
        val messageStyle = if (errorLayout == topLayout) Typography.body else Typography.bodySmall
        composer.startReplaceGroup(94377234)
        val messagePalette = composer.consume(paletteLocal) as ColorScheme
        composer.end(false)
        val messageColor = messagePalette.text.secondary
        DialogContent.text(
            message, androidx.compose.foundation.layout.b_2.m(modifier, 0.0f, 0.0f, 0.0f, spacing, 7), messageColor, 0L,
            null, null, null, 0L, null, TextAlignment(3), 0L, 0, false, 0, 0, null, messageStyle, composer, 0, 0, 65016
        )
        composer.startReplaceGroup(-383099544)
        // The top layout shows an always-enabled, regular-size button inside the centered content.
        // The changed bits forward state's own bits with 0x1b0, so enabled and large are marked as
        // certain.
        if (errorLayout == topLayout) {
            errorActionButton(state, true, false, composer, (dirty and 0xe) or 0x1b0)
        }
        composer.end(false)
        // These two end(true) calls close the inner content column and the weighted box, in that
        // order; the outer column stays open for the details row and bottom button.
        composer.end(true)
        composer.end(true)
        composer.startReplaceGroup(978011821)
        // The expanded flag lives in the outer column's group, so it survives recomposition and is
        // shared by the details toggle and the bottom button.
        var expandedValue = composer.rememberedValue()
        val empty = Composers.empty
        if (expandedValue === empty) {
            expandedValue = Effects.mutableStateOf(false)
            composer.updateRememberedValue(expandedValue)
        }
        val expanded = expandedValue as MutableState<Boolean>
        composer.end(false)
        val details = state.details
        val hasDetails = details != null
        composer.startReplaceGroup(978016626)
        // The details row exists only when state.details is non-null. Its text takes the remaining
        // width, and clicking it flips expanded through the remembered toggle.
        if (details != null) {
            val centerVertically = Alignments.centerVertically
            val rowModifier = androidx.compose.foundation.layout.b_2.m(modifier, 0.0f, 0.0f, 0.0f, 24f, 7)
            val rowPolicy = Rows.rowMeasurePolicy(Arrangements.start, centerVertically, composer, 48)
            val rowKeyHash = composer.compoundKeyHash
            val rowLocals = composer.currentLocalMap()
            val rowNodeModifier = ModifierMaterializer.materialize(composer, rowModifier)
            composer.startNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            Effects.update(composer, rowPolicy, setMeasurePolicy)
            Effects.update(composer, rowLocals, setLocalMap)
            if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                NodeUpdater.applyCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setCompositeKeyHash)
            }
            Effects.update(composer, rowNodeModifier, setModifier)
            val detailsText = details.resolve(composer)
            if (!(weight > 0.0)) {
                Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
            }
            val detailsModifier = androidx.compose.foundation.layout.b_2.m(
                LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), true), 0.0f, 0.0f, 12f, 0.0f, 11
            )
            composer.startReplaceGroup(578928244)
            var toggleValue = composer.rememberedValue()
            if (toggleValue === empty) {
                toggleValue = StateToggle(expanded, 2)
                composer.updateRememberedValue(toggleValue)
            }
            val onToggle = toggleValue as Function0<*>
            composer.end(false)
            // The toggle is remembered without keys, so the same click callback and the same
            // expanded state are reused for the screen's lifetime.
            val clickableModifier = ResultConverter.onClick(detailsModifier, onToggle)
            val detailsStyle = Typography.body
            composer.startReplaceGroup(94377234)
            val detailsPalette = composer.consume(paletteLocal) as ColorScheme
            composer.end(false)
            DialogContent.text(
                detailsText, clickableModifier, detailsPalette.text.primary, 0L, null, null, null, 0L, null, null,
                0L, 0, false, 0, 0, null, detailsStyle, composer, 0, 1572864, 65528
            )
            // The details body is provided with swiping disabled through SwipeLocals, so gestures
            // inside the expanded details do not start a swipe.
            Effects.provideLocals(
                SwipeLocals.localEnabled.provides(false),
                ComposableLambdas.remember(-1102412860, composer, ErrorDetailsContent(expanded, 0)),
                composer, 56
            )
            // Closes the details row node opened above; it sits inside the null check so the node
            // and its end stay paired.
            composer.end(true)
        }
        composer.end(false)
        composer.startReplaceGroup(978065908)
        // The bottom button is enabled when there are no details or the details are expanded, so a
        // screen with details needs them opened before the action can be used.
        if (errorLayout == ErrorLayout.Bottom) {
            errorActionButton(state, !hasDetails || expanded.value, true, composer, (dirty and 0xe) or 0x180)
        }
        composer.end(false)
        // Closes the outer column node opened at the start of the body.
        composer.end(true)
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = RecomposeCallback(state, changed, 22)
    }
}

/**
 * Runs the block through Scopes.coroutineScope and treats CancelledException as normal completion;
 * other exceptions still propagate.
 */
suspend fun awaitInvoke(onStart: Function0<*>, block: Function2<*, *, *>) {
    try {
        Scopes.coroutineScope(AwaitBlock(onStart, block, null))
    } catch (e: CancelledException) {
    }
}

/**
 * Moves the draggable state toward the target anchor at Default priority, passing the given
 * velocity into the animation block.
 */
suspend fun animateTo(state: DraggableState, target: Any?, velocity: Float) {
    val animation = AnimateToBlock(state, velocity, null, 0)
    state.anchoredDrag(target, MutatePriority.Default, animation)
}

/**
 * Builds the message for a bad position index: negative indexes get the "must not be negative"
 * text and others the "greater than size" text. A negative size throws IllegalArgumentException
 * instead of returning.
 */
fun nextClearBit(index: Int, size: Int, description: String): String {
    if (index < 0) {
        return Formats.lenientFormat("%s (%s) must not be negative", description, index)
    }
    if (size < 0) {
        throw IllegalArgumentException(Texts.join(size, "negative size: "))
    }
    return Formats.lenientFormat("%s (%s) must not be greater than size (%s)", description, index, size)
}

fun toStringKey(value: String): StringKey {
    return StringKey(value)
}

/**
 * Throws an IllegalArgumentException with no message when the condition is false.
 */
fun checkArgument(condition: Boolean) {
    if (!condition) {
        throw IllegalArgumentException()
    }
}

/**
 * Accepts 0 <= index < size. index 5 with size 5 reports "index (5) must be less than size (5)". A
 * negative index reports "must not be negative" before size is looked at, and a negative size with
 * a non-negative index throws IllegalArgumentException instead.
 */
fun checkElementIndex(index: Int, size: Int) {
    if (index >= 0 && index < size) {
        return
    }
    val message: String
    if (index >= 0) {
        if (size < 0) {
            val sizeMessage = Texts.join(size, "negative size: ")
            throw IllegalArgumentException(sizeMessage)
        }
        message = Formats.lenientFormat("%s (%s) must be less than size (%s)", "index", index, size)
    } else {
        message = Formats.lenientFormat("%s (%s) must not be negative", "index", index)
    }
    throw IndexOutOfBoundsException(message)
}

/**
 * Throws a NullPointerException carrying the given message when value is null; the message may
 * itself be null.
 */
fun whenNotNull(value: Any?, message: String?) {
    if (value == null) {
        throw NullPointerException(message)
    }
}

/**
 * Position indexes may equal size, unlike element indexes: index 5 with size 5 passes, and 6
 * throws with the text from nextClearBit.
 */
fun checkPositionIndex(index: Int, size: Int) {
    if (index < 0 || index > size) {
        throw IndexOutOfBoundsException(nextClearBit(index, size, "index"))
    }
}

/**
 * Checks start first, then end, then their order. For start 2, end 1 and size 5 both bounds are in
 * range, so the message reads "end index (1) must not be less than start index (2)".
 */
fun checkPositionIndexes(start: Int, end: Int, size: Int) {
    if (start < 0 || end < start || end > size) {
        throw IndexOutOfBoundsException(
            if (start >= 0 && start <= size)
                if (end >= 0 && end <= size)
                    Formats.lenientFormat("end index (%s) must not be less than start index (%s)", end, start)
                else nextClearBit(end, size, "end index")
            else nextClearBit(start, size, "start index")
        )
    }
}

/**
 * Null is ignored and an IOException from close is swallowed, so this can sit in a finally block
 * without replacing an earlier exception.
 */
fun closeQuietly(closeable: Closeable?) {
    if (closeable != null) {
        try {
            closeable.close()
        } catch (e: IOException) {
        }
    }
}

/**
 * Containment test with all four edges inclusive: a point exactly on the right or bottom edge
 * counts as inside.
 */
fun insertList(rect: Rect, x: Float, y: Float): Boolean {
    val left = rect.left
    return x <= rect.right && left <= x && y <= rect.bottom && rect.top <= y
}

/**
 * The raw resource stream is closed in finally even if copying throws. When openRawResource fails,
 * stream is still null and closeQuietly does nothing.
 */
fun copyResourceToFile(file: File, resources: Resources, id: Int): Boolean {
    var stream: InputStream? = null
    try {
        stream = resources.openRawResource(id)
        return copyToFile(file, stream)
    } finally {
        closeQuietly(stream)
    }
}

/**
 * Overwrites the file rather than appending and copies in 1024-byte chunks until read returns -1.
 * An IOException is logged and turned into false.
 */
fun copyToFile(file: File, stream: InputStream): Boolean {
    // Disk writes are allowed for this thread only while copying; the old policy is restored in
    // finally, after the output is closed.
    val policy = StrictMode.allowThreadDiskWrites()
    var output: FileOutputStream? = null
    try {
        output = FileOutputStream(file, false)
        val buffer = ByteArray(1024)
        while (true) {
            val read = stream.read(buffer)
            if (read == -1) {
                break
            }
            output.write(buffer, 0, read)
        }
        return true
    } catch (e: IOException) {
        Log.e("TypefaceCompatUtil", "Error copying resource contents to temp file: " + e.message)
        return false
    } finally {
        closeQuietly(output)
        StrictMode.setThreadPolicy(policy)
    }
}

/**
 * Deletes everything inside the directory, recursing into subdirectories before deleting them, but
 * leaves the directory itself in place. A missing directory is treated as already empty.
 */
fun inset(fileSystem: FileSystem, directory: Path) {
    val children: List<Path>
    try {
        children = fileSystem.list(directory)
    } catch (e: FileNotFoundException) {
        return
    }
    var failure: IOException? = null
    // An IOException on one child does not stop the loop; the first one is kept and rethrown after
    // every sibling has been tried.
    for (child in children) {
        try {
            if (fileSystem.metadata(child).isDirectory) {
                inset(fileSystem, child)
            }
            fileSystem.delete(child)
        } catch (e: IOException) {
            if (failure == null) {
                failure = e
            }
        }
    }
    if (failure != null) {
        throw failure
    }
}

fun areIntsEqual(first: Int, second: Int): Boolean {
    return first == second
}

// Cube root: bit-level initial estimate refined by two Newton steps.
fun plusMeControlId(value: Float): Float {
    // The float's bit pattern is widened and masked, divided by three and offset by the constant
    // shown, which gives an estimate with roughly a third of the exponent.
    val estimate = Float.fromBits(((value.toRawBits().toLong() and 0x1ffffffffL) / 3).toInt() + 709952852)
    // Each Newton step computes x − (x − v/x²)/3. For v = 8 and x = 2.2 this gives 2.2 − (2.2 −
    // 1.6529)/3 ≈ 2.0176, and an exact root such as 2 stays fixed.
    val refined = estimate - (estimate - value / (estimate * estimate)) * 0.33333334f
    return refined - (refined - value / (refined * refined)) * 0.33333334f
}

/**
 * Searches only the children: the view's own id is not checked, and a non-group view returns null.
 * Each child's findViewById searches that child and its subtree, and the first match in child
 * order wins.
 */
fun findViewByIdRecursive(view: View, id: Int): View? {
    if (view !is ViewGroup) {
        return null
    }
    val childCount = view.childCount
    for (i in 0 until childCount) {
        val found = view.getChildAt(i).findViewById<View>(id)
        if (found != null) {
            return found
        }
    }
    return null
}

/**
 * Uses the application context, so an activity or service context resolves the same entry point as
 * the application.
 */
fun getEntryPoint(context: Context, entryPoint: Class<*>): Any? {
    return ResultConverter.entryPoint(Apps.fromContext(context.applicationContext), entryPoint)
}

/**
 * The counterpart of minusKey: returns the element only when its key matches, otherwise null.
 */
fun fold(element: CoroutineContext.Element, key: CoroutineContext.Key<*>): CoroutineContext.Element? {
    return if (element.key != key) null else element
}

/**
 * Chooses a camera index. A non-negative request is used as given if it exists, and a negative
 * request picks the first camera whose facing is 0, which is CameraInfo.CAMERA_FACING_BACK.
 */
fun getCameraId(requestedId: Int): Int {
    var cameraId = requestedId
    val numberOfCameras = Camera.getNumberOfCameras()
    // With no cameras a warning is logged and -1 is returned, whatever was requested.
    if (numberOfCameras == 0) {
        Log.w("yc.a", "No cameras!")
        return -1
    }
    val explicit = cameraId >= 0
    if (!explicit) {
        cameraId = 0
        while (cameraId < numberOfCameras) {
            val info = Camera.CameraInfo()
            Camera.getCameraInfo(cameraId, info)
            // The search stops at the first camera with facing 0. If none matches, cameraId ends
            // equal to numberOfCameras.
            if (info.facing == 0) {
                break
            }
            cameraId++
        }
    }
    // A valid index is returned as is: request 1 with 2 cameras gives 1.
    if (cameraId < numberOfCameras) {
        return cameraId
    }
    // An explicit request past the last camera returns -1, for example request 3 with 2 cameras.
    if (explicit) {
        return -1
    }
    // A search that found no camera with facing 0 falls back to camera 0.
    return 0
}
