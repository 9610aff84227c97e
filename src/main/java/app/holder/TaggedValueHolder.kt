/*
 * Packs many unrelated roles into one class that has two untyped slots, first and second, and an
 * integer kind tag recording which constructor filled them. Each method casts the slots to the
 * types one constructor stored, so it only works on instances built by that constructor. Kind 17
 * keeps a normalized coefficient array, highest degree first, over a ca.a_2 field, with add,
 * subtract, multiply, scale, evaluate and format. Kind 3 scans a buffered stretch of input for
 * timestamped headers to pick a seek position. Other kinds cache computed results (SparseIntArray,
 * soft references, held values) or adapt callbacks to the collaborators stored in the slots.
 */
package app.holder

import Bd.W_2
import Bd.b0_2
import Bd.c0_2

import E.Q_2
import E.a0_2

import I.p0_2

import K.P_2
import K.U_2

import Mc.T_2

import Q0.j0_2

import Q1.o0_2

import S.H_2

import Y4.z_2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.util.SparseIntArray
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager

import com.google.android.gms.tasks.Task
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.yandex.passport.internal.methods.R1_2

import h2.y_2

import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.File
import java.io.IOException
import java.lang.ref.SoftReference
import java.util.concurrent.CancellationException

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

import ld.L

import internal.serializers.m0_2

import u7.G_2
import u7.I_2
import u7.x

/**
 * Most interface overrides below serve a single kind, and a cast inside them throws
 * ClassCastException when the instance was built by a constructor storing other types.
 */
class TaggedValueHolder : Q1.q_2, t6.e_2, i8.a_2, j0_2,
        U_2, com.yandex.passport.internal.push.i_2, W4.l_2,
        h2.n_2, m0_2 {
    /**
     * Set by every constructor, and several constructors share a value (all gradient constructors
     * use 5); toString only branches on 17, while other methods rely on the slot types instead.
     */
    var kind: Int = 0
    /**
     * Both slots are mutable: writeMapEntries advances second and Z fills first lazily, so these
     * instances carry state between calls.
     */
    var first: Any? = null
    var second: Any? = null

    /**
     * Stores the three values exactly as given, with no check that kind matches the slot types.
     */
    constructor(kind: Int, first: Any?, second: Any?) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    constructor(context: Context) {
        kind = 13
        first = W7.g_2(context, E7.f_2.b)
        var instance: W7.e_2? = null
        // Locks on the W7.e_2 class so concurrent constructions create W7.e_2.e at most once; all
        // later instances share that one object built from the application context.
        synchronized(W7.e_2::class.java) {
            if (W7.e_2.e == null) {
                W7.e_2.e = W7.e_2(context.applicationContext)
            }
            instance = W7.e_2.e
        }
        second = instance
    }

    /**
     * first starts as an empty SparseIntArray that resolveCachedIndex fills; second is the E7.f_2
     * it falls back to on a cache miss.
     */
    constructor(apiAvailability: E7.f_2) {
        kind = 6
        first = SparseIntArray()
        H7.w_2.g(apiAvailability)
        second = apiAvailability
    }

    constructor(options: ad.e_2) {
        kind = 2
        val storageManager = Ad.m_2("Type parameter upper bound erasure results")
        // Both factories receive this, so they can reach the holder; getDefaultType later reads
        // first through hc.q_2.value, and projectTypeParameter invokes second with a Bd.P_2 key.
        first = hc.a_2.d(Bd.e_2(2, this))
        second = storageManager.b(Bb.m_2(4, this))
    }

    constructor(dispatcher: com.yandex.passport.internal.methods.requester.g_2, method: R1_2) {
        kind = 19
        first = dispatcher
        second = method
    }

    /**
     * Builds a kind 17 polynomial; an empty array is rejected because getCoefficient, isZero and
     * getDegree all assume at least one entry.
     */
    constructor(field: ca.a_2, coefficients: IntArray) {
        kind = 17
        if (coefficients.size == 0) {
            throw IllegalArgumentException()
        }
        first = field
        val coefficientsLength = coefficients.size
        // Strips leading zeros so index 0 is non-zero unless the whole value is zero; isZero
        // depends on this by checking index 0 only.
        if (coefficientsLength > 1 && coefficients[0] == 0) {
            // Leading term must be non-zero for anything except the constant polynomial "0"
            var firstNonZero = 1
            while (firstNonZero < coefficientsLength && coefficients[firstNonZero] == 0) {
                firstNonZero++
            }
            // All-zero input collapses to a single 0, e.g. [0, 0, 0] becomes [0]; [0, 0, 5, 1] has
            // firstNonZero 2 and becomes [5, 1].
            if (firstNonZero == coefficientsLength) {
                second = intArrayOf(0)
            } else {
                val temp = IntArray(coefficientsLength - firstNonZero)
                System.arraycopy(
                    coefficients,
                    firstNonZero,
                    temp,
                    0,
                    temp.size
                )
                second = temp
            }
        } else {
            // A single-entry array or one with a non-zero first entry is kept as the same array
            // object, not copied.
            second = coefficients
        }
    }

    /**
     * Kind 29 pairs a key-order list with a key-to-list map for getListForKey and
     * findAssignableItems; kind 8 leaves both slots null.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            29 -> {
                first = ArrayList<Any?>()
                second = HashMap<Any?, Any?>()
            }
            22 -> {
                first = LinkedHashMap<Any?, Any?>()
                second = LinkedHashMap<Any?, Any?>()
            }
            8 -> {
            }
            else -> {
                // Every kind not listed above gets a 512-byte initial in-memory stream with a
                // DataOutputStream over it, which serializeToBytes resets and reuses per call.
                val stream = ByteArrayOutputStream(512)
                this.first = stream
                this.second = DataOutputStream(stream)
            }
        }
    }

    constructor(context: Context, value: String) {
        kind = 14
        second = value
        // Mode 0 opens the named preferences file privately; only the editor is kept, so nothing
        // is written until something commits it.
        first = context.applicationContext.getSharedPreferences("quarantine_master_token_shared_pref", 0).edit()
    }

    /**
     * first turns a type into a value and second is the cache that c consults before calling it.
     */
    constructor(factory: wc.k) {
        kind = 28
        first = factory
        second = me.q_2()
    }

    constructor(view: View) {
        kind = 0
        first = view
        // getInputMethodManager reads second through hc.i_2.value; hc.j_2.NONE is passed as the
        // first argument.
        second = hc.a_2.c(hc.j_2.NONE, W.t_2(6, this))
    }

    /**
     * The adjuster converts timestamps in a, and the x buffer is the scratch space that a fills
     * and i resets.
     */
    constructor(timestampAdjuster: G_2) {
        kind = 3
        first = timestampAdjuster
        second = x()
    }

    constructor(pushSubscriptionManager: com.yandex.passport.internal.push.b_2, preferenceStorage: com.yandex.passport.internal.storage.h_2) {
        kind = 20
        first = pushSubscriptionManager
        second = preferenceStorage
    }

    /**
     * keyFactory supplies the keys compared by b and counted by d; second holds the per-key
     * counts.
     */
    constructor(keyFactory: H_2) {
        kind = 9
        first = keyFactory
        val emptyCounts = Q_2.a
        val counts = E.G_2()
        second = counts
    }

    constructor(descriptor: Ve.d_2, values: HashMap<Any?, Any?>, extras: HashMap<Any?, Any?>) {
        kind = 23
        first = descriptor
        second = values
    }

    /**
     * Arrays are sized by colors, so positions must have at least as many entries as colors or the
     * loop throws IndexOutOfBoundsException.
     */
    constructor(colors: ArrayList<Int>, positions: ArrayList<Float>) {
        kind = 5
        val colorCount = colors.size
        first = IntArray(colorCount)
        second = FloatArray(colorCount)
        for (index in 0..<colorCount) {
            (first as IntArray)[index] = colors[index]
            (second as FloatArray)[index] = positions[index].toFloat()
        }
    }

    /**
     * Two colors get positions 0 and 1, the two ends of the range.
     */
    constructor(startColor: Int, endColor: Int) {
        kind = 5
        first = intArrayOf(startColor, endColor)
        second = floatArrayOf(0.0f, 1.0f)
    }

    /**
     * Three colors are spread evenly at 0, 0.5 and 1.
     */
    constructor(startColor: Int, centerColor: Int, endColor: Int) {
        kind = 5
        first = intArrayOf(startColor, centerColor, endColor)
        second = floatArrayOf(0.0f, 0.5f, 1.0f)
    }

    constructor(list: b0.s_2) {
        kind = 16
        second = list
        // S later sends its request through the stored list in second.
        first = b0.r_2(0, list)
    }

    /**
     * Peeks the first entry into second so writeMapEntries can test a key before consuming it; for
     * an empty map second stays null and writeMapEntries returns at once.
     */
    constructor(message: ld.k) {
        kind = 27
        val iterator = message.a.a.entries.iterator()
        first = iterator
        if (iterator.hasNext()) {
            second = iterator.next()
        }
    }

    constructor(owner: T2.o_2, names: Array<String>) {
        kind = 11
        second = owner
        first = names
    }

    /**
     * Writes entries in iterator order until it meets the first entry whose key number is at least
     * limit, and leaves that entry in second so the next call resumes there. Calling with limit 10
     * then 20 writes numbers below 10, then those from 10 up to 19.
     */
    fun writeMapEntries(limit: Int, output: L8.o_2) {
        while (true) {
            val entry = second as Map.Entry<*, *>?
            if (entry == null || (entry.key as ld.l_2).a >= limit) {
                return
            }
            val descriptor = entry.key as ld.l_2
            val value = entry.value
            val defaultFieldSet = ld.h_2.c
            val fieldType = descriptor.b
            val frequency = descriptor.c
            val fieldNumber = descriptor.a
            // A true descriptor.c means the value is a list, and each element is written under the
            // same field number.
            if (frequency) {
                for (element in value as List<*>) {
                    // GROUP values are enclosed between markers 3 and 4 on the same field number;
                    // every other type writes one O tag using fieldType.b before the value.
                    if (fieldType === L.GROUP) {
                        output.O(fieldNumber, 3)
                        (element as ld.b_2).f(output)
                        output.O(fieldNumber, 4)
                    } else {
                        output.O(fieldNumber, fieldType.b)
                        ld.h_2.k(output, fieldType, element)
                    }
                }
            } else if (fieldType === L.GROUP) {
                output.O(fieldNumber, 3)
                (value as ld.b_2).f(output)
                output.O(fieldNumber, 4)
            } else {
                output.O(fieldNumber, fieldType.b)
                ld.h_2.k(output, fieldType, value)
            }
            // Advances the peeked entry; once the iterator runs out second becomes null and every
            // later call returns immediately.
            val entries = first as Iterator<*>
            if (entries.hasNext()) {
                second = entries.next() as Map.Entry<*, *>
            } else {
                second = null
            }
        }
    }

    /**
     * Returns the cached answer for client.i(), and otherwise reuses 0 when any larger cached key
     * already maps to 0. For example, with {12000000: 0} cached, a request for 11000000 yields 0
     * without calling E7.f_2.b.
     */
    fun resolveCachedIndex(context: Context, client: F7.c_2): Int {
        H7.w_2.g(context)
        H7.w_2.g(client)
        val requiredVersion = client.i()
        val cache = first as SparseIntArray
        // -1 marks a missing entry, so a stored -1 is also treated as a miss and recomputed.
        var result = cache.get(requiredVersion, -1)
        if (result == -1) {
            result = 0
            var index = 0
            // result stays 0 if the scan breaks early and is set to -1 only when every key was
            // checked without a match.
            while (true) {
                if (index >= cache.size()) {
                    result = -1
                    break
                }
                val key = cache.keyAt(index)
                if (key > requiredVersion && cache.get(key) == 0) { // a larger key already resolved to 0 covers this one
                    break
                }
                index++
            }
            if (result == -1) {
                result = (second as E7.f_2).b(requiredVersion, context)
            }
            // Caches whichever value was chosen, including a computed one, so each version is
            // resolved at most once per instance.
            cache.put(requiredVersion, result)
        }
        return result
    }

    override fun E(): Any? {
        return first as y_2?
    }

    /**
     * Applies window insets to a bottom sheet view and its behavior, treating start and end
     * padding from relativePadding as left or right according to layout direction.
     */
    override fun L(view: View, insets: o0_2): o0_2 {
        val relativePadding = second as A8.w_2
        val paddingStart = relativePadding.a
        val holder = first as Ad.l_2
        val insetsImpl = insets.a
        val systemBars = insetsImpl.g(7) // system bars
        val gestureInsets = insetsImpl.g(32) // mandatory system gestures
        val behavior = holder.c as BottomSheetBehavior<*>
        // The top system-bar inset is stored on the behavior each time, whatever the fit flags
        // say.
        behavior.w = systemBars.b
        val isRtl = A8.s_2.e(view)
        var paddingBottom = view.paddingBottom
        var paddingLeft = view.paddingLeft
        var paddingRight = view.paddingRight
        val fitsBottom = behavior.o
        if (fitsBottom) {
            // Bottom padding is the inset value from insets.a() plus the original bottom padding,
            // e.g. inset 48 and original 16 give 64.
            behavior.v = insets.a()
            paddingBottom = behavior.v + relativePadding.c
        }
        val paddingEnd = relativePadding.b
        val fitsLeft = behavior.p
        val insetLeft = systemBars.a
        // In LTR the left side uses the start padding, so start 8 with inset 24 gives left padding
        // 32; RTL uses the end padding instead.
        if (fitsLeft) {
            paddingLeft = (if (isRtl) paddingEnd else paddingStart) + insetLeft
        }
        val fitsRight = behavior.q
        val insetRight = systemBars.c
        if (fitsRight) {
            paddingRight = (if (!isRtl) paddingEnd else paddingStart) + insetRight
        }

        // Layout params are reassigned only when some margin changed, so unchanged insets do not
        // request a new layout.
        var marginsChanged = false
        val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
        if (behavior.s && layoutParams.leftMargin != insetLeft) {
            marginsChanged = true
            layoutParams.leftMargin = insetLeft
        }
        if (behavior.t && layoutParams.rightMargin != insetRight) {
            marginsChanged = true
            layoutParams.rightMargin = insetRight
        }
        if (behavior.u && layoutParams.topMargin != systemBars.b) {
            marginsChanged = true
            layoutParams.topMargin = systemBars.b
        }
        if (marginsChanged) {
            view.layoutParams = layoutParams
        }
        view.setPadding(paddingLeft, view.paddingTop, paddingRight, paddingBottom)
        // When holder.b is set, the bottom gesture inset is copied to behavior.m.
        if (holder.b) {
            behavior.m = gestureInsets.d
        }
        // behavior.J runs only if a bottom inset or the gesture inset was applied above.
        if (fitsBottom || holder.b) {
            behavior.J()
        }
        return insets
    }

    /**
     * Hands the pointer handler to the stored list at UserInput priority; a suspension marker is
     * passed through unchanged so the caller suspends, and any other result becomes Unit.
     */
    override fun S(pointer: P_2, continuation: K.L): Any? {
        val priority = p0_2.UserInput
        val wrapHandler = Db.p_2(this, pointer, null, 5)
        val sync = (second as b0.s_2).c(
            priority,
            wrapHandler,
            continuation
        )
        return if (sync === COROUTINE_SUSPENDED) sync
        else Unit
    }

    override fun Z(sequence: CharSequence, start: Int, end: Int, metadata: h2.v_2): Boolean {
        // Metadata with bit 4 set is skipped, but true is still returned so the caller keeps
        // going.
        if ((metadata.c and 4) > 0) {
            return true
        }
        // The first span creates the y_2 wrapper, reusing a Spannable input as is and copying
        // other input into a SpannableString; later calls add spans to that same wrapper.
        if (first as y_2? == null) {
            first = y_2(if (sequence is Spannable) sequence else SpannableString(sequence))
        }
        val span = h2.w_2(metadata)
        (first as y_2).setSpan(span, start, end, 33)
        return true
    }

    /**
     * Reads at most 20000 bytes from the current position (fewer when less input remains) and
     * scans them for headers carrying a timestamp, deciding whether the target lies before, near
     * or after that window.
     */
    override fun a(input: t6.h_2, targetTimestamp: Long): t6.d_2 {
        val inputPosition = input.d
        val bytesToSearch = Math.min(20000L, input.c - inputPosition).toInt()
        val packetBuffer = second as x
        packetBuffer.B(bytesToSearch)
        input.f(packetBuffer.a, 0, bytesToSearch, false)
        var endOfLastPacketPosition = -1
        var startOfLastPacketPosition = -1
        // -9223372036854775807L is the sentinel for "no timestamp yet", in both the parsed value
        // and the returned results.
        var firstScrTimestampUs = -9223372036854775807L
        while (packetBuffer.a() >= 4) {
            var startCode = D6.x.I(packetBuffer.b, packetBuffer.a)
            // Slides forward one byte at a time until the 4 bytes at the position equal 442.
            if (startCode != 442) {
                packetBuffer.F(1)
                continue
            }
            packetBuffer.F(4) // skip header start code
            val firstScrTimestampUs2 = D6.y_2.c(packetBuffer)
            if (firstScrTimestampUs2 != -9223372036854775807L) {
                // Raw timestamps pass through the stored adjuster before any comparison with the
                // target.
                val adjSampleTimestampUs = (first as G_2).b(firstScrTimestampUs2)
                if (adjSampleTimestampUs > targetTimestamp) {
                    // Overshooting on the first timestamp found returns -1 with that time, meaning
                    // the target is before this window; otherwise the search narrows to the start
                    // of the last header below the target.
                    return if (firstScrTimestampUs == -9223372036854775807L)
                        t6.d_2(-1, adjSampleTimestampUs, inputPosition)
                    else
                        t6.d_2(0, -9223372036854775807L, inputPosition + startOfLastPacketPosition)
                } else if (100000L + adjSampleTimestampUs > targetTimestamp) { // within 100 ms of the target
                    // A timestamp under the target by less than 100000, e.g. 950000 against
                    // 1000000, is close enough to seek straight to the byte after this header.
                    val nextPosition = inputPosition + packetBuffer.b
                    return t6.d_2(0, -9223372036854775807L, nextPosition)
                }
                // Remembers the latest header below the target, which an overshoot later in the
                // window falls back to.
                startOfLastPacketPosition = packetBuffer.b
                firstScrTimestampUs = adjSampleTimestampUs
            }
            // Every truncated case jumps to the buffer limit, which also ends the outer loop
            // because fewer than 4 bytes then remain.
            val limit = packetBuffer.c
            run skipPack@{
                if (packetBuffer.a() < 10) {
                    packetBuffer.E(limit)
                    return@skipPack
                }
                packetBuffer.F(9) // skip except for stuffing length
                // Only the low three bits of this byte count stuffing bytes, so at most 7 are
                // skipped.
                val stuffingLength = packetBuffer.t() and 7
                if (packetBuffer.a() < stuffingLength) {
                    packetBuffer.E(limit)
                    return@skipPack
                }
                packetBuffer.F(stuffingLength) // stuffing bytes
                if (packetBuffer.a() < 4) {
                    packetBuffer.E(limit)
                    return@skipPack
                }
                startCode = D6.x.I(packetBuffer.b, packetBuffer.a)
                if (startCode == 443) { // system header
                    packetBuffer.F(4) // skip
                    val headerLength = packetBuffer.y()
                    if (packetBuffer.a() < headerLength) {
                        packetBuffer.E(limit)
                        return@skipPack
                    }
                    packetBuffer.F(headerLength) // header_data
                }
                // Skips whole packets until the next 442 or 441 value, or until the top 24 bits of
                // the 4-byte value are not 1.
                while (packetBuffer.a() >= 4) {
                    startCode = D6.x.I(packetBuffer.b, packetBuffer.a)
                    if (startCode == 442 || startCode == 441 || (startCode ushr 8) != 1) {
                        break
                    }
                    packetBuffer.F(4) // start_code
                    if (packetBuffer.a() < 2) {
                        packetBuffer.E(limit)
                        break
                    }
                    val pesPacketLength = packetBuffer.y()
                    // The skip is clamped to the buffer limit, so a length running past the read
                    // data stops at the end.
                    packetBuffer.E(Math.min(packetBuffer.c, packetBuffer.b + pesPacketLength)) // PES packet length
                }
            }
            // Records where the last fully scanned pack ends, used if the window finishes with
            // every timestamp below the target.
            endOfLastPacketPosition = packetBuffer.b
        }
        // Without any timestamp in the window the shared t6.d_2.d result is returned; otherwise -2
        // with the last time seen and the end position of the last pack.
        return if (firstScrTimestampUs != -9223372036854775807L)
            t6.d_2(-2, firstScrTimestampUs, inputPosition + endOfLastPacketPosition)
        else
            t6.d_2.d
    }

    /**
     * Two values count as equal when keyFactory maps them to equal keys, whatever their other
     * fields hold.
     */
    override fun b(left: Any?, right: Any?): Boolean {
        val keyFactory = first as H_2
        return keyFactory.b(left) == keyFactory.b(right)
    }

    /**
     * Per-type soft-reference cache: a cleared or empty reference is refilled from the factory, so
     * entries may be rebuilt after memory pressure.
     */
    override fun c(type: Dc.d_2): ie.a_2 {
        val reference = (second as me.q_2).get(B.a_2.C(type)) as me.U_2
        var cached = reference.a.get()
        if (cached == null) {
            // The second read inside the lock keeps two threads that both saw null from invoking
            // the factory twice for the same reference.
            synchronized(reference) {
                cached = reference.a.get()
                if (cached == null) {
                    cached = me.k(
                        (first as wc.k).invoke(type) as ie.a_2
                    )
                    reference.a = SoftReference(cached)
                }
            }
        }
        return (cached as me.k).a
    }

    /**
     * Lets at most 7 items per key stay in the collection and removes any later item whose key
     * already reached 7; counts restart from empty on every call.
     */
    override fun d(items: a0_2) {
        val counts = second as E.G_2
        counts.a()
        for (element in items) {
            var count = 0
            val key = (first as H_2).b(element)
            val index = counts.d(key)
            if (index >= 0) {
                count = counts.c[index]
            }
            if (count == 7) {
                items.remove(element)
            } else { // update counts
                counts.g(count + 1, key)
            }
        }
    }

    /**
     * Combines coefficient arrays aligned at their lowest degree, e.g. lengths 3 and 5 give
     * lengthDiff 2, so the two highest entries come from the longer array and the rest go through
     * field.a.
     */
    fun addPolynomial(other: TaggedValueHolder): TaggedValueHolder {
        val otherField = other.first as ca.a_2
        val field = first as ca.a_2
        if (!field.equals(otherField)) throw IllegalArgumentException("ModulusPolys do not have same ModulusGF field")
        // A zero operand returns the other operand itself rather than a copy.
        if (this.isZero()) return other
        else if (other.isZero()) return this

        var smallerCoefficients = (second as IntArray)
        var largerCoefficients = other.second as IntArray
        if (smallerCoefficients.size > largerCoefficients.size) {
            val temp = smallerCoefficients
            smallerCoefficients = largerCoefficients
            largerCoefficients = temp
        }
        val sumDiff = IntArray(largerCoefficients.size)
        val lengthDiff = largerCoefficients.size - smallerCoefficients.size
        // Copy high-order terms only found in higher-degree polynomial's coefficients
        System.arraycopy(
            largerCoefficients,
            0,
            sumDiff,
            0,
            lengthDiff
        )
        for (index in lengthDiff..<largerCoefficients.size) {
            sumDiff[index] = field.a(
                smallerCoefficients[index - lengthDiff],
                largerCoefficients[index]
            )
        }
        // The constructor removes any leading zeros the sum produced, so the degree can drop.
        return TaggedValueHolder(field, sumDiff)
    }

    /**
     * Returns the original task unless it succeeded with a Bundle holding the "google.messenger"
     * key; then it returns a follow-up task from rpc.a with the stored Bundle, continued through
     * D7.n_2.a and D7.m_2.b.
     */
    override fun f(task: Task<*>): Any? {
        val rpc = first as D7.a_2
        var result: Task<*> = task
        if (task.g()) {
            val bundle = task.e() as Bundle?
            if (bundle != null && bundle.containsKey("google.messenger")) {
                result = rpc.a(second as Bundle).k(
                    D7.n_2.a,
                    D7.m_2.b
                )
            }
        }
        return result
    }

    override fun g(options: W4.i_2): Int {
        return 2
    }

    /**
     * Writes a, a zero byte, b (empty when null), a zero byte, the two longs c and d, then the
     * bytes of e. writeBytes keeps only the low 8 bits of each char.
     */
    fun serializeToBytes(eventMessage: L6.a_2): ByteArray {
        val byteArrayOutputStream = this.first as ByteArrayOutputStream
        // Resetting clears bytes left over from the previous call, because one stream is reused
        // for each message.
        byteArrayOutputStream.reset()
        val dataOutputStream = this.second as DataOutputStream
        try {
            dataOutputStream.writeBytes(eventMessage.a)
            dataOutputStream.writeByte(0)
            dataOutputStream.writeBytes(eventMessage.b ?: "")
            dataOutputStream.writeByte(0)
            dataOutputStream.writeLong(eventMessage.c)
            dataOutputStream.writeLong(eventMessage.d)
            dataOutputStream.write(eventMessage.e)
            dataOutputStream.flush()
            return byteArrayOutputStream.toByteArray()
        } catch (e: IOException) {
            throw RuntimeException(e)
        }
    }

    /**
     * Resets the shared scratch buffer to I_2.f's contents and length, dropping whatever a left in
     * it.
     */
    override fun i() {
        val emptyData = I_2.f
        val buffer = this.second as x
        buffer.C(emptyData.size, emptyData)
    }

    /**
     * Point 0 returns the constant term and point 1 folds every coefficient through field.a; any
     * other point runs Horner's rule from the highest coefficient using field.c and field.a.
     */
    fun evaluateAt(point: Int): Int {
        if (point == 0) return getCoefficient(0)
        val coeffs = second as IntArray
        val length = coeffs.size
        val field = first as ca.a_2
        if (point == 1) {
            var amsum = 0
            for (index in 0..<length) amsum = field.a(amsum, coeffs[index])
            return amsum
        }
        var sum = coeffs[0]
        for (index in 1..<length) sum = field.a(field.c(point, sum), coeffs[index])
        return sum
    }

    /**
     * Coefficients are stored highest degree first, so for [3, 0, 1] degree 0 reads index 2 and
     * returns 1; a degree above getDegree throws.
     */
    fun getCoefficient(degree: Int): Int {
        val coefficients = second as IntArray
        return coefficients[coefficients.size - 1 - degree]
    }

    /**
     * A replacement built from attributes.f takes priority, and the value held in first is used
     * only when that is null or yields null.
     */
    fun getDefaultType(attributes: ad.a_2): b0_2 {
        val defaultType = attributes.f
        if (defaultType != null) {
            val replacement = N4.h_2.P(defaultType)
            if (replacement != null) {
                return replacement
            }
        }
        return (first as hc.q_2).value as Dd.i_2
    }

    fun getDegree(): Int {
        return (second as IntArray).size - 1
    }

    /**
     * second is invoked with a key built from the parameter and attributes together, so both
     * decide which result comes back.
     */
    fun projectTypeParameter(typeParameter: T_2, typeAttr: ad.a_2): Bd.x {
        val key = Bd.P_2(typeParameter, typeAttr)
        return (second as Ad.e_2).invoke(key) as Bd.x
    }

    /**
     * second is read on every call, with no caching here.
     */
    fun getInputMethodManager(): InputMethodManager {
        return (second as hc.i_2).value as InputMethodManager
    }

    /**
     * Unwraps the bitmap from a BitmapDrawable resource, pairs it with the stored pool, and lets
     * the stored f5.b_2 encode it to the file.
     */
    override fun p(resource: Any?, file: File, options: W4.i_2): Boolean {
        val bitmap: Bitmap = ((resource as z_2).get() as BitmapDrawable).bitmap
        val bitmapPool = first as Z4.a_2
        val bitmapResource = f5.d_2(bitmapPool, bitmap)
        return (second as f5.b_2).p(bitmapResource, file, options)
    }

    /**
     * first keeps keys in first-use order for findAssignableItems, and the returned list is the
     * stored one, so callers adding to it change the registry.
     */
    @Synchronized
    fun getListForKey(key: String): List<*> {
        if (!(first as ArrayList<String>).contains(key)) {
            (first as ArrayList<String>).add(key)
        }
        var list = (second as HashMap<String, Any?>)[key] as List<*>?
        if (list == null) {
            list = ArrayList<Any?>()
            (second as HashMap<String, Any?>)[key] = list
        }
        return list
    }

    /**
     * Walks keys in first-use order and gathers each distinct b whose entry has a assignable from
     * dataClass and resourceClass assignable from b; the lock keeps getListForKey from changing
     * the maps mid-walk.
     */
    @Synchronized
    fun findAssignableItems(dataClass: Class<*>, resourceClass: Class<*>): ArrayList<Any?> {
        val validItems = ArrayList<Any?>()
        for (key in first as ArrayList<String>) {
            val items = (second as HashMap<String, Any?>)[key] as List<*>? ?: continue
            for (assignable in items as List<n5.c_2>) {
                if (assignable.a.isAssignableFrom(dataClass)
                    && resourceClass.isAssignableFrom(assignable.b)
                    && !validItems.contains(assignable.b)) {
                    validItems.add(assignable.b)
                }
            }
        }
        return validItems
    }

    /**
     * Relies on the constructor's normalization, under which only the single-entry [0] has a zero
     * leading coefficient.
     */
    fun isZero(): Boolean {
        return (second as IntArray)[0] == 0
    }

    /**
     * 0 returns field.c and 1 returns this unchanged; other values map each coefficient through
     * field.c, and the constructor strips any leading zeros that result.
     */
    fun raiseByExponent(scalar: Int): TaggedValueHolder {
        val field = first as ca.a_2
        if (scalar == 0) return field.c
        else if (scalar == 1) return this
        val coefficients = second as IntArray
        val length = coefficients.size
        val result = IntArray(length)
        for (index in 0..<length) {
            result[index] = field.c(coefficients[index], scalar)
        }
        return TaggedValueHolder(field, result)
    }

    /**
     * Kind 17 prints terms from highest degree down and skips zeros, so [3, 0, 1] gives "3x^2 + 1"
     * and [1, 0] gives "x"; other kinds use Any.toString.
     */
    public override fun toString(): String {
        when (kind) {
            17 -> {
                val result = StringBuilder(getDegree() * 8)
                var degree = this.getDegree()
                while (degree >= 0) {
                    var coefficient = this.getCoefficient(degree)
                    if (coefficient != 0) {
                        // Negative entries print as " - " with the magnitude, even for the first
                        // term.
                        if (coefficient < 0) {
                            result.append(" - ")
                            coefficient = -coefficient
                        } else {
                            if (result.length > 0) {
                                result.append(" + ")
                            }
                        }
                        // A coefficient of 1 is left out except on the constant term, so 1x
                        // appears as "x".
                        if (degree == 0 || coefficient != 1) {
                            result.append(coefficient)
                        }
                        if (degree != 0) {
                            if (degree == 1) {
                                result.append('x')
                            } else {
                                result.append("x^")
                                result.append(degree)
                            }
                        }
                    }
                    degree--
                }
                return result.toString()
            }
            else -> return super.toString()
        }
    }

    /**
     * Treats the arrays as a convolution: entry i of this and entry j of other add into product[i
     * + j], so lengths 3 and 2 give 4 coefficients.
     */
    fun multiplyPolynomial(other: TaggedValueHolder): TaggedValueHolder {
        val otherField = other.first as ca.a_2
        val field = first as ca.a_2
        if (!field.equals(otherField)) throw IllegalArgumentException("ModulusPolys do not have same ModulusGF field")
        // Either operand being zero short-circuits to field.c without building an array.
        if (this.isZero() || other.isZero()) return field.c

        val aCoefficients = second as IntArray
        val aLength = aCoefficients.size
        val bProductCoefficients = other.second as IntArray
        val bLength = bProductCoefficients.size
        val product = IntArray(aLength + bLength - 1)
        for (i in 0..<aLength) {
            val aCoefficient = aCoefficients[i]
            for (j in 0..<bLength) {
                product[i + j] = field.a(product[i + j], field.c(aCoefficient, bProductCoefficients[j]))
            }
        }
        return TaggedValueHolder(field, product)
    }

    /**
     * Forwards the stored request to the stored dispatcher; the unit argument is ignored.
     */
    suspend fun runRequest(unit: Unit) =
        (first as com.yandex.passport.internal.methods.requester.g_2).b(second as R1_2)

    // Erases the first upper bound of the list, following type parameters through their own bounds
    fun collectUpperBounds(substitutor: W_2, upperBounds: List<*>, attributes: ad.a_2): jc.j_2 {
        // Only the first bound in the list is examined; any later bounds are never read.
        val result = jc.j_2()
        val iterator = upperBounds.iterator()
        if (iterator.hasNext()) {
            val upperBound = iterator.next() as Bd.x
            val declaration = upperBound.q().q()
            // A class-like declaration is rebuilt with arguments kept or replaced as below; a
            // type-parameter declaration recurses into its own bounds.
            if (declaration is Mc.e_2) {
                val visited = attributes.e
                val unwrapped = upperBound.w()
                val erased: b0_2
                // For a Bd.r_2 both the lower and upper types are rebuilt separately with the same
                // argument rule and then recombined.
                if (unwrapped is Bd.r_2) {
                    var lowerType = unwrapped.b
                    if (!lowerType.q().getParameters().isEmpty() && lowerType.q().q() != null) {
                        val parameters = lowerType.q().getParameters()
                        val arguments = ArrayList<Bd.Q_2>(ic.p_2.h0(parameters, 10))
                        for (parameter in parameters as Iterable<T_2>) {
                            val existing = ic.n_2.C0(parameter.getIndex(), upperBound.l()) as Bd.Q_2?
                            val isVisited = visited != null && visited.contains(parameter)
                            // An argument is kept only when present, its parameter is not in
                            // attributes.e, and substitutor.f() resolves it; otherwise
                            // Bd.H_2(parameter) replaces it.
                            val argument: Bd.Q_2 =
                                if (existing != null && !isVisited && substitutor.f().d(existing.b()) != null) existing
                                else Bd.H_2(parameter)
                            arguments.add(argument)
                        }
                        lowerType = Bd.c_2.r(lowerType, arguments, null, 2)
                    }
                    var upperType = unwrapped.c
                    if (!upperType.q().getParameters().isEmpty() && upperType.q().q() != null) {
                        val parameters = upperType.q().getParameters()
                        val arguments = ArrayList<Bd.Q_2>(ic.p_2.h0(parameters, 10))
                        for (parameter in parameters as Iterable<T_2>) {
                            val existing = ic.n_2.C0(parameter.getIndex(), upperBound.l()) as Bd.Q_2?
                            val isVisited = visited != null && visited.contains(parameter)
                            val argument: Bd.Q_2 =
                                if (existing != null && !isVisited && substitutor.f().d(existing.b()) != null) existing
                                else Bd.H_2(parameter)
                            arguments.add(argument)
                        }
                        upperType = Bd.c_2.r(upperType, arguments, null, 2)
                    }
                    erased = Bd.c_2.f(lowerType, upperType)
                } else {
                    // Any other unwrapped form than Bd.r_2 or Bd.C_2 throws Gb.e_2.
                    if (unwrapped !is Bd.C_2) {
                        throw Gb.e_2(0)
                    }
                    if (!unwrapped.q().getParameters().isEmpty() && unwrapped.q().q() != null) {
                        val parameters = unwrapped.q().getParameters()
                        val arguments = ArrayList<Bd.Q_2>(ic.p_2.h0(parameters, 10))
                        for (parameter in parameters as Iterable<T_2>) {
                            val existing = ic.n_2.C0(parameter.getIndex(), upperBound.l()) as Bd.Q_2?
                            val isVisited = visited != null && visited.contains(parameter)
                            val argument: Bd.Q_2 =
                                if (existing != null && !isVisited && substitutor.f().d(existing.b()) != null) existing
                                else Bd.H_2(parameter)
                            arguments.add(argument)
                        }
                        erased = Bd.c_2.r(unwrapped, arguments, null, 2)
                    } else {
                        erased = unwrapped
                    }
                }
                // The rebuilt type is combined with the original through Bd.c_2.i and then
                // substituted at OUT_VARIANCE.
                result.add(substitutor.g(Bd.c_2.i(erased, unwrapped), c0_2.OUT_VARIANCE))
            } else if (declaration is T_2) {
                val visited = attributes.e
                // A parameter already listed in attributes.e yields the default type, which stops
                // the recursion from cycling through bounds that refer back to each other.
                if (visited != null && visited.contains(declaration)) {
                    result.add(this.getDefaultType(attributes))
                } else {
                    val bounds = declaration.getUpperBounds()
                    result.addAll(this.collectUpperBounds(substitutor, bounds, attributes))
                }
            }
        }
        // The collected list is passed through Le.i_2.u before it is returned.
        return Le.i_2.u(result)
    }

    /**
     * Negates each of other's coefficients and then adds, e.g. 5 becomes (929 - 5) % 929 = 924
     * while 0 stays 0.
     */
    fun subtractPolynomial(other: TaggedValueHolder): TaggedValueHolder {
        val otherField = other.first as ca.a_2
        if (!(first as ca.a_2).equals(otherField)) throw IllegalArgumentException("ModulusPolys do not have same ModulusGF field")
        if (other.isZero()) return this
        val otherCoefficients = other.second as IntArray
        val negativeCoefficients = IntArray(otherCoefficients.size)
        for (index in negativeCoefficients.indices) {
            val coefficient = otherCoefficients[index]
            negativeCoefficients[index] = (929 - coefficient) % 929
        }
        // other's coefficients are nonzero-led, and negation keeps nonzero entries nonzero, so the
        // negated array keeps the same degree.
        return addPolynomial(TaggedValueHolder(other.first as ca.a_2, negativeCoefficients))
    }

    /**
     * The suffix is appended directly to name.b() with no separator before wrapping it in dd.o_2.
     */
    fun createNameSpec(name: kd.e_2, suffix: String): y3.g_2 {
        val fullName = name.b() + suffix
        val nameValue = dd.o_2(fullName)
        return y3.g_2(this, nameValue)
    }

    /**
     * Calls b(false) on the push manager, then writes the string literal to preference storage
     * only when the stored value differs.
     */
    override suspend fun z() {
        try {
            val pushSubscriptionManager = first as com.yandex.passport.internal.push.b_2
            pushSubscriptionManager.b(false)
            val preferenceStorage = this.second as com.yandex.passport.internal.storage.h_2
            val delegatedProperties = com.yandex.passport.internal.storage.h_2.k_2
            if ("7.43.4" != preferenceStorage.b.getValue(preferenceStorage, delegatedProperties[0]) as String?) {
                val storage = this.second as com.yandex.passport.internal.storage.h_2
                storage.b.setValue(storage, delegatedProperties[0], "7.43.4")
            }
        } catch (e: Exception) {
            // Cancellation is rethrown so a cancelled coroutine still stops, while any other
            // failure is swallowed and the remaining steps are skipped.
            if (e is CancellationException) {
                throw e
            }
        }
    }
}
