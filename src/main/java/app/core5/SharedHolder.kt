/*
 * Holds three untyped slots, primary, secondary and tertiary, and each method casts them to the
 * types it needs, so their meaning depends on which constructor or caller filled them. One group
 * decodes a bit row into text: decodeAll calls decodeSegment once per field, and decodeSegment
 * reads bits through readBits and isStartCodeAt. For that group, primary is the BitRow, secondary
 * the shared ParseState and tertiary the reused StringBuilder. Other groups wrap a MediaCodec,
 * choose a stream extractor, cache font results, measure constraint widgets, build and dispatch a
 * hit-test tree, read image headers, track connectivity and install plugins. A slot holding the
 * wrong type shows up as a ClassCastException at the first cast in whichever method reads it.
 */
package app.core5

import accounts.AccountParams
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaCodec
import android.media.MediaFormat
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.PersistableBundle
import android.view.MenuItem
import android.view.Surface
import androidx.lifecycle.D_2
import androidx.lifecycle.i0_2
import androidx.lifecycle.o_2
import attributes.PluginKey
import bits.BitGrid
import bits.BitRow
import buffers.BufferUtils
import cache.ConnectivityCallback
import cache.NetworkObserver
import callbacks.ScheduleCallback
import checks.ContextChecks
import clients.ClientScope
import collections.ChangeMap
import collections.LongObjectMap
import collections.LruMap
import collections.NodeList
import collections.SimpleMap
import com.bumptech.glide.load.ImageHeaderParser
import com.google.android.exoplayer2.mediacodec.x
import com.google.android.gms.tasks.Task
import com.yandex.passport.internal.core.accounts.h_2
import com.yandex.passport.internal.entities.v_2
import com.yandex.passport.internal.network.backend.requests.A1_2
import com.yandex.passport.internal.ui.sloth.A_2
import com.yandex.passport.sloth.J_2
import com.yandex.passport.sloth.command.r_2
import constraints.Widget
import constraints.WidgetContainer
import crypto.CryptoData
import decoding.DecodedChar
import decoding.DecodedDigits
import decoding.DecodedInfo
import decoding.FieldFormatter
import delegates.PropertyDelegate
import delivery.EncodedPayload
import delivery.TransportSender
import delivery.TransportTarget
import errors.FormatError
import errors.NotFoundError
import events.EventBuilder
import executors.SerialExecutor
import extraction.ExtractorCatalog
import extraction.StreamExtractor
import extraction.StreamInput
import fonts.CacheKey
import fonts.CachedResult
import fonts.FontLoadBlock
import fonts.FontRequest
import fonts.ValueState
import fragments.FragmentMenuHandler
import functions.Callback
import functions.Producer
import headers.HeaderParser
import hittest.HitNode
import hittest.RootNode
import images.ImageTypes
import inject.Instance
import inject.Memoize
import input.PointerEventBatch
import java.io.ByteArrayOutputStream
import java.io.EOFException
import java.io.IOException
import java.nio.Buffer
import java.nio.ByteBuffer
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.atomic.AtomicReference
import lambdas.DetachAction
import layout.Coordinates
import loading.FontLoader
import logging.Logger
import measure.Measurement
import media.ExtractorOutputSink
import media.UnrecognizedFormatError
import menus.MenuHandler
import parsing.ParseState
import plugins.ClientPlugin
import pointers.PointerTarget
import pools.BytePool
import readers.ImageSource
import reflection.PropertyRef
import requests.RequestRegistry
import results.TaggedResult
import scheduling.EventScheduler
import scheduling.ScheduleTask
import streams.ByteBufferStream
import system.SystemMonitor
import transport.LogEvent
import transport.PayloadEncoding
import transport.Priority
import upstream.DataReader
import util.MediaUtil
import util.Platform

open class SharedHolder : ClientPlugin, ImageSource, NetworkObserver, x, h_2, PropertyDelegate, AccountParams {

    /**
     * First slot. Depending on the caller it holds, for example, the BitRow for decoding, the
     * MediaCodec for the codec methods, the ByteBuffer for the image methods or the
     * ConnectivityManager for the network methods.
     */
    @JvmField
    var primary: Any? = null

    /**
     * Second slot. Examples are the ParseState, the RootNode, the pre-21 input buffer array and
     * the chosen StreamExtractor; prepareExtractor treats non-null here as "extractor already
     * picked".
     */
    @JvmField
    var secondary: Any? = null

    /**
     * Third slot. Examples are the decoding StringBuilder, the current StreamInput, the pre-21
     * output buffer array, the PluginKey and the lock object of the font cache.
     */
    @JvmField
    var tertiary: Any? = null

    /**
     * Stores the values unchecked; any type mismatch only appears when a method casts the slot.
     */
    constructor(first: Any?, second: Any?, third: Any?) {
        primary = first
        secondary = second
        tertiary = third
    }

    /**
     * The runnable goes in primary. Secondary gets a CopyOnWriteArrayList, which
     * onMenuItemSelected iterates, and tertiary an empty HashMap.
     */
    constructor(runnable: Runnable) {
        secondary = CopyOnWriteArrayList<Any>()
        tertiary = HashMap<Any, Any>()
        primary = runnable
    }

    /**
     * Tertiary stays null here, which lets getValue create its map lazily on the first call.
     */
    constructor(first: Callback, second: Callback) {
        primary = first
        secondary = second
    }

    /**
     * Links a chain of holders: tertiary remembers the state's value at construction so
     * hasPendingValue can compare by identity later. A null next ends the chain.
     */
    constructor(state: ValueState, next: SharedHolder?) {
        primary = state
        secondary = next
        tertiary = state.value
    }

    /**
     * Kind 28 leaves primary null and puts two empty ArrayLists in the other slots. Any other kind
     * sets up the layout that getOrLoad and putResult use: an LruMap sized 16 for found results, a
     * SimpleMap for null results, and an A1_2 object both methods synchronize on.
     */
    constructor(kind: Int) {
        when (kind) {
            28 -> {
                primary = null
                secondary = ArrayList<Any>()
                tertiary = ArrayList<Any>()
            }
            else -> {
                primary = LruMap(16)
                secondary = SimpleMap()
                tertiary = A1_2(17)
            }
        }
    }

    /**
     * Leaves all three slots null; they must be assigned before any method that casts them is
     * called.
     */
    constructor()

    /**
     * Decodes consecutive fields starting at [pageIndex] and appends their formatted text
     * to [combinedText] until the position stops advancing.
     */
    @Throws(FormatError::class, NotFoundError::class)
    fun decodeAll(
        pageIndex: Int,
        combinedText: StringBuilder
    ): String {
        // Bit position where the next field starts.
        var _pageIndex = pageIndex
        // Leftover digit from the previous field; decodeSegment puts it in front of the next
        // field's text, so it is not lost between fields.
        var prevPageContent: String? = null

        while (true) {
            // Each call clears and reuses the StringBuilder in tertiary, so the text has to be
            // copied out before the next call.
            val holder = decodeSegment(_pageIndex, prevPageContent)
            // When the formatter returns null, this field adds nothing to combinedText.
            FieldFormatter.format(holder.text)?.let {
                combinedText.append(it)
            }
            // Only a field that ended with a single unpaired digit passes text on; otherwise the
            // next field starts with no prefix.
            prevPageContent = if (holder.hasRemainder) {
                holder.remainder.toString()
            } else null
            val nextIndex = holder.position
            // The loop stops once a field makes no progress. For example, if pageIndex is 40 and
            // decodeSegment reports position 40, the accumulated text is returned. FormatError
            // from decodeSegment ends the loop by propagating to the caller.
            if (_pageIndex == nextIndex) {
                return combinedText.toString()
            }
            _pageIndex = nextIndex
        }
    }

    /**
     * Decodes one field from [startIndex], switching between numeric, alphanumeric
     * and ISO modes as the encoded latches demand. [prefixText] is put in front of the result.
     */
    @Throws(FormatError::class)
    fun decodeSegment(
        startIndex: Int,
        prefixText: String?
    ): DecodedInfo {
        // The prefix goes in first, so the returned text is the previous remainder followed by
        // this field's characters.
        val resultText = tertiary as StringBuilder
        resultText.setLength(0)

        if (prefixText != null) {
            resultText.append(prefixText)
        }

        // The ParseState is shared: position is the bit cursor and state the current mode (2
        // alphanumeric, 3 ISO, anything else numeric). A mode reached here persists into the next
        // call.
        val reader = secondary as ParseState
        reader.position = startIndex

        var workingIndex: Int
        var shouldReturn: Boolean
        var endIndex: Int
        lateinit var resultHolder: TaggedResult

        // Each pass runs the current mode until it switches mode or ends the field. Passes repeat
        // while the cursor moved and no pass produced a terminating result.
        do {
            workingIndex = reader.position
            val mode = reader.state
            val buffer = primary as BitRow

            if (mode == 2) {
                // alphanumeric mode
                while (true) {
                    val from = reader.position
                    var isAlpha = false
                    // Value ranges that can start an alphanumeric character are a 5-bit value
                    // 5..15 or a 6-bit value 16..62. With too few bits left, the position counts
                    // as not alphanumeric.
                    if (from + 5 <= buffer.size) {
                        val fiveBits = readBits(from, 5, buffer)
                        if (fiveBits >= 5 && fiveBits < 16) {
                            isAlpha = true
                        } else if (from + 6 <= buffer.size) {
                            val sixBits = readBits(from, 6, buffer)
                            isAlpha = sixBits >= 16 && sixBits < 63
                        }
                    }
                    if (isAlpha) {
                        val next = reader.position
                        val fiveBits = readBits(next, 5, buffer)
                        val decoded: DecodedChar
                        // Value 15 is the terminator, represented as '$'.
                        if (fiveBits == 15) {
                            decoded = DecodedChar('$', next + 5)
                        } else if (fiveBits >= 5 && fiveBits < 15) {
                            decoded = DecodedChar((fiveBits + 43).toChar(), next + 5)
                        } else {
                            val sixBits = readBits(next, 6, buffer)
                            // Adding 33 maps 32..57 onto codes 65..90, the upper-case letters; for
                            // example 32 becomes 'A'.
                            if (sixBits >= 32 && sixBits < 58) {
                                decoded = DecodedChar((sixBits + 33).toChar(), next + 6)
                            } else {
                                // Only 58..62 map to single punctuation codes. Any other six-bit
                                // value throws IllegalStateException here, not FormatError.
                                val code = when (sixBits) {
                                    58 -> 42
                                    59 -> 44
                                    60 -> 45
                                    61 -> 46
                                    62 -> 47
                                    else -> throw IllegalStateException(
                                        "Decoding invalid alphanumeric value: " + sixBits.toString()
                                    )
                                }
                                decoded = DecodedChar(code.toChar(), next + 6)
                            }
                        }
                        val position = decoded.position
                        reader.position = position
                        val value = decoded.value
                        // The terminator ends the field: the text so far is returned with flag
                        // true, and the '$' itself is never appended.
                        if (value == '$') {
                            resultHolder = TaggedResult(6, DecodedInfo(position, resultText.toString()), true)
                            break
                        }
                        resultText.append(value)
                        continue
                    }
                    // Not a character: three zero bits at the cursor latch numeric mode and are
                    // consumed. This needs at least three bits left.
                    var scan = reader.position
                    val limit = scan + 3
                    var switchedToNumeric = false
                    if (limit <= buffer.size) {
                        while (true) {
                            if (scan >= limit) {
                                reader.position += 3
                                reader.state = 1
                                switchedToNumeric = true
                                break
                            }
                            // Any set bit among the three cancels the numeric latch.
                            if (buffer.get(scan)) {
                                break
                            }
                            scan++
                        }
                    }
                    // If numeric was not latched, a start code at the cursor switches to ISO mode
                    // and skips five bits, or stops at the end when fewer than six remain.
                    if (!switchedToNumeric && isStartCodeAt(reader.position)) {
                        val position = reader.position
                        val size = buffer.size
                        if (position + 5 < size) {
                            reader.position = position + 5
                        } else {
                            reader.position = size
                        }
                        reader.state = 3
                    }
                    // A result without a value and with flag false: the outer loop goes on in the
                    // new mode, or stops if the cursor did not move.
                    resultHolder = TaggedResult(6, null, false)
                    break
                }
                shouldReturn = resultHolder.flag
            } else if (mode == 3) {
                // ISO/IEC 646 mode
                while (true) {
                    // Value ranges that can start an ISO character are a 5-bit value 5..15, a
                    // 7-bit value 64..115 or an 8-bit value 232..252.
                    val from = reader.position
                    var isIso = false
                    if (from + 5 <= buffer.size) {
                        val fiveBits = readBits(from, 5, buffer)
                        if (fiveBits >= 5 && fiveBits < 16) {
                            isIso = true
                        } else if (from + 7 <= buffer.size) {
                            val sevenBits = readBits(from, 7, buffer)
                            if (sevenBits >= 64 && sevenBits < 116) {
                                isIso = true
                            } else if (from + 8 <= buffer.size) {
                                val eightBits = readBits(from, 8, buffer)
                                isIso = eightBits >= 232 && eightBits < 253
                            }
                        }
                    }
                    if (isIso) {
                        val next = reader.position
                        val fiveBits = readBits(next, 5, buffer)
                        val decoded: DecodedChar
                        if (fiveBits == 15) {
                            decoded = DecodedChar('$', next + 5)
                        } else if (fiveBits >= 5 && fiveBits < 15) {
                            decoded = DecodedChar((fiveBits + 43).toChar(), next + 5)
                        } else {
                            val sevenBits = readBits(next, 7, buffer)
                            // Adding 1 maps 64..89 onto 65..90 ('A'..'Z'), and adding 7 maps
                            // 90..115 onto 97..122 ('a'..'z'); for example 90 becomes 'a'.
                            if (sevenBits >= 64 && sevenBits < 90) {
                                decoded = DecodedChar((sevenBits + 1).toChar(), next + 7)
                            } else if (sevenBits >= 90 && sevenBits < 116) {
                                decoded = DecodedChar((sevenBits + 7).toChar(), next + 7)
                            } else {
                                // Only 8-bit values 232..252 map to punctuation or space; any
                                // other value throws FormatError.
                                val code = when (readBits(next, 8, buffer)) {
                                    232 -> 33
                                    233 -> 34
                                    234 -> 37
                                    235 -> 38
                                    236 -> 39
                                    237 -> 40
                                    238 -> 41
                                    239 -> 42
                                    240 -> 43
                                    241 -> 44
                                    242 -> 45
                                    243 -> 46
                                    244 -> 47
                                    245 -> 58
                                    246 -> 59
                                    247 -> 60
                                    248 -> 61
                                    249 -> 62
                                    250 -> 63
                                    251 -> 95
                                    252 -> 32
                                    else -> throw FormatError.instance()
                                }
                                decoded = DecodedChar(code.toChar(), next + 8)
                            }
                        }
                        val position = decoded.position
                        reader.position = position
                        val value = decoded.value
                        if (value == '$') {
                            resultHolder = TaggedResult(6, DecodedInfo(position, resultText.toString()), true)
                            break
                        }
                        resultText.append(value)
                        continue
                    }
                    var scan = reader.position
                    val limit = scan + 3
                    var switchedToNumeric = false
                    if (limit <= buffer.size) {
                        while (true) {
                            if (scan >= limit) {
                                reader.position += 3
                                reader.state = 1
                                switchedToNumeric = true
                                break
                            }
                            if (buffer.get(scan)) {
                                break
                            }
                            scan++
                        }
                    }
                    // Same latch logic as in alphanumeric mode, except that the start code here
                    // switches back to alphanumeric mode (state 2).
                    if (!switchedToNumeric && isStartCodeAt(reader.position)) {
                        val position = reader.position
                        val size = buffer.size
                        if (position + 5 < size) {
                            reader.position = position + 5
                        } else {
                            reader.position = size
                        }
                        reader.state = 2
                    }
                    resultHolder = TaggedResult(6, null, false)
                    break
                }
                shouldReturn = resultHolder.flag
            } else {
                // numeric mode
                while (true) {
                    // With at least 7 bits left, a numeric pair is present unless the first four
                    // bits are all zero. With fewer than 7, any 4 remaining bits count as numeric.
                    val from = reader.position
                    val size = buffer.size
                    var hasNumeric = false
                    if (from + 7 <= size) {
                        var i = from
                        while (true) {
                            val stop = from + 3
                            if (i >= stop) {
                                hasNumeric = buffer.get(stop)
                                break
                            }
                            if (buffer.get(i)) {
                                hasNumeric = true
                                break
                            }
                            i++
                        }
                    } else {
                        hasNumeric = from + 4 <= size
                    }
                    if (hasNumeric) {
                        val digitsStart = reader.position
                        val digitsEnd = digitsStart + 7
                        val digits: DecodedDigits
                        // A short tail reads only 4 bits and moves the cursor to the end. A value
                        // of 0 yields the pair (10, 10); otherwise it yields one digit,
                        // fourBits-1, followed by 10.
                        if (digitsEnd > buffer.size) {
                            val fourBits = readBits(digitsStart, 4, buffer)
                            digits = if (fourBits == 0) {
                                DecodedDigits(buffer.size, 10, 10)
                            } else {
                                DecodedDigits(buffer.size, fourBits - 1, 10)
                            }
                        } else {
                            // The 7-bit value minus 8 is split into two base-11 digits. For
                            // example, raw 100 gives 92, so first is 8 (92/11) and second is 4
                            // (92%11). The value 10 stands for "no digit" in either place.
                            val sevenBits = readBits(digitsStart, 7, buffer) - 8
                            digits = DecodedDigits(digitsEnd, sevenBits / 11, sevenBits % 11)
                        }
                        val position = digits.position
                        reader.position = position
                        val first = digits.first
                        val second = digits.second
                        // A first value of 10 ends the field. If second is a real digit, it is
                        // returned as the remainder for the next field instead of being appended.
                        if (first == 10) {
                            val info = if (second == 10) {
                                DecodedInfo(position, resultText.toString())
                            } else {
                                DecodedInfo(position, second, resultText.toString())
                            }
                            resultHolder = TaggedResult(6, info, true)
                        } else {
                            // Both digits are appended, for example "84", and decoding continues.
                            // A second value of 10 ends the field right after the first digit.
                            resultText.append(first)
                            if (second != 10) {
                                resultText.append(second)
                                continue
                            }
                            resultHolder = TaggedResult(6, DecodedInfo(reader.position, resultText.toString()), true)
                        }
                    } else {
                        // Not numeric: up to four zero bits latch alphanumeric mode. A set bit
                        // among them leaves both mode and cursor unchanged, so the outer loop
                        // stops.
                        val latchStart = reader.position
                        if (latchStart + 1 <= buffer.size) {
                            var i = 0
                            while (true) {
                                if (i < 4) {
                                    val index = i + latchStart
                                    if (index < buffer.size) {
                                        if (buffer.get(index)) {
                                            break
                                        }
                                        i++
                                        continue
                                    }
                                }
                                // Reached when the four bits are zero or the row ends first. The
                                // cursor then still advances by four.
                                reader.state = 2
                                reader.position += 4
                                break
                            }
                        }
                        resultHolder = TaggedResult(6, null, false)
                    }
                    shouldReturn = resultHolder.flag
                    break
                }
            }
            // Stopping on an unchanged cursor prevents an endless loop when no mode can consume
            // the bits at the cursor.
            endIndex = reader.position
        } while (workingIndex != endIndex && !shouldReturn)

        // A pass that ended without a terminator has a null value, and then only the text gathered
        // so far is returned at endIndex.
        val decodedInfo = resultHolder.value as DecodedInfo?
        if (decodedInfo != null && decodedInfo.hasRemainder) {
            return DecodedInfo(endIndex, decodedInfo.remainder, resultText.toString())
        }
        return DecodedInfo(endIndex, resultText.toString())
    }

    /**
     * Registers a frame-rendered listener on the MediaCodec in primary; the listener is built from
     * this holder and the given one, and the handler sets the thread it is called on.
     */
    override fun r(listener: com.google.android.exoplayer2.mediacodec.w_2, handler: Handler) {
        val frameRenderedListener =
            com.google.android.exoplayer2.mediacodec.a_2(
                this,
                listener,
                3
            )
        (primary as MediaCodec).setOnFrameRenderedListener(frameRenderedListener, handler)
    }

    /**
     * Dispatches one pointer batch through the hit tree. Secondary holds the RootNode and primary
     * the layout Coordinates. When prepare returns false, no node is visited and false is
     * returned.
     */
    fun shouldRun(
        state: PointerEventBatch,
        skipConditions: Boolean
    ): Boolean {
        val rule = secondary as RootNode
        if (!rule.prepare(state.changes as ChangeMap, primary as Coordinates, state, skipConditions)) {
            return false
        }
        val children = rule.children
        val content = children.content
        val count = children.size
        var applied = false
        for (i in 0 until count) {
            // The call comes before "|| applied" so every child is dispatched even after one has
            // returned true.
            applied = (content[i] as HitNode).dispatchMain(state, skipConditions) || applied
        }
        // Children are read again because the first pass may have changed the list.
        val finalContent = children.content
        val finalCount = children.size
        var appliedPostCond = false
        for (i in 0 until finalCount) {
            appliedPostCond = (finalContent[i] as HitNode).dispatchFinal(state) || appliedPostCond
        }
        // cleanUp runs only after a successful prepare, once both passes are done. The result is
        // true if any node reported true in either pass.
        rule.cleanUp(state)
        return appliedPostCond || applied
    }

    val lastPosition: Long
        get() {
            // Returns -1 until prepareExtractor has stored a StreamInput in tertiary.
            val extractorInput = tertiary as StreamInput?
            return extractorInput?.position ?: -1L
        }

    @Throws(IOException::class)
    fun prepareExtractor(
        outputWriter: DataReader,
        uri: Uri,
        responseHeaders: Map<String, List<String>>,
        position: Long,
        totalBytes: Long,
        output: ExtractorOutputSink,
    ) {
        // Every call replaces the input. When secondary already holds an extractor, it is kept and
        // init is not called again.
        val input = StreamInput(outputWriter, position, totalBytes)
        tertiary = input
        if (secondary != null) {
            return
        }
        val catalog = primary as ExtractorCatalog
        val extractors: Array<StreamExtractor>
        // The candidate list is built while holding the catalog's lock.
        synchronized(catalog) {
            val order = ExtractorCatalog.ORDER
            val list = ArrayList<StreamExtractor>(16)
            // The header key is matched exactly and only the first Content-Type value is used. A
            // type of -1 means unknown and adds nothing.
            val contentTypes = responseHeaders["Content-Type"]
            val mimeType = MediaUtil.typeFromMime(
                if (contentTypes != null && !contentTypes.isEmpty()) contentTypes[0] else null
            )
            if (mimeType != -1) {
                catalog.addExtractors(list, mimeType)
            }
            val uriType = MediaUtil.typeFromUri(uri)
            // Candidates from the URI come after those from the MIME type, unless both give the
            // same type.
            if (uriType != -1 && uriType != mimeType) {
                catalog.addExtractors(list, uriType)
            }
            // The remaining 16 types of ORDER follow in order, skipping the two already added. For
            // example, with MIME type 5 and URI type 7, the list is extractors for 5, then 7, then
            // ORDER without 5 and 7.
            for (i in 0 until 16) {
                val type = order[i]
                if (type != mimeType && type != uriType) {
                    catalog.addExtractors(list, type)
                }
            }
            extractors = list.toTypedArray()
        }
        // With exactly one candidate, it is used without sniffing.
        if (extractors.size != 1) {
            for (extractor in extractors) {
                val consistent: Boolean
                try {
                    // The first extractor whose sniff returns true wins. Resetting peekPosition
                    // lets the chosen extractor start reading from the beginning.
                    if (extractor.sniff(input)) {
                        secondary = extractor
                        input.peekPosition = 0
                        break
                    }
                    // A sniff that fails must not have consumed input: the read position has to
                    // still equal the starting position, otherwise checkState fails.
                    consistent = secondary != null || input.position == position
                } catch (e: EOFException) {
                    // Running out of data while sniffing counts as "not this format" rather than
                    // an error.
                    consistent = secondary != null || input.position == position
                } catch (e: Throwable) {
                    // Any other failure is rethrown after the same consistency check and peek
                    // reset.
                    MediaUtil.checkState(secondary != null || input.position == position)
                    input.peekPosition = 0
                    throw e
                }
                MediaUtil.checkState(consistent)
                input.peekPosition = 0
            }
            if (secondary == null) {
                // For example, the message reads "None of the available extractors (A, B) could
                // read the stream."
                val builder = StringBuilder("None of the available extractors (")
                val names = StringBuilder()
                for (i in extractors.indices) {
                    names.append(extractors[i].javaClass.simpleName)
                    if (i < extractors.size - 1) {
                        names.append(", ")
                    }
                }
                val message = builder.append(names.toString()).append(") could read the stream.").toString()
                throw UnrecognizedFormatError(message, null, false, 1)
            }
        } else {
            secondary = extractors[0]
        }
        (secondary as StreamExtractor).init(output)
    }

    /**
     * Runs the task on the SerialExecutor stored in primary.
     */
    fun executeOn(runnable: Runnable) {
        (primary as SerialExecutor).execute(runnable)
    }

    /**
     * Returns true when the five bits at [index] are all unset except the third one;
     * bits past the end are not checked.
     */
    fun isStartCodeAt(index: Int): Boolean {
        // An index at or past the end is never a start code.
        if (index + 1 > (primary as BitRow).size) {
            return false
        }
        // Only bits inside the row are tested. For example, with two bits left, reading 0,0
        // returns true.
        for (i in 0..4) {
            if (index + i >= (primary as BitRow).size) {
                break
            }
            if (i == 2) {
                if (!(primary as BitRow).get(index + 2)) {
                    return false
                }
            } else if ((primary as BitRow).get(index + i)) {
                return false
            }
        }
        return true
    }

    /**
     * Returns false when the current value is still the initial one and no linked holder
     * reports a pending value.
     */
    fun hasPendingValue(): Boolean {
        // Values are compared by identity, so an equal but newly assigned value still counts as
        // pending.
        if ((primary as ValueState).value === tertiary) {
            // Asks the next holder in the chain recursively, so the recursion is as deep as the
            // chain is long.
            val next = secondary as SharedHolder?
            if (next == null || !next.hasPendingValue()) {
                return false
            }
        }
        return true
    }

    fun measureWidget(
        strategy: Int,
        measurer: androidx.constraintlayout.widget.e_2,
        widget: Widget
    ): Boolean {
        val behaviors = widget.dimensionBehaviors
        // The Measurement in secondary is reused on every call; each field is overwritten here
        // before use.
        val measure = secondary as Measurement
        measure.horizontalBehavior = behaviors[0]
        measure.verticalBehavior = behaviors[1]
        measure.horizontalDimension = widget.measuredWidth()
        measure.verticalDimension = widget.measuredHeight()
        measure.needsSolverPass = false
        measure.strategy = strategy
        val horizontalMatch = measure.horizontalBehavior == 3
        val verticalMatch = measure.verticalBehavior == 3
        // A ratio only matters when the behavior is 3 and the widget's ratio is positive.
        val horizontalUseRatio = horizontalMatch && widget.ratio > 0.0f
        val verticalUseRatio = verticalMatch && widget.ratio > 0.0f
        val matchModes = widget.matchModes
        // A behavior that uses the ratio, combined with match mode 4, is replaced by behavior 1
        // before the measurer is called.
        if (horizontalUseRatio && matchModes[0] == 4) {
            measure.horizontalBehavior = 1
        }
        if (verticalUseRatio && matchModes[1] == 4) {
            measure.verticalBehavior = 1
        }
        measurer.b(widget, measure)
        // The measured values that the measurer call left in the Measurement are copied back onto
        // the widget.
        widget.applyWidth(measure.measuredWidth)
        widget.applyHeight(measure.measuredHeight)
        widget.hasBaseline = measure.measuredHasBaseline
        widget.applyBaseline(measure.measuredBaseline)
        // Strategy is reset to 0 after each measurement. The returned flag was cleared above, so
        // it is true only if it was set during the measurer call.
        measure.strategy = 0
        return measure.needsSolverPass
    }

    fun applyLayout(
        constraintWidget: WidgetContainer,
        pass: Int,
        width: Int,
        height: Int
    ) {
        // The minimum sizes are cleared while width and height are applied, then restored; a
        // negative old minimum is restored as 0.
        val oldMinWidth = constraintWidget.minWidth
        val oldMinHeight = constraintWidget.minHeight
        constraintWidget.minWidth = 0
        constraintWidget.minHeight = 0
        constraintWidget.applyWidth(width)
        constraintWidget.applyHeight(height)
        constraintWidget.minWidth = if (oldMinWidth < 0) 0 else oldMinWidth
        constraintWidget.minHeight = if (oldMinHeight < 0) 0 else oldMinHeight
        // The container in tertiary then receives the pass number and lays itself out.
        val root = tertiary as WidgetContainer
        root.pass = pass
        root.layout()
    }

    /**
     * Rebuilds the list in primary with every child whose horizontal or vertical behavior is 3,
     * then marks the container's state invalidated.
     */
    fun collectWrapContent(container: WidgetContainer) {
        @Suppress("UNCHECKED_CAST")
        val childConstraintWidgets: ArrayList<Widget> =
            primary as ArrayList<Widget>
        childConstraintWidgets.clear()
        val childCount = container.children.size
        for (i in 0 until childCount) {
            val widget = container.children[i] as Widget
            val p0 = widget.dimensionBehaviors
            if (p0[0] == 3 || p0[1] == 3) {
                childConstraintWidgets.add(widget)
            }
        }
        container.state.invalidated = true
    }

    fun buildDependencies(): com.yandex.passport.sloth.a_2 {
        // Each of the three slots is checked before it is cast, so the component is only built
        // when all three modules are present.
        ContextChecks.require(
            primary as com.yandex.passport.sloth.data.b_2?,
            com.yandex.passport.sloth.data.b_2::class.java
        )
        ContextChecks.require(
            secondary as com.yandex.passport.sloth.dependencies.f_2?,
            com.yandex.passport.sloth.dependencies.f_2::class.java
        )
        ContextChecks.require(
            tertiary as com.yandex.passport.sloth.dependencies.a_2?,
            com.yandex.passport.sloth.dependencies.a_2::class.java
        )
        val internalDependencies = tertiary as com.yandex.passport.sloth.dependencies.a_2
        val sagDependenciesModule = primary as com.yandex.passport.sloth.data.b_2
        val sagExternalDependenciesModule = secondary as com.yandex.passport.sloth.dependencies.f_2

        // Fields are assigned in dependency order; for example, f is built from e and g from f.
        // Moving an assignment above a field it reads would pass in a field that is not yet set.
        val component = com.yandex.passport.sloth.a_2()
        component.a = Instance.of(sagDependenciesModule)
        component.b = Memoize.provider(A_2(com.yandex.passport.sloth.command.n_2.a, 4))
        component.c = Instance.of(sagExternalDependenciesModule)
        component.d = Memoize.provider(A_2(com.yandex.passport.sloth.command.performers.A_2.a, 4))
        // Several providers read internalDependencies through small wrappers, each selected by its
        // own integer.
        val experimentsFlag = com.yandex.passport.internal.flags.experiments.h_2(
            9,
            com.yandex.passport.sloth.dependencies.b_2(internalDependencies, 7)
        )
        component.e = Memoize.provider(A_2(experimentsFlag, 4))
        component.f = Memoize.provider(A_2(com.yandex.passport.common.coroutine.g_2(component.e, 20), 4))
        component.g = Memoize.provider(A_2(com.yandex.passport.common.coroutine.g_2(component.f, 22), 4))
        component.h = com.yandex.passport.internal.flags.experiments.h_2(
            8,
            com.yandex.passport.sloth.dependencies.b_2(internalDependencies, 6)
        )
        component.i = Memoize.provider(
            A_2(
                com.yandex.passport.internal.di.module.j_2(component.a, component.f, component.e, component.h, 6),
                4
            )
        )
        component.j = Memoize.provider(
            A_2(com.yandex.passport.sloth.command.performers.s_2(component.f, component.e, 0), 4)
        )
        component.k = Memoize.provider(A_2(com.yandex.passport.common.coroutine.g_2(component.f, 26), 4))
        component.l = Memoize.provider(
            A_2(com.yandex.passport.sloth.command.performers.s_2(component.e, component.f, 1), 4)
        )
        component.m = Memoize.provider(A_2(com.yandex.passport.common.coroutine.g_2(component.f, 21), 4))
        component.n = Memoize.provider(A_2(com.yandex.passport.common.coroutine.g_2(component.f, 25), 4))
        val reportDependency = com.yandex.passport.sloth.dependencies.b_2(internalDependencies, 0)
        component.o = Memoize.provider(
            A_2(com.yandex.passport.internal.di.module.g_2(reportDependency, component.f, 12), 4)
        )
        component.p = Memoize.provider(A_2(com.yandex.passport.common.coroutine.g_2(component.f, 27), 4))
        component.q = Memoize.provider(A_2(com.yandex.passport.common.coroutine.g_2(component.f, 23), 4))
        val moduleProvider = Memoize.provider(
            A_2(com.yandex.passport.internal.di.module.g_2(component.f, component.a, 11), 4)
        )
        val coroutineFactory = com.yandex.passport.common.coroutine.g_2(component.f, 24)
        // This provider takes fifteen earlier providers, so every field it reads has to be
        // assigned before this point.
        val performersProvider = Memoize.provider(
            A_2(
                r_2(
                    component.a, component.c, component.d, component.g, component.i, component.j,
                    component.k, component.l, component.m, component.n, component.o, component.p,
                    component.q, moduleProvider, coroutineFactory
                ),
                4
            )
        )
        component.r = Memoize.provider(
            A_2(com.yandex.passport.sloth.l_2(component.b, performersProvider, component.e, 1), 4)
        )
        component.s = com.yandex.passport.sloth.dependencies.b_2(internalDependencies, 2)
        val firstDependency = com.yandex.passport.sloth.dependencies.b_2(internalDependencies, 4)
        val secondDependency = com.yandex.passport.sloth.dependencies.b_2(internalDependencies, 5)
        component.t = com.yandex.passport.internal.di.module.g_2(firstDependency, secondDependency, 14)
        component.u = com.yandex.passport.sloth.dependencies.b_2(internalDependencies, 1)
        component.v = Memoize.provider(A_2(com.yandex.passport.sloth.f_2.a, 4))
        val thirdDependency = com.yandex.passport.sloth.dependencies.b_2(internalDependencies, 3)
        component.w = Memoize.provider(
            A_2(com.yandex.passport.internal.di.module.g_2(thirdDependency, component.e, 10), 4)
        )
        component.x = Memoize.provider(
            A_2(J_2(component.a, component.u, component.v, component.e, component.f, component.w), 4)
        )
        val trackerProvider = Memoize.provider(
            A_2(com.yandex.passport.sloth.l_2(component.e, component.f, component.w, 0), 4)
        )
        component.y = Memoize.provider(
            A_2(J_2(component.a, component.s, component.t, component.x, trackerProvider, component.e), 4)
        )
        val ninthDependency = com.yandex.passport.sloth.dependencies.b_2(internalDependencies, 9)
        val eighthDependency = com.yandex.passport.sloth.dependencies.b_2(internalDependencies, 8)
        val tenthDependency = com.yandex.passport.sloth.dependencies.b_2(internalDependencies, 10)
        component.z = Memoize.provider(
            A_2(
                com.yandex.passport.internal.di.module.r_2(
                    component.a, ninthDependency, eighthDependency, tenthDependency,
                    component.s, component.f, component.h, component.v, 1
                ),
                4
            )
        )
        component.A = Memoize.provider(
            A_2(com.yandex.passport.internal.di.module.f_2(component.e, component.f, component.a, 5), 4)
        )
        val reportProvider = Memoize.provider(
            A_2(com.yandex.passport.internal.report.f_2(component.a, 1), 4)
        )
        // The last field is built from most of the earlier ones, so it has to stay at the end.
        component.B = Memoize.provider(
            A_2(
                com.yandex.passport.internal.di.module.l_2(
                    component.a, component.r, component.f, component.y, component.w,
                    component.z, component.A, reportProvider, component.e, 8
                ),
                4
            )
        )
        return component
    }

    override fun getKey(): PluginKey {
        // The PluginKey that prepare and install also use is stored in tertiary.
        return tertiary as PluginKey
    }

    override fun getValue(
        thisRef: Any,
        property: PropertyRef
    ): Any? {
        // The map is created once and cached in tertiary, so later calls return it whatever
        // thisRef and property are.
        var weekdayLabels = tertiary as com.yandex.passport.internal.util.storage.a_2?
        if (weekdayLabels == null) {
            // The name is the class's full name and the property name; for example, class
            // a.b.Prefs and property token give "a.b.Prefs.token.persistableMap".
            weekdayLabels = com.yandex.passport.internal.util.storage.a_2(
                LinkedHashMap<Any?, Any?>(),
                "${thisRef::class.java.name}.${property.name}.persistableMap",
                primary as Callback,
                secondary as Callback,
            )
            tertiary = weekdayLabels
        }
        return weekdayLabels
    }

    override fun prepare(block: Callback): Any {
        // Creates the configuration value with the producer in primary and lets the caller's block
        // adjust it. The value is then packed with the key and setup callback for install.
        val value = (primary as Producer).invoke()
        block.invoke(value)
        val setup = secondary as Callback
        val key = tertiary as PluginKey
        return PluginInstance(key, value, setup)
    }

    override fun hasNetworkCapability(): Boolean {
        // True if any network currently has the INTERNET capability; a network without
        // capabilities counts as offline.
        return (primary as ConnectivityManager).allNetworks.any {
            (primary as ConnectivityManager).getNetworkCapabilities(it)
                ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ?: false
        }
    }

    override fun b(): MediaFormat {
        // Returns the codec's current output format.
        return (primary as MediaCodec).outputFormat
    }

    /**
     * Passes the bundle straight to the codec.
     */
    override fun c(params: Bundle) {
        (primary as MediaCodec).setParameters(params)
    }

    /**
     * Queues an input buffer, always from offset 0.
     */
    override fun n(index: Int, size: Int, presentationTimeUs: Long, flags: Int) {
        (primary as MediaCodec).queueInputBuffer(
            /* index = */ index,
            /* offset = */ 0,
            /* size = */ size,
            /* presentationTimeUs = */ presentationTimeUs,
            /* flags = */ flags
        )
    }

    override fun u(
        index: Int,
        cryptoInfo: CryptoData,
        presentationTimeUs: Long
    ) {
        // Queues an encrypted input buffer from offset 0 with no flags, using the framework form
        // of the crypto info.
        val cryptoInfoFrameworkDto = cryptoInfo.frameworkInfo
        (primary as MediaCodec).queueSecureInputBuffer(
            index,
            /* offset= */ 0,
            cryptoInfoFrameworkDto,
            presentationTimeUs,
            /* flags= */ 0
        )
    }

    /**
     * Returns the output buffer to the codec; render chooses whether it is shown on the surface.
     */
    override fun f(index: Int, render: Boolean) {
        (primary as MediaCodec).releaseOutputBuffer(index, render)
    }

    /**
     * Sets the video scaling mode on the codec.
     */
    override fun setVideoScalingMode(scalingMode: Int) {
        (primary as MediaCodec).setVideoScalingMode(scalingMode)
    }

    /**
     * Switches the codec to a new output surface.
     */
    override fun k(surface: Surface) {
        (primary as MediaCodec).setOutputSurface(surface)
    }

    /**
     * Flushes the codec's input and output ports.
     */
    override fun flush() {
        (primary as MediaCodec).flush()
    }

    override fun g(): Int {
        // A timeout of 0 makes this return at once, with -1 when no input buffer is free.
        return (primary as MediaCodec).dequeueInputBuffer(/* timeoutUs= */ 0L)
    }

    override fun p(outputBufferInfo: MediaCodec.BufferInfo): Int {
        // Loops over buffer-change notices so the caller only sees real indexes or other status
        // codes.
        while (true) {
            val index = (primary as MediaCodec)
                .dequeueOutputBuffer(/* bufferInfo= */ outputBufferInfo, /* timeoutUs= */ 0L)
            if (index == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED && Platform.sdkInt < 21) {
                // Before API 21 the output buffer array is cached in tertiary, and l reads from
                // it.
                tertiary = (primary as MediaCodec).outputBuffers
            }
            if (index != MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
                return index
            }
        }
    }

    override fun i(): PersistableBundle {
        // Returns the codec's metrics bundle.
        return (primary as MediaCodec).metrics
    }

    override fun release() {
        // The cached buffer arrays are dropped before the codec is released, so they cannot be
        // read afterwards.
        secondary = null
        tertiary = null
        (primary as MediaCodec).release()
    }

    /**
     * Runs the previously posted task at once, if there is one, then replaces it with a new task
     * in tertiary. The new task is posted to the front of the handler's queue.
     */
    fun observeLifecycle(lifecycleOwner: o_2) {
        (tertiary as i0_2?)?.run()

        val forceRun = i0_2(primary as D_2, lifecycleOwner)
        tertiary = forceRun
        (secondary as Handler).postAtFrontOfQueue(forceRun)
    }

    fun buildNeighborMask(
        cx: Int,
        cy: Int,
        modWidth: Int,
        modHeight: Int,
    ): Int {
        // Reads eight neighbors in a fixed order, and the first read becomes the highest bit. For
        // example, only (cx, cy) set gives 1, and only (cx-2, cy-2) set gives 128.
        var mask = if (isPixelSet(cx - 2, cy - 2, modWidth, modHeight)) 1 else 0
        mask = mask shl 1
        mask = mask or if (isPixelSet(cx - 2, cy - 1, modWidth, modHeight)) 1 else 0
        mask = mask shl 1
        mask = mask or if (isPixelSet(cx - 1, cy - 2, modWidth, modHeight)) 1 else 0
        mask = mask shl 1
        mask = mask or if (isPixelSet(cx - 1, cy - 1, modWidth, modHeight)) 1 else 0
        mask = mask shl 1
        mask = mask or if (isPixelSet(cx - 1, cy, modWidth, modHeight)) 1 else 0
        mask = mask shl 1
        mask = mask or if (isPixelSet(cx, cy - 2, modWidth, modHeight)) 1 else 0
        mask = mask shl 1
        mask = mask or if (isPixelSet(cx, cy - 1, modWidth, modHeight)) 1 else 0
        mask = mask shl 1
        mask = mask or if (isPixelSet(cx, cy, modWidth, modHeight)) 1 else 0
        return mask
    }

    /**
     * Wraps negative coordinates around the grid, marks the pixel as read
     * and returns whether it is set.
     */
    fun isPixelSet(u: Int, v: Int, width: Int, height: Int): Boolean {
        var horizontal = u
        var vertical = v

        // A negative column wraps by the width and shifts the row. For example, with width 10, (14
        // and 7) is 6, so the row moves by -2.
        if (horizontal < 0) {
            horizontal += width
            vertical += 4 - ((width + 4) and 0x07)
        }
        // The row is wrapped after the column, since wrapping the column can make the row
        // negative.
        if (vertical < 0) {
            vertical += height
            horizontal += 4 - ((height + 4) and 0x07)
        }

        (secondary as BitGrid).mark(vertical, horizontal)
        return (primary as BitGrid).get(vertical, horizontal)
    }

    fun onMenuItemSelected(item: MenuItem): Boolean {
        @Suppress("UNCHECKED_CAST")
        for (handler in secondary as CopyOnWriteArrayList<MenuHandler>) {
            if ((handler as FragmentMenuHandler).host.onItemSelected(item)) {
                return true
            }
        }
        return false
    }

    override fun install(plugin: Any, scope: ClientScope) {
        val pluginInstance = plugin as PluginInstance

        // The setup callback fills the configuration with hooks and handlers, and must run before
        // they are read. The PluginInstance has to come from prepare.
        val configuration = PluginSetup(pluginInstance.key, scope, pluginInstance.config)
        pluginInstance.setup.invoke(configuration)
        pluginInstance.hooks = configuration.hooks

        @Suppress("UNCHECKED_CAST")
        for (entry in configuration.handlers as ArrayList<HookHandler>) {
            // Handlers are attached in the order the setup callback added them.
            entry.hook.attach(scope, entry.handler)
        }
    }

    override fun onFailure(e: Exception) {
        if (Logger.backend.isEnabled()) {
            // Logs at level 5, and only when the logging backend is enabled.
            Logger.log(
                5,
                null, "removeAccount: uid=" + (tertiary as v_2?),
                e
            )
        }
        @Suppress("UNCHECKED_CAST")
        (secondary as AtomicReference<Any>).set(e)
        (primary as CountDownLatch).countDown()
    }

    override fun onComplete(task: Task<*>) {
        var service = primary as RequestRegistry
        val requestKey = secondary as String?
        val pendingFuture = tertiary as ScheduledFuture<*>

        // The request key is removed while holding the lock on the pending map.
        synchronized(service.pending) {
            service.pending.remove(requestKey)
        }

        // Cancels the scheduled future without interrupting it; the task's own result is not read.
        pendingFuture.cancel(false)
    }

    /**
     * Does nothing.
     */
    override fun onIdle() {
    }

    override fun onSuccess() {
        (primary as CountDownLatch).countDown()
    }

    @Throws(IOException::class)
    override fun readOrientation(): Int {
        // A null buffer after the rewind means -1 is returned without asking any parser.
        val buffer = BufferUtils.rewind(primary as ByteBuffer)
        val pool = tertiary as BytePool?
        val notFound = -1
        if (buffer != null) {
            val parsers = secondary as ArrayList<*>
            val size = parsers.size
            for (i in 0 until size) {
                val parser = parsers[i] as HeaderParser
                // The finally block puts the buffer back at position 0, so each parser starts from
                // the beginning even when one throws. The first result other than -1 wins.
                val orientation = try {
                    parser.orientation(buffer, pool)
                } finally {
                    (buffer as Buffer).position(0)
                }
                if (orientation != -1) {
                    return orientation
                }
            }
            return notFound
        }
        return notFound
    }

    override fun decodeBitmap(options: BitmapFactory.Options): Bitmap? {
        // Decodes from the start of the buffer through a stream view of it; BitmapFactory returns
        // null when it cannot decode.
        val byteBuffer = BufferUtils.rewind(primary as ByteBuffer)
        return BitmapFactory.decodeStream(ByteBufferStream(byteBuffer), null, options)
    }

    @Throws(IOException::class)
    override fun detectImageType(): ImageHeaderParser.ImageType {
        // Rewinds the buffer in primary and lets ImageTypes.detect look through the parser list in
        // secondary.
        val byteBuffer = BufferUtils.rewind(primary as ByteBuffer)
        return ImageTypes.detect(secondary as ArrayList<*>, byteBuffer)
    }

    override fun d(index: Int, tag: Long) {
        (primary as MediaCodec).releaseOutputBuffer(index, tag)
    }

    override fun j(index: Int): ByteBuffer? {
        // From API 21 the codec is asked directly; older versions index the array cached in
        // secondary.
        return if (Platform.sdkInt >= 21) {
            (primary as MediaCodec).getInputBuffer(index)
        } else {
            @Suppress("UNCHECKED_CAST")
            (secondary as Array<ByteBuffer>)[index]
        }
    }

    override fun l(index: Int): ByteBuffer? {
        // Older versions read the output array that p keeps refreshed in tertiary.
        return if (Platform.sdkInt >= 21) {
            (primary as MediaCodec).getOutputBuffer(index)
        } else {
            @Suppress("UNCHECKED_CAST")
            (tertiary as Array<ByteBuffer>)[index]
        }
    }

    override fun shutdown() {
        (primary as ConnectivityManager).unregisterNetworkCallback(tertiary as ConnectivityCallback)
    }

    suspend fun getOrLoad(font: FontRequest, loader: FontLoader, block: FontLoadBlock): Any? {
        val key = CacheKey(font)
        // Looks in the LRU map, then in the map of recorded null results, under the shared lock. A
        // recorded null returns null without loading again.
        synchronized(tertiary as A1_2) {
            var cached = (primary as LruMap).get(key) as CachedResult?
            if (cached == null) {
                cached = (secondary as SimpleMap).get(key) as CachedResult?
            }
            if (cached != null) {
                return cached.value
            }
        }
        // The block runs outside the lock, so two callers with the same key can both load, and the
        // later store replaces the earlier one.
        val result = block.invoke()
        synchronized(tertiary as A1_2) {
            // A null result goes to the SimpleMap and is never evicted; other results go to the
            // 16-entry LRU map.
            if (result == null) {
                (secondary as SimpleMap).put(key, CachedResult(null))
            } else {
                (primary as LruMap).put(key, CachedResult(result))
            }
        }
        return result
    }

    fun logEvent(event: LogEvent) {
        val callback = ScheduleCallback(2)
        val target = primary as TransportTarget
        val encoding = secondary as PayloadEncoding
        val sender = tertiary as TransportSender
        val priority = Priority.DEFAULT
        // The event target keeps the configured backend name and extras but always uses the
        // default priority.
        val targetBuilder = TransportTarget.builder()
        targetBuilder.setBackendName(target.backendName)
        targetBuilder.priority = priority
        targetBuilder.extras = target.extras
        val eventTarget = targetBuilder.build()
        val eventBuilder = EventBuilder()
        eventBuilder.metadata = HashMap()
        // Both time stamps come from the sender's clocks at the moment of logging.
        eventBuilder.eventMillis = sender.eventClock.time
        eventBuilder.uptimeMillis = sender.uptimeClock.time
        eventBuilder.transportName = "FCM_CLIENT_EVENT_LOGGING"
        val message = event.payload
        val encoder = com.google.firebase.messaging.m_2.a
        val stream = ByteArrayOutputStream()
        // If encoding fails, the bytes written so far are still sent.
        try {
            encoder.encode(message, stream)
        } catch (e: IOException) {
            // an encoding failure leaves whatever was written so far
        }
        val bytes = stream.toByteArray()
        eventBuilder.payload = EncodedPayload(encoding, bytes)
        eventBuilder.code = null
        val pendingEvent = eventBuilder.build()
        val scheduler = sender.scheduler as EventScheduler
        // Hands the event to the scheduler's executor, so this method returns before the event is
        // sent.
        scheduler.executor.execute(ScheduleTask(scheduler, eventTarget, callback, pendingEvent))
    }

    fun dispatchPointers(pointerId: Long, targets: List<*>, notifyAll: Boolean) {
        val root = secondary as RootNode
        val nodesById = tertiary as LongObjectMap
        // The map is cleared and only pointerId is stored in it, so after this loop it holds at
        // most one entry.
        nodesById.clear()
        val size = targets.size
        var parent: RootNode = root
        // Targets form a path from the root. Existing children are reused while the path matches,
        // and after the first miss every later target gets a new node.
        var reuse = true
        for (i in 0 until size) {
            val target = targets[i] as PointerTarget
            // A detached target is skipped, and the parent stays the same.
            if (target.isAttached) {
                target.detachCallback = DetachAction(3, this, target)
                var node: HitNode? = null
                if (reuse) {
                    val children = parent.children
                    val content = children.content
                    val count = children.size
                    var found: Any? = null
                    for (j in 0 until count) {
                        if ((content[j] as HitNode).target == target) {
                            found = content[j]
                            break
                        }
                    }
                    node = found as HitNode?
                    if (node != null) {
                        // A reused node is marked and gets the pointer id added.
                        node.marked = true
                        node.pointerIds.add(pointerId)
                        var nodes = nodesById.get(pointerId)
                        if (nodes == null) {
                            nodes = NodeList()
                            nodesById.store(nodes, pointerId)
                        }
                        (nodes as NodeList).add(node)
                    } else {
                        reuse = false
                    }
                }
                if (node == null) {
                    node = HitNode(target)
                    node.pointerIds.add(pointerId)
                    var nodes = nodesById.get(pointerId)
                    if (nodes == null) {
                        nodes = NodeList()
                        nodesById.store(nodes, pointerId)
                    }
                    (nodes as NodeList).add(node)
                    // A new node is appended under the current parent and also recorded for the
                    // pointer id.
                    parent.children.add(node)
                }
                parent = node
            }
        }
        // Lets every root child track the node list of each stored pointer id.
        if (notifyAll) {
            val keys = nodesById.keys
            val values = nodesById.values
            val metadata = nodesById.metadata
            val lastIndex = metadata.size - 2
            if (lastIndex >= 0) {
                // each metadata word describes eight slots; a byte below 0x80 marks an occupied slot
                var i = 0
                while (true) {
                    var slot = metadata[i]
                    if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                        // count is 8 for every word before lastIndex and 7 for the last one. For
                        // example, with i = lastIndex, (0).inv() ushr 31 is 1.
                        val count = 8 - ((i - lastIndex).inv() ushr 31)
                        for (j in 0 until count) {
                            if ((slot and 0xffL) < 128L) {
                                val index = (i shl 3) + j
                                val id = keys[index]
                                val nodes = values[index] as NodeList
                                val children = root.children
                                val content = children.content
                                val childCount = children.size
                                for (k in 0 until childCount) {
                                    (content[k] as HitNode).track(id, nodes)
                                }
                            }
                            slot = slot shr 8
                        }
                        // Fewer than eight slots means this was the last word, so the scan ends.
                        if (count != 8) {
                            return
                        }
                    }
                    if (i == lastIndex) {
                        return
                    }
                    i++
                }
            }
        }
    }

    companion object {
        @JvmField
        var instance: SharedHolder? = null

        /** Reads [count] bits starting at [start] as a big-endian number. */
        @JvmStatic
        fun readBits(start: Int, count: Int, bits: BitRow): Int {
            // For example, bits 1,0,1 read with count 3 give 4 + 1 = 5.
            var value = 0
            for (i in 0 until count) {
                if (bits.get(start + i)) {
                    value = value or (1 shl (count - i - 1))
                }
            }
            return value
        }

        @JvmStatic
        fun putResult(holder: SharedHolder, font: FontRequest, loader: FontLoader, value: Any?) {
            // Stores a result loaded elsewhere with the same rule as getOrLoad: a null result goes
            // to the SimpleMap and any other result to the LRU map.
            val key = CacheKey(font)
            synchronized(holder.tertiary as A1_2) {
                if (value == null) {
                    (holder.secondary as SimpleMap).put(key, CachedResult(null))
                } else {
                    (holder.primary as LruMap).put(key, CachedResult(value))
                }
            }
        }

        @JvmStatic
        fun onConnectivityChange(holder: SharedHolder, network: Network, isOnline: Boolean) {
            // The network that changed uses the isOnline value passed in; the others are checked
            // for the INTERNET capability. The scan stops at the first online network.
            val allNetworks = (holder.primary as ConnectivityManager).allNetworks
            var anyOnline = false
            for (candidate in allNetworks) {
                val online: Boolean
                if (candidate == network) {
                    online = isOnline
                } else {
                    val networkCapabilities = (holder.primary as ConnectivityManager)
                        .getNetworkCapabilities(candidate)
                    online = networkCapabilities != null &&
                        networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                }
                if (online) {
                    anyOnline = true
                    break
                }
            }
            val monitor = holder.secondary as SystemMonitor
            // If the monitor's loader reference has been cleared, the monitor is shut down instead
            // of updated.
            if (monitor.loaderRef.get() != null) {
                monitor.online = anyOnline
            } else {
                monitor.shutdown()
            }
        }
    }
}
