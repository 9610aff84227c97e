/*
 * Gathers helpers that sit side by side: reflection code that walks a type model (descriptors,
 * upper bounds, argument projections) to find and call inline-class unbox methods named from
 * UNBOX_METHOD_NAME, Android view, window and typeface helpers, mappers that turn result objects
 * into coded actions with keyed extras, unsigned number parsing and charset encoding, and
 * composable screen pieces. The type helpers feed each other: collectUnboxNames builds suffixes
 * that getUnboxMethods turns into reflected methods, while extractReturnType and
 * getJavaClassOrNull feed unboxArgumentIfInline and the inline-type check behind wrapIfNeeded.
 * Views carry state in tags, so getOrCreateViewState and setViewTagState share each view's tag
 * storage with any other code using the same ids. Every composable folds its arguments into a
 * dirty bit mask and may skip its body. On every exit path, early returns included, it stores a
 * restart object built from its arguments in composer.r()?.d.
 */
package app.ui.callbacks

import app.ui.compose.*

import A0.s_2

import Bd.C_2
import Bd.H_2
import Bd.M_2
import Bd.Q_2
import Bd.Z_2
import Bd.b0_2
import Bd.r_2
import Bd.x

import Gc.E0_2
import Gc.w0_2

import Mc.A_2
import Mc.T_2

import O.c0_2

import Q.D_2

import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.view.View
import android.view.Window

import b0.V0_2
import b0.q1_2
import b0.x0_2

import com.yandex.passport.api.W_2
import com.yandex.passport.api.X_2
import com.yandex.passport.api.Y_2
import com.yandex.passport.api.a0_2
import com.yandex.passport.internal.entities.u_2

import app.ui.screen.x1_2

import h0.o_2

import h1.E_2

import java.io.File
import java.lang.reflect.Method
import java.nio.CharBuffer
import java.nio.charset.Charset
import java.nio.charset.CodingErrorAction

import kotlin.jvm.internal.z_2

import internal.serializers.k0_2

import sb.I_2
import sb.y_2

import t0.q_2

/**
 * Flag set with no bits on; as the flags of hasMatchingBoundOrAny it keeps bit value 2 clear, so
 * the given type constructor must still match.
 */
const val DEFAULT_FLAGS: Int = 0

/**
 * Base method name looked up by reflection; findUnboxMethod uses it bare, while getUnboxMethods
 * appends a dash and a suffix from collectUnboxNames, so a suffix of "a-b" gives "unbox-impl-a-b".
 */
private const val UNBOX_METHOD_NAME = "unbox-impl"

/**
 * Picks a type from the descriptor's two receivers: r0() wins when present; otherwise n0() is used
 * directly only for Mc.j_2 descriptors, and any other descriptor takes v() of its r_3() container
 * when that is an Mc.e_2, or null if it is not. With neither receiver the result is null, which
 * unboxArgumentIfInline treats as nothing to unbox.
 */
internal fun extractReturnType(descriptor: Mc.c_2): x? {
    val receiver = descriptor.r0()
    val fallbackReceiver = descriptor.n0()

    return if (receiver != null) {
        receiver.type
    } else if (fallbackReceiver != null) {
        if (descriptor is Mc.j_2) {
            fallbackReceiver.type
        } else {
            (descriptor.r_3() as? Mc.e_2)?.v()
        }
    } else {
        null
    }
}

/**
 * Looks up the no-argument method named by UNBOX_METHOD_NAME among cls's own declared methods, so
 * one inherited from a superclass is not found; descriptor appears only in the error text, and a
 * missing method becomes w0_2 naming both the class and the descriptor.
 */
fun findUnboxMethod(cls: Class<*>, descriptor: Mc.c_2): Method {
    return try {
        cls.getDeclaredMethod(UNBOX_METHOD_NAME)
    } catch (e: NoSuchMethodException) {
        throw w0_2(
            "No unbox method found in inline class: $cls " +
                "(calling $descriptor)"
        )
    }
}

/**
 * Resolves one reflected method per flattened suffix from collectUnboxNames; a null there makes
 * this return null before any class lookup. The class comes from E0_2.k on the type's declaration
 * and is forced with !!, and each getDeclaredMethod may throw NoSuchMethodException, which is not
 * caught here. The list is presized to the number of names and keeps their order.
 */
internal fun getUnboxMethods(kotlinType: C_2): ArrayList<Method>? {
    val names = collectUnboxNames(Bd.c_2.b(kotlinType))?.map { name ->
        "$UNBOX_METHOD_NAME-$name"
    } ?: return null
    val descriptor =
        kotlinType.q().q()
                as Mc.e_2
    val returnCls = E0_2.k(descriptor)!!

    return names.mapTo(ArrayList(names.size)) { name ->
        returnCls.getDeclaredMethod(name)
    }
}

/**
 * Flattens nested representation pairs into dash-joined paths by recursing into each pair's type:
 * a pair named x whose type yields [y, z] contributes x-y and x-z, while a pair whose type fails
 * the nd.h_2.h test contributes the list Dc.J_2.M builds from x alone. A type failing the test at
 * the top level returns null, not an empty list.
 */
internal fun collectUnboxNames(kotlinType: C_2): ArrayList<String>? {
    if (!nd.h_2.h(kotlinType)) {
        return null
    }

    val descriptor =
        kotlinType.q().q()
                as Mc.e_2
    // A G0() result that is not an A_2 gives null here and then a NullPointerException at the !!
    // below.
    val representation = descriptor.G0() as? A_2
    val list = ArrayList<String>()
    for (pair in representation!!.a) {
        // Each element is cast to hc.l_2 and its a and b parts to kd.e_2 and C_2; an element of
        // another shape throws ClassCastException.
        pair as hc.l_2
        val name = pair.a as kd.e_2
        val type = pair.b as C_2
        val types = collectUnboxNames(type)?.map {
            "${name.c()}-$it"
        } ?: Dc.J_2.M(name.c())
        list.addAll(types)
    }
    return list
}

/**
 * Lazily attaches one Y1.a_2 per view under the sloth_presenter_view_state id: the first call
 * creates and stores it, later calls return that same instance, and a tag of another type under
 * that id fails the cast with ClassCastException.
 */
internal fun View.getOrCreateViewState(): Y1.a_2 {
    var state = getTag(R.id.sloth_presenter_view_state) as Y1.a_2?
    if (state == null) {
        state = Y1.a_2()
        setTag(R.id.sloth_presenter_view_state, state)
    }
    return state
}

// Prefers the first bound that is a class other than an interface or annotation class
internal fun T_2.pickUpperBound(): x {
    upperBounds.isEmpty()
    // Bounds whose declaration is not an Mc.e_2 are passed over along with interfaces and
    // annotation classes; if no bound qualifies the first bound is returned, and an empty bound
    // list makes first() throw NoSuchElementException.
    return upperBounds.firstOrNull {
        val upperBoundDeclaration = it.q().q() as? Mc.e_2
        upperBoundDeclaration != null &&
                upperBoundDeclaration.g() != Mc.f_2.INTERFACE &&
                upperBoundDeclaration.g() != Mc.f_2.ANNOTATION_CLASS
    } ?: upperBounds.first()
}

/**
 * True when at least one upper bound of typeParameter contains the parameter's own constructor
 * v().q(), per containsTypeParameter, and, unless typeConstructor is null, that bound's own
 * constructor equals typeConstructor. A parameter with no upper bounds yields false.
 */
fun hasMatchingBound(
    typeParameter: T_2,
    typeConstructor: M_2?,
    recursionTracking: Set<T_2>?,
): Boolean {
    return typeParameter.upperBounds.any {
        it.containsTypeParameter(
            typeParameter.v().q(),
            recursionTracking
        ) && (typeConstructor == null || it.q() == typeConstructor)
    }
}

/**
 * Bit value 2 of flags drops the constructor requirement: flags = 2 passes null so any
 * self-referencing bound matches, while flags = 0 passes typeConstructor through; no recursion set
 * is supplied.
 */
internal fun T_2.hasMatchingBoundOrAny(
    typeConstructor: M_2?,
    flags: Int,
): Boolean {
    return hasMatchingBound(
        this, if ((flags and 2) != 0) {
            null
        } else {
            typeConstructor
        }, null
    )
}

/**
 * A null value leaves the headers untouched; any other value is written as its toString() under
 * key through a().H0.
 */
fun Qb.A_2.setHeaderIfNotNull(key: String, value: Any?) {
    value?.let { a().H0(key, it.toString()) }
}

fun x.makeNullable(): b0_2 =
    Z_2.g(this, true)

/**
 * Receivers of 1 or more and NaN return value unchanged; smaller fractions, zero and negatives
 * included, multiply s_2.d(value) by the fraction and hand the product with the original value to
 * s_2.b.
 */
internal fun Float.scaleByFraction(value: Long): Long = when {
    isNaN() || this >= 1f -> value
    else -> s_2.b(s_2.d(value) * this, value)
}

/**
 * Same null rule as setHeaderIfNotNull, but the string goes to a.j.H0.
 */
fun Lb.c_2.setParamIfNotNull(key: String, value: Any?) {
    value?.let { a.j.H0(key, it.toString()) }
}

/**
 * Appends the fixed extension to the bare name, so "settings" becomes "settings.preferences_pb",
 * and K0.c_2.i resolves that name against this context.
 */
fun Context.getPreferencesFile(name: String): File =
    K0.c_2.i(this, name + ".preferences_pb")

/**
 * The default charset takes the fe.j_2.f path; any other charset is decoded through a fresh
 * decoder by e9.b_2.s with Int.MAX_VALUE as its limit argument.
 */
fun fe.i_2.readText(charset: Charset = Nd.a_2.a): String =
    if (charset == Nd.a_2.a) fe.j_2.f(this)
    else e9.b_2.s(charset.newDecoder(), this, Int.MAX_VALUE)

/**
 * Returns the receiver itself only when both it and the new set have no annotations; if either
 * side has any, it rebuilds the unwrapped type through w().B with what Bd.c_2.s derives from o()
 * and annotations.
 */
internal fun x.annotateType(annotations: Nc.h_2): x {
    return when {
        this.annotations.isEmpty() && annotations.isEmpty() -> this
        else -> w().B(
            Bd.c_2.s(o(), annotations)
        )
    }
}

/**
 * Gives every constructor that has parameters and a non-null declaration one H_2 per parameter as
 * its arguments via Bd.c_2.r; a constructor with no parameters or a null q() keeps its type. An
 * r_2 is handled bound by bound, lower b then upper c, and rejoined with Bd.c_2.f; a C_2 is
 * handled once; any other kind throws Gb.e_2(0). The result passes through Bd.c_2.i together with
 * the unwrapped type.
 */
fun x.toSimpleType(): b0_2 {
    val unwrappedType = w()
    val result: b0_2 = when (unwrappedType) {
        is r_2 -> {
            var lowerBound = unwrappedType.b
            if (lowerBound.q().parameters.isNotEmpty() && lowerBound.q().q() != null) {
                lowerBound = Bd.c_2.r(lowerBound, lowerBound.q().parameters.map { H_2(it) }, null, 2)
            }
            var upperBound = unwrappedType.c
            if (upperBound.q().parameters.isNotEmpty() && upperBound.q().q() != null) {
                upperBound = Bd.c_2.r(upperBound, upperBound.q().parameters.map { H_2(it) }, null, 2)
            }
            Bd.c_2.f(lowerBound, upperBound)
        }
        is C_2 -> {
            var simpleType: b0_2 = unwrappedType
            if (simpleType.q().parameters.isNotEmpty() && simpleType.q().q() != null) {
                simpleType = Bd.c_2.r(unwrappedType, simpleType.q().parameters.map { H_2(it) }, null, 2)
            }
            simpleType
        }
        else -> throw Gb.e_2(0)
    }
    return Bd.c_2.i(result, unwrappedType)
}

/**
 * Stores state under the sloth_presenter_tag_state id; a null state replaces whatever was stored
 * there.
 */
fun View.setViewTagState(state: a3.f_2?) = setTag(
    R.id.sloth_presenter_tag_state,
    state
)

internal fun Window.setLightStatusBars(isLight: Boolean) {
    // Checks the newest level first: VANILLA_ICE_CREAM devices also pass the R test, so swapping
    // the two branches would send them to J1.a_2.e.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
        J1.a_2.f(this, isLight)
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        J1.a_2.e(this, isLight)
    } else {
        @Suppress("DEPRECATION")
        var systemBarsVppearance = decorView.systemUiVisibility
        @Suppress("DEPRECATION")
        systemBarsVppearance = if (isLight) {
            systemBarsVppearance and (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_STABLE).inv()
        } else {
            systemBarsVppearance or (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
        }
        @Suppress("DEPRECATION")
        decorView.systemUiVisibility = systemBarsVppearance
    }
}

/**
 * Synthesizes bold and/or italic on a platform Typeface when the loaded font
 * does not match the requested weight or style.
 */
internal fun applyFontWeightAndStyle(
    synthesis: Int,
    typeface: Any?,
    font: E_2,
    weight: h1.x,
    style: Int,
): Any? {
    // Anything that is not a platform Typeface, null included, comes back unchanged.
    if (typeface !is Typeface) {
        return typeface
    }
    // Weight needs synthesis only when bit value 1 of synthesis is set, the loaded weight differs
    // from the request, the request is at or above h1.x.d, and the loaded weight's a is below
    // h1.x.d.a: the request crosses that level but the font does not.
    val needHackWeight = (synthesis and 1) != 0 &&
            font.b != weight &&
            weight.a(h1.x.d) >= 0 &&
            font.b.a < h1.x.d.a
    // Style needs synthesis when bit value 2 of synthesis is set and h1.t_2.a finds style and
    // font.c different; synthesis = 3 allows both kinds.
    val needHackStyle = (synthesis and 2) != 0 && !h1.t_2.a(style, font.c)

    if (!needHackStyle && !needHackWeight) {
        return typeface
    } else if (Build.VERSION.SDK_INT < 28) {
        // Style synthesis counts as italic only when the requested style matches 1 per h1.t_2.a; a
        // mismatch toward the other style, with no weight change, reaches the NORMAL branch.
        val needHackItalic = needHackStyle && h1.t_2.a(style, 1)
        return when {
            needHackItalic && needHackWeight -> Typeface.create(
                typeface,
                Typeface.BOLD_ITALIC
            )

            needHackWeight -> Typeface.create(
                typeface,
                Typeface.BOLD
            )

            needHackItalic -> Typeface.create(
                typeface,
                Typeface.ITALIC
            )

            else -> Typeface.create(
                typeface,
                Typeface.NORMAL
            )
        }
    } else {
        // From API 28 Typeface.create(Typeface, int, boolean) takes any weight, so the requested
        // weight's a is passed when weight is synthesized and the font's own a otherwise.
        val computedWeight = if (needHackWeight) weight.a else font.b.a
        // Italic likewise follows the request only when style is synthesized; otherwise it is
        // whether font.c matches 1.
        val computedStyle = if (needHackStyle) h1.t_2.a(style, 1) else h1.t_2.a(font.c, 1)
        return Typeface.create(
            typeface,
            computedWeight,
            computedStyle
        )
    }
}

/**
 * Data-carrying variants go through e4.g_2.b with a code and keyed pairs built by T5.c_2.o from
 * hc.l_2, while the W_2.a object, matched by equality, goes through e4.g_2.c with code 0 and no
 * extras. Any subtype not listed throws Gb.e_2(0), so each new result kind needs a branch here.
 */
internal fun a0_2.toResultAction(): g.a_2 = when (this) {

    is com.yandex.passport.api.Z_2 -> e4.g_2.b(
        42,
        T5.c_2.o(
            hc.l_2("url", a),
            hc.l_2("purpose", b),
        )
    )

    is Y_2 -> e4.g_2.b(
        -1,
        T5.c_2.o(
            hc.l_2("item", a),
            hc.l_2("params", b),
        )
    )

    W_2.a -> e4.g_2.c(
        0,
    )

    is X_2 -> e4.g_2.b(
        13,
        T5.c_2.o(
            hc.l_2("exception", a),
        )
    )

    else -> throw Gb.e_2(0)
}

/**
 * Same scheme as toResultAction with its own codes and prefixed keys: the b_2.c and b_2.b objects
 * both give -1 with no extras, b_2.a gives 666, and the url-carrying e_2 and c_2 differ in code
 * (42 versus 43) and in whether a purpose pair is added.
 */
fun com.yandex.passport.internal.ui.sloth.almevo.g_2.toAlmeVoResultAction(): g.a_2 = when (this) {

    com.yandex.passport.internal.ui.sloth.almevo.b_2.c -> e4.g_2.c(
        -1,
    )

    com.yandex.passport.internal.ui.sloth.almevo.b_2.b -> e4.g_2.c(
        -1,
    )

    com.yandex.passport.internal.ui.sloth.almevo.b_2.a -> e4.g_2.c(
        666,
    )

    is com.yandex.passport.internal.ui.sloth.almevo.e_2 -> e4.g_2.b(
        42,
        T5.c_2.o(
            hc.l_2("passport-result-url", a),
            hc.l_2("passport-result-purpose", b),
        )
    )

    is com.yandex.passport.internal.ui.sloth.almevo.d_2 -> e4.g_2.b(
        13,
        T5.c_2.o(
            hc.l_2("exception", a),
        )
    )

    is com.yandex.passport.internal.ui.sloth.almevo.f_2 -> {
        // The f_2 payload yields two extras under code 392: the environment read through uid.a().a
        // and the raw uid.b.
        val uid = a
        e4.g_2.b(
            392,
            T5.c_2.o(
                hc.l_2("passport-result-environment", uid.a().a),
                hc.l_2("passport-result-uid", uid.b),
            )
        )
    }

    is com.yandex.passport.internal.ui.sloth.almevo.c_2 -> e4.g_2.b(
        43,
        T5.c_2.o(
            hc.l_2("passport-result-url", a),
        )
    )

    else -> throw Gb.e_2(0)
}

/**
 * Treats Nd.a_2.a as the UTF-8 case with its own encoder; every other charset is handed to
 * e4.g_2.x over the full range 0 until length.
 */
fun String.encodeToBytes(charset: Charset): ByteArray {
    val utf8 = Nd.a_2.a
    return if (charset == utf8) {
        // fast path: UTF-8
        val sourceLength = length
        C4.a_2.k(0, sourceLength, length)
        val encoder = utf8.newEncoder()
        // With both error actions set to REPORT, malformed or unmappable input makes encode throw
        // a CharacterCodingException instead of writing replacement bytes.
        val byteBuffer = encoder.onMalformedInput(
            CodingErrorAction.REPORT
        ).onUnmappableCharacter(
            CodingErrorAction.REPORT
        ).encode(
            CharBuffer.wrap(this, 0, sourceLength)
        )
        // Returns the encoder's backing array only when it holds exactly the encoded bytes:
        // array-backed, offset 0, and as long as the remaining count. Otherwise, say 12 bytes
        // allocated for a 9-byte result, the 9 remaining bytes are copied into a new array by get.
        if (byteBuffer.hasArray() &&
            byteBuffer.arrayOffset() == 0 &&
            byteBuffer.remaining() == byteBuffer.array().size
        ) byteBuffer.array() else ByteArray(byteBuffer.remaining()).also(
            byteBuffer::get
        )
    } else {
        // other charsets
        e4.g_2.x(charset.newEncoder(), this, 0, length)
    }
}

/**
 * Resolves the declaration's Java class; types failing Z_2.e return it at once. For the rest, a
 * null from nd.h_2.i gives null, and so does an underlying type that itself satisfies Z_2.e or
 * Jc.i_2.F; only otherwise is the class returned.
 */
internal fun x.getJavaClassOrNull(): Class<*>? {
    val result = q().q().toJavaClass() ?: return null

    if (!Z_2.e(this)) {
        return result
    }
    val inlineClassUnderlyingType = nd.h_2.i(this) ?: return null
    return if (!Z_2.e(inlineClassUnderlyingType) && !Jc.i_2.F(inlineClassUnderlyingType)) result else null
}

/**
 * Only an Mc.e_2 that passes nd.h_2.b is resolved, through E0_2.k; if that finds nothing it throws
 * w0_2 with the class name and the classId text from rd.d_2.f. A null receiver and every other
 * declaration kind give null.
 */
internal fun Mc.k?.toJavaClass(): Class<*>? {
    if (this is Mc.e_2 && nd.h_2.b(this)) {
        return E0_2.k(this)
            ?: throw w0_2(
                "Class object for the class " + name + " cannot be found (classId=" +
                        rd.d_2.f(this) + ")"
            )
    }
    return null
}

/**
 * Copies the seven constructor values in order, replacing only b, converted by u_2.c, and e,
 * converted by e4.g_2.Q when not null; a null e stays null.
 */
fun com.yandex.passport.internal.properties.g_2.copyWithConvertedUid(): com.yandex.passport.internal.properties.g_2 {
    val uid = u_2.c(b)
    val webAm = e?.let { e4.g_2.Q(it) }
    return com.yandex.passport.internal.properties.g_2(a, uid, c, d, webAm, f, g)
}

// Converts both packed 32-bit integers into packed 32-bit float bit patterns
internal fun Long.canonicalizeNaN(): Long {
    // Masking the low word's bits with 0xffffffffL keeps their sign extension from overwriting the
    // high half, while shl 32 discards the high word's own extension. Example: 0x00000001_00000002
    // becomes the bits of 1f and 2f, 0x3F800000_40000000.
    val high = (this shr 32).toInt().toFloat().toRawBits().toLong()
    return ((this and 0xffffffffL).toInt().toFloat().toRawBits().toLong() and 0xffffffffL) or (high shl 32)
}

/**
 * An empty list emits nothing; otherwise ze.d_2.G is called with the theme's e.d and 1f, then each
 * item goes to Le.i_2.d with index > 0 as its flag, so only the first item gets false. The body is
 * skipped when (dirty and 3) == 2, meaning bit 0 clear and bit 1 set, and composer.x() holds.
 */
internal fun ArrayList<Vh.c_2>.SectionList(composer: o_2, changed: Int) {
    composer.W(221668394)
    // When bits 1 and 2 (mask 6) of changed are clear, composer.i(this) picks 4 if true or 2 if
    // false for the receiver slot; otherwise changed is kept as given.
    val dirty = if ((changed and 6) == 0) (if (composer.i(this)) 4 else 2) or changed else changed
    if ((dirty and 3) == 2 && composer.x()) {
        composer.N()
    } else {
        if (isEmpty()) {
            // Stores the restart object with last argument 0 and returns before the theme read, so
            // the closing assignment below is not reached on this path.
            composer.r()?.d = Vh.a_2(this, changed, 0)
            return
        }

        val modifier = androidx.compose.foundation.layout.b_2.k(t0.n_2.a, 20f, 0.0f, 2)
        composer.U(94377234)
        // Theme reads sit between U(94377234) and p(false); every theme read in this file uses
        // that same key.
        val theme = composer.k(nj.e_2.c) as nj.d_2
        composer.p(false)
        ze.d_2.G(modifier, theme.e.d, 1f, 0.0f, composer, 390, 8)
        forEachIndexed { index, item ->
            Le.i_2.d(item, index > 0, composer, 0)
        }
    }
    composer.r()?.d = Vh.a_2(this, changed, 1)
}

/**
 * Accepts an optional leading '+' followed by decimal digits; empty input, a lone '+', any other
 * leading character below '0' such as '-', and any non-digit return null. Character.digit also
 * accepts non-ASCII decimal digits.
 */
internal fun String.parseUnsignedIntOrNull(): UInt? {
    C5.g_2.q(10)
    val length = length
    if (length == 0) return null

    var start: Int
    val firstChar = this[0]
    if (firstChar < '0') {
        start = 1
        // A first character of '0' or above is not checked here; the loop parses it as a digit and
        // rejects it if it is not one.
        if (length == 1 || firstChar != '+') return null
    } else {
        start = 0
    }

    var limit = 119304647
    var result = 0
    while (start < length) {
        val digit = Character.digit(this[start].code, 10)
        if (digit < 0) return null
        // Multiplication guard: while result stays within the starting limit nothing happens; the
        // first time it passes that limit, the limit is raised once to UInt.MAX_VALUE / 10
        // (429496729), and a result above that returns null because multiplying by 10 would exceed
        // 32 bits. Passing an already raised limit returns null directly.
        if (result.toUInt() > limit.toUInt()) {
            if (limit != 119304647) return null
            limit = (UInt.MAX_VALUE / 10u).toInt()
            if (result.toUInt() > limit.toUInt()) return null
        }

        val beforeAdding = result * 10
        result = digit + beforeAdding
        // Catches the carry from adding the digit, since a wrapped unsigned sum is smaller than
        // beforeAdding. Example: "4294967296" reaches beforeAdding 4294967290, adding 6 wraps to
        // 0, and null is returned, while "4294967295" ends at UInt.MAX_VALUE.
        if (result.toUInt() < beforeAdding.toUInt()) return null
        start++
    }
    return result.toUInt()
}

/**
 * Wraps whatever Le.i_2.V derives from this string in u0.d_2, the type toAutofillTypesArray casts
 * back to.
 */
internal fun String.toAutofillContentType(): u0.d_2 = u0.d_2(
    Le.i_2.V(this)
)

/**
 * Same grammar and overflow checks as parseUnsignedIntOrNull in 64 bits; the guard ends at
 * ULong.MAX_VALUE / 10 (1844674407370955161), so "18446744073709551615" parses and
 * "18446744073709551616" returns null through the carry check.
 */
fun String.parseUnsignedLongOrNull(): ULong? {
    C5.g_2.q(10)

    val length = length
    if (length == 0) return null

    var start = 0
    val firstChar = this[0]
    if (firstChar < '0') {
        start = 1
        if (length == 1 || firstChar != '+') return null
    }

    var limit = 512409557603043100L
    var result = 0L
    for (i in start until length) {
        val digit = Character.digit(this[i].code, 10)
        if (digit < 0) return null
        if (result.toULong() > limit.toULong()) {
            if (limit != 512409557603043100L) return null
            limit = (ULong.MAX_VALUE / 10uL).toLong()
            if (result.toULong() > limit.toULong()) return null
        }

        val beforeAdding = result * 10L
        // digit is 0 to 9 here, so the mask leaves it unchanged before the add.
        result = (digit.toLong() and 0xffffffffL) + beforeAdding
        if (result.toULong() < beforeAdding.toULong()) return null
    }
    return result.toULong()
}

/**
 * Renders content only while the current value is a J.n_2; the session object is kept by the
 * composer and rebuilt from K0.c_2.D(value.a) when composer.g(value) is true or nothing is stored
 * yet (h0.k.a). Any other J.o_2 stores the restart object with 0 and returns before touching the
 * session.
 */
internal fun J.p_2.ObservedValueContent(
    content: wc.a_2,
    modifier: q_2?,
    key: wc.k,
    composer: o_2,
    changed: Int,
) {
    composer.W(645832757)
    val dirty0 = if ((changed and 6) == 0) (if (composer.g(this)) 4 else 2) or changed else changed
    // The modifier slot is forced to 0x180 regardless of changed; content gets 32 or 16 from
    // composer.i unless changed already fills bits 0x30.
    var dirty = (if ((changed and 0x30) == 0) dirty0 or (if (composer.i(content)) 32 else 16) else dirty0) or 0x180
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.i(key)) 2048 else 1024)
    }
    val usedModifier: q_2?
    if (composer.K(dirty and 1, (dirty and 0x493) != 1170)) {
        val defaultModifier = t0.n_2.a
        val value = a.value as J.o_2
        if (value !is J.n_2) {
            composer.r()?.d = J.a_2(this, content, defaultModifier, key, changed, 0)
            return
        }

        val valueChanged = composer.g(value)
        var session = composer.H()
        if (valueChanged || session === h0.k.a) {
            session = J.i_2(K0.c_2.D(value.a))
            composer.f0(session)
        }
        // dirty and 0x1ff0 forwards the content, modifier and key slots and drops bit 0 and the
        // receiver slot in bits 1 to 3.
        J.u_2.d(session as J.i_2, content, defaultModifier, key, composer, dirty and 0x1ff0)
        usedModifier = defaultModifier
    } else {
        composer.N()
        usedModifier = modifier
    }
    composer.r()?.d = J.a_2(this, content, usedModifier, key, changed, 1)
}

fun ClassLoader?.loadClassOrNull(fqName: String): Class<*>? {
    return try {
        Class.forName(fqName, false, this)
    } catch (e: ClassNotFoundException) {
        null
    }
}

/**
 * Bits 0x10 and 0x20 of defaults make isSelected default to true and onSelected to J.b_2.h, and
 * those slots are then forced (0x6c00, 0x30000) instead of compared. While selected, the node's
 * modifier gets M0.C_2.a with a cached A0.m_2 click object; otherwise the plain modifier is used.
 * Then shape is invoked and item goes to ObservedValueContent with a null modifier.
 */
internal fun J.p_2.SelectableSection(
    item: wc.a_2,
    key: wc.k,
    modifier: q_2?,
    isSelected: Boolean,
    onSelected: wc.a_2?,
    shape: p0.b_2,
    composer: o_2,
    changed: Int,
    defaults: Int,
) {
    var selected = isSelected
    var selectAction = onSelected
    composer.W(1969259374)
    var dirty = if ((changed and 6) == 0) (if (composer.g(this)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.i(item)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.i(key)) 256 else 128)
    }
    var dirty2 = dirty or 0xc00
    val isSelectedDefault = defaults and 0x10
    if (isSelectedDefault != 0) {
        // This default branch ORs 0x6c00 into dirty rather than dirty2; 0x6c00 already contains
        // 0xc00, so the forced modifier slot is kept.
        dirty2 = dirty or 0x6c00
    } else if ((changed and 0x6000) == 0) {
        dirty2 = dirty2 or (if (composer.h(selected)) 16384 else 8192)
    }
    val onSelectedDefault = defaults and 0x20
    if (onSelectedDefault != 0) {
        dirty2 = dirty2 or 0x30000
    } else if ((0x30000 and changed) == 0) {
        dirty2 = dirty2 or (if (composer.i(onSelected)) 131072 else 65536)
    }
    if ((0x180000 and changed) == 0) {
        dirty2 = dirty2 or (if (composer.i(shape)) 1048576 else 524288)
    }
    val usedModifier: q_2?
    if (composer.K(dirty2 and 1, (0x92493 and dirty2) != 599186)) {
        val defaultModifier = t0.n_2.a
        if (isSelectedDefault != 0) {
            selected = true
        }
        if (onSelectedDefault != 0) {
            selectAction = J.b_2.h
        }
        val boxModifier: q_2
        if (selected) {
            composer.U(1021907653)
            // The click object is rebuilt when onSelected's slot holds 131072 or the receiver's
            // slot holds 4, or when nothing is cached.
            val invalid = ((0x70000 and dirty2) == 131072) or ((dirty2 and 0xe) == 4)
            var cached = composer.H()
            if (invalid || cached === h0.k.a) {
                cached = A0.m_2(13, selectAction, this)
                composer.f0(cached)
            }
            val onClick = cached as wc.k
            boxModifier = M0.C_2.a(defaultModifier, J.h_2.a, J.f_2(0, onClick))
            composer.p(false)
        } else {
            composer.U(1022064513)
            composer.p(false)
            boxModifier = defaultModifier
        }
        val measurePolicy = O.q_2.d(t0.c_2.a, true)
        val compositeKey = composer.P
        val localMap = composer.m()
        val materialized = t0.a_2.d(composer, boxModifier)
        val factory = S0.j_2.b
        composer.Y()
        if (composer.O) {
            composer.l(factory)
        } else {
            composer.i0()
        }
        h0.b_2.y(composer, measurePolicy, S0.j_2.g)
        h0.b_2.y(composer, localMap, S0.j_2.f)
        val setCompositeKey = S0.j_2.j
        if (composer.O || composer.H() != compositeKey) {
            A1.f_2.t(compositeKey, composer, compositeKey, setCompositeKey)
        }
        h0.b_2.y(composer, materialized, S0.j_2.d)
        // (dirty2 shr 18) and 0xe moves shape's slot down to the first slot, so 1048576 becomes 4
        // and 524288 becomes 2.
        shape.invoke(composer, (dirty2 shr 18) and 0xe)
        // Keeps the receiver and item slots (0x7e) and shifts key's slot from bits 7-9 to 10-12
        // with shl 3, because key is the fourth parameter of ObservedValueContent and null takes
        // the modifier position.
        ObservedValueContent(item, null, key, composer, (dirty2 and 0x7e) or ((dirty2 shl 3) and 0x1c00))
        composer.p(true)
        usedModifier = defaultModifier
    } else {
        composer.N()
        usedModifier = modifier
    }
    composer.r()?.d = J.c_2(this, item, key, usedModifier, selected, selectAction, shape, changed, defaults)
}

/**
 * Places v1 in the high 32 bits and v2 in the low 32; the mask stops a negative v2 from
 * sign-extending over v1, so v1 = 1, v2 = -1 gives 0x00000001_FFFFFFFF.
 */
internal fun packLongs(
    v1: Int,
    v2: Int,
): Long = (v1.toLong() shl 32) or (v2.toLong() and 0xFFFFFFFF)

/**
 * The modifier, transitionSpec and viewStatePresenter slots are forced by 0xdb0, so only backstack
 * and the content slot take part in skipping. When the body runs, t0.n_2.a, t0.c_2.a and sb.k.a
 * are passed to InterruptCurrentContent and also stored in the restart object.
 */
fun BackstackContent(
    backstack: sb.q_2,
    modifier: q_2?,
    transitionSpec: t0.d_2?,
    viewStatePresenter: wc.n_2?,
    composer: o_2,
    changed: Int,
) {
    val content = ch.d_2.a
    composer.W(-830611742)
    var dirty = (if ((changed and 0xe) == 0) changed or (if (composer.g(backstack)) 4 else 2) else changed) or 0xdb0
    if ((changed and 0xe000) == 0) {
        dirty = dirty or (if (composer.i(content)) 16384 else 8192)
    }
    val usedModifier: q_2?
    val usedTransitionSpec: t0.d_2?
    val usedPresenter: wc.n_2?
    if ((0xb6db and dirty) == 9362 && composer.x()) {
        composer.N()
        usedModifier = modifier
        usedTransitionSpec = transitionSpec
        usedPresenter = viewStatePresenter
    } else {
        val defaultModifier = t0.n_2.a
        val defaultTransitionSpec = t0.c_2.a
        val defaultPresenter = sb.k.a
        // dirty and 0xfff0 drops the backstack slot, because the state from O7.a_2.J is a
        // different object whose slot InterruptCurrentContent computes itself.
        InterruptCurrentContent(
            O7.a_2.J(backstack, composer),
            defaultModifier,
            defaultTransitionSpec,
            defaultPresenter,
            composer,
            dirty and 0xfff0,
        )
        usedModifier = defaultModifier
        usedTransitionSpec = defaultTransitionSpec
        usedPresenter = defaultPresenter
    }
    composer.r()?.d = J.s_2(backstack, usedModifier, usedTransitionSpec, usedPresenter, changed)
}

/**
 * Passes state to K0.c_2.a with I_2.InterruptCurrent and an sb.w_2 built from modifier,
 * transitionSpec, the full dirty mask and viewStatePresenter; the flags keep state's slot and set
 * 0x30 in the slot of the I_2 argument.
 */
internal fun InterruptCurrentContent(
    state: y_2,
    modifier: q_2?,
    transitionSpec: t0.d_2?,
    viewStatePresenter: wc.n_2?,
    composer: o_2,
    changed: Int,
) {
    val content = ch.d_2.a
    composer.W(634128624)
    var dirty = if ((changed and 0xe) == 0) (if (composer.g(state)) 4 else 2) or changed else changed
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composer.g(modifier)) 32 else 16)
    }
    if ((changed and 0x380) == 0) {
        dirty = dirty or (if (composer.g(transitionSpec)) 256 else 128)
    }
    if ((changed and 0x1c00) == 0) {
        dirty = dirty or (if (composer.i(viewStatePresenter)) 2048 else 1024)
    }
    if ((0xe000 and changed) == 0) {
        dirty = dirty or (if (composer.i(content)) 16384 else 8192)
    }
    if ((0xb6db and dirty) == 9362 && composer.x()) {
        composer.N()
    } else {
        K0.c_2.a(
            state,
            I_2.InterruptCurrent,
            null,
            sb.w_2(modifier, transitionSpec, dirty, viewStatePresenter),
            composer,
            (dirty and 0xe) or 0x30,
        )
    }
    composer.r()?.d = J.s_2(state, modifier, transitionSpec, viewStatePresenter, changed)
}

/**
 * Emits a row whose modifier receives the cached click object through
 * androidx.compose.foundation.a_2.d, containing data.a passed to O7.a_2.e with a 40f modifier,
 * then a column with data.c and data.b each passed to x1_2.b with a 20f modifier and theme colors.
 * The click object Aa.d_2(21, onContactClick, data) is rebuilt only when data's slot is 4,
 * onContactClick's slot is 32, or nothing is stored.
 */
fun ContactItem(
    data: cg.c_2,
    onContactClick: wc.k,
    composer: o_2,
    changed: Int,
) {
    composer.W(-1660161886)
    var dirty = if ((changed and 6) == 0) (if (composer.g(data)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.i(onContactClick)) 32 else 16)
    }
    // (dirty and 0x13) == 18 means bit 0 clear with both low flags 2 and 16 set.
    if ((dirty and 0x13) == 18 && composer.x()) {
        composer.N()
    } else {
        val base = t0.n_2.a
        composer.U(-1035764699)
        val invalid = ((dirty and 0xe) == 4) or ((dirty and 0x70) == 32)
        var cached = composer.H()
        if (invalid || cached === h0.k.a) {
            cached = Aa.d_2(21, onContactClick, data)
            composer.f0(cached)
        }
        val onClick = cached as wc.a_2
        composer.p(false)
        val rowModifier = androidx.compose.foundation.layout.b_2.j(
            androidx.compose.foundation.a_2.d(base, false, null, onClick, 7),
            24f,
            10f,
        ).j0(androidx.compose.foundation.layout.c_2.a)
        val rowPolicy = c0_2.a(O.m_2.a, t0.c_2.j, composer, 0)
        val rowKey = composer.P
        val rowLocals = composer.m()
        val rowMaterialized = t0.a_2.d(composer, rowModifier)
        val factory = S0.j_2.b
        // Each node follows the same order: policy, key P, locals m() and materialized modifier
        // are read first, then Y(), then l(factory) if composer.O holds or i0() otherwise, then
        // the policy, locals, key and modifier are written; the key is written only when
        // composer.O holds or H() differs from it.
        composer.Y()
        if (composer.O) {
            composer.l(factory)
        } else {
            composer.i0()
        }
        val setMeasurePolicy = S0.j_2.g
        h0.b_2.y(composer, rowPolicy, setMeasurePolicy)
        val setLocals = S0.j_2.f
        h0.b_2.y(composer, rowLocals, setLocals)
        val setCompositeKey = S0.j_2.j
        if (composer.O || composer.H() != rowKey) {
            A1.f_2.t(rowKey, composer, rowKey, setCompositeKey)
        }
        val setModifier = S0.j_2.d
        h0.b_2.y(composer, rowMaterialized, setModifier)

        val imageModifier = androidx.compose.foundation.layout.c_2.g(z0.e_2.b(base, V.e_2.a), 40f)
        O7.a_2.e(data.a, imageModifier, null, composer, 0, 4)

        val columnModifier = androidx.compose.foundation.layout.b_2.m(base, 16f, 0.0f, 0.0f, 0.0f, 14)
        val columnPolicy = O.x.a(O.m_2.c, t0.c_2.m, composer, 0)
        val columnKey = composer.P
        val columnLocals = composer.m()
        val columnMaterialized = t0.a_2.d(composer, columnModifier)
        composer.Y()
        if (composer.O) {
            composer.l(factory)
        } else {
            composer.i0()
        }
        h0.b_2.y(composer, columnPolicy, setMeasurePolicy)
        h0.b_2.y(composer, columnLocals, setLocals)
        if (composer.O || composer.H() != columnKey) {
            A1.f_2.t(columnKey, composer, columnKey, setCompositeKey)
        }
        h0.b_2.y(composer, columnMaterialized, setModifier)

        val nameStyle = nj.f_2.h
        composer.U(94377234)
        val themeLocal = nj.e_2.c
        val nameTheme = composer.k(themeLocal) as nj.d_2
        composer.p(false)
        val nameColor = nameTheme.b.a
        val lineHeight = 20f
        val nameModifier = androidx.compose.foundation.layout.c_2.b(base, lineHeight)
        x1_2.b(data.c, nameModifier, nameColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, nameStyle, composer, 48, 0, 65528)

        val contactStyle = nj.f_2.e
        composer.U(94377234)
        val contactTheme = composer.k(themeLocal) as nj.d_2
        composer.p(false)
        val contactColor = contactTheme.b.b
        val contactModifier = androidx.compose.foundation.layout.b_2.m(
            androidx.compose.foundation.layout.c_2.b(base, lineHeight),
            0.0f,
            2f,
            0.0f,
            0.0f,
            13,
        )
        x1_2.b(data.b, contactModifier, contactColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, contactStyle, composer, 0, 0, 65528)
        // One p(true) for each node opened with Y() above, the column first and the row second.
        composer.p(true)
        composer.p(true)
    }
    composer.r()?.d = Gi.p_2(data, onContactClick, changed, 2)
}

/**
 * Shows nothing when [contacts] is null or has no items.
 */
fun ContactsScreenBody(
    contacts: cg.f_2?,
    onContactClick: wc.k,
    onScroll: wc.a_2,
    composer: o_2,
    changed: Int,
) {
    composer.W(-219377382)
    var dirty = if ((changed and 6) == 0) (if (composer.i(contacts)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.i(onContactClick)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.i(onScroll)) 256 else 128)
    }
    // Runs the body unless bit 0 is clear, all three low flags are set (146 = 2 + 16 + 128) and
    // composer.x() is true.
    if ((dirty and 0x93) != 146 || !composer.x()) {
        if (contacts == null || contacts.a.isEmpty()) {
            composer.r()?.d = bg.h_2(contacts, onContactClick, onScroll, changed, 0)
            return
        }
        val items = contacts.a

        val listState = D_2.a(composer)
        val isScrolling = listState.h.a()
        composer.U(1674960160)
        val stateChanged = composer.g(listState)
        // The scroll effect is rebuilt when onScroll's slot is 256 or composer.g(listState) is
        // true, and is passed to h0.b_2.f together with isScrolling from listState.h.a().
        val invalid = ((dirty and 0x380) == 256) or stateChanged
        var cachedEffect = composer.H()
        val empty = h0.k.a
        if (invalid || cachedEffect === empty) {
            cachedEffect = bg.i_2(listState, onScroll, null)
            composer.f0(cachedEffect)
        }
        val scrollEffect = cachedEffect as wc.n_2
        composer.p(false)
        h0.b_2.f(composer, isScrolling, scrollEffect)

        composer.U(1674964237)
        // The list content is rebuilt when composer.i(items) is true or onContactClick's slot is
        // 32; onScroll does not affect it.
        val itemsInvalid = composer.i(items) or ((dirty and 0x70) == 32)
        var cachedContent = composer.H()
        if (itemsInvalid || cachedContent === empty) {
            cachedContent = Fi.e_2(8, items, onContactClick)
            composer.f0(cachedContent)
        }
        val listContent = cachedContent as wc.k
        composer.p(false)
        C5.g_2.d(null, listState, null, false, null, null, null, false, null, listContent, composer, 0, 509)
    } else {
        composer.N()
    }
    composer.r()?.d = bg.h_2(contacts, onContactClick, onScroll, changed, 1)
}

/**
 * Emits one node from B2.e_2.b and writes title, icon, tint and maxLines through the B2.f_2
 * setters. Bits 2 and 8 of defaults select o2.u_2.a for icon and Int.MAX_VALUE for maxLines,
 * applied only when bit 0 of changed is clear or composer.w() is true; otherwise the passed values
 * stay.
 */
internal fun MenuWithTitle(
    title: String,
    icon: o2.w_2?,
    tint: B2.h_2?,
    maxLines: Int,
    composer: o_2,
    changed: Int,
    defaults: Int,
) {
    var resolvedIcon = icon
    var resolvedMaxLines = maxLines
    composer.W(-192911377)
    var dirty = if ((changed and 6) == 0) (if (composer.g(title)) 4 else 2) or changed else changed
    val iconDefault = defaults and 2
    if (iconDefault != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.g(icon)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.g(tint)) 256 else 128)
    }
    val maxLinesDefault = defaults and 8
    if (maxLinesDefault != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.e(maxLines)) 2048 else 1024)
    }
    if ((dirty and 0x493) == 1170 && composer.x()) {
        composer.N()
    } else {
        composer.P()
        if ((changed and 1) != 0 && !composer.w()) {
            composer.N()
        } else {
            if (iconDefault != 0) {
                resolvedIcon = o2.u_2.a
            }
            if (maxLinesDefault != 0) {
                resolvedMaxLines = Int.MAX_VALUE
            }
        }
        composer.q()
        val factory = B2.e_2.b
        composer.V(-1115894518)
        composer.V(1886828752)
        if (composer.a !is o2.b_2) {
            h0.b_2.r()
        }
        composer.S()
        if (composer.O) {
            composer.l(com.yandex.passport.internal.ui.sloth.menu.w_2(factory))
        } else {
            composer.i0()
        }
        h0.b_2.y(composer, title, B2.f_2.i)
        h0.b_2.y(composer, resolvedIcon, B2.f_2.j)
        h0.b_2.y(composer, tint, B2.f_2.k)
        val setMaxLines = B2.f_2.l
        // maxLines goes through f0 and c with setMaxLines only when composer.O holds or H()
        // returns a different value, so an unchanged count causes no write.
        if (composer.O || composer.H() != resolvedMaxLines) {
            composer.f0(resolvedMaxLines)
            composer.c(resolvedMaxLines, setMaxLines)
        }
        com.yandex.passport.internal.features.a_2.l(composer, true, false, false)
    }
    // The restart object gets the resolved icon and maxLines, so a restart reuses the values
    // chosen here.
    composer.r()?.d = B2.g_2(title, resolvedIcon, tint, resolvedMaxLines, changed, defaults)
}

/**
 * Builds a row whose modifier combines the theme's d.b background with 56f, holding an optional
 * icon whose modifier comes from Dc.J_2.Q with subtitle, then onBackClick invoked as a composable,
 * the title in style c or in style l when subtitle is present, and a box from t0.c_2.f that hosts
 * actions.
 */
fun TopBarWithActions(
    title: String,
    onBackClick: wc.n_2,
    subtitle: wc.a_2?,
    actions: wc.n_2,
    composer: o_2,
    changed: Int,
) {
    composer.W(-283281204)
    var dirty0 = if ((changed and 6) == 0) (if (composer.g(title)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty0 = dirty0 or (if (composer.i(onBackClick)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty0 = dirty0 or (if (composer.i(subtitle)) 256 else 128)
    }
    val dirty = if ((changed and 0xc00) == 0) dirty0 or (if (composer.i(actions)) 2048 else 1024) else dirty0
    // Skips when bit 0 is clear, all four low flags are set (1170 = 2 + 16 + 128 + 1024) and
    // composer.x() holds.
    if ((dirty and 0x493) == 1170 && composer.x()) {
        composer.N()
    } else {
        val base = t0.n_2.a
        composer.U(94377234)
        val themeLocal = nj.e_2.c
        val rowTheme = composer.k(themeLocal) as nj.d_2
        composer.p(false)
        val rowModifier = androidx.compose.foundation.layout.c_2.b(
            androidx.compose.foundation.a_2.a(base, rowTheme.d.b, A0.H_2.a),
            56f,
        ).j0(androidx.compose.foundation.layout.c_2.a)
        val centerVertically = t0.c_2.k
        val rowPolicy = c0_2.a(O.m_2.a, centerVertically, composer, 48)
        val rowKey = composer.P
        val rowLocals = composer.m()
        val rowMaterialized = t0.a_2.d(composer, rowModifier)
        val factory = S0.j_2.b
        composer.Y()
        if (composer.O) {
            composer.l(factory)
        } else {
            composer.i0()
        }
        val setMeasurePolicy = S0.j_2.g
        h0.b_2.y(composer, rowPolicy, setMeasurePolicy)
        val setLocals = S0.j_2.f
        h0.b_2.y(composer, rowLocals, setLocals)
        val setCompositeKey = S0.j_2.j
        if (composer.O || composer.H() != rowKey) {
            A1.f_2.t(rowKey, composer, rowKey, setCompositeKey)
        }
        val setModifier = S0.j_2.d
        h0.b_2.y(composer, rowMaterialized, setModifier)

        // The icon sits in its own U(-2007657400)/p(false) pair, so that group exists whether or
        // not subtitle is null.
        composer.U(-2007657400)
        if (subtitle != null) {
            val icon = va.c_2.P(uh.f_2.d, composer)
            val iconModifier = Dc.J_2.Q(
                androidx.compose.foundation.layout.b_2.k(androidx.compose.foundation.layout.c_2.b, 20f, 0.0f, 2),
                subtitle,
            )
            composer.U(94377234)
            val iconTheme = composer.k(themeLocal) as nj.d_2
            composer.p(false)
            x0_2.a(icon, iconModifier, iconTheme.b.a, composer, 48, 0)
        }
        composer.p(false)
        // (dirty shr 3) and 0xe moves onBackClick's slot to the first slot: 32 becomes 4 and 16
        // becomes 2.
        onBackClick.invoke(composer, (dirty shr 3) and 0xe)

        val titleStyle = if (subtitle != null) nj.f_2.l else nj.f_2.c
        composer.U(94377234)
        val titleTheme = composer.k(themeLocal) as nj.d_2
        composer.p(false)
        val titleColor = titleTheme.b.a
        q1_2.b(
            title,
            androidx.compose.foundation.layout.c_2.m(androidx.compose.foundation.layout.c_2.b, null, 3),
            titleColor,
            0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            titleStyle,
            composer,
            (dirty and 0xe) or 0x30,
            0,
            65528,
        )

        val fillMaxHeight = androidx.compose.foundation.layout.c_2.c
        val boxPolicy = O.q_2.d(t0.c_2.f, false)
        val boxKey = composer.P
        val boxLocals = composer.m()
        val boxMaterialized = t0.a_2.d(composer, fillMaxHeight)
        composer.Y()
        if (composer.O) {
            composer.l(factory)
        } else {
            composer.i0()
        }
        h0.b_2.y(composer, boxPolicy, setMeasurePolicy)
        h0.b_2.y(composer, boxLocals, setLocals)
        if (composer.O || composer.H() != boxKey) {
            A1.f_2.t(boxKey, composer, boxKey, setCompositeKey)
        }
        h0.b_2.y(composer, boxMaterialized, setModifier)
        // Same shift for actions from bits 10-12: 2048 shr 9 gives 4 and 1024 gives 2.
        actions.invoke(composer, (dirty shr 9) and 0xe)
        composer.p(true)
        composer.p(true)
    }
    composer.r()?.d = Da.a_2(title, onBackClick, subtitle, actions, changed, 3)
}

/**
 * Default bits 2, 8 and 0x10 pick lj.f_2.a, b and c for startContent, actions and navigationIcon.
 * V0_2.a receives the title block as a p0.c_2.e lambda over Gi.l_2, the navigation icon directly,
 * the theme's d.b as the color argument and shape inside an lj.h_2 lambda.
 */
fun ScreenTopBar(
    title: String,
    startContent: wc.n_2?,
    onBackClick: wc.a_2,
    actions: wc.n_2?,
    navigationIcon: wc.n_2?,
    shape: p0.b_2,
    composer: o_2,
    changed: Int,
    defaults: Int,
) {
    var resolvedStart = startContent
    var resolvedActions = actions
    var resolvedNavigationIcon = navigationIcon
    composer.W(251829668)
    var dirty = if ((changed and 6) == 0) (if (composer.g(title)) 4 else 2) or changed else changed
    val startDefault = defaults and 2
    if (startDefault != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.i(startContent)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.i(onBackClick)) 256 else 128)
    }
    val actionsDefault = defaults and 8
    if (actionsDefault != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.i(actions)) 2048 else 1024)
    }
    val navigationIconDefault = defaults and 0x10
    if (navigationIconDefault != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.i(navigationIcon)) 16384 else 8192)
    }
    val dirty2 = if ((0x30000 and changed) == 0) dirty or (if (composer.i(shape)) 131072 else 65536) else dirty
    // Six slots: 74898 = 2 + 16 + 128 + 1024 + 8192 + 65536, with bit 0 clear and composer.x()
    // true.
    if ((0x12493 and dirty2) == 74898 && composer.x()) {
        composer.N()
    } else {
        if (startDefault != 0) {
            resolvedStart = lj.f_2.a
        }
        if (actionsDefault != 0) {
            resolvedActions = lj.f_2.b
        }
        if (navigationIconDefault != 0) {
            resolvedNavigationIcon = lj.f_2.c
        }
        composer.U(94377234)
        val theme = composer.k(nj.e_2.c) as nj.d_2
        composer.p(false)
        val containerColor = theme.d.b
        // (dirty2 shr 3) and 0x1c00 moves navigationIcon's slot from bits 13-15 to 10-12, matching
        // its place as the fourth argument of V0_2.a, so 16384 becomes 2048; 0x180 fills the slot
        // of the third argument, the title lambda.
        V0_2.a(
            null,
            null,
            p0.c_2.e(1744279359, composer, Gi.l_2(title, resolvedStart, onBackClick, resolvedActions, 3)),
            resolvedNavigationIcon,
            null, null, 0, false, null, false, null, 0.0f, 0L, 0L, 0L,
            containerColor,
            0L,
            p0.c_2.e(1917669158, composer, lj.h_2(shape, 2)),
            composer,
            ((dirty2 shr 3) and 0x1c00) or 0x180,
            12582912,
        )
    }
    composer.r()?.d = lj.n_2(title, resolvedStart, onBackClick, resolvedActions, resolvedNavigationIcon, shape, changed, defaults)
}

/**
 * Null data emits nothing; otherwise one column holds the P5.b_2.k header, each element of data.e
 * through T5.c_2.e, an optional footer through O7.a_2.i, and the header tags through Q5.y_2.f when
 * their a flag is set.
 */
internal fun SettingsCard(data: Ri.u_2?, composer: o_2, changed: Int) {
    composer.W(1890927370)
    val dirty = if ((changed and 6) == 0) (if (composer.g(data)) 4 else 2) or changed else changed
    if ((dirty and 3) == 2 && composer.x()) {
        composer.N()
    } else {
        if (data == null) {
            composer.r()?.d = Ti.c_2(data, changed, 0)
            return
        }
        val arrangement = O.m_2.g(0)
        val fillMaxWidth = androidx.compose.foundation.layout.c_2.a
        composer.U(94377234)
        val themeLocal = nj.e_2.c
        val outerTheme = composer.k(themeLocal) as nj.d_2
        composer.p(false)
        val outerBackground = outerTheme.d.b
        val rectangle = A0.H_2.a
        // The modifier is built outward from full width: outer theme d.b background, then b_2.k
        // with 16f, b_2.m with 8f, a clip with V.e_2.a(20f), and the card's c.b background on the
        // clipped result.
        val clipped = z0.e_2.b(
            androidx.compose.foundation.layout.b_2.m(
                androidx.compose.foundation.layout.b_2.k(
                    androidx.compose.foundation.a_2.a(fillMaxWidth, outerBackground, rectangle),
                    16f,
                    0.0f,
                    2,
                ),
                0.0f,
                8f,
                0.0f,
                0.0f,
                13,
            ),
            V.e_2.a(20f),
        )
        composer.U(94377234)
        val cardTheme = composer.k(themeLocal) as nj.d_2
        composer.p(false)
        val cardModifier = androidx.compose.foundation.a_2.a(clipped, cardTheme.c.b, rectangle)
        val columnPolicy = O.x.a(arrangement, t0.c_2.m, composer, 0)
        val columnKey = composer.P
        val columnLocals = composer.m()
        val columnMaterialized = t0.a_2.d(composer, cardModifier)
        val factory = S0.j_2.b
        composer.Y()
        if (composer.O) {
            composer.l(factory)
        } else {
            composer.i0()
        }
        h0.b_2.y(composer, columnPolicy, S0.j_2.g)
        h0.b_2.y(composer, columnLocals, S0.j_2.f)
        val setCompositeKey = S0.j_2.j
        if (composer.O || composer.H() != columnKey) {
            A1.f_2.t(columnKey, composer, columnKey, setCompositeKey)
        }
        h0.b_2.y(composer, columnMaterialized, S0.j_2.d)

        val headerTags = data.g
        val hasHeaderTags = headerTags.a
        val footer = data.f
        // True when headerTags.a is set or a footer exists; either alone is enough, and P5.b_2.k
        // receives the value.
        val hasTags = hasHeaderTags || footer != null

        P5.b_2.k(data.a, data.b, data.d, data.c, hasTags, composer, 0)

        // The loop and each optional part have their own U(...)/p(false) pair with distinct keys.
        composer.U(-293022292)
        for (tag in data.e) {
            // Each tag is cast to Ri.w_2; an element of another type throws ClassCastException.
            T5.c_2.e(tag as Ri.w_2, composer, 0)
        }
        composer.p(false)

        composer.U(-293020554)
        if (footer != null) {
            O7.a_2.i(footer, composer, 0)
        }
        composer.p(false)

        // tags goes last
        composer.U(-293017494)
        if (hasHeaderTags) {
            Q5.y_2.f(headerTags, composer, 0)
        }
        composer.p(false)
        composer.p(true)
    }
    composer.r()?.d = Ti.c_2(data, changed, 1)
}

fun x.wrapInProjection(): H_2 =
    H_2(this)

/**
 * Returns the argument unchanged when the descriptor is an Mc.M_2 passing nd.h_2.e, when
 * extractReturnType finds no type, or when getJavaClassOrNull gives no class; otherwise it
 * reflects the unbox method on that class and invokes it on this, so a missing method surfaces as
 * w0_2 from findUnboxMethod.
 */
internal fun Any?.unboxArgumentIfInline(descriptor: Mc.c_2): Any? {
    if (descriptor is Mc.M_2 && nd.h_2.e(descriptor as Mc.W_2)) {
        return this
    }
    val returnType = extractReturnType(descriptor) ?: return this
    val cls = returnType.getJavaClassOrNull() ?: return this
    return findUnboxMethod(cls, descriptor).invoke(this)
}

/**
 * Depth-first search: true at once when this type's constructor is typeParameter, otherwise true
 * if any argument contains it. An argument is not searched when projection.c() is true or its
 * declared parameter at the same index is in recursionTracking; since && binds tighter than ||,
 * c() alone is enough. Types without arguments return false.
 */
internal fun x.containsTypeParameter(
    typeParameter: M_2,
    recursionTracking: Set<T_2>?,
): Boolean {
    if (q() == typeParameter) {
        return true
    }

    val thisDeclarationTypeParameters =
        (q().q() as? Mc.i_2)
            ?.y()

    return l().withIndex().any { (i, argument) ->
        val projection = argument as Q_2
        // getOrNull keeps argument lists longer than the declaration's parameters from throwing;
        // such arguments simply skip the tracking check.
        val parameter = thisDeclarationTypeParameters?.getOrNull(i) as T_2?
        when {
            parameter != null &&
            recursionTracking != null &&
            parameter in recursionTracking ||
            projection.c() ->
                false
            else ->
                projection.b().containsTypeParameter(
                    typeParameter = typeParameter,
                    recursionTracking = recursionTracking,
                )
        }
    }
}

/**
 * With no Cookie header the csrftoken pair, value encoded by Qb.c_2.e, is added; otherwise the
 * existing value from e1 gets "; " and the pair appended, and the header's list is cleared and
 * refilled with that single merged string. Example: existing "a=1" and value v give "a=1;
 * csrftoken=" followed by v's encoding.
 */
fun Qb.A_2.setCsrfCookie(value: String) {
    Qb.j_2("csrftoken", value, Qb.k.URI_ENCODING, 0, null, null, null, false, false, ic.w_2.a)
    val cookie = "csrftoken=" + Qb.c_2.e(value, true)
    val headers = a()
    if (!headers.Y0("Cookie")) {
        a().H0("Cookie", cookie)
    } else {
        val builder = a()
        val merged = a().e1("Cookie") + "; " + cookie
        builder.w1(merged)
        val values = builder.b1("Cookie")
        values.clear()
        values.add(merged)
    }
}

/**
 * If parameter.V() equals projectionKind the projection becomes INVARIANT, else projectionKind is
 * kept. With a null parameter the comparison is null == projectionKind, so a null projectionKind
 * also becomes INVARIANT.
 */
fun createTypeProjection(
    type: x,
    projectionKind: Bd.c0_2?,
    parameter: T_2?,
): H_2 {
    val projection = if (parameter?.V() == projectionKind) Bd.c0_2.INVARIANT else projectionKind
    return H_2(type, projection)
}

/**
 * Wraps this in Hc.D_2 together with descriptor and isBound only when the descriptor involves
 * inline class types; otherwise returns this.
 */
fun Hc.g_2.wrapIfNeeded(
    descriptor: Mc.u_2,
    isBound: Boolean,
): Hc.g_2 = if (descriptor.containsInlineClassTypes()) {
    Hc.D_2(this, descriptor, isBound)
} else this

/**
 * Checks in order and stops at the first hit: nd.h_2.a on the descriptor, each w0() type, each
 * g0() type, returnType through nd.h_2.c (a null returnType counts as false), and the type
 * extractReturnType picks.
 */
private fun Mc.u_2.containsInlineClassTypes(): Boolean {
    if (nd.h_2.a(this)) return true

    return w0().any { it.type.isInlineClassType() } ||
            g0().any { it.type.isInlineClassType() } ||
            returnType?.let { nd.h_2.c(it) } == true ||
            extractReturnType(this).isInlineClassType()
}

private fun x?.isInlineClassType(): Boolean {
    return this != null && nd.h_2.g(this)
}

/**
 * Adds every type parameter reachable from this type to targetCollection, except one whose
 * constructor equals type's; reaching that one continues through its upper bounds instead. The
 * LinkedHashSet keeps first-seen order and ignores repeats.
 */
internal fun x.collectReferencedTypeParameters(
    type: C_2,
    targetCollection: LinkedHashSet<T_2>,
    recursionTracking: Set<T_2>?,
) {
    val declarationDescriptor = q().q()
    if (declarationDescriptor is T_2) {
        if (q() != type.q()) {
            targetCollection.add(declarationDescriptor)
        } else {
            for (bound in declarationDescriptor.upperBounds) {
                bound.collectReferencedTypeParameters(
                    type = type,
                    targetCollection = targetCollection,
                    recursionTracking = recursionTracking,
                )
            }
        }
    } else {
        val existingTypeParameters = (q().q() as? Mc.i_2)?.y()
        l().forEachIndexed { i, argument ->
            val projection = argument as Q_2
            val typeParameterDescriptor = existingTypeParameters?.getOrNull(i) as T_2?
            if ((typeParameterDescriptor == null || recursionTracking == null || !recursionTracking.contains(typeParameterDescriptor)) &&
                !projection.c() &&
                !targetCollection.contains(projection.b().q().q()) &&
                projection.b().q() != type.q()
            ) {
                projection.b().collectReferencedTypeParameters(
                    type = type,
                    targetCollection = targetCollection,
                    recursionTracking = recursionTracking,
                )
            }
        }
    }
}

fun me.b_2.getSerializerForName(
    reader: le.a_2?,
    name: String?,
): ie.a_2 {
    // Tries a(reader, name) first and falls back to me.b0_2.n with the base c() and the name, null
    // name included.
    return a(reader, name) ?: me.b0_2.n(c(), name)
}

fun me.b_2.findSerializerForValue(
    encoder: le.d_2,
    value: Any,
): ie.a_2 {
    // Falls back to me.b0_2.n with the base c() and the value's class name from p(), or that
    // class's toString() when p() is null.
    return b(encoder, value) ?: run {
        val actualClass = z_2.a.b(value.javaClass)
        val baseClass = c()
        val simpleName = actualClass.p()
        me.b0_2.n(baseClass, simpleName ?: actualClass.toString())
    }
}

fun View.findAncestorTag(): a3.f_2? {
    val ancestors = Md.m_2.a0(a3.g_2.i, this)
    val tagOf = a3.g_2.j
    // The result is cast to a3.f_2?, the type setViewTagState stores; a value of another type
    // throws ClassCastException.
    return Md.m_2.X(Md.m_2.W(Md.t_2(ancestors, tagOf))) as a3.f_2?
}

fun x.getBuiltIns2(): Jc.i_2 {
    return q().p()
}

/**
 * Unwraps k0_2 wrappers recursively through a until a ke.b_2 supplies b; any other kind, at any
 * depth, gives null.
 */
fun ke.g_2.getClassIdOf(): Dc.d_2? = when (this) {
    is ke.b_2 -> b
    is k0_2 -> a.getClassIdOf()
    else -> null
}

internal fun u0.k?.toAutofillTypesArray(): Array<String> {
    // The receiver must be a non-null u0.d_2, such as toAutofillContentType builds; null or
    // another u0.k fails this cast, and b is copied into a new array in its collection order.
    this as u0.d_2
    return (b as Collection<String>).toTypedArray()
}
