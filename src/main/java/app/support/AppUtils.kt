/*
 * Collects unrelated static helpers in one companion object, so every member is called directly
 * and none needs an instance of the abstract class. Four composable functions (StateScreen,
 * LabeledTextField, SimpleNode and TopBarScreen) share one pattern. Each folds the caller's
 * changed bits and some composer checks into a dirty mask, then either skips its body or emits it,
 * and finally stores a restart object holding its original arguments. The Android helpers cover
 * Handler construction, Drawable-to-Bitmap rendering, Intent building, text spans and an
 * application Context cached in appContext. Binary readers walk WAV chunk headers and a font's
 * table directory over buffers, and reportLayoutDeltas relies on hasNarrowSpread to choose between
 * row and column placement.
 */
package app.support

import A0.H_2
import H5.M_2
import I.e0_2
import K.E0_2
import Qb.f_2
import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.LocaleList
import android.os.Looper
import android.text.Spannable
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.LocaleSpan
import android.text.style.RelativeSizeSpan
import android.util.Log
import arguments.ArgumentList
import com.facebook.s_2
import com.yandex.passport.internal.properties.q_2
import details.ScreenState
import detailsui.ScreenSlot
import e0.C1_2
import e0.D1_2
import app.util2.g_2
import h0.Y_2
import insets.NoInsets
import java.io.Closeable
import java.io.IOException
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.MappedByteBuffer
import java.nio.charset.Charset
import java.util.Arrays
import kotlin.math.abs
import m6.u0_2
import o2.j_2
import o2.r_2
import o2.w_2
import o2.y_2
import q2.A_2
import q2.B_2
import recompose.RestartLambda
import scaffold.ScreenScaffold
import screenrestart.StateScreenRestarter
import statescreen.BackgroundMode
import statescreen.ButtonStyle
import statescreen.ScreenUiState
import t6.h_2
import theme.LocalTheme
import theme.ThemeColors
import topbar.TopBarActions
import topbar.TopBarNavigation
import topbar.TopBarTitle
import u5.t_2
import u5.u_2
import u7.x
import x2.i_2
import app.security.l_2

/**
 * Only the companion members carry behaviour; run is the single abstract member a subclass must
 * supply.
 */
abstract class AppUtils {

    abstract fun run()

    companion object {

        const val DEFAULT_MODE = 0
        const val DEFAULT_FLAGS = 0
        const val DEFAULT_STATE = 0
        const val DEFAULT_TYPE = 0

        // Process-wide cache of the context that requireAppContext returns. It is public and
        // mutable, so whatever code assigns it first decides what later calls get, and nothing
        // here ever clears it.
        @JvmField
        var appContext: Context? = null

        /**
         * True when there are fewer than two nodes, or when the summed horizontal distance
         * between neighbouring node centers is larger than the summed vertical distance.
         */
        @JvmStatic
        fun hasNarrowSpread(nodes: ArrayList<a1.m_2>): Boolean {
            // Fewer than two nodes leave no neighbour pairs to compare, so the answer defaults to
            // true and every later step sees at least one delta.
            if (nodes.size < 2) return true
            val deltas: List<z0.d_2>
            if (nodes.size <= 1) {
                deltas = emptyList()
            } else {
                val result = ArrayList<z0.d_2>()
                var previous = nodes[0]
                // Walks the consecutive pairs (0,1), (1,2) and so on, producing nodes.size - 1
                // deltas. previous is advanced at the end, so each pair shares one node with the
                // next.
                for (i in 0 until nodes.lastIndex) {
                    val current = nodes[i + 1]
                    // The long from e().b() is read as two floats: the high 32 bits give the value
                    // used for dx and the low 32 bits the value used for dy, each compared as an
                    // absolute difference.
                    val dx = abs(
                        Float.fromBits((previous.e().b() shr 32).toInt())
                                - Float.fromBits((current.e().b() shr 32).toInt())
                    )
                    val dy = abs(
                        Float.fromBits((previous.e().b() and 0xffffffffL).toInt())
                                - Float.fromBits((current.e().b() and 0xffffffffL).toInt())
                    )
                    // Packs |dx| into the high half and |dy| into the low half of a new long, the
                    // same layout the final sum is unpacked with below.
                    val packed = (dx.toRawBits().toLong() shl 32) or (dy.toRawBits().toLong() and 0xffffffffL)
                    result.add(z0.d_2(packed))
                    previous = current
                }
                deltas = result
            }
            val sum: Long
            // A single delta needs no reduction; otherwise z0.d_2.h folds the deltas from left to
            // right into one packed value.
            if (deltas.size == 1) {
                sum = deltas.first().a
            } else {
                if (deltas.isEmpty()) {
                    s1.a_2.c("Empty collection can't be reduced.")
                }
                var accumulator = deltas.first()
                for (i in 1..deltas.lastIndex) {
                    accumulator = z0.d_2(z0.d_2.h(accumulator.a, deltas[i].a))
                }
                sum = accumulator.a
            }
            // Worked example: centers (0,0), (10,2) and (20,3) give deltas (10,2) and (10,1), so x
            // = 20 and y = 3, and 3 < 20 returns true. Equal sums return false because the
            // comparison is strict.
            val x = Float.fromBits((sum shr 32).toInt())
            return Float.fromBits((sum and 0xffffffffL).toInt()) < x
        }

        // Builds a top bar from state. Accent and bar colors come from the theme in LocalTheme,
        // title and actions are lambdas built around TopBarTitle and TopBarActions, and the layout
        // variant depends on whether state.subtitle is null.
        @JvmStatic
        fun StateScreen(
            state: ScreenUiState,
            onBackClick: () -> Unit,
            onButtonClick: (Any?) -> Unit,
            modifier: t0.q_2,
            composer: h0.o_2,
            changed: Int
        ) {
            composer.W(-527021019)
            // Each parameter owns a bit field of changed: state bits 1-2 (mask 6), onBackClick
            // bits 4-5 (0x30), onButtonClick bits 7-8 (0x180) and modifier bits 10-11 (0xc00). A
            // field the caller left at zero is filled from a composer check, taking the higher
            // value when the check returns true, e.g. 4 rather than 2 for state.
            var dirty = if ((changed and 6) == 0) (if (composer.i(state)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or if (composer.i(onBackClick)) 32 else 16
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or if (composer.i(onButtonClick)) 256 else 128
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or if (composer.g(modifier)) 2048 else 1024
            }
            // Mask 0x493 keeps bit 0 and the lower bit of each field. Equality with 1170 (2 + 16 +
            // 128 + 1024) needs bit 0 clear and every parameter at its lower value, and only then,
            // with composer.x() true, is the body replaced by composer.N().
            if ((dirty and 0x493) == 1170 && composer.x()) {
                composer.N()
            } else {
                // A transparent background changes both the bar colors and the navigation icon,
                // which also receives this flag.
                val transparent = state.background == BackgroundMode.TRANSPARENT
                // A missing button style uses the same accent as the secondary style
                val accentColor: Long = when (state.buttonStyle) {
                    // Every theme read in this function sits between composer.U(94377234) and
                    // composer.p(false). Each branch also opens with its own U key and ends with a
                    // further p(false), and that sequence has the same shape in every branch.
                    ButtonStyle.PRIMARY -> {
                        composer.U(1110313831)
                        composer.U(94377234)
                        val colors = composer.k(LocalTheme.colors) as ThemeColors
                        composer.p(false)
                        val color = colors.accent.primary
                        composer.p(false)
                        color
                    }

                    ButtonStyle.SECONDARY, null -> {
                        composer.U(1110316681)
                        composer.U(94377234)
                        val colors = composer.k(LocalTheme.colors) as ThemeColors
                        composer.p(false)
                        val color = colors.accent.secondary
                        composer.p(false)
                        color
                    }
                }
                // D1_2.a takes four colors in a fixed order. The transparent variant passes
                // A0.s_2.k in the first and third positions, where the opaque variant passes
                // accentColor and text.primary; the second and fourth are text.secondary in both.
                val topBarColors: C1_2
                if (transparent) {
                    composer.U(60140745)
                    val transparentColor = A0.s_2.k
                    composer.U(94377234)
                    val colors = composer.k(LocalTheme.colors) as ThemeColors
                    composer.p(false)
                    val titleColor = colors.text.secondary
                    composer.U(94377234)
                    val actionColors = composer.k(LocalTheme.colors) as ThemeColors
                    composer.p(false)
                    topBarColors = D1_2.a(transparentColor, titleColor, transparentColor, actionColors.text.secondary, composer)
                    composer.p(false)
                } else {
                    composer.U(60426441)
                    composer.U(94377234)
                    val colors = composer.k(LocalTheme.colors) as ThemeColors
                    composer.p(false)
                    val titleColor = colors.text.secondary
                    composer.U(94377234)
                    val navigationColors = composer.k(LocalTheme.colors) as ThemeColors
                    composer.p(false)
                    val navigationColor = navigationColors.text.primary
                    composer.U(94377234)
                    val actionColors = composer.k(LocalTheme.colors) as ThemeColors
                    composer.p(false)
                    topBarColors = D1_2.a(accentColor, titleColor, navigationColor, actionColors.text.secondary, composer)
                    composer.p(false)
                }
                // The navigation slot is built once and shared by both layouts below.
                val navigationIcon = p0.c_2.e(-1789798997, composer, TopBarNavigation(transparent, accentColor, onBackClick))
                val insets = NoInsets
                // With no subtitle, e0.p_2.c is used and the title and action slots get variant 0;
                // with a subtitle, e0.p_2.a is used with variant 1, and each branch has its own
                // group keys.
                if (state.subtitle == null) {
                    composer.U(61051029)
                    // The last argument moves the modifier bits 10-11 of dirty down six places
                    // into mask 0x70 and ORs in 0xd86. For example, dirty holding 2048 gives 32,
                    // so the flags become 0xda6.
                    e0.p_2.c(
                        p0.c_2.e(-2060586258, composer, TopBarTitle(state, onButtonClick, 0)), modifier, navigationIcon,
                        p0.c_2.e(-21996391, composer, TopBarActions(state, accentColor, onButtonClick, 0)), 0.0f, insets,
                        topBarColors, composer, dirty shr 6 and 0x70 or 0xd86
                    )
                    composer.p(false)
                } else {
                    composer.U(61388712)
                    e0.p_2.a(
                        p0.c_2.e(352612476, composer, TopBarTitle(state, onButtonClick, 1)), modifier, navigationIcon,
                        p0.c_2.e(-155197967, composer, TopBarActions(state, accentColor, onButtonClick, 1)), 0.0f, insets,
                        topBarColors, composer, dirty shr 6 and 0x70 or 0xd86
                    )
                    composer.p(false)
                }
            }
            // When composer.r() yields a scope, its d receives a StateScreenRestarter built from
            // the original arguments and changed rather than dirty. This happens whether or not
            // the body was skipped.
            val scope = composer.r()
            if (scope != null) {
                scope.d = StateScreenRestarter(state, onBackClick, onButtonClick, modifier, changed)
            }
        }

        // Emits a node through the o2.x.b factory. When label is non-null, the node's modifier is
        // extended with semantics built from the label, and contentScale and colorFilter become
        // optional through the defaults bitmask.
        @JvmStatic
        fun LabeledTextField(
            state: o2.z_2,
            label: String?,
            modifier: w_2,
            contentScale: Int,
            colorFilter: o2.k?,
            composer: h0.o_2,
            changed: Int,
            defaults: Int
        ) {
            var finalModifier = modifier
            var scale = contentScale
            var filter = colorFilter
            composer.W(491792371)
            var dirty = if ((changed and 6) == 0) (if (composer.g(state)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or if (composer.g(label)) 32 else 16
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or if (composer.g(modifier)) 256 else 128
            }
            // Bit 8 of defaults marks contentScale as omitted and bit 0x10 marks colorFilter. An
            // omitted argument sets its whole dirty field (0xc00 or 0x6000) instead of asking the
            // composer, and is replaced by 1 or null once the body runs.
            val scaleDefault = defaults and 8
            if (scaleDefault != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0xc00) == 0) {
                dirty = dirty or if (composer.e(contentScale)) 2048 else 1024
            }
            val filterDefault = defaults and 0x10
            if (filterDefault != 0) {
                dirty = dirty or 0x6000
            } else if ((changed and 0x6000) == 0) {
                dirty = dirty or if (composer.g(colorFilter)) 16384 else 8192
            }
            // 0x2493 covers bit 0 and the lower bit of all five fields, and 9362 requires each
            // field at its lower value (2, 16, 128, 1024, 8192). A defaulted colorFilter sets
            // 0x6000, which includes 8192, so it never blocks the skip.
            if ((dirty and 0x2493) == 9362 && composer.x()) {
                composer.N()
            } else {
                if (scaleDefault != 0) {
                    scale = 1
                }
                if (filterDefault != 0) {
                    filter = null
                }
                composer.V(135631275)
                if (label != null) {
                    composer.V(135633130)
                    val labelChanged = composer.g(label)
                    // The semantics lambda is cached in the slot read by composer.H(). It is
                    // rebuilt and written with composer.f0 only when composer.g(label) is true or
                    // the slot still holds h0.k.a, so an unchanged label reuses the earlier
                    // lambda.
                    var cached = composer.H()
                    if (labelChanged || cached === h0.k.a) {
                        cached = e0_2(label, 14)
                        composer.f0(cached)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val semantics = cached as (y2.a_2) -> Unit
                    composer.p(false)
                    // The cached lambda fills a fresh y2.a_2, which is wrapped in y2.b_2 and
                    // appended to the caller's modifier. Without a label, finalModifier stays the
                    // argument.
                    val properties = y2.a_2()
                    semantics(properties)
                    finalModifier = modifier.a(y2.b_2(properties))
                }
                composer.p(false)
                val factory = o2.x.b
                composer.V(-1115894518)
                composer.V(1886828752)
                // If composer.a is not an o2.b_2, h0.b_2.r() is called before any node work.
                if (composer.a !is o2.b_2) {
                    h0.b_2.r()
                }
                composer.S()
                // composer.O chooses between composer.l with a wrapper around o2.x.b and
                // composer.i0(); both paths then run the same four h0.b_2.y calls.
                if (composer.O) {
                    composer.l(com.yandex.passport.internal.ui.sloth.menu.w_2(factory))
                } else {
                    composer.i0()
                }
                // Each h0.b_2.y call pairs one value with a j_2 key: state with p, finalModifier
                // with q, the wrapped scale with r and the filter with s.
                h0.b_2.y(composer, state, j_2.p)
                h0.b_2.y(composer, finalModifier, j_2.q)
                h0.b_2.y(composer, i_2(scale), j_2.r)
                h0.b_2.y(composer, filter, j_2.s)
                composer.p(true)
                composer.p(false)
                composer.p(false)
            }
            val scope = composer.r()
            if (scope != null) {
                // The restart object gets the caller's modifier rather than finalModifier, the
                // scale and filter after defaults were applied, and the unchanged changed and
                // defaults.
                scope.d = y_2(state, label, modifier, scale, filter, changed, defaults)
            }
        }

        // Chooses one of two drawable resource ids by whether the current theme colors equal
        // LocalTheme.defaultColors. The id goes to P5.b_2.r with the receiver, a null third
        // argument and 6.
        @JvmStatic
        fun w_2.themedIconModifier(composer: h0.o_2): w_2 {
            composer.U(1836330885)
            composer.U(94377234)
            val colors = composer.k(LocalTheme.colors) as ThemeColors
            composer.p(false)
            val resId = if (colors == LocalTheme.defaultColors) 2131230896 else 2131230895
            val result = P5.b_2.r(this, o2.a_2(resId), null, 6)
            composer.p(false)
            return result
        }

        @JvmStatic
        fun createHandler(looper: Looper): Handler {
            // From API 28 creation is delegated to G1.a_2.a. Older releases reach the
            // Handler(Looper, Callback, boolean) constructor by reflection, passing a null
            // callback and true.
            if (Build.VERSION.SDK_INT >= 28) {
                return G1.a_2.a(looper)
            }
            return try {
                // The lookup uses the runtime class of looper. A Looper subclass therefore finds
                // no constructor, raises NoSuchMethodException and falls back to a plain
                // Handler(looper).
                val constructor: Constructor<Handler> = Handler::class.java.getDeclaredConstructor(
                    looper.javaClass,
                    Handler.Callback::class.java, java.lang.Boolean.TYPE
                )
                constructor.newInstance(looper, null, java.lang.Boolean.TRUE)
            } catch (e: IllegalAccessException) {
                Log.w(
                    "HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) " +
                            "constructor", e
                )
                // Failures of lookup, access or instantiation are logged and answered with the
                // ordinary Handler(looper) constructor instead of failing the call.
                Handler(looper)
            } catch (e: InstantiationException) {
                Log.w(
                    "HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) " +
                            "constructor", e
                )
                Handler(looper)
            } catch (e: NoSuchMethodException) {
                Log.w(
                    "HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) " +
                            "constructor", e
                )
                Handler(looper)
            } catch (e: InvocationTargetException) {
                // An exception thrown inside the constructor is not swallowed. A RuntimeException
                // or Error cause is rethrown as is; anything else, including a null cause, is
                // wrapped in RuntimeException.
                val cause: Throwable? = e.cause
                if (cause is RuntimeException) {
                    throw cause
                }
                if (cause is Error) {
                    throw cause
                }
                throw RuntimeException(cause)
            }
        }

        // Maps a combined type string to a typed exception through T5.c_2.h. Strings it does not
        // recognise fall back to U1.d_2, which carries the raw type and message.
        @JvmStatic
        fun createCredentialDomException(type: String, message: String?): U1.e_2 {
            return try {
                // The factory is built around V1.a_2(26), the same index the UNKNOWN_ERROR branch
                // uses.
                val exceptionFactory = W1.b_2(V1.a_2(26), null)
                // Indices follow the branches in order, from 0 for ABORT_ERROR up to 28 for
                // WRONG_DOCUMENT_ERROR. Each string must match exactly, prefix included, or X1.a_2
                // is thrown.
                val exception: Exception = when (type) {
                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_ABORT_ERROR" ->
                        T5.c_2.h(V1.a_2(0), message, exceptionFactory)
                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_CONSTRAINT_ERROR" ->
                        T5.c_2.h(V1.a_2(1), message, exceptionFactory)
                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_DATA_CLONE_ERROR" ->
                        T5.c_2.h(V1.a_2(2), message, exceptionFactory)
                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_DATA_ERROR" ->
                        T5.c_2.h(V1.a_2(3), message, exceptionFactory)
                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_ENCODING_ERROR" ->
                        T5.c_2.h(V1.a_2(4), message, exceptionFactory)
                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_HIERARCHY_REQUEST_ERROR" ->
                        T5.c_2.h(V1.a_2(5), message, exceptionFactory)
                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_IN_USE_ATTRIBUTE_ERROR" ->
                        T5.c_2.h(V1.a_2(6), message, exceptionFactory)
                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_INVALID_CHARACTER_ERROR" ->
                        T5.c_2.h(V1.a_2(7), message, exceptionFactory)
                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_INVALID_MODIFICATION_ERROR" ->
                        T5.c_2.h(V1.a_2(8), message, exceptionFactory)
                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_INVALID_NODE_TYPE_ERROR" ->
                        T5.c_2.h(V1.a_2(9), message, exceptionFactory)
                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_INVALID_STATE_ERROR" ->
                        T5.c_2.h(V1.a_2(10), message, exceptionFactory)
                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_NAMESPACE_ERROR" ->
                        T5.c_2.h(V1.a_2(11), message, exceptionFactory)
                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_NETWORK_ERROR" ->
                        T5.c_2.h(V1.a_2(12), message, exceptionFactory)
                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_NO_MODIFICATION_ALLOWED_ERROR" ->
                        T5.c_2.h(V1.a_2(13), message, exceptionFactory)
                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_NOT_ALLOWED_ERROR" ->
                        T5.c_2.h(V1.a_2(14), message, exceptionFactory)
                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_NOT_FOUND_ERROR" ->
                        T5.c_2.h(V1.a_2(15), message, exceptionFactory)
                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_NOT_READABLE_ERROR" ->
                        T5.c_2.h(V1.a_2(16), message, exceptionFactory)
                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_NOT_SUPPORTED_ERROR" ->
                        T5.c_2.h(V1.a_2(17), message, exceptionFactory)
                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_OPERATION_ERROR" ->
                        T5.c_2.h(V1.a_2(18), message, exceptionFactory)
                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_OPT_OUT_ERROR" ->
                        T5.c_2.h(V1.a_2(19), message, exceptionFactory)
                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_QUOTA_EXCEEDED_ERROR" ->
                        T5.c_2.h(V1.a_2(20), message, exceptionFactory)
                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_READ_ONLY_ERROR" ->
                        T5.c_2.h(V1.a_2(21), message, exceptionFactory)
                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_SECURITY_ERROR" ->
                        T5.c_2.h(V1.a_2(22), message, exceptionFactory)
                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_SYNTAX_ERROR" ->
                        T5.c_2.h(V1.a_2(23), message, exceptionFactory)
                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_TIMEOUT_ERROR" ->
                        T5.c_2.h(V1.a_2(24), message, exceptionFactory)
                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_TRANSACTION_INACTIVE_ERROR" ->
                        T5.c_2.h(V1.a_2(25), message, exceptionFactory)
                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_UNKNOWN_ERROR" ->
                        T5.c_2.h(V1.a_2(26), message, exceptionFactory)
                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_VERSION_ERROR" ->
                        T5.c_2.h(V1.a_2(27), message, exceptionFactory)
                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_WRONG_DOCUMENT_ERROR" ->
                        T5.c_2.h(V1.a_2(28), message, exceptionFactory)
                    else -> throw X1.a_2()
                }
                // The cast sits outside the catch, so a result that is not a U1.e_2 escapes as
                // ClassCastException.
                exception as U1.e_2
            } catch (e: X1.a_2) {
                // Catches X1.a_2 from the else branch and from T5.c_2.h alike, so either way the
                // caller gets U1.d_2(type, message).
                U1.d_2(type, message)
            }
        }

        // Gives back a bitmap of exactly width x height. A BitmapDrawable whose config matches, or
        // called with a null config, reuses or scales its own bitmap; every other drawable is
        // drawn onto a new bitmap.
        @JvmStatic
        fun Drawable.renderDrawable(
            width: Int,
            height: Int,
            config: Bitmap.Config?
        ): Bitmap {
            if (this is BitmapDrawable) {
                if (bitmap == null) {
                    throw IllegalArgumentException("bitmap is null")
                }
                if (config == null || bitmap.config == config) {
                    // When the size already matches, the drawable's own bitmap object is returned,
                    // so the caller shares it with the drawable. Scaling uses filtering (true).
                    if (width == bitmap.width && height == bitmap.height) return bitmap
                    return Bitmap.createScaledBitmap(bitmap, width, height, true)
                }
            }
            // The current bounds are saved because the drawable draws into its bounds, which are
            // set to 0,0,width,height for the draw. They are restored afterwards so its placement
            // elsewhere stays unchanged.
            val left = bounds.left
            val top = bounds.top
            val right = bounds.right
            val bottom = bounds.bottom
            // A null config falls back to ARGB_8888. Bitmap.createBitmap throws
            // IllegalArgumentException for a width or height of zero or less.
            val bitmap = Bitmap.createBitmap(width, height, config ?: Bitmap.Config.ARGB_8888)
            setBounds(0, 0, width, height)
            draw(Canvas(bitmap))
            setBounds(left, top, right, bottom)
            return bitmap
        }

        // Drawables without an intrinsic size report -1 for it, which makes renderDrawable throw
        // from Bitmap.createBitmap.
        @JvmStatic
        fun Drawable.drawableToBitmap() = renderDrawable(intrinsicWidth, intrinsicHeight, null)

        // Returns null only for a BitmapDrawable with no bitmap, where renderDrawable would throw.
        // Every other drawable is rendered as in drawableToBitmap, with the same size rules.
        @JvmStatic
        fun Drawable.drawableToBitmapOrNull() = intrinsicWidth.let { width ->
            intrinsicHeight.let { height ->
                if (this is BitmapDrawable && bitmap == null) null
                else renderDrawable(width, height, null)
            }
        }

        @JvmStatic
        fun q_2.copyCookieProperties(): q_2 {
            val entity = c
            // Builds a new q_2 from the receiver: a goes through yc.a_2.U, c through l_2.Y when
            // non-null, and b, d and e are passed as they are.
            return q_2(yc.a_2.U(a), b, if (entity != null) l_2.Y(entity) else null, d, e)
        }

        // Only a receiver whose d equals "text", ignoring case, is changed, through u with
        // g_2.C(charset); any other receiver is returned unchanged.
        @JvmStatic
        fun f_2.withTextCharset(charset: Charset): f_2 =
            if (d.lowercase() == "text") u(g_2.C(charset)) else this

        @JvmStatic
        fun f_2.parseCharset(): Charset? {
            // A missing charset parameter yields null without trying a lookup.
            val name = p("charset") ?: return null
            return try {
                // Charset.forName reports both an illegal name and an unsupported charset with
                // IllegalArgumentException subclasses, so both become null here.
                Charset.forName(name)
            } catch (e: IllegalArgumentException) {
                null
            }
        }

        // True when the semantics under j_2.t are absent, carry no configuration or have no list
        // under y2.c_2.a, or when the first entry of that list is null or has length 0.
        @JvmStatic
        fun r_2.isLabelEmpty(): Boolean {
            val semantics = a.b(null, j_2.t) as y2.b_2?
            val configuration = semantics?.a
            var label: String? = null
            if (configuration != null) {
                val values = configuration.a[y2.c_2.a] as List<*>?
                if (values != null) {
                    label = values[0] as String?
                }
            }
            return label == null || label.length == 0
        }

        // Wraps state's onPull and onRelease as function references (B4.d_2 and E0_2) into c0.h_2
        // with true. That object is attached to the receiver through the nested-scroll a_2.a with
        // a null last argument.
        @JvmStatic
        fun t0.q_2.withNestedScroll(state: c0.k): t0.q_2 {
            val onPull = B4.d_2(1, state, c0.k::class.java, "onPull", "onPull\$material_release(F)F", 0, 26)
            val onRelease = E0_2(2, state, c0.k::class.java, "onRelease", "onRelease\$material_release(F)F", 4, 1)
            return androidx.compose.ui.input.nestedscroll.a_2.a(this, c0.h_2(onPull, onRelease, true), null)
        }

        // replaceExtras swaps in bundle as the Intent's extras; a null bundle leaves the Intent
        // without extras.
        @JvmStatic
        fun Context.createIntent(cls: Class<*>, bundle: Bundle?) =
            Intent(this, cls).apply { replaceExtras(bundle) }

        /** Adds hashed user values, keeping at most five per key, and stores the result in the background. */
        @JvmStatic
        fun mergeCappedValues(user: HashMap<String, String>) {
            // The whole method is skipped when M5.a_2.b(u_2 class) is true. Any Throwable raised
            // inside is reported through M5.a_2.a instead of reaching the caller.
            if (M5.a_2.b(u_2::class.java)) return
            try {
                // u_2.e.b() runs first whenever u_2.b reads false, so u_2.d is filled before
                // anything is merged into it.
                if (!u_2.b.get()) {
                    u_2.e.b()
                }
                for ((key, value) in user) {
                    // Values are trimmed of leading and trailing characters up to and including
                    // space, control characters among them, before u_2.e.c and M_2.O turn them
                    // into the stored token.
                    val hashed = M_2.O(u_2.e.c(key, value.trim { it <= ' ' }))
                    // An existing entry holds a comma-separated list. A null stored value gives an
                    // empty array and takes the first branch below.
                    if (u_2.d.containsKey(key)) {
                        val existing = u_2.d[key] as String?
                        val values: Array<String> =
                            if (existing != null) Regex(",").split(existing, 0).toTypedArray() else arrayOf()
                        val set = hashSetOf(*values)
                        if (set.contains(hashed)) return
                        val builder = StringBuilder()
                        if (values.isEmpty()) {
                            builder.append(hashed)
                        } else if (values.size < 5) {
                            builder.append(existing)
                            builder.append(",")
                            builder.append(hashed)
                        } else {
                            // Drop the oldest value so that five remain
                            for (i in 1 until 5) {
                                builder.append(values[i])
                                builder.append(",")
                            }
                            builder.append(hashed)
                            set.remove(values[0])
                        }
                        // continue skips the plain assignment below, which serves only keys not
                        // yet present.
                        u_2.d[key] = builder.toString()
                        continue
                    }
                    u_2.d[key] = hashed
                }
                // The map is serialized once, after all entries are merged, and the background
                // task receives that serialized value rather than u_2.d itself.
                val serialized = M_2.H(u_2.d)
                if (M5.a_2.b(u_2.e)) return
                try {
                    // The write goes to the executor from s_2.d(), so this method can return
                    // before it finishes. A failure to submit is reported with u_2.e as the
                    // subject.
                    s_2.d().execute(t_2(serialized, 0))
                } catch (e: Throwable) {
                    M5.a_2.a(u_2.e, e)
                }
            } catch (e: Throwable) {
                M5.a_2.a(u_2::class.java, e)
            }
        }

        // No span is set when l equals 16. Any other value is converted by H_2.E and spans i until
        // i2 with flag 0x21.
        @JvmStatic
        fun Spannable.applyForegroundColor(l: Long, i: Int, i2: Int) {
            if (l != 16L) {
                setSpan(
                    ForegroundColorSpan(H_2.E(l)),
                    i, i2, 0x21
                )
            }
        }

        // The type that q1.o_2.b takes from l selects the span. 0x100000000 gives an
        // AbsoluteSizeSpan in pixels (dip false) of density.s0(l) rounded by yc.a_2.R, and
        // 0x200000000 gives a RelativeSizeSpan of q1.o_2.c(l). Any other type leaves the text
        // untouched.
        @JvmStatic
        fun Spannable.applyTextSize(l: Long, density: q1.c_2, i: Int, i2: Int) {
            val packedValue = q1.o_2.b(l)

            if (q1.p_2.a(packedValue, 0x100000000L)) {
                setSpan(AbsoluteSizeSpan(yc.a_2.R(density.s0(l)), false), i, i2, 0x21)
            } else if (q1.p_2.a(packedValue, 0x200000000L)) {
                setSpan(RelativeSizeSpan(q1.o_2.c(l)), i, i2, 0x21)
            }
        }

        // Converts l to pixels relative to fontSize, or returns NaN when its type is neither of
        // the two handled ones.
        @JvmStatic
        fun toLinearPixel(l: Long, fontSize: Float, density: q1.c_2): Float {
            val type = q1.o_2.b(l)
            val factor: Float
            if (q1.p_2.a(type, 0x100000000L)) {
                // When density.Y() is at most 1.05, or is NaN, density.s0(l) is returned directly.
                // Above that, the result is the ratio of l to density.M(fontSize), scaled by
                // fontSize.
                if (!(density.Y() > 1.05)) {
                    return density.s0(l)
                }
                val calculateLetterSpacing = density.M(fontSize)
                factor = q1.o_2.c(l) / q1.o_2.c(calculateLetterSpacing)
            } else {
                if (!q1.p_2.a(type, 0x200000000L)) {
                    return Float.NaN
                }
                // For the second type the value acts as a multiplier: c(l) = 0.5 with fontSize 20
                // gives 10.
                factor = q1.o_2.c(l)
            }
            return factor * fontSize
        }

        // A null list sets nothing. Otherwise the a field of each entry in list.a forms the
        // LocaleList of one LocaleSpan over i until i2, with flag 33, the same value as the 0x21
        // used by the other span helpers.
        @JvmStatic
        fun Spannable.applyLocaleSpan(list: k1.b_2?, i: Int, i2: Int) {
            if (list != null) {
                val locales = (list.a as List<k1.a_2>).map { it.a }.toTypedArray()
                setSpan(LocaleSpan(LocaleList(*locales)), i, i2, 33)
            }
        }

        // Follows the same skip-and-restart pattern as LabeledTextField with two fields. dirty
        // starts with 6, so the modifier field never queries the composer.
        @JvmStatic
        fun SimpleNode(modifier: w_2, property: C2.a_2, composer: h0.o_2, changed: Int) {
            var currentModifier = modifier
            composer.W(-525156579)
            var dirty = changed or 6
            if ((changed and 0x30) == 0) {
                dirty = dirty or if (composer.g(property)) 32 else 16
            }
            // 0x13 keeps bit 0 and the lower bit of both fields; 18 means bit 0 is clear, the
            // modifier field holds 2 and the property field holds 16.
            if ((dirty and 0x13) == 18 && composer.x()) {
                composer.N()
            } else {
                composer.P()
                // When bit 0 of changed is set and composer.w() is false, composer.N() is called
                // and the modifier kept; in every other case currentModifier becomes o2.u_2.a.
                if ((changed and 1) != 0 && !composer.w()) {
                    composer.N()
                } else {
                    currentModifier = o2.u_2.a
                }
                composer.q()
                composer.V(-1115894518)
                composer.V(1886828752)
                if (composer.a !is o2.b_2) {
                    h0.b_2.r()
                }
                composer.S()
                if (composer.O) {
                    composer.l(B_2(0, 1))
                } else {
                    composer.i0()
                }
                // Modifier and property are applied under the A_2.i and A_2.j keys. The restart
                // object below receives currentModifier as left by the branch above.
                h0.b_2.y(composer, currentModifier, A_2.i)
                h0.b_2.y(composer, property, A_2.j)
                composer.p(true)
                composer.p(false)
                composer.p(false)
            }
            val scope = composer.r()
            if (scope != null) {
                scope.d = H.u0_2(currentModifier, property, changed, 15)
            }
        }

        // Shows ScreenScaffold with the resolved header title and three ScreenSlot lambdas indexed
        // 0, 1 and 2. onBackClick is passed through, with null as the fourth argument.
        @JvmStatic
        fun TopBarScreen(state: ScreenState, onBackClick: () -> Unit, composer: h0.o_2, changed: Int) {
            composer.W(-713874202)
            var dirty = if ((changed and 6) == 0) (if (composer.g(state)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or if (composer.i(onBackClick)) 32 else 16
            }
            if ((dirty and 0x13) == 18 && composer.x()) {
                composer.N()
            } else {
                // The flags shift dirty left by three and keep mask 0x380, so onBackClick's bits
                // 4-5 land in bits 7-8 (32 becomes 256). The state bits fall outside the mask, and
                // 0x36030 is ORed in.
                ScreenScaffold.show(
                    state.header.title.resolve(composer), p0.c_2.e(-1238028920, composer, ScreenSlot(state, 0)), onBackClick, null,
                    p0.c_2.e(-659235317, composer, ScreenSlot(state, 1)), p0.c_2.e(-466304116, composer, ScreenSlot(state, 2)),
                    composer, dirty shl 3 and 0x380 or 0x36030, 8
                )
            }
            val scope = composer.r()
            if (scope != null) {
                // The restart object takes the original changed and the constant 4.
                scope.d = RestartLambda(state, onBackClick, changed, 4)
            }
        }

        /** Skips chunks until one with the given id is found and returns its header. */
        @JvmStatic
        @Throws(IOException::class)
        fun skipToChunk(chunkId: Int, input: h_2, scratch: x): E6.e_2 {
            // Each header is read with E6.e_2.b into scratch. A non-matching one is logged and
            // skipped by header.b + 8 bytes through input.q before the next header is read; for
            // example, header.b = 16 skips 24 bytes.
            var header = E6.e_2.b(input, scratch)
            var id: Int
            while (true) {
                id = header.a
                if (id == chunkId) {
                    return header
                }
                Y_2.u(id, "Ignoring unknown WAV chunk: ", "WavHeaderReader")
                val bytesToSkip = header.b + 8L
                // The skip is converted to Int, so a skip above 2147483647 bytes leaves the loop
                // and ends in the exception below instead of wrapping around.
                if (bytesToSkip > 2147483647L) {
                    break
                }
                input.q(bytesToSkip.toInt())
                header = E6.e_2.b(input, scratch)
            }
            throw u0_2.c("Chunk is too large (~2GB+) to skip; id: $id")
        }

        // S8.a_2 collections copy the range b until c of their backing array a directly. Other
        // collections are converted element by element: a null element throws
        // NullPointerException, a non-Number throws ClassCastException, and fractions truncate
        // toward zero, so 2.9 gives 2.
        @JvmStatic
        fun toIntArray(collection: Collection<*>): IntArray {
            if (collection is S8.a_2) {
                return Arrays.copyOfRange(collection.a, collection.b, collection.c)
            }
            val array = collection.toTypedArray()
            val length = array.size
            val result = IntArray(length)
            for (i in 0 until length) {
                result[i] = (array[i]!! as Number).toInt()
            }
            return result
        }

        /** Checks for a RIFF or RF64 header followed by the WAVE form type. */
        @JvmStatic
        @Throws(IOException::class)
        fun isWaveHeader(input: h_2): Boolean {
            // The first header's id must equal one of two constants. Four more bytes are then read
            // into scratch.a, scratch.E(0) is called, and scratch.f() supplies the form type,
            // which must equal a third constant. An unknown form type is logged; a wrong id is
            // not.
            val scratch = x(8)
            val id = E6.e_2.b(input, scratch).a
            if (id != 1380533830 && id != 1380333108) {
                return false
            }
            input.f(scratch.a, 0, 4, false)
            scratch.E(0)
            val formType = scratch.f()
            if (formType != 1463899717) {
                u7.b_2.v("WavHeaderReader", "Unsupported form type: $formType")
                return false
            }
            return true
        }

        // The value passes only if converting to Int and back gives it again. 2147483648 becomes
        // -2147483648, differs, and is rejected with IllegalArgumentException.
        @JvmStatic
        fun checkedCast(value: Long): Int {
            val result = value.toInt()
            if (result.toLong() != value) {
                throw IllegalArgumentException(z5.m_2.j0("Out of range: %s", value))
            }
            return result
        }

        // A null closeable does nothing. Without a cause, exceptions from close propagate; with
        // one, they are added to cause as suppressed so the earlier failure stays the primary
        // exception.
        @JvmStatic
        fun closeFinally(closeable: Closeable?, cause: Throwable?) {
            if (closeable != null) {
                if (cause == null) {
                    closeable.close()
                } else {
                    try {
                        closeable.close()
                    } catch (closeException: Throwable) {
                        cause.addSuppressed(closeException)
                    }
                }
            }
        }

        // Clamps value into minimum..1073741823 (2^30 - 1): clampCapacity(5, 16) gives 16 and
        // clampCapacity(2000000000, 16) gives 1073741823. A minimum above the ceiling throws
        // instead.
        @JvmStatic
        fun clampCapacity(value: Int, minimum: Int): Int {
            if (minimum > 1073741823) {
                throw IllegalArgumentException(
                    z5.m_2.j0("min (%s) must be less than or equal to max (%s)", minimum, 1073741823)
                )
            }
            return Math.min(Math.max(value, minimum), 1073741823)
        }

        // jd.e_2 joins d and e directly and jd.d_2 joins them with '#', so d = "x" and e = "y"
        // give "xy" or "x#y". Any other p3.A_2 throws NoWhenBranchMatchedException.
        @JvmStatic
        fun toMemberSignature(signature: p3.A_2): dd.o_2 = when (signature) {
            is jd.e_2 -> dd.o_2(signature.d + signature.e)
            is jd.d_2 -> dd.o_2(signature.d + '#' + signature.e)
            else -> throw NoWhenBranchMatchedException()
        }

        // Returns appContext when it is set. Otherwise it asks
        // android.app.AppGlobals.getInitialApplication by reflection, caches that application in
        // appContext and returns it.
        @JvmStatic
        fun requireAppContext(): Context {
            val context = appContext
            if (context != null) {
                return context
            }
            var application: Application? = null
            // Any failure here is caught, including a null result whose cast to Application then
            // throws. It is logged at priority 5 only when R4.a_2.a is enabled, and application is
            // left null.
            try {
                val initialApplication = Class.forName("android.app.AppGlobals")
                    .getMethod("getInitialApplication")
                    .invoke(null)
                application = initialApplication as Application
            } catch (e: Throwable) {
                if (R4.a_2.a.isEnabled()) {
                    R4.a_2.b(5, null, "Error getting appCtx from reflection", e)
                }
            }
            // There is no further fallback: the caller gets IllegalStateException, and appContext
            // stays null, so the next call tries reflection again.
            if (application == null) {
                throw IllegalStateException("Unable to get appCtx")
            }
            appContext = application
            return application
        }

        // Scans array from start (inclusive) to end (exclusive) and returns the first index
        // holding value, or -1. A start at or past end returns -1 without reading, and an end
        // beyond the array throws ArrayIndexOutOfBoundsException once the scan passes the last
        // element.
        @JvmStatic
        fun indexOf(value: Int, start: Int, end: Int, array: IntArray): Int {
            for (i in start until end) {
                if (array[i] == value) {
                    return i
                }
            }
            return -1
        }

        // Copies the varargs into a list and hands it to ArgumentList together with 2.
        @JvmStatic
        fun argsOf(vararg args: Any?): ArgumentList = ArgumentList(args.toList(), 2)

        /** Finds the 'meta' table of the font, then its 'Emji'/'emji' entry, and reads the metadata root there. */
        @JvmStatic
        @Throws(IOException::class)
        fun readMetadata(buffer: MappedByteBuffer): i2.b_2 {
            // duplicate shares the content but keeps its own position and byte order, so the reads
            // below move neither the caller's position nor its order.
            val data = buffer.duplicate()
            data.order(ByteOrder.BIG_ENDIAN)
            (data as Buffer).position(data.position() + 4)
            // Skips four bytes, then reads the table count as an unsigned 16-bit value. More than
            // 100 tables is refused with the same IOException as a missing entry.
            val tableCount = data.short.toInt() and 0xffff
            if (tableCount > 100) {
                throw IOException("Cannot read metadata.")
            }
            (data as Buffer).position(data.position() + 6)
            var metaOffset = -1L
            // Each table record is 16 bytes, read in order: tag, four skipped bytes, an unsigned
            // 32-bit offset and four more skipped bytes. The first record whose tag matches ends
            // the scan.
            for (i in 0 until tableCount) {
                val tag = data.int
                (data as Buffer).position(data.position() + 4)
                val offset = data.int.toLong() and 0xffffffffL
                (data as Buffer).position(data.position() + 4)
                if (1835365473 == tag) {
                    metaOffset = offset
                    break
                }
            }
            if (metaOffset != -1L) {
                // The jump is relative, metaOffset minus the current position converted to Int.
                // Then 12 more bytes are skipped before the unsigned entry count is read.
                val skip = (metaOffset - data.position()).toInt()
                (data as Buffer).position(data.position() + skip)
                (data as Buffer).position(data.position() + 12)
                val entryCount = data.int.toLong() and 0xffffffffL
                var i = 0
                // Entries are 12 bytes: a tag, an offset relative to metaOffset, and a third int
                // read only to advance. Only a matching tag stops the loop; otherwise i is
                // incremented and the next entry is read.
                while (i < entryCount) {
                    val tag = data.int
                    val offset = data.int.toLong() and 0xffffffffL
                    data.int
                    if (1164798569 != tag && 1701669481 != tag) {
                        i++
                        continue
                    }
                    (data as Buffer).position((offset + metaOffset).toInt())
                    val metadata = i2.b_2()
                    // The metadata is read little-endian, so the order is switched after the
                    // big-endian directory reads. Worked example: at position 100 with a root
                    // offset of 12, the table starts at 112; if the int there is 8, the vtable
                    // starts at 104 and c is the short read at 104.
                    data.order(ByteOrder.LITTLE_ENDIAN)
                    val rootOffset = data.getInt(data.position())
                    val tablePosition = data.position() + rootOffset
                    // The fields receive the buffer (d), the table position (a), the vtable
                    // position (b) and the short found at the vtable (c).
                    metadata.d = data
                    metadata.a = tablePosition
                    val vtablePosition = tablePosition - data.getInt(tablePosition)
                    metadata.b = vtablePosition
                    metadata.c = (metadata.d as ByteBuffer).getShort(vtablePosition).toInt()
                    return metadata
                }
            }
            // Reached when the directory has no matching table or the entries have no matching
            // tag.
            throw IOException("Cannot read metadata.")
        }

        // Clamps instead of failing: 3000000000 gives Int.MAX_VALUE and -3000000000 gives
        // Int.MIN_VALUE, where checkedCast would throw for both.
        @JvmStatic
        fun saturatedCast(value: Long): Int {
            if (value > 2147483647L) {
                return Int.MAX_VALUE
            }
            if (value < -2147483648L) {
                return Int.MIN_VALUE
            }
            return value.toInt()
        }

        /** Fills the collection item info of a selectable node from its position among selectable siblings. */
        @JvmStatic
        fun reportLayoutDeltas(info: R1.g_2, node: a1.m_2) {
            if (node.i().a.g(a1.p_2.g) != null) {
                throw ClassCastException()
            }
            // The method returns without touching info in four cases: the node has no parent, the
            // parent lacks a1.p_2.e, the parent's a1.p_2.f info has a negative a or b, or the node
            // lacks a1.p_2.G.
            val parent = node.j() ?: return
            if (parent.i().a.g(a1.p_2.e) != null) {
                val collectionInfo = parent.i().a.g(a1.p_2.f) as a1.b_2?
                if (collectionInfo != null && (collectionInfo.a < 0 || collectionInfo.b < 0)) {
                    return
                }
                if (!node.i().a.c(a1.p_2.G)) {
                    return
                }
                val selectableChildren = ArrayList<a1.m_2>()
                // Siblings come from a1.m_2.h(parent, true, 4), and only those with a1.p_2.G
                // count. The node's index is the number of these whose c.u() is smaller than the
                // node's own, so ties do not raise it.
                val children = a1.m_2.h(parent, true, 4)
                var index = 0
                for (i in 0 until children.size) {
                    val child = children[i] as a1.m_2
                    if (child.i().a.c(a1.p_2.G)) {
                        selectableChildren.add(child)
                        if (child.c.u() < node.c.u()) {
                            index++
                        }
                    }
                }
                if (!selectableChildren.isEmpty()) {
                    // hasNarrowSpread picks the orientation: true places the node in row 0 with
                    // its index as the column, false uses the index as the row with column 0. With
                    // three selectable siblings, two of them with a smaller c.u(), the index is 2,
                    // giving row 0 and column 2 when horizontal is true.
                    val horizontal = hasNarrowSpread(selectableChildren)
                    val rowIndex = if (horizontal) 0 else index
                    val columnIndex = if (horizontal) index else 0
                    // A missing a1.p_2.G value counts as false, and the row and column spans
                    // passed to z9.d_2.o0 are always 1.
                    val selected = node.i().a.g(a1.p_2.G)
                    info.j(z9.d_2.o0((selected ?: false) as Boolean, rowIndex, 1, columnIndex, 1))
                }
            }
        }
    }
}
