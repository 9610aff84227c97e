/*
 * Holds an abstract text-field and buffer-decoding contract plus a companion of standalone
 * helpers: digest-based hashing, an HTTP response storability check, layout-tree normalization,
 * override resolution, channel construction, Compose rows and lists, parcel helpers, Bluetooth
 * scan-filter building, dependency-cycle validation and charset encoding. The companion helpers
 * keep no shared state; each works only on its arguments. The tree helpers depend on each other in
 * a fixed order: normalizeRootChildren wraps children first, then runs normalizeSizeModifiers and
 * applyToChildren over the result. decodeByteBuffer is the only concrete instance method; it
 * checks the buffer and then hands it to the subclass's decodeWith.
 */
package app.util2

import android.bluetooth.le.ScanFilter
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.ParcelUuid
import android.os.Parcelable
import android.text.InputFilter
import android.text.method.TransformationMethod

import androidx.compose.foundation.layout.LayoutWeightElement

import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.CharBuffer
import java.nio.charset.Charset
import java.nio.charset.CharsetEncoder
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.AbstractCollection
import java.util.Arrays
import java.util.regex.Matcher

import kotlin.jvm.internal.Ref

/**
 * Subclasses supply the text-field operations and the buffer decoding step; the companion helpers
 * below do not use any instance.
 */
abstract class AppUtils {
    /**
     * Called only after decodeByteBuffer has checked the buffer layout, so an implementation can
     * read the array from index 0 without adjusting for position or offset.
     */
    abstract fun decodeWith(e: J6.e_2, buffer: ByteBuffer): J6.c_2?
    abstract fun isEditable(): Boolean
    abstract fun getText(): String
    abstract fun setSingleLine(value: Boolean)
    abstract fun setTransformationMethod(method: TransformationMethod): TransformationMethod
    abstract fun setCursorVisible(value: Boolean)
    abstract fun filterInputs(filters: Array<InputFilter>): Array<InputFilter>

    /**
     * Returns null without decoding when e.g(Int.MIN_VALUE) is true; otherwise the result of
     * decodeWith on the same buffer.
     */
    fun decodeByteBuffer(e: J6.e_2): J6.c_2? {
        // Throws NullPointerException when e.d is null, before any check runs.
        val byteBuffer = e.d!!
        // The condition passed to u7.b_2.h requires position 0, an accessible backing array and an
        // array offset of 0; a sliced or direct buffer fails it.
        u7.b_2.h(byteBuffer.position() == 0 && byteBuffer.hasArray() && byteBuffer.arrayOffset() == 0)
        // The check runs before decodeWith, so a decoder never sees input that this test rejects.
        return if (e.g(Int.MIN_VALUE)) null else decodeWith(e, byteBuffer)
    }


    companion object {
        /**
         * Looks up a parameter by name, but only for a class with exactly one entry in G(); with
         * zero or several it returns null rather than choosing one.
         */
        fun getAnnotationParameterByName(name: kd.e_2, annotationClass: Mc.e_2): Pc.T_2? {
            val constructors = annotationClass.G()
            if (constructors.size != 1) return null
            val next = constructors.iterator().next()
            // Assumes the single entry is a Pc.u_2 and that every element of g0() is a Pc.T_2 and
            // a Pc.m_2; otherwise the casts throw ClassCastException.
            val parameters = (next as Pc.u_2).g0() as List<Pc.T_2>
            // The first parameter whose getName() equals name wins; null when none matches.
            for (parameter in parameters) {
                if ((parameter as Pc.m_2).getName() == name) {
                    return parameter
                }
            }
            return null
        }

        /**
         * Returns the canonical name from Charset.name(), not one of its aliases.
         */
        fun charsetName(charset: Charset): String {
            val name = charset.name()
            return name
        }

        /**
         * True when any annotation is a d1.o_2 and its bounds (b, c) pass d1.i_2.b against the
         * span 0 to the text length; false for a null annotation list or for an empty one.
         */
        fun containsLinkSpan(text: d1.g_2): Boolean {
            val length = text.b.length
            val annotations = text.a ?: return false
            val n: Int = annotations.size
            for (i in 0 until n) {
                val range = annotations.get(i) as d1.e_2
                // The range test is made against the whole text, so an annotation outside
                // 0..length does not count.
                if (range.a is d1.o_2 && d1.i_2.b(0, length, range.b, range.c)) {
                    return true
                }
            }
            return false
        }

        /**
         * Returns the first 8 of the 16 MD5 digest bytes of the UTF-8 text, read as a big-endian
         * Long.
         */
        fun md5Long(s: String): Long {
            try {
                val messageDigest = MessageDigest.getInstance("MD5")
                val bytes = s.toByteArray(Charsets.UTF_8)
                val digest = messageDigest.digest(bytes)
                val wrap = ByteBuffer.wrap(digest)
                val b = ByteOrder.BIG_ENDIAN
                val byteBuffer = wrap.order(b)
                // getLong reads from position 0, so digest bytes 0 to 7 become the value with byte
                // 0 as the most significant; the other 8 bytes are ignored.
                val LONG = byteBuffer.long
                return LONG
            } catch (e: NoSuchAlgorithmException) {
                // MD5 is required on every Java platform, so this path is not expected; it
                // rethrows unchecked rather than returning a placeholder value.
                throw IllegalStateException(e)
            }
        }

        /**
         * Returns the first 4 of the 20 SHA-1 digest bytes of the UTF-8 text, read little-endian.
         */
        fun sha1Int(s: String): Int {
            try {
                val messageDigest = MessageDigest.getInstance("SHA-1")
                val bytes = s.toByteArray(Charsets.UTF_8)
                val digest = messageDigest.digest(bytes)
                val wrap = ByteBuffer.wrap(digest)
                val l = ByteOrder.LITTLE_ENDIAN
                val byteBuffer = wrap.order(l)
                // With little-endian order, a digest that starts 01 02 03 04 gives 0x04030201.
                val int = byteBuffer.int
                return int
            } catch (e: NoSuchAlgorithmException) {
                throw IllegalStateException(e)
            }
        }

        /**
         * Shifts right by i3 and keeps the low five bits, giving 0 to 31; for example, i = 108
         * (binary 1101100) and i3 = 2 give 27 (binary 11011).
         */
        fun extractBits(i: Int, i3: Int): Int {
            return (i shr i3) and 31
        }

        /**
         * Decides from the status code and the flags on response.a() and request.a() whether a
         * response may be kept; any status not listed below is rejected.
         */
        fun isStorableResponse(response: qe.M_2, request: qe.I_2): Boolean {
            val c = response.d
            // Codes 200, 203, 204, 410, 414 and 501 skip the inner checks and only need the final
            // flag test at the bottom.
            if (c != 200 && c != 410 && c != 414 && c != 501 && c != 203 && c != 204) {
                // 307 goes straight to the freshness test below, as does 302 from the when branch.
                if (c != 307) {
                    // 308, 404 and 405 are accepted unless flag b is set on either the response's
                    // or the request's a().
                    if (c == 308 || c == 404 || c == 405) {
                        if (response.a().b || request.a().b) {
                            return false
                        }
                        return true
                    }
                    when (c) {
                        300, 301 -> {
                            if (response.a().b || request.a().b) {
                                return false
                            }
                            return true
                        }

                        // An empty branch, so 302 leaves the when and reaches the freshness test;
                        // every other code ends here as false.
                        302 -> {}
                        else -> return false
                    }
                }
                // Temporary redirects are only stored with explicit freshness information
                val d = response.f.d("Expires")
                // The response passes if any one of these holds: an Expires header, a().c other
                // than -1, a().f, or a().e; only when all four are absent is it rejected.
                if (d == null && response.a().c == -1 && !response.a().f && !response.a().e) {
                    return false
                }
            }
            // The same b-flag test closes every accepted path, including the 302 and 307 ones that
            // passed the freshness test.
            if (response.a().b || request.a().b) {
                return false
            }
            return true
        }

        /**
         * Makes sure there is exactly one o2.s_2 container at the top, or one in each q2.K_2
         * child, then adjusts size modifiers and applies the child mapping over the whole tree.
         */
        fun normalizeRootChildren(h0: q2.H0_2) {
            val children = h0.c
            // An empty list takes this branch too, because all() on an empty list is true but
            // isEmpty() is checked first.
            if (children.isEmpty() || !children.all { it is q2.K_2 }) {
                // Any count other than one, including zero, is moved into a new container from
                // x2.j_2(); with zero children the result is one empty container.
                if (children.size != 1) {
                    val s: o2.s_2 = x2.j_2()
                    s.c.addAll(children)
                    children.clear()
                    children.add(s)
                }
            } else {
                // Reached only when every child is a q2.K_2; the same one-container rule is then
                // applied to each K_2's own list.
                val p = children.iterator()
                while (p.hasNext()) {
                    val c2 = (p.next() as q2.K_2).c
                    if (c2.size != 1) {
                        val s2: o2.s_2 = x2.j_2()
                        s2.c.addAll(c2)
                        c2.clear()
                        c2.add(s2)
                    }
                }
            }
            // Runs after wrapping, so the new containers also get their size modifiers adjusted
            // and their children mapped.
            normalizeSizeModifiers(h0)
            applyToChildren(h0)
        }

        /**
         * Gives a container with no explicit setting the fill value on an axis when any child has
         * the fill value there; the same test is made for two attribute pairs (v/x, then w/y).
         */
        fun normalizeSizeModifiers(s: o2.s_2) {
            val c = s.c
            // Children are handled before the parent, so a nested container that has just gained a
            // fill value counts when its parent runs the any() check.
            for (element in c) {
                if (element is o2.s_2) {
                    normalizeSizeModifiers(element)
                }
            }

            val b = s.b()
            // A missing entry or a null `a` falls back to C2.g_2.a, so a container with no setting
            // is treated as C2.g_2.
            val n1 = b.b(null, q2.A_2.v) as x2.n_2?
            val g = C2.g_2.a
            val orDefault = n1?.a ?: g
            // A wrapped container fills the width when any child does
            val fillAll = orDefault is C2.g_2 && c.any {
                (((it as o2.p_2).b().b(null, q2.A_2.x) as x2.n_2?)?.a) is C2.e_2
            }

            // Writes x2.n_2(C2.e_2.a) into a copy of the modifier made with b().a(...) and stores
            // it with s.c(...); the w/y check below reads this updated s.b().
            if (fillAll) {
                s.c(s.b().a(x2.n_2(C2.e_2.a)))
            }
            val t2 = s.b().b(null, q2.A_2.w) as x2.t_2?
            val orDefault2 = t2?.a ?: g
            // Each child must be an o2.p_2 or the cast throws; the value is read under key y, not
            // under key w as for the container.
            val fillAll2 = orDefault2 is C2.g_2 && c.any {
                (((it as o2.p_2).b().b(null, q2.A_2.y) as x2.t_2?)?.a) is C2.e_2
            }

            if (fillAll2) {
                s.c(z7.i_2.b(s.b()))
            }
        }

        /**
         * Collects whatever the Wc.a_2 callback adds during overridingUtil.h into a set that keeps
         * insertion order, so duplicate members are stored once.
         */
        fun resolveOverrides(
            name: kd.e_2,
            membersFromSupertypes: Collection<*>,
            membersFromCurrent: Collection<*>?,
            classDescriptor: Mc.e_2,
            errorReporter: xd.m_2,
            overridingUtil: nd.l_2,
            isStaticContext: Boolean
        ): LinkedHashSet<Any?> {
            val res = LinkedHashSet<Any?>()
            // The static flag is passed only to the callback, not to overridingUtil.h.
            overridingUtil.h(
                name,
                membersFromSupertypes,
                membersFromCurrent,
                classDescriptor,
                Wc.a_2(errorReporter, res, isStaticContext)
            )
            return res
        }

        /**
         * Same as resolveOverrides with the static flag set to false.
         */
        fun resolveOverridesForNonStaticMembers(
            name: kd.e_2,
            membersFromSupertypes: AbstractCollection<*>,
            membersFromCurrent: Collection<*>?,
            classDescriptor: Mc.e_2,
            errorReporter: xd.m_2,
            overridingUtil: nd.l_2
        ): LinkedHashSet<Any?> {
            return resolveOverrides(
                name, membersFromSupertypes, membersFromCurrent, classDescriptor, errorReporter, overridingUtil, false
            )
        }

        /**
         * Same as resolveOverrides with the static flag set to true; it accepts a different class
         * descriptor type and error reporter type.
         */
        fun resolveOverridesForStaticMembers(
            name: kd.e_2,
            membersFromSupertypes: Collection<*>,
            membersFromCurrent: AbstractCollection<*>?,
            classDescriptor: Zc.j_2,
            errorReporter: Rc.d_2,
            overridingUtil: nd.l_2
        ): LinkedHashSet<Any?> {
            return resolveOverrides(
                name, membersFromSupertypes, membersFromCurrent, classDescriptor, errorReporter, overridingUtil, true
            )
        }

        /**
         * Builds a new instance from the six fields a to f of the given one; the field objects
         * themselves are shared between the two instances.
         */
        fun copyConfig(
            w: com.yandex.passport.internal.properties.w_2
        ): com.yandex.passport.internal.properties.w_2 = com.yandex.passport.internal.properties.w_2(
            w.a,
            w.b,
            w.c,
            w.d,
            w.e,
            w.f
        )

        /**
         * Returns years × 12 + months, or throws IllegalArgumentException when the sum does not
         * fit in an Int.
         */
        fun totalMonths(years: Int, months: Int): Int {
            // The product is computed in Long, so it cannot wrap before the range check: 2 years
            // and 3 months give 27, while Int.MAX_VALUE years give 25769803764 and are rejected.
            val total = years.toLong() * 12 + months
            if (-2147483648L > total || total > 2147483647L) {
                throw IllegalArgumentException(
                    "The total number of months in $years years and $months months overflows an Int"
                )
            }
            return total.toInt()
        }

        /**
         * Replaces every child with the result of q2.v_2.m, then goes down into each replacement
         * that is itself a container.
         */
        fun applyToChildren(s: o2.s_2) {
            val f = q2.v_2.m
            s.c.forEachIndexed { index, component ->
                val p2 = f.invoke(component as o2.p_2) as o2.p_2
                // Setting an element by index keeps the list size the same, so forEachIndexed
                // continues over the same indices.
                s.c[index] = p2
                // The recursion walks the replacement's children, not the original child's; a
                // child mapped to a non-container ends the descent there.
                if (p2 is o2.s_2) {
                    applyToChildren(p2)
                }
            }
        }

        /**
         * Groups the children's actions by key, merged with the grouped results of all nested
         * containers, keeping first-seen key order.
         */
        fun groupChildrenByKey(s: o2.s_2): LinkedHashMap<String, MutableList<Any?>> {
            // For each child, the key is the `a` of a p2.e_2 found in its modifier; children
            // without one add nothing themselves but can still add entries from their nested
            // containers.
            val c = s.c
            val linkedHashMap = LinkedHashMap<String, MutableList<Any?>>()
            c.forEachIndexed { _, child ->
                val component = child as o2.p_2
                val w = component.b()
                // When w.d(q2.v_2.k) holds, w.b folds the modifier from the pair (null, o2.u_2.a)
                // under A_2.t; otherwise the pair is (null, w) and no action data is found.
                val a: hc.l_2<*, *> = if (w.d(q2.v_2.k)) {
                    w.b(hc.l_2<Any?, Any?>(null, o2.u_2.a), q2.A_2.t) as hc.l_2<*, *>
                } else {
                    hc.l_2<Any?, Any?>(null, w)
                }
                val a1 = a.a as p2.b_2?
                val rest = a.b as o2.w_2
                val accessibilityData = a1?.a
                // Only a p2.e_2 counts; any other value of a1.a, or a null a1, is treated as no
                // data.
                val data: hc.l_2<*, *> = if (accessibilityData is p2.e_2) {
                    hc.l_2<Any?, Any?>(accessibilityData, rest)
                } else {
                    hc.l_2<Any?, Any?>(null, rest)
                }
                val actionData = data.a as p2.e_2?
                val remaining = data.b as o2.w_2
                if (actionData != null) {
                    // getOrPut creates the list the first time a key is seen, which fixes that
                    // key's position in the map's iteration order.
                    linkedHashMap.getOrPut(actionData.a) { ArrayList() }.add(actionData)
                }

                // A container's nested entries are added after its own entry; a child with key "x"
                // whose container holds two more "x" entries gives a list of three, the child's
                // first.
                if (component is o2.s_2) {
                    for ((key, value) in groupChildrenByKey(component).entries) {
                        val list = linkedHashMap.getOrPut(key) { ArrayList() }
                        list.addAll(value)
                    }
                }
            }
            return linkedHashMap
        }

        /**
         * Copies the extras into a fresh Intent and pairs it with the result code in g.a_2.
         */
        fun resultWithExtras(resultCode: Int, extras: Bundle): g.a_2 {
            val intent = Intent()
            intent.putExtras(extras)
            return g.a_2(resultCode, intent)
        }

        /**
         * Same pairing with a null Intent.
         */
        fun resultWithoutData(resultCode: Int): g.a_2 = g.a_2(resultCode, null)

        fun borderStroke(width: Float, color: Long): I.x = I.x(width, A0.N_2(color))

        /**
         * Chooses the channel class from capacity and overflow policy; -2, -1, 0 and Int.MAX_VALUE
         * are special values, and any other number is used as the buffer size.
         */
        fun createChannel(
            capacity: Int = 0,
            onBufferOverflow: Ud.a_2 = Ud.a_2.SUSPEND,
            onUndeliveredElement: T2.D_2? = null
        ): Ud.f_2 {
            val channel: Ud.f_2 = when (capacity) {
                // buffered channel with the default capacity
                -2 -> if (onBufferOverflow == Ud.a_2.SUSPEND) {
                    // Default buffered capacity with SUSPEND uses the size taken from Ud.i_2.b.
                    Ud.f_2(Ud.i_2.b, onUndeliveredElement)
                } else {
                    // With any other overflow policy, -2 gives a buffer of exactly 1 rather than
                    // the default size.
                    Ud.r_2(1, onBufferOverflow, onUndeliveredElement)
                }

                // conflated channel
                -1 -> {
                    // Conflated accepts only SUSPEND; any other policy throws before a channel is
                    // built.
                    if (onBufferOverflow != Ud.a_2.SUSPEND) {
                        throw IllegalArgumentException("CONFLATED capacity cannot be used with non-default onBufferOverflow")
                    }
                    // Builds a one-slot buffer that drops the oldest element, whatever policy was
                    // passed.
                    Ud.r_2(1, Ud.a_2.DROP_OLDEST, onUndeliveredElement)
                }

                0 -> if (onBufferOverflow == Ud.a_2.SUSPEND) {
                    // Capacity 0 with SUSPEND gives an Ud.f_2 with no buffer.
                    Ud.f_2(0, onUndeliveredElement)
                } else {
                    // Capacity 0 with another policy also gives a one-slot Ud.r_2, because a
                    // policy is needed for the overflow.
                    Ud.r_2(1, onBufferOverflow, onUndeliveredElement)
                }

                // The overflow policy is not used for Int.MAX_VALUE.
                Int.MAX_VALUE -> Ud.f_2(Int.MAX_VALUE, onUndeliveredElement)

                else -> if (onBufferOverflow == Ud.a_2.SUSPEND) {
                    Ud.f_2(capacity, onUndeliveredElement)
                } else {
                    // For example, capacity 5 with DROP_OLDEST gives Ud.r_2(5, DROP_OLDEST,
                    // onUndeliveredElement).
                    Ud.r_2(capacity, onBufferOverflow, onUndeliveredElement)
                }
            }
            return channel
        }

        /**
         * Draws painter with the scale, alignment, alpha and color filter held in options, passing
         * the given modifier.
         */
        fun OptionsImage(options: Ca.r_2, modifier: t0.q_2, painter: F0.c_2, composer: h0.o_2, changed: Int) {
            composer.W(-1825163718)
            val alpha = options.e
            val colorFilter = options.d
            // The caller's flag bits are shifted left by 3 and masked with 0x380 before being
            // passed on, and 8 is always set; the order of arguments here must match u5.k.b.
            u5.k.b(
                painter, options.b, modifier, options.a, options.c, alpha, colorFilter, composer,
                (changed shl 3 and 0x380) or 8, 0
            )
            // When composer.r() returns a scope, an Ca.s_2 holding the same arguments is stored in
            // its d field.
            val scope = composer.r()
            if (scope != null) {
                scope.d = Ca.s_2(options, modifier, painter, changed, 0)
            }
        }

        /**
         * Shows an office title in a clickable row, with a check icon when selectedId equals the
         * item's id.
         */
        fun OfficeItemRow(data: app.norvalio.OfficeItem2, selectedId: Int?, composer: h0.o_2, changed: Int) {
            composer.W(2144248432)
            // Each parameter has a 3-bit slot in changed; if data's slot (mask 6) is empty, it is
            // filled with 4 when composer.g(data) is true and 2 when it is false.
            var dirty = if ((changed and 6) == 0) {
                (if (composer.g(data)) 4 else 2) or changed
            } else {
                changed
            }
            // selectedId uses the next slot (mask 0x30): 32 when composer.g(selectedId) is true,
            // 16 when it is false.
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.g(selectedId)) 32 else 16)
            }
            // 18 means both slots hold the "same" value (2 and 16) with bit 0 clear; only then,
            // and if composer.x() holds, the body is skipped and composer.N() runs.
            if ((dirty and 0x13) == 18 && composer.x()) {
                composer.N()
            } else {
                val centerVertically = t0.c_2.k
                val modifier = t0.n_2.a
                composer.U(1726450207)
                // data's slot equal to 4 forces a new click object; otherwise the value from
                // composer.H() is reused.
                val invalid = (dirty and 0xe) == 4
                var onClick = composer.H()
                // A stored value equal to h0.k.a also counts as missing, so the first pass always
                // builds Bb.i_2(26, data) and stores it with composer.f0.
                if (invalid || onClick == h0.k.a) {
                    onClick = Bb.i_2(26, data)
                    composer.f0(onClick)
                }
                val onClickFn = onClick as wc.a_2
                composer.p(false)
                val rowModifier = androidx.compose.foundation.layout.c_2.b(
                    androidx.compose.foundation.layout.b_2.k(K0.c_2.y(modifier, onClickFn), 20f, 0.0f, 2), 44f
                )
                val measurePolicy = O.c0_2.a(O.m_2.a, centerVertically, composer, 48)
                val compositeKeyHash = composer.P
                val localMap = composer.m()
                val materialized = t0.a_2.d(composer, rowModifier)
                val constructor = S0.j_2.b
                composer.Y()
                if (composer.O) {
                    composer.l(constructor)
                } else {
                    composer.i0()
                }
                h0.b_2.y(composer, measurePolicy, S0.j_2.g)
                h0.b_2.y(composer, localMap, S0.j_2.f)
                val setCompositeKeyHash = S0.j_2.j
                if (composer.O || composer.H() != compositeKeyHash) {
                    A1.f_2.t(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                h0.b_2.y(composer, materialized, S0.j_2.d)
                // The title is resolved through the composer on each pass, so text based on the
                // current resources is picked up.
                val text = data.title.resolve(composer)
                val style = app.theme.Typography.body
                composer.U(94377234)
                val localColors = app.theme.ThemeDefaults.LocalColors
                val colors = composer.k(localColors) as app.theme.ColorScheme
                composer.p(false)
                val textColor = colors.text.primary
                if (!(1.0f > 0.0)) {
                    P.a_2.a("invalid weight; must be greater than zero")
                }
                // The text gets weight 1 and an end inset of 16, so it takes the width left over
                // by the optional icon; the 2 and 1 passed in the argument list are kept together
                // with the style.
                b0.q1_2.b(
                    text,
                    androidx.compose.foundation.layout.b_2.m(
                        LayoutWeightElement(hf.l_2.t(1.0f, Float.MAX_VALUE), true), 0.0f, 0.0f, 16f, 0.0f, 11
                    ),
                    textColor, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0,
                    null, style, composer, 0, 1575984, 55288
                )
                composer.U(1014286588)
                // No icon is drawn when selectedId is null, even if an item's id would otherwise
                // match.
                if (selectedId != null) {
                    if (data.id == selectedId) {
                        val icon = va.c_2.P(ui.UiResources.checkIcon, composer)
                        val iconModifier = androidx.compose.foundation.layout.c_2.m(
                            androidx.compose.foundation.layout.b_2.m(modifier, 0.0f, 0.0f, 24f, 0.0f, 11)
                                .j0(androidx.compose.foundation.layout.c_2.b),
                            centerVertically,
                            2
                        )
                        composer.U(94377234)
                        val iconColors = composer.k(localColors) as app.theme.ColorScheme
                        composer.p(false)
                        e0.L.a(icon, null, iconModifier, iconColors.text.primary, composer, 48, 0)
                    }
                }
                composer.p(false)
                composer.p(true)
            }
            // When composer.r() returns a scope, its d field receives a Gi.p_2 holding data,
            // selectedId and changed, with tag 6.
            val scope = composer.r()
            if (scope != null) {
                scope.d = Gi.p_2(data, selectedId, changed, 6)
            }
        }

        /**
         * Shows the items in a list that starts scrolled near the selected item, with a loading
         * component on top while the loaded flag is false.
         */
        fun OfficeItemList(
            items: ArrayList<app.norvalio.OfficeItem2>,
            selectedId: Int?,
            composer: h0.o_2,
            changed: Int
        ) {
            composer.W(761127387)
            var dirty = if ((changed and 6) == 0) {
                (if (composer.i(items)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.g(selectedId)) 32 else 16)
            }
            // The inverse of the skip test in the rows: the body runs unless both slots report
            // "same" and composer.x() holds.
            if ((dirty and 0x13) != 18 || !composer.x()) {
                val listState = Q.D_2.a(composer)
                val scrollIndex = Ref.IntRef()
                val iterator = items.iterator()
                // Counts items until the first one whose id equals selectedId; if none match, or
                // selectedId is null, the index becomes -1.
                var selectedIndex = 0
                while (true) {
                    if (!iterator.hasNext()) {
                        selectedIndex = -1
                        break
                    }
                    val id = iterator.next().id
                    if (selectedId != null && id == selectedId) {
                        break
                    }
                    selectedIndex++
                }
                // Scroll so that the item before the selected one is at the top
                scrollIndex.element = (if (selectedIndex < 0) 0 else selectedIndex) - 1
                // The clamp covers both no match and a match at index 0: index 3 gives 2, index 0
                // gives -1 and then 0, no match gives -1 and then 0.
                if (scrollIndex.element < 0) {
                    scrollIndex.element = 0
                }
                composer.U(-765494106)
                // The flag starts as false and is created once, then kept across passes through
                // composer.f0.
                var loadedState = composer.H()
                val empty = h0.k.a
                if (loadedState == empty) {
                    loadedState = h0.b_2.t(false)
                    composer.f0(loadedState)
                }
                val loaded = loadedState as h0.W_2
                composer.p(false)
                // fi.h_2 is given the list state, the scroll index holder and the loaded flag,
                // with items passed as the key to h0.b_2.f.
                h0.b_2.f(composer, items, fi.h_2(listState, scrollIndex, loaded, null))
                val modifier = t0.n_2.a
                val fillMaxSize = androidx.compose.foundation.layout.c_2.c
                val measurePolicy = O.q_2.d(t0.c_2.a, false)
                val compositeKeyHash = composer.P
                val localMap = composer.m()
                val materialized = t0.a_2.d(composer, fillMaxSize)
                val constructor = S0.j_2.b
                composer.Y()
                if (composer.O) {
                    composer.l(constructor)
                } else {
                    composer.i0()
                }
                h0.b_2.y(composer, measurePolicy, S0.j_2.g)
                h0.b_2.y(composer, localMap, S0.j_2.f)
                val setCompositeKeyHash = S0.j_2.j
                if (composer.O || composer.H() != compositeKeyHash) {
                    A1.f_2.t(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                h0.b_2.y(composer, materialized, S0.j_2.d)
                val listModifier = androidx.compose.foundation.layout.b_2.m(modifier, 0.0f, 8f, 0.0f, 0.0f, 13)
                val arrangement = O.m_2.g(2f)
                composer.U(133255187)
                // The list content is rebuilt when the selectedId slot is 32 or composer.i(items)
                // is true; it is built with Fi.e_2(10, items, selectedId).
                val invalid = ((dirty and 0x70) == 32) or composer.i(items)
                var content = composer.H()
                if (invalid || content == empty) {
                    content = Fi.e_2(10, items, selectedId)
                    composer.f0(content)
                }
                val contentFn = content as wc.k
                composer.p(false)
                C5.g_2.d(listModifier, listState, null, false, arrangement, null, null, false, null, contentFn, composer, 0, 492)
                composer.U(133259043)
                // The loading component is shown for as long as loaded.value is false; it is added
                // after the list, inside the same box.
                if (!(loaded.value as Boolean)) {
                    loading.EvdeBexComponent.Show(0, composer)
                }
                composer.p(false)
                composer.p(true)
            } else {
                composer.N()
            }
            val scope = composer.r()
            if (scope != null) {
                scope.d = Gi.p_2(items, selectedId, changed, 5)
            }
        }

        /**
         * Shows one service row: an image loaded from a URL, a local icon or nothing, then the
         * title, then a trailing arrow; the whole row is clickable.
         */
        fun ServiceRow(searchService: app.services3.ServiceInfo2, onServiceClick: wc.k, composer: h0.o_2, changed: Int) {
            composer.W(-2125720197)
            var dirty = if ((changed and 6) == 0) {
                (if (composer.g(searchService)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.i(onServiceClick)) 32 else 16)
            }
            if ((dirty and 0x13) == 18 && composer.x()) {
                composer.N()
            } else {
                val centerVertically = t0.c_2.k
                val modifier = t0.n_2.a
                composer.U(714484973)
                val serviceDirty = dirty and 0xe
                // The click object is rebuilt if either the service slot is 4 or the callback slot
                // is 32, so it never holds an old callback or service.
                val invalid = ((dirty and 0x70) == 32) or (serviceDirty == 4)
                var onClick = composer.H()
                val empty = h0.k.a
                if (invalid || onClick == empty) {
                    onClick = ji.b_2(6, onServiceClick, searchService)
                    composer.f0(onClick)
                }
                val onClickFn = onClick as wc.a_2
                composer.p(false)
                val rowModifier = androidx.compose.foundation.layout.b_2.j(
                    androidx.compose.foundation.a_2.d(modifier, false, null, onClickFn, 7)
                        .j0(androidx.compose.foundation.layout.c_2.a),
                    24f,
                    12f
                )
                val measurePolicy = O.c0_2.a(O.m_2.a, centerVertically, composer, 48)
                val compositeKeyHash = composer.P
                val localMap = composer.m()
                val materialized = t0.a_2.d(composer, rowModifier)
                val constructor = S0.j_2.b
                composer.Y()
                if (composer.O) {
                    composer.l(constructor)
                } else {
                    composer.i0()
                }
                h0.b_2.y(composer, measurePolicy, S0.j_2.g)
                h0.b_2.y(composer, localMap, S0.j_2.f)
                val setCompositeKeyHash = S0.j_2.j
                if (composer.O || composer.H() != compositeKeyHash) {
                    A1.f_2.t(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                h0.b_2.y(composer, materialized, S0.j_2.d)
                // Only an empty imageUrl counts as having no image; any other text, including
                // blank text, takes the loading path.
                val hasNoImage = searchService.imageUrl == ""
                val crop = Q0.i_2.a
                if (!hasNoImage) {
                    composer.U(80127261)
                    composer.U(-1382887679)
                    val imageInvalid = serviceDirty == 4
                    var imageModel = composer.H()
                    // The image model lambda depends only on the service, so only the service slot
                    // decides whether it is rebuilt.
                    if (imageInvalid || imageModel == empty) {
                        imageModel = ie.d_2(7, searchService)
                        composer.f0(imageModel)
                    }
                    val imageModelFn = imageModel as wc.a_2
                    composer.p(false)
                    // Loads into a 40-unit clipped box with crop scaling;
                    // services.ServiceImageDefaults.failure is passed in the slot next to the
                    // composer.
                    ze.l_2.g(
                        imageModelFn,
                        androidx.compose.foundation.layout.c_2.g(z0.e_2.b(modifier, V.e_2.a), 40f),
                        null, null, null, null, null, Ca.r_2(crop, 123), false, null,
                        F0.b_2(C5.g_2.r(composer)), null, null, services.ServiceImageDefaults.failure,
                        composer, 12582912, 3072, 7036
                    )
                    composer.p(false)
                } else {
                    // With no URL, the icon resource is drawn at the same 40-unit size; with
                    // neither, no image is drawn and the title starts at the row's start.
                    val iconRes = searchService.iconRes
                    if (iconRes != null) {
                        composer.U(81033856)
                        u5.k.b(
                            Dc.J_2.S(iconRes, composer), null, androidx.compose.foundation.layout.c_2.g(modifier, 40f),
                            null, crop, 0.0f, null, composer, 25008, 104
                        )
                        composer.p(false)
                    } else {
                        // This branch opens and closes a group with key 81301975 without drawing
                        // anything.
                        composer.U(81301975)
                        composer.p(false)
                    }
                }
                val titleStyle = app.theme.Typography.subtitle
                val textModifier = androidx.compose.foundation.layout.b_2.m(modifier, 16f, 0.0f, 0.0f, 0.0f, 14)
                if (!(1.0f > 0.0)) {
                    P.a_2.a("invalid weight; must be greater than zero")
                }
                val weightedModifier = textModifier.j0(LayoutWeightElement(hf.l_2.t(1.0f, Float.MAX_VALUE), true))
                composer.U(94377234)
                val localColors = app.theme.ThemeDefaults.LocalColors
                val colors = composer.k(localColors) as app.theme.ColorScheme
                composer.p(false)
                val textColor = colors.text.primary
                // Weight 1 lets the title fill the space between the image and the arrow; the 2
                // and 1 are passed like in the office row.
                e0.x1_2.b(
                    searchService.title, weightedModifier, textColor, 0L, null, null, null, 0L, null, null, 0L, 2,
                    false, 1, 0, null, titleStyle, composer, 0, 3120, 55288
                )
                // The arrow resource is fixed and drawn in the secondary text color, while the
                // title uses the primary color.
                val arrow = Dc.J_2.S(2131230864, composer)
                val arrowModifier = androidx.compose.foundation.layout.c_2.m(
                    androidx.compose.foundation.layout.c_2.b, centerVertically, 2
                )
                composer.U(94377234)
                val arrowColors = composer.k(localColors) as app.theme.ColorScheme
                composer.p(false)
                e0.L.a(arrow, null, arrowModifier, arrowColors.text.secondary, composer, 432, 0)
                composer.p(true)
            }
            val scope = composer.r()
            if (scope != null) {
                scope.d = Gi.p_2(searchService, onServiceClick, changed, 11)
            }
        }

        /**
         * Draws a list whose content is built by gg.i_2(18, state), so the content is rebuilt only
         * when state's slot reports a change.
         */
        fun ServicesList(state: services.ServicesState, composer: h0.o_2, changed: Int) {
            composer.W(1436194320)
            val dirty = if ((changed and 6) == 0) {
                (if (composer.g(state)) 4 else 2) or changed
            } else {
                changed
            }
            // With one parameter, the skip test uses mask 3 and value 2 instead of 0x13 and 18.
            if ((dirty and 3) == 2 && composer.x()) {
                composer.N()
            } else {
                composer.U(-398486135)
                val invalid = (dirty and 0xe) == 4
                var content = composer.H()
                if (invalid || content == h0.k.a) {
                    content = gg.i_2(18, state)
                    composer.f0(content)
                }
                val contentFn = content as wc.k
                composer.p(false)
                C5.g_2.d(null, null, null, false, null, null, null, false, null, contentFn, composer, 0, 511)
            }
            val scope = composer.r()
            if (scope != null) {
                scope.d = app.gap.Q_2(state, changed, 14)
            }
        }

        /**
         * Reads the int marker written by writeNullableParcelable; any non-zero value means a
         * value follows, and 0 gives null without reading more.
         */
        fun readNullableParcelable(parcel: Parcel, creator: Parcelable.Creator<*>): Any? =
            if (parcel.readInt() != 0) creator.createFromParcel(parcel) else null

        /**
         * Writes 1 followed by the value, or only 0; the reading side must use the same marker
         * layout or the later reads go out of step.
         */
        fun writeNullableParcelable(parcel: Parcel, parcelable: Parcelable?) {
            if (parcelable != null) {
                parcel.writeInt(1)
                parcelable.writeToParcel(parcel, 0)
            } else {
                parcel.writeInt(0)
            }
        }

        /**
         * Registers d.B_2(true, onBackPressed) with the dispatcher under owner.
         */
        fun addOnBackPressedCallback(dispatcher: d.A_2, owner: d.m_2, onBackPressed: wc.k) {
            dispatcher.a(owner, d.B_2(true, onBackPressed))
        }

        /**
         * Merges the d() values of all elements into one set, which removes duplicates; an empty
         * input gives an empty set.
         */
        fun flattenNonNullLists(iterable: Iterable<ud.o_2>): HashSet<Any?>? {
            val allValues = HashSet<Any?>()
            for (element in iterable) {
                // The first element whose d() is null makes the whole result null, and any values
                // already gathered are dropped.
                val d = element.d() as Iterable<*>? ?: return null
                allValues.addAll(d)
            }
            return allValues
        }

        /**
         * Folds the list from o2.u_2.a from left to right; [m1, null, m2] gives u.a(m1).a(m2).
         */
        fun combineModifiers(list: ArrayList<o2.w_2?>): o2.w_2 {
            var res: o2.w_2 = o2.u_2.a
            for (w in list) {
                if (w != null) {
                    // A null from a() leaves the result unchanged, so that entry is dropped rather
                    // than ending the fold.
                    val combined = res.a(w)
                    if (combined != null) {
                        res = combined
                    }
                }
            }
            return res
        }

        /**
         * Null when the header is absent; a value that is not a number throws
         * NumberFormatException from toLong.
         */
        fun contentLength(message: Nb.c_2): Long? {
            val p = message.a()
            return p.get("Content-Length")?.toLong()
        }

        /**
         * Parses the response's Content-Type header with T5.c_2.B, or returns null when the header
         * is absent.
         */
        fun contentTypeOfResponse(message: Qb.z_2): Qb.f_2? {
            val p = message.a()
            return p.get("Content-Type")?.let {
                T5.c_2.B(it)
            }
        }

        /**
         * Reads the header through e1 on the request's a(), then parses it in the same way as for
         * a response.
         */
        fun contentTypeOfRequest(builder: Qb.A_2): Qb.f_2? {
            val c = builder.a()
            return c.e1("Content-Type")?.let {
                T5.c_2.B(it)
            }
        }

        /**
         * Maps by ordinal, so it depends on the declaration order of Bd.c0_2: 0 gives INV, 1 gives
         * IN, 2 gives OUT, and any other ordinal throws Gb.e_2(0).
         */
        fun toKotlinVariance(variance: Bd.c0_2): Ed.i_2 = when (variance.ordinal) {
            0 -> Ed.i_2.INV
            1 -> Ed.i_2.IN
            2 -> Ed.i_2.OUT
            else -> throw Gb.e_2(0)
        }

        /**
         * Builds Bluetooth LE scan filters, one set per parser in list and per entry in regions;
         * each filter matches a service UUID or else manufacturer data under a byte mask.
         */
        fun buildScanFilters(list: List<He.i_2>): ArrayList<ScanFilter> {
            val regions = ArrayList<He.k?>()
            // The regions list holds a single null, so the outer loop runs once for each parser
            // with identifiers set to null.
            regions.add(null)
            val scanFilters = ArrayList<ScanFilter>()
            for (region in regions) {
                for (parser in list) {
                    val identifiers: List<He.j_2?>? = if (region == null) null else ArrayList(region.a)
                    val filterDataList = ArrayList<Me.d_2>()
                    // A missing type code, start offset or end offset becomes -1, and the byte
                    // arrays below are sized from these values.
                    val typeCode = parser.b ?: -1L
                    val startOffset = parser.j ?: -1
                    val endOffset = parser.k_2 ?: -1
                    // Asks He.i_2.e for endOffset - startOffset + 1 bytes; offsets 2 and 3 ask for
                    // 2 bytes.
                    val typeCodeBytes = He.i_2.e(typeCode, endOffset - startOffset + 1, true)
                    var handled = false
                    // 0x215 type code: build a single filter from the region's identifiers
                    if (identifiers != null && identifiers.size > 0 && identifiers[0] != null &&
                        (parser.b ?: -1L) == 533L
                    ) {
                        // Only the first manufacturer is used here, and only if the list is not
                        // empty; with none, the per-manufacturer path below runs instead.
                        val manufacturers = parser.w
                        if (manufacturers.size > 0) {
                            val filterData = Me.d_2()
                            filterData.c = manufacturers[0]
                            // One identifier gives 18 bytes, two give 20, three give 22: two
                            // type-code bytes followed by the identifiers.
                            var size = if (identifiers.size == 2) 20 else 18
                            if (identifiers.size == 3) {
                                size = 22
                            }
                            val data = ByteArray(size)
                            filterData.d = data
                            data[0] = typeCodeBytes[0]
                            data[1] = typeCodeBytes[1]
                            // Identifiers are copied at fixed positions, the first at index 2, the
                            // second at 18 and the third at 20; an identifier longer than its
                            // space overruns into the next one or past the array.
                            val first = identifiers[0]!!.a.clone()
                            for (i in first.indices) {
                                data[i + 2] = first[i]
                            }
                            if (identifiers.size > 1 && identifiers[1] != null) {
                                val second = identifiers[1]!!.a.clone()
                                for (i in second.indices) {
                                    data[i + 18] = second[i]
                                }
                            }
                            if (identifiers.size > 2 && identifiers[2] != null) {
                                val third = identifiers[2]!!.a.clone()
                                for (i in third.indices) {
                                    data[i + 20] = third[i]
                                }
                            }
                            // Every mask byte is -1 (0xFF), so every data byte must match exactly.
                            val mask = ByteArray(size)
                            filterData.e = mask
                            for (i in 0 until size) {
                                mask[i] = -1
                            }
                            // Both UUID fields are left empty so that the filter built below uses
                            // manufacturer data.
                            filterData.a = null
                            filterData.b = ByteArray(0)
                            filterDataList.add(filterData)
                            handled = true
                        }
                    }
                    if (!handled) {
                        for (manufacturer in parser.w) {
                            val filterData = Me.d_2()
                            val serviceUuid = parser.n
                            // The data covers advertisement bytes 2 to endOffset, so it holds
                            // endOffset - 1 bytes; with a missing end offset (-1) the length is -2
                            // and both arrays stay empty.
                            val length = endOffset - 1
                            var data = ByteArray(0)
                            var mask = ByteArray(0)
                            if (length > 0) {
                                data = ByteArray(length)
                                mask = ByteArray(length)
                                for (i in 2..endOffset) {
                                    val index = i - 2
                                    // Bytes before startOffset are zero with a zero mask, so any
                                    // value is accepted there; with startOffset 4 and endOffset 5,
                                    // positions 0 and 1 are ignored and positions 2 and 3 hold the
                                    // type-code bytes.
                                    if (i < startOffset) {
                                        data[index] = 0
                                        mask[index] = 0
                                    } else {
                                        // i - startOffset runs from 0 to endOffset - startOffset,
                                        // the number of bytes requested from He.i_2.e, with the
                                        // mask set to -1.
                                        data[index] = typeCodeBytes[i - startOffset]
                                        mask[index] = -1
                                    }
                                }
                            }
                            filterData.c = manufacturer
                            filterData.d = data
                            filterData.e = mask
                            filterData.a = serviceUuid
                            filterData.b = parser.o
                            filterDataList.add(filterData)
                        }
                    }
                    // One ScanFilter is built for each filter entry; an entry gets one of three
                    // matching modes, chosen in a fixed order.
                    for (filterData in filterDataList) {
                        val builder = ScanFilter.Builder()
                        val serviceUuid = filterData.a
                        // A 16-bit service UUID is formatted as four hex digits into the 128-bit
                        // UUID template and matched with an all-ones mask; manufacturer data is
                        // then not used.
                        if (serviceUuid != null) {
                            builder.setServiceUuid(
                                ParcelUuid.fromString(
                                    String.format(
                                        "0000%04X-0000-1000-8000-00805f9b34fb",
                                        serviceUuid
                                    )
                                ), ParcelUuid.fromString("FFFFFFFF-FFFF-FFFF-FFFF-FFFFFFFFFFFF")
                            )
                        } else {
                            // Next in order is a non-empty 16-byte UUID array, converted through
                            // He.j_2.a and also matched exactly.
                            val serviceUuid128 = filterData.b
                            if (serviceUuid128.size != 0) {
                                builder.setServiceUuid(
                                    ParcelUuid.fromString(
                                        He.j_2.a(
                                            serviceUuid128, 0, 16, true
                                        ).toString()
                                    ), ParcelUuid.fromString("FFFFFFFF-FFFF-FFFF-FFFF-FFFFFFFFFFFF")
                                )
                            } else {
                                // With neither UUID, the filter matches only the manufacturer id,
                                // data and mask built above.
                                builder.setServiceUuid(null)
                                builder.setManufacturerData(
                                    filterData.c, filterData.d, filterData.e
                                )
                            }
                        }
                        scanFilters.add(builder.build())
                    }
                }
            }

            return scanFilters
        }

        /**
         * Links components by the keys they provide and need, then removes nodes with no
         * dependents one at a time; throws h9.j_2 listing the remaining nodes when not every
         * component could be removed.
         */
        fun validateComponentGraph(list: ArrayList<h9.a_2>) {
            val vertices = HashMap<h9.h_2, MutableSet<h9.g_2>>(list.size)
            for (component in list) {
                val node = h9.g_2(component)
                for (key in component.b as Set<h9.q_2>) {
                    // e == 0 marks a component as a single provider for its keys; the flag is
                    // negated into the map key, so these providers and the others are kept apart.
                    val isValue = component.e == 0
                    val hVar = h9.h_2(key, !isValue)

                    if (!vertices.containsKey(hVar)) {
                        vertices.put(hVar, HashSet<h9.g_2>())
                    }

                    val verticesEntry = vertices.get(hVar)!!
                    // A second single provider of the same key throws; other kinds of provider may
                    // share a key freely.
                    if (!verticesEntry.isEmpty() && isValue) {
                        throw IllegalArgumentException("Multiple components provide $key.")
                    }
                    verticesEntry.add(node)
                }
            }

            // For each dependency with c == 0, node.b collects the providers it points to and each
            // provider's c collects the nodes that point to it.
            for (nodes in vertices.values) {
                for (node in nodes) {
                    for (dependency in node.a.c as Set<h9.i_2>) {
                        if (dependency.c == 0) {
                            val isSet = dependency.b == 2
                            // b == 2 looks up the set-typed key; a dependency that nobody provides
                            // is skipped, not reported.
                            val set = vertices.get(h9.h_2(dependency.a, isSet)) ?: continue
                            for (dependsOn in set) {
                                node.b.add(dependsOn)
                                dependsOn.c.add(node)
                            }
                        }
                    }
                }
            }
            val allNodes = HashSet<h9.g_2>()
            for (vertice in vertices.values) {
                allNodes.addAll(vertice)
            }
            val roots = HashSet<h9.g_2>()
            // A node that no other node points to (empty c) is where removal starts.
            for (node in allNodes) {
                if (node.c.isEmpty()) {
                    roots.add(node)
                }
            }
            // Removing a node clears it from the c of the nodes it points to; any that become
            // empty are removed next.
            var processed = 0
            while (roots.isNotEmpty()) {
                val root = roots.iterator().next()
                roots.remove(root)
                ++processed
                for (dependency in root.b as Set<h9.g_2>) {
                    dependency.c.remove(root)
                    if (dependency.c.isEmpty()) {
                        roots.add(dependency)
                    }
                }
            }
            // With A pointing to B, A is removed, then B, giving processed = 2 and a normal
            // return; when A and B point to each other neither can start, so processed stays 0 and
            // the check fails.
            if (processed == list.size) {
                return
            }
            // Lists the nodes still left with both incoming and outgoing links, which covers the
            // nodes on a cycle; the order is that of a HashSet.
            val cycle = ArrayList<Any?>()
            for (node in allNodes) {
                if (node.c.isNotEmpty() && node.b.isNotEmpty()) {
                    cycle.add(node.a)
                }
            }
            val str = "Dependency cycle detected: " + Arrays.toString(cycle.toArray())
            throw h9.j_2(str)
        }

        /**
         * Encodes a range of the text with the encoder's charset; the parameter named length is
         * used as the end index in both paths, so offset 2 and length 5 on "abcdefg" encode "cde".
         */
        fun encodeToBytes(
            encoder: CharsetEncoder,
            charSequence: CharSequence,
            offset: Int,
            length: Int
        ): ByteArray {
            val byteArray: ByteArray
            if (charSequence is String) {
                // The whole string goes to toByteArray directly; String paths use only
                // encoder.charset(), not the encoder's own state.
                if (offset == 0 && length == charSequence.length) {
                    byteArray = charSequence.toByteArray(encoder.charset())
                } else {
                    val substring = charSequence.substring(offset, length)
                    byteArray = substring.toByteArray(encoder.charset())
                }
            } else {
                // CharBuffer.wrap also takes an end index, matching the String path.
                val encodedBuffer = encoder.encode(CharBuffer.wrap(charSequence, offset, length))
                var ba: ByteArray? = null
                // The backing array is returned as is only when it starts at offset 0 and holds
                // exactly the encoded bytes; otherwise the remaining bytes are copied.
                if (encodedBuffer.hasArray() && encodedBuffer.arrayOffset() == 0) {
                    val a = encodedBuffer.array()
                    if (a.size == encodedBuffer.remaining()) {
                        ba = a
                    }
                }
                byteArray = if (ba == null) {
                    val size = encodedBuffer.remaining()
                    val ba1 = ByteArray(size)
                    encodedBuffer[ba1]
                    ba1
                } else {
                    ba
                }
            }
            return byteArray
        }


        /**
         * Returns a named group's text and range from the match result, or null when the group
         * took no part in the match.
         */
        fun findNamedGroup(result: Nd.k, s: String): Nd.i_2? {
            val matcher: Matcher = (result.b as Nd.l_2).a
            // Matcher.start throws IllegalArgumentException when the pattern has no group with
            // this name, and returns -1 when the group did not match.
            val start = matcher.start(s)
            val range = Cc.g_2(start, matcher.end(s) - 1, 1)
            if (start < 0) {
                return null
            }

            // Cc.g_2 gets the start and end - 1, so a group matching "ab" at index 3 gives 3 and
            // 4.
            val group = matcher.group(s)
            return Nd.i_2(group, range)
        }
    }
}
