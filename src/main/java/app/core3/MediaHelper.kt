/*
 * Packs several unrelated roles into one class. kind records the role, and index and data are
 * reused by each role: a cursor over the nonzero entries of a SparseIntArray, a lazily loaded
 * codec list, a bitmap compressor, a growable char buffer read back by toString, a variable-length
 * integer reader, a SizeKey keyframe map, and a forwarder into a stream array. Each method casts
 * data to its role's type, so a call meant for another role fails with ClassCastException.
 * TableMapper reads the keyframe map and uses index as its end key.
 */
package app.core3

import android.graphics.Bitmap
import android.media.MediaCodecInfo
import android.media.MediaCodecList
import android.util.SparseIntArray
import android.view.View
import androidx.collection.MutableIntObjectMap
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.Arrays

class MediaHelper(
    var index: Int,
    var data: Any?,
    val kind: Int
) : Sa.h_2, com.google.android.exoplayer2.mediacodec.K_2, U6.c0_2, k5.a_2, R1.p_2 {
    constructor(i: Int, isEmpty: Boolean) : this(0, null, i)
    /**
     * index becomes 1 when either flag is true and 0 only when both are false. data stays null
     * until a or m loads the codec list.
     */
    constructor(c: Boolean, z: Boolean) : this(if (!c && !z) 0 else 1, null, 6)
    /**
     * Arguments are reordered: the first goes to data, the second to index and the third to kind,
     * whatever the parameter names say.
     */
    constructor(view: Any?, isNumAndNotLeaf: Int, skipEmptyEntries: Int) : this(isNumAndNotLeaf, view, skipEmptyEntries)
    constructor(b: Int, rules: Array<rj.b_2>) : this(b, rules, 13)
    /**
     * Moves the cursor onto the first entry with a nonzero value before any read.
     */
    constructor(entries: SparseIntArray) : this(0, entries, 3) {
        skipEmptyEntries()
    }
    constructor(b: Int, entry: L9.a_2) : this(b, arrayOf(entry), 2)
    constructor(firstEntry: L9.a_2, secondEntry: L9.a_2) : this(62, arrayOf(firstEntry, secondEntry), 2)

    /**
     * Kind 9 compresses as JPEG at quality 100. Kind 15 gets a u7.x holder for readVint. Every
     * other kind gets an empty keyframe map with 300 as its end index.
     */
    constructor(i: Int) : this(0, null, i) {
        when (i) {
            9 -> {
                data = Bitmap.CompressFormat.JPEG
                index = 100
            }
            15 -> data = u7.x(8)
            else -> {
                index = 300
                data = MutableIntObjectMap<SizeKey>()
            }
        }
    }

    /**
     * Loads the codec array once, passing index as the MediaCodecList kind argument. Later calls
     * to a and m reuse the cached array.
     */
    override fun a(i: Int): MediaCodecInfo {
        if (data == null) data = MediaCodecList(index).codecInfos
        return (data as Array<MediaCodecInfo>)[i]
    }

    override fun b() {
        (data as d7.q_2).l?.let { throw it }
    }

    override fun c(view: View): Boolean {
        (data as BottomSheetBehavior<*>).C(index)
        return true
    }

    override fun d(): Int = -1

    override fun e(): Int = (data as SparseIntArray).keyAt(index)

    override fun f(): Boolean = index >= (data as SparseIntArray).size()

    override fun g(feature: String, mimeType: String, capabilities: MediaCodecInfo.CodecCapabilities): Boolean {
        return capabilities.isFeatureSupported(feature)
    }

    override fun getCount(): Int = (data as SparseIntArray).valueAt(index)

    override fun h(): Boolean = false

    /**
     * While q is set, returns -3 without touching the stream. Otherwise the stream's c computes r
     * from position and d, and r is passed to F before it is returned.
     */
    override fun i(position: Long): Int {
        return if ((data as d7.q_2).q) -3
        else {
            val stream: d7.p_2 = (data as d7.q_2).e[index]
            val r = stream.c.r(position, stream.d)
            stream.c.F(r)
            return r
        }
    }

    override fun isReady(): Boolean {
        return !((data as d7.q_2).q) && (data as d7.q_2).e[index].c.u((data as d7.q_2).e[index].d)
    }

    override fun j(
        resource: Y4.z_2,
        options: W4.i_2
    ): Y4.z_2 {
        // The compressed bytes are collected before resource.c() is called, and only the byte
        // array is wrapped into the result.
        val bytes = ByteArrayOutputStream()
        (resource.get() as Bitmap)
            .compress(
                data as Bitmap.CompressFormat,
                index,
                bytes
            )
        resource.c()
        return f5.B_2(bytes.toByteArray())
    }

    override fun k(feature: String, capabilities: MediaCodecInfo.CodecCapabilities): Boolean {
        return capabilities.isFeatureRequired(feature)
    }

    override fun l(holder: m6.U_2, buffer: q6.g_2, flags: Int): Int {
        return if ((data as d7.q_2).q) -3
        else {
            (data as d7.q_2).e[index].c.A(holder, buffer, flags, (data as d7.q_2).e[index].d)
        }
    }

    override fun m(): Int {
        if (data == null) data = MediaCodecList(index).codecInfos
        return (data as Array<MediaCodecInfo>).size
    }

    override fun n(): Boolean = true

    /**
     * Example with values {2:0, 5:3, 9:0, 12:1}: the constructor skips index 0 to reach key 5.
     * next moves to index 2, skips its zero, and stops at key 12. The following next reaches size
     * 4, so f() reports true.
     */
    override fun next() {
        index++
        skipEmptyEntries()
    }

    /**
     * Gives an exclusive end: the entry at key 5 yields 6.
     */
    override fun o(): Long = (data as SparseIntArray).keyAt(index).toLong() + 1

    /**
     * Replaces any keyframe already stored at i. The returned SizeKey can be changed in place,
     * which also changes its equality and hash.
     */
    fun addKeyframe(f: Float, i: Int): SizeKey {
        val entry = SizeKey(f, DeletableAccountData.defaultTarget)
        entry.version = 0
        (data as MutableIntObjectMap<SizeKey>)[i] = entry
        return entry
    }

    fun ensureCapacity(i: Int, skip: Int) {
        // Grows only when size is not greater than i + skip, and grows to at least double i.
        // Example: size 4, i 3 and skip 5 need 8, so the new size is max(6, 8) = 8.
        if ((data as CharArray).size > i + skip) return
        data = Arrays.copyOf(
            data as CharArray,
            maxOf(
                i * 2,
                i + skip
            )
        )
    }

    @Throws(IOException::class)
    fun readVint(input: t6.h_2): Long {
        input.f((data as u7.x).a, 0, 1, false)

        var vint = (data as u7.x).a[0].toLong() and 0xFFL

        // A zero first byte has no set bit to mark a length, so Long.MIN_VALUE is returned and
        // index is left unchanged.
        if (vint == 0L) return Long.MIN_VALUE

        var vintWidth = 0
        var mask = 0x80L
        while ((vint and mask) == 0L) {
            vintWidth++
            mask = mask shr 1
        }

        // Clears the marker bit. The bits below it become the top of the value.
        vint = vint and mask.inv()
        input.f((data as u7.x).a, 1, vintWidth, false)
        for (i in 0..<vintWidth) {
            vint = (vint shl 8) + ((data as u7.x).a[i + 1].toInt() and 0xFF)
        }

        // index adds up all bytes consumed across calls, marker byte included.
        index += vintWidth + 1
        return vint.toLong()
    }

    fun skipEmptyEntries() {
        if (f()) return

        while (index < (data as SparseIntArray).size()) {
            if ((data as SparseIntArray).valueAt(index) != 0)
                 break
            index++
        }
    }

    fun appendText(text: String) {
        // Empty text returns before ensureCapacity, so the buffer and index stay as they are.
        if (text.isEmpty()) return
        ensureCapacity(
            index,
            text.length
        )
        text.toCharArray(
            destination = (data as CharArray),
            destinationOffset = index,
            startIndex = 0,
            endIndex = text.length
        )
        index += text.length
    }

    override fun toString(): String = when (kind) {
        // Only the first index chars are used. Spare capacity left by ensureCapacity is not part
        // of the string.
        11 -> kotlin.String(data as CharArray, 0, index)
        else -> super.toString()
    }
}
