package app.settings2

import java.io.BufferedInputStream
import java.io.FileInputStream
import java.io.IOException
import kotlin.math.min

/**
 * Filtered [java.io.InputStream] which replaces template lambdas with the actual values.
 *
 * @param in     the filtered [java.io.InputStream]
 * @param filter a `map` of `lambdas.toByteArray()` -> `values.toByteArray()`
 * @throws IllegalArgumentException if `filter.size` is `0`.
 * @throws IllegalArgumentException if the buffer's size is smaller than the biggest lambda key,
 * that means it must be greater than the
 * template size.
 * @throws UnsupportedOperationException if a mark operation is performed via `mark` or `reset`
 */
internal class ReplacingInputStream(
    `in`: FileInputStream,
    filter: LinkedHashMap<String, String>
) : BufferedInputStream(`in`, 8192) {
    /**
     * Keys and values are kept as parallel lists in filter order; the value for a key is found by
     * the key's index.
     */
    private val templateKeys: ArrayList<ByteArray>
    private val templateValues: ArrayList<ByteArray>
    private val maxTemplateLength: Int
    private val startMarker: ByteArray
    /**
     * Buffer index of a pending "{{" that may open a template, or -1 when none is known.
     */
    private var markerIndex = -1
    private var replacement: ByteArray? = null
    private var replacementPos = -1
    /**
     * Once false, all reads pass straight through to the buffered stream with no further matching.
     */
    private var inTemplate = true

    init {
        require(!filter.isEmpty()) { "replace map is empty!" }
        templateKeys = ArrayList(filter.size)
        templateValues = ArrayList(filter.size)
        for (me in filter.entries) {
            templateKeys.add(me.key.toByteArray())
            templateValues.add(me.value.toByteArray())
        }
        val sizeList = ArrayList<Int>(templateKeys.size)
        for (v in templateKeys) sizeList.add(v.size)
        // Longest key length; bytes are buffered ahead to at least this many so a whole key can be
        // compared in place.
        maxTemplateLength = sizeList.max()
        // Lookahead happens inside the 8192-byte buffer, so no key may be longer than it.
        require(8192 >= maxTemplateLength) { "buffer size must be greater then the template size!" }
        // generate a marker to find and separate templates
        startMarker = "{{".toByteArray()
    }

    @Synchronized
    @Throws(IOException::class)
    override fun read(): Int {
        if (!inTemplate) return super.read()

        // replace
        prepareReplacement()
        val value = if (replacement != null) {
            // Emits one byte of the pending replacement; masking with 0xff turns the signed byte
            // into the 0..255 range read() promises.
            val v = replacement!![replacementPos++].toInt()
            releaseReplacement()
            v and 0xff
        } else {
            super.read()
        }
        return value
    }

    @Throws(IOException::class)
    public override fun read(buffer: ByteArray, offset: Int, length: Int): Int {
        var n = 0
        while (inTemplate) {
            // replace
            prepareReplacement()
            val tmp: Int = if (replacement != null) {
                val max = length - n
                val replace = min(max, replacement!!.size - replacementPos)
                System.arraycopy(replacement!!, replacementPos, buffer, n + offset, replace)
                replacementPos += replace
                releaseReplacement()
                replace
            } else {
                // read normally
                val offsetTo = n + offset
                val maxLen = length - n
                // Plain reads stop at a known marker so the template bytes are never copied out
                // before matching.
                // A trailing first marker byte is held back so the marker can be matched after refill.
                var max = if (markerIndex != -1) markerIndex
                    else if (count - pos > 1 && buf[count - 1] == startMarker[0]) count - 1 else count
                max = min(max - pos, maxLen)
                if (max > 0 && available() > 0) super.read(buffer, offsetTo, max) else -1
            }
            // A first pass that yields nothing returns its result (-1 at end); otherwise the bytes
            // already copied are returned.
            if (tmp <= 0) return if (n == 0) tmp else n
            n += tmp
            if (n >= length || available() <= 0) return n
        }
        return n + super.read(
            buffer, n + offset,
            length - n
        )
    }

    // prepares a replacement if we are in a (possible) template. To consider corner cases
    // we only return a replacement if we have the "{{" marker at our current index
    // and if we collected at least the max template length of bytes.
    @Throws(IOException::class)
    private fun prepareReplacement() {
        if (!inTemplate) return

        // are we in a replacing situation?
        if (replacement != null) return

        // did we have a "{{" as begin in a previous call but not yet filled our buffer up?
        // if so, bulk input until we hit the max template length or the EOF
        if (markerIndex == -1 || markerIndex == pos) {
            var read = count - pos
            if (read < maxTemplateLength) {
                val hadMarker = markerIndex > -1
                var diff = 0
                if (hadMarker) {
                    // we have detected a marker in a previous call and calculate the next
                    // possible position relative to our initial position in case it's not valid
                    diff = markerIndex - pos
                }
                // Skipping up to maxTemplateLength under a mark makes the buffer fill with
                // lookahead; reset then rewinds pos so nothing is consumed.
                super.mark(maxTemplateLength)
                var toSkip = maxTemplateLength
                while (toSkip > 0) {
                    val skipped = skip(toSkip.toLong()).toInt()
                    if (skipped <= 0) break
                    toSkip -= skipped
                }
                super.reset()
                // reset our marker
                if (hadMarker) {
                    // Fill may shift buffer contents, so the marker is restored relative to pos
                    // rather than by its old index.
                    markerIndex = pos + diff
                } else {
                    // we haven't found the non existing marker so we start from scratch.
                    findStartMarker(0)
                }
            }
        }

        if (markerIndex != -1 && markerIndex == pos) {
            var read = count - pos
            // Fewer bytes than the marker remain, so matching stops and the rest is passed through.
            if (read < startMarker.size) {
                // we don't fill our buffer up with enough bytes, so we have at least
                // an invalid replacement.
                inTemplate = false
                return
            }

            // detect template.
            val keys = HashSet(templateKeys)
            var i = 0
            var current = markerIndex
            // Keys are narrowed byte by byte; the first key whose full length matches wins, so a
            // shorter key beats a longer one sharing its prefix.
            while (i < min(maxTemplateLength, read) && !keys.isEmpty()) {
                val iterator = keys.iterator()
                while (iterator.hasNext()) if (buf[current] != iterator.next()[i]) iterator.remove()
                ++current
                ++i
                var result: ByteArray? = null
                for (it in keys) {
                    if (it.size == i) {
                        result = it
                        break
                    }
                }
                if (result == null) continue
                replacement = templateValues[templateKeys.indexOf(result)]
                break
            }

            if (replacement != null) {
                replacementPos = 0
                // Moves pos past the matched key so its bytes are never returned.
                pos = current
            } else if (markerIndex != -1) {
                // invalidate template and start search again. Reset markerIndex in case it's the
                // same position
                markerIndex = -1
                // Searching from one past the failed marker avoids finding the same "{{" again.
                findStartMarker(1)
            }
        }
    }

    @Throws(IOException::class)
    override fun available(): Int {
        val replaceSize = if (inTemplate && replacement != null) replacement!!.size - replacementPos else 0
        val normSize = super.available()
        // Caps the sum at Int.MAX_VALUE instead of letting it overflow.
        return if (replaceSize > Int.MAX_VALUE - normSize) Int.MAX_VALUE else replaceSize + normSize
    }

    private fun releaseReplacement() {
        if (replacement == null || replacementPos != replacement!!.size) return
        replacementPos = -1
        replacement = null
        inTemplate = templateValues.isNotEmpty()
        // invalidate the marker by setting -1 and, in case we are still in a template,
        // search for the next one.
        markerIndex = -1
        if (inTemplate) findStartMarker(0)
    }

    private fun findStartMarker(offset: Int) {
        // we need at least 2 remaining bytes for checking the marker
        var next = pos + offset
        // Stops one short of count because the marker needs two bytes.
        val max = count - 1
        while (next < max) {
            if (buf[next] == startMarker[0] && buf[next + 1] == startMarker[1]) {
                markerIndex = next
                break
            }
            ++next
        }
    }

    /**
     * Does not support marking see: [FilterInputStream.mark]
     */
    override fun mark(readlimit: Int) {
        // does not support marking, we manage our own resetting / re-positioning
        throw UnsupportedOperationException()
    }

    /**
     * Does not support marking see: [FilterInputStream]
     */
    override fun markSupported(): Boolean {
        // does not support marking, we manage our own resetting / re-positioning
        return false
    }

    override fun reset() {
        throw UnsupportedOperationException()
    }
}
