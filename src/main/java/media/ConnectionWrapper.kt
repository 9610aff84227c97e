/*
 * Wraps a single delegate object plus an integer kind and exposes one group of operations per
 * delegate type. Each method casts the delegate to the type it needs: a draw context for canvas
 * transforms, clipping and insets; an image loader for building memory cache keys, checking cached
 * bitmaps and building results; HLS and DASH media objects for preparation and time-sync
 * callbacks; an input stream for byte reads; a state flow for ranked state changes; a weak
 * reference for a property; a content info for its getters; a cue list for a one-event subtitle;
 * and a Galois field for Reed-Solomon decoding. A method only works on a wrapper built with the
 * matching delegate.
 */
package media

import android.content.ClipData
import android.content.ContentResolver
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.view.ContentInfo
import barcode.ChecksumException
import builders.MapBuilder
import kotlin.reflect.Annotated
import cache.CacheKey
import cache.CacheValue
import collections.EmptyMap
import collections.MapsHelper
import com.google.android.exoplayer2.text.Cue
import com.google.android.exoplayer2.text.Subtitle
import compat.Sink
import dash.BaseDashMediaSource
import dash.DashManifestSource
import datasource.DataSource
import decoding.DecodeUtils
import app.delegates.ReadWriteProperty
import drawing.DrawContext
import flow.StateFlowImpl
import flow.StateFlows
import graphics.InlineChecks
import header.CancelGapContinuation
import header.DaysLimitException
import hls.HlsMediaPeriod
import image.Image
import imaging.BitmapConfigs
import imaging.RequestChecks
import intercept.InterceptorChain
import intervals.EmitWebCaseContinuation
import intervals.IndexedSource
import keys.Keyer
import loader.EventListener
import loader.ImageLoaderImpl
import memory.MemoryCacheImpl
import memory.MemoryCacheKey
import memory.MemoryCacheValue
import memory.WeakEntry
import memory.WeakMemoryCache
import model.ModelCache
import model.ModelLoader
import model.ModelLoaderFactory
import model.MultiModelLoaderFactory
import model.ResourceLoaderFactory
import model.UriLoader
import playback.AvatarAccountData
import playback.ExoUtil
import reedsolomon.GaloisField
import reedsolomon.GaloisPolynomial
import reedsolomon.ReedSolomonException
import kotlin.reflect.PropertyReference
import request.ImageRequest
import request.Options
import request.SuccessResult
import service.RequestService
import app.size.PixelDimension
import size.Scale
import app.size.Size
import source.PluginGeneratedSerialDescriptor
import source.SequenceableLoader
import source.TrackGroup
import source.TrackGroupArray
import state.ConnectionState
import state.InitialState
import state.RankedState
import state.ResettableState
import state.TerminalState
import text.StringConcat
import transform.Transformation
import tuples.Pair
import upstream.DataSourceFactory
import java.io.IOException
import java.io.InputStream
import java.lang.ref.WeakReference
import java.util.Collections
import java.util.LinkedHashMap
import java.util.concurrent.atomic.AtomicBoolean

class ConnectionWrapper : ReadWriteProperty<Any?, Any?>, IndexedSource, Sink, AvatarAccountData, DataSourceFactory, PluginGeneratedSerialDescriptor, ResourceLoaderFactory, ModelLoaderFactory, Annotated, CancelGapContinuation, Subtitle {
    /**
     * Set by each constructor; toString tests it for 7, and the single-int constructor decides
     * from it what delegate to create.
     */
    @JvmField
    val kind: Int

    /**
     * The only wrapped object; each method casts it to the type it expects, so calling a method on
     * a wrapper holding some other type ends in a ClassCastException. setValue overwrites it.
     */
    @JvmField
    var delegate: Any?

    companion object {
        const val DEFAULT_KIND = 0

        @JvmStatic
        fun createSuccessResult(chain: InterceptorChain?, request: ImageRequest, key: MemoryCacheKey, value: MemoryCacheValue): SuccessResult {
            val bitmap = value.bitmap
            val resources = request.context.resources
            val drawable = BitmapDrawable(resources, bitmap)
            val dataSource = DataSource.MEMORY_CACHE
            val extras = value.extras
            val diskCacheKey = extras["coil#disk_cache_key"] as? String
            val sampledFlag = extras["coil#is_sampled"] as? Boolean
            val isSampled = sampledFlag ?: false
            val validConfigs = BitmapConfigs.VALID_CONFIGS
            val placeholderCached = chain != null && chain.placeholderCached
            return SuccessResult(drawable, request, dataSource, key, diskCacheKey, isSampled, placeholderCached)
        }

        // Bit 4 of the mask takes the full width, bit 8 the full height.
        @JvmStatic
        fun addRoundRectToSize(wrapper: ConnectionWrapper, right: Float, bottom: Float, mask: Int) {
            // The clip always starts at the origin. The packed size keeps the width's raw float
            // bits in its high 32 bits and the height's in its low 32, so a mask of 12 clips to
            // the whole drawing area and a mask of 0 uses the given right and bottom.
            val context = wrapper.delegate as DrawContext
            wrapper.addRoundRect(0.0f, 0.0f,
                if ((mask and 4) != 0) java.lang.Float.intBitsToFloat((context.getPackedSize() shr 32).toInt()) else right,
                if ((mask and 8) != 0) java.lang.Float.intBitsToFloat((context.getPackedSize() and 4294967295L).toInt()) else bottom, 1)
        }
    }

    constructor(kind: Int, delegate: Any?) {
        this.kind = kind
        this.delegate = delegate
    }

    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
        this.delegate = null
    }

    /**
     * The builder's map is copied before being wrapped as unmodifiable, so later changes to the
     * builder do not show through this wrapper.
     */
    constructor(builder: MapBuilder) {
        this.kind = 21
        this.delegate = Collections.unmodifiableMap(HashMap(builder.map as HashMap<*, *>))
    }

    constructor(imageLoader: ImageLoaderImpl, requestService: RequestService) {
        this.kind = 6
        this.delegate = imageLoader
    }

    /**
     * Kind 18 makes the state flow that getState and updateState use, starting at InitialState.
     * Any kind not listed nests a kind-8 wrapper around the decoder field, which is the layout
     * decodeBytes needs.
     */
    constructor(kind: Int) {
        this.kind = kind
        this.delegate = when (kind) {
            18 -> StateFlows.create(InitialState)
            19 -> ModelCache(500L)
            26 -> AtomicBoolean(false)
            else -> ConnectionWrapper(8, GaloisField.DECODER_FIELD)
        }
    }

    constructor(userId: String) {
        this.kind = 10
        this.delegate = userId
        // An empty id is rejected, but the delegate has already been stored by the time the
        // exception is thrown.
        if (userId.length <= 0) {
            throw IllegalArgumentException("userId should not be empty")
        }
    }

    constructor(info: ContentInfo) {
        this.kind = 7
        this.delegate = info
    }

    /**
     * Valid only on a wrapper whose delegate is a state flow, as made by the kind-18 constructor.
     */
    fun getState(): ConnectionState {
        return (this.delegate as StateFlowImpl<*>).value as ConnectionState
    }

    /**
     * Shrinks the drawing size by the four insets and moves the canvas origin to the top-left
     * inset. For example, a 100 by 50 area with left 10, right 5, top 2 and bottom 3 becomes 85 by
     * 45, with the origin moved to (10, 2).
     */
    fun setSize(left: Float, top: Float, right: Float, bottom: Float) {
        val context = this.delegate as DrawContext
        val canvas = context.getCanvas()
        val width = java.lang.Float.intBitsToFloat((context.getPackedSize() shr 32).toInt()) - (right + left)
        val height = java.lang.Float.intBitsToFloat((context.getPackedSize() and 4294967295L).toInt()) - (bottom + top)
        val widthBits = java.lang.Float.floatToRawIntBits(width)
        val packedSize = (widthBits.toLong() shl 32) or (java.lang.Float.floatToRawIntBits(height).toLong() and 4294967295L)
        // The check runs before the new size is stored and before the canvas is moved; insets
        // larger than the area give a negative width or height and trigger it.
        if (!(java.lang.Float.intBitsToFloat((packedSize shr 32).toInt()) >= 0.0f &&
                    java.lang.Float.intBitsToFloat((packedSize and 4294967295L).toInt()) >= 0.0f)) {
            InlineChecks.throwIllegalArgumentException("Width and height must be greater than or equal to zero")
        }
        context.setPackedSize(packedSize)
        canvas.translate(left, top)
    }

    /**
     * Returns null when no keyer yields a key, which means the request is not memory cached.
     * Otherwise the key is the keyer's string plus an extras map built from the request parameters
     * and transformations.
     */
    fun buildCacheKey(request: ImageRequest, data: Any, options: Options, eventListener: EventListener): MemoryCacheKey? {
        val keyers = (this.delegate as ImageLoaderImpl).components.keyers
        val size = keyers.size
        var key: String? = null
        var index = 0
        // Keyers are tried in registration order. One is used only if its registered class can be
        // assigned from the data's class, and the first non-null key wins, so a keyer that returns
        // null falls through to the next match.
        while (index < size) {
            val pair = keyers[index] as Pair<*, *>
            val keyer = pair.first as Keyer<Any>
            if ((pair.second as Class<*>).isAssignableFrom(data.javaClass)) {
                key = keyer.key(data, options)
                if (key != null) {
                    break
                }
            }
            index++
        }
        if (key == null) {
            return null
        }
        val entryMap = request.parameters.entryMap
        val empty = entryMap.isEmpty()
        val emptyMap = EmptyMap.INSTANCE
        val extras: Map<*, *>
        if (empty) {
            extras = emptyMap
        } else {
            extras = LinkedHashMap<Any?, Any?>()
            // Any parameter entry fails the cast to a memory cache key value.
            val iterator = entryMap.entries.iterator()
            if (iterator.hasNext()) {
                iterator.next().value!!
                throw ClassCastException()
            }
        }
        val transformations = request.transformations
        // With no transformations and no extras, the shared empty map is used, so no new map is
        // allocated.
        if (transformations.isEmpty() && extras.isEmpty()) {
            return MemoryCacheKey(key, emptyMap)
        }
        val mutableExtras = MapsHelper.toMutableMap(extras)
        // Each transformation adds an entry keyed by its position and carrying its own cache key,
        // so order matters. The requested size is recorded as well, and getCachedBitmap compares
        // against it later. Two transformations therefore add three entries.
        if (!transformations.isEmpty()) {
            val count = transformations.size
            for (position in 0 until count) {
                val transformation = transformations[position] as Transformation
                mutableExtras.put(StringConcat.concat(position, "coil#transformation_"), transformation.cacheKey())
            }
            mutableExtras.put("coil#transformation_size", options.size.toString())
        }
        return MemoryCacheKey(key, mutableExtras)
    }

    fun assembleSegments() {
        val period = this.delegate as HlsMediaPeriod
        // Every sample stream wrapper calls this once when it is ready, and only the last call,
        // when the pending count reaches zero, assembles the groups. Earlier calls just count
        // down.
        if (--period.pendingPrepareCount > 0) {
            return
        }
        var totalCount = 0
        for (wrapper in period.sampleStreamWrappers) {
            wrapper.assertIsPrepared()
            totalCount += wrapper.trackGroups.length
        }
        // Groups are concatenated in wrapper order. With wrappers holding 2 and 3 groups, the
        // array has 5 slots: indices 0 and 1 come from the first wrapper and 2 to 4 from the
        // second. The callback is only told after the array has been stored on the period.
        val array = arrayOfNulls<TrackGroup>(totalCount)
        var index = 0
        for (wrapper in period.sampleStreamWrappers) {
            wrapper.assertIsPrepared()
            val groupCount = wrapper.trackGroups.length
            for (groupIndex in 0 until groupCount) {
                wrapper.assertIsPrepared()
                array[index] = wrapper.trackGroups.get(groupIndex)
                index++
            }
        }
        period.trackGroups = TrackGroupArray(array)
        period.callback.onPrepared(period)
    }

    override fun buildFetcher(uri: Uri): com.bumptech.glide.load.data.e_2 {
        return com.bumptech.glide.load.data.a_2(this.delegate as ContentResolver, uri, 0)
    }

    /**
     * The pivot is packed as x in the high 32 bits and y in the low 32. Moving to the pivot,
     * rotating and then moving back makes the canvas turn about that point rather than the origin.
     */
    fun rotateAround(degrees: Float, pivot: Long) {
        val canvas = (this.delegate as DrawContext).getCanvas()
        canvas.translate(java.lang.Float.intBitsToFloat((pivot shr 32).toInt()), java.lang.Float.intBitsToFloat((pivot and 4294967295L).toInt()))
        canvas.rotate(degrees)
        canvas.translate(-java.lang.Float.intBitsToFloat((pivot shr 32).toInt()), -java.lang.Float.intBitsToFloat((pivot and 4294967295L).toInt()))
    }

    override fun build(factory: MultiModelLoaderFactory): ModelLoader {
        return UriLoader(this)
    }

    /**
     * Uses the same translate, apply, translate-back pattern as rotateAround, so scaling is
     * centred on the packed pivot.
     */
    fun scaleAround(scaleX: Float, scaleY: Float, pivot: Long) {
        val canvas = (this.delegate as DrawContext).getCanvas()
        canvas.translate(java.lang.Float.intBitsToFloat((pivot shr 32).toInt()), java.lang.Float.intBitsToFloat((pivot and 4294967295L).toInt()))
        canvas.scale(scaleX, scaleY)
        canvas.translate(-java.lang.Float.intBitsToFloat((pivot shr 32).toInt()), -java.lang.Float.intBitsToFloat((pivot and 4294967295L).toInt()))
    }

    fun translateBy(dx: Float, dy: Float) {
        val context = this.delegate as DrawContext
        context.getCanvas().translate(dx, dy)
    }

    fun updateState(newState: ConnectionState) {
        var flow: StateFlowImpl<ConnectionState>
        var current: ConnectionState
        var next: ConnectionState
        // This is a lock-free read, decide and compare-and-set loop. If another thread changes the
        // value between the read and the set, the loop reads again. Initial and resettable states
        // are always replaced. A ranked state is only replaced by a strictly higher rank, so a
        // current rank of 2 stays put for a new rank of 1 or 2. A terminal state never changes.
        do {
            flow = this.delegate as StateFlowImpl<ConnectionState>
            current = flow.value
            next = when (current) {
                is ResettableState, InitialState -> newState
                is RankedState -> if (newState.rank > current.rank) newState else current
                is TerminalState -> current
            }
        } while (!flow.compareAndSet(current, next))
    }

    override fun getSize(): Long {
        return 0L
    }

    @Throws(IOException::class)
    override fun maybeThrowError() {
        // The loader's pending error is raised first; the source's stored fatal error is thrown
        // only if the loader raises nothing.
        val source = this.delegate as DashManifestSource
        source.loader.maybeThrowError()
        val error = source.fatalError
        if (error != null) {
            throw error
        }
    }

    override fun getFlags(): Int {
        return (this.delegate as ContentInfo).getFlags()
    }

    override fun clear() {
    }

    /**
     * Together with getEventTimeCount, getEventTime and getCues, this models a subtitle with one
     * event at time 0. A negative time still has that event ahead of it at index 0; from time 0
     * onward none is left, so -1 is returned.
     */
    override fun getNextEventTimeIndex(timeUs: Long): Int {
        return if (timeUs < 0) 0 else -1
    }

    override fun getSource(): Int {
        return (this.delegate as ContentInfo).getSource()
    }

    override fun getClip(): ClipData {
        return (this.delegate as ContentInfo).getClip()
    }

    override fun get(index: Int): EmitWebCaseContinuation {
        return this.delegate as EmitWebCaseContinuation
    }

    /**
     * Returns null when no value was set or when the referent has been garbage collected. setValue
     * stores a weak reference, so the property never keeps its value alive.
     */
    override fun getValue(thisRef: Any?, property: PropertyReference): Any? {
        val reference = this.delegate as WeakReference<*>?
        return reference?.get()
    }

    override fun getEventTime(index: Int): Long {
        ExoUtil.checkArgument(index == 0)
        return 0L
    }

    override fun onContinueLoadingRequested(source: SequenceableLoader) {
        val period = this.delegate as HlsMediaPeriod
        period.callback.onContinueLoadingRequested(period)
    }

    @Throws(IOException::class)
    override fun getUInt16(): Int {
        // Big-endian: the first byte read is the high byte. For example, bytes 1 and 2 give 258.
        // An end of stream on either read throws through getUInt8.
        return (getUInt8().toInt() shl 8) or getUInt8().toInt()
    }

    /**
     * Before time 0 no cues show; from time 0 the whole delegate list is shown.
     */
    override fun getCues(timeUs: Long): List<Cue> {
        return if (timeUs >= 0) this.delegate as List<Cue> else Collections.emptyList()
    }

    /**
     * Lookups always miss and removals report that nothing was removed, while set still forwards
     * to the weak cache.
     */
    override fun remove(key: CacheKey): Boolean {
        return false
    }

    override fun trimMemory(level: Long) {
    }

    override fun get(key: CacheKey): CacheValue? {
        return null
    }

    override fun onInitializationFailed(error: IOException) {
        val source = this.delegate as BaseDashMediaSource
        // Even when time sync fails, the manifest is still processed, so playback goes on without
        // an offset.
        ExoUtil.warn("BaseYandexDashMediaSou", "Failed to resolve time offset.", error)
        source.processManifest(true)
    }

    override fun getEventTimeCount(): Int {
        return 1
    }

    @Throws(IOException::class)
    override fun getUInt8(): Short {
        // End of stream is turned into an exception rather than returned, so callers always get a
        // value from 0 to 255.
        val read = (this.delegate as InputStream).read()
        if (read == -1) {
            throw DaysLimitException()
        }
        return read.toShort()
    }

    override fun set(key: CacheKey, image: Image, extras: Map<*, *>, size: Long) {
        val weakCache = this.delegate as WeakMemoryCache
        weakCache.set(key, image, extras, size)
    }

    @Throws(IOException::class)
    override fun read(byteCount: Int, buffer: ByteArray): Int {
        // Keeps reading until byteCount bytes are in the buffer or the stream ends. A short final
        // read returns the partial count, and the exception is only thrown when the stream ends
        // before any byte arrives. A byteCount of 0 returns 0 without reading.
        var total = 0
        var lastRead = 0
        while (total < byteCount) {
            lastRead = (this.delegate as InputStream).read(buffer, total, byteCount - total)
            if (lastRead == -1) {
                break
            }
            total += lastRead
        }
        if (total == 0 && lastRead == -1) {
            throw DaysLimitException()
        }
        return total
    }

    override fun setValue(thisRef: Any?, property: PropertyReference, value: Any?) {
        this.delegate = if (value != null) WeakReference(value) else null
    }

    @Throws(IOException::class)
    override fun skip(total: Long): Long {
        // A negative request skips nothing.
        if (total < 0) {
            return 0L
        }
        var remaining = total
        while (remaining > 0) {
            val stream = this.delegate as InputStream
            val skipped = stream.skip(remaining)
            // A stream may skip 0 bytes without being at its end. Reading one byte tells the two
            // apart: it either ends the loop at end of stream or counts as one skipped byte. The
            // result is the number of bytes actually passed over.
            if (skipped <= 0) {
                if (stream.read() == -1) {
                    break
                }
                remaining--
            } else {
                remaining -= skipped
            }
        }
        return total - remaining
    }

    override fun getWrapped(): ContentInfo {
        return this.delegate as ContentInfo
    }

    override fun toString(): String {
        return when (this.kind) {
            7 -> "ContentInfoCompat{${this.delegate as ContentInfo}}"
            else -> super.toString()
        }
    }

    fun addRoundRect(left: Float, top: Float, right: Float, bottom: Float, clipOp: Int) {
        val context = this.delegate as DrawContext
        context.getCanvas().clipRect(left, top, right, bottom, clipOp)
    }

    // Mode 0 corrects every byte; modes 1 and 2 correct the even or odd bytes only.
    @Throws(ChecksumException::class)
    fun decodeBytes(bytes: ByteArray, offset: Int, dataCount: Int, ecCount: Int, mode: Int) {
        val length = dataCount + ecCount
        // Interleaved modes take every other byte, so the arrays and the error correction count
        // are halved. With dataCount 4, ecCount 2 and mode 2, indices 1, 3 and 5 fill values 0 to
        // 2, and 1 error correction word is used.
        val divisor = if (mode == 0) 1 else 2
        val values = IntArray(length / divisor)
        for (index in 0 until length) {
            if (mode == 0 || index % 2 == mode - 1) {
                values[index / divisor] = bytes[index + offset].toInt() and 255
            }
        }
        // The delegate here is the nested wrapper around the Galois field, as the single-int
        // constructor builds for unlisted kinds, and its decodeErrors corrects the values in
        // place. A decoding failure is reported as a checksum exception.
        try {
            (this.delegate as ConnectionWrapper).decodeErrors(values, ecCount / divisor)
        } catch (e: ReedSolomonException) {
            throw ChecksumException.getChecksumInstance()
        }
        // Only data positions are written back; corrected error correction bytes are discarded.
        for (index in 0 until dataCount) {
            if (mode == 0 || index % 2 == mode - 1) {
                bytes[index + offset] = values[index / divisor].toByte()
            }
        }
    }

    /**
     * The offset is read under the SNTP lock so that the initialized flag and the offset are seen
     * together. If SNTP has not initialized, a fixed sentinel is stored, and the manifest is
     * processed either way.
     */
    override fun onInitialized() {
        val offset = synchronized(ExoUtil.sntpLock) {
            if (ExoUtil.sntpInitialized) ExoUtil.elapsedRealtimeOffsetMs else -9223372036854775807L
        }
        val source = this.delegate as BaseDashMediaSource
        source.elapsedRealtimeOffsetMs = offset
        source.processManifest(true)
    }

    // Reed-Solomon error correction of the codewords in place.
    @Throws(ReedSolomonException::class)
    fun decodeErrors(codewords: IntArray, ecCount: Int) {
        var coefficients = codewords
        // Codewords run from the highest-degree coefficient down, so the last element is the
        // constant term. An empty array is rejected, and any error is corrected by XOR into the
        // caller's array.
        if (codewords.isEmpty()) {
            throw IllegalArgumentException()
        }
        val length = codewords.size
        // Leading zero coefficients are dropped before evaluating.
        if (length > 1 && codewords[0] == 0) {
            // For example, [0, 0, 7, 2] becomes [7, 2] and [0, 0, 0] becomes [0]. The copy is only
            // used for evaluation; corrections still index the original array.
            var firstNonZero = 1
            while (firstNonZero < length && codewords[firstNonZero] == 0) {
                firstNonZero++
            }
            if (firstNonZero == length) {
                coefficients = intArrayOf(0)
            } else {
                val newLength = length - firstNonZero
                coefficients = IntArray(newLength)
                System.arraycopy(codewords, firstNonZero, coefficients, 0, newLength)
            }
        }
        val syndromes = IntArray(ecCount)
        var noError = true
        val field = this.delegate as GaloisField
        // Each syndrome is the received polynomial evaluated at the field element at generatorBase
        // plus i, using Horner's rule. Point 0 yields the constant term, and point 1 yields the
        // XOR of all coefficients, since adding in the field is XOR; for example, [3, 0, 5] at 1
        // gives 6.
        for (index in 0 until ecCount) {
            val point = field.expTable[field.generatorBase + index]
            var evaluation: Int
            if (point == 0) {
                evaluation = coefficients[coefficients.size - 1]
            } else if (point == 1) {
                evaluation = 0
                for (coefficient in coefficients) {
                    val sharedField = GaloisField.SHARED_FIELD
                    evaluation = evaluation xor coefficient
                }
            } else {
                evaluation = coefficients[0]
                for (position in 1 until coefficients.size) {
                    evaluation = field.multiply(point, evaluation) xor coefficients[position]
                }
            }
            // Syndromes are stored in reverse order so that the array is in highest-degree-first
            // form for the polynomial built below.
            syndromes[ecCount - 1 - index] = evaluation
            if (evaluation != 0) {
                noError = false
            }
        }
        // All-zero syndromes mean the codeword is valid, so nothing is changed.
        if (noError) {
            return
        }
        // The extended Euclidean algorithm runs on x to the power ecCount and the syndrome
        // polynomial. The higher-degree one is kept as remainderLast so that the first division
        // goes the right way.
        var remainderLast = GaloisPolynomial(field, syndromes)
        var remainder = field.buildMonomial(ecCount, 1)
        if (remainder.degree() >= remainderLast.degree()) {
            val temp = remainder
            remainder = remainderLast
            remainderLast = temp
        }
        val zero = field.zero
        var t = field.one
        var tLast = zero
        // The loop stops once the remainder's degree falls below half the error correction count.
        // t then holds the unnormalized error locator and the remainder holds the unnormalized
        // error evaluator.
        while (remainder.degree() >= ecCount / 2) {
            if (remainder.isZero()) {
                throw ReedSolomonException("r_{i-1} was zero")
            }
            val leadingInverse = field.inverse(remainder.getCoefficient(remainder.degree()))
            var quotient = zero
            while (remainderLast.degree() >= remainder.degree() && !remainderLast.isZero()) {
                val degreeDiff = remainderLast.degree() - remainder.degree()
                val scale = field.multiply(remainderLast.getCoefficient(remainderLast.degree()), leadingInverse)
                quotient = quotient.addOrSubtract(field.buildMonomial(degreeDiff, scale))
                remainderLast = remainderLast.addOrSubtract(remainder.multiplyByMonomial(degreeDiff, scale))
            }
            // Each round carries the running multiplier forward, where the new value is the
            // quotient times t, plus the previous t, as in the extended Euclidean algorithm.
            val newT = quotient.multiply(t).addOrSubtract(tLast)
            if (remainderLast.degree() >= remainder.degree()) {
                throw IllegalStateException("Division algorithm failed to reduce polynomial?")
            }
            val temp = remainderLast
            remainderLast = remainder
            remainder = temp
            tLast = t
            t = newT
        }
        // Both polynomials are scaled so that the locator's constant term is 1. A zero constant
        // term cannot be normalized and fails the decode.
        val sigmaAtZero = t.getCoefficient(0)
        if (sigmaAtZero == 0) {
            throw ReedSolomonException("sigmaTilde(0) was zero")
        }
        val inverse = field.inverse(sigmaAtZero)
        val sigma = t.multiply(inverse)
        val omega = remainder.multiply(inverse)
        val errorCount = sigma.degree()
        val errorLocations: IntArray
        // A degree-1 locator holds its only error location directly in its linear coefficient, so
        // no root search is needed.
        if (errorCount == 1) {
            errorLocations = intArrayOf(sigma.getCoefficient(1))
        } else {
            errorLocations = IntArray(errorCount)
            var found = 0
            var candidate = 1
            // Every nonzero field element is tried as a root, and each root's inverse is an error
            // location. Finding fewer roots than the locator's degree means there are more errors
            // than can be corrected.
            while (candidate < field.size && found < errorCount) {
                if (sigma.evaluateAt(candidate) == 0) {
                    errorLocations[found] = field.inverse(candidate)
                    found++
                }
                candidate++
            }
            if (found != errorCount) {
                throw ReedSolomonException("Error locator degree does not match number of roots")
            }
        }
        val locationCount = errorLocations.size
        val magnitudes = IntArray(locationCount)
        for (index in 0 until locationCount) {
            // Computes Forney error magnitudes. The evaluator at the inverse location is divided
            // by the product, over the other locations, of 1 plus their ratio.
            val locationInverse = field.inverse(errorLocations[index])
            var denominator = 1
            for (other in 0 until locationCount) {
                if (index != other) {
                    val term = field.multiply(errorLocations[other], locationInverse)
                    // Adding 1 in the field flips the lowest bit, so this is term XOR 1.
                    denominator = field.multiply(denominator, if ((term and 1) == 0) term or 1 else term and 1.inv())
                }
            }
            val magnitude = field.multiply(omega.evaluateAt(locationInverse), field.inverse(denominator))
            magnitudes[index] = magnitude
            // When the generator starts above exponent 0, each magnitude gets an extra factor of
            // the inverse location.
            if (field.generatorBase != 0) {
                magnitudes[index] = field.multiply(magnitude, locationInverse)
            }
        }
        for (index in errorLocations.indices) {
            val lastIndex = codewords.size - 1
            val location = errorLocations[index]
            if (location == 0) {
                throw IllegalArgumentException()
            }
            // The log of a location is its power of the generator, counted from the end of the
            // array. For example, with 10 codewords and log 3, byte 6 is corrected. A power beyond
            // the array length means the error cannot be placed.
            val position = lastIndex - field.logTable[location]
            if (position < 0) {
                throw ReedSolomonException("Bad error location")
            }
            codewords[position] = codewords[position] xor magnitudes[index]
        }
    }

    /**
     * Returns a cached value only if reading from the memory cache is allowed, a value is found,
     * and it fits the requested config and size. In every other case it returns null and the
     * caller must load the image.
     */
    fun getCachedBitmap(request: ImageRequest, key: MemoryCacheKey, size: Size, scale: Scale): MemoryCacheValue? {
        if (!request.memoryCachePolicy.readEnabled) {
            return null
        }
        val memoryCache = (this.delegate as ImageLoaderImpl).memoryCacheLazy.value as MemoryCacheImpl?
        var cacheValue: MemoryCacheValue?
        if (memoryCache != null) {
            // The strong cache is tried first. The weak cache is only searched on a miss, while
            // holding its lock, and its first entry whose bitmap is still alive is used.
            cacheValue = memoryCache.strongCache.get(key)
            if (cacheValue == null) {
                val weakCache = memoryCache.weakCache
                synchronized(weakCache) {
                    val entries = weakCache.cache[key] as ArrayList<*>?
                    cacheValue = null
                    if (entries != null) {
                        val count = entries.size
                        for (index in 0 until count) {
                            val entry = entries[index] as WeakEntry
                            val bitmap = entry.bitmapRef.get() as Bitmap?
                            val value = if (bitmap != null) MemoryCacheValue(bitmap, entry.extras) else null
                            if (value != null) {
                                cacheValue = value
                                break
                            }
                        }
                        // Every weak-cache lookup of a present key counts as an operation. The
                        // count is compared before it is incremented, so the eleventh such lookup
                        // triggers a cleanup of cleared entries.
                        if (weakCache.operationsSinceCleanUp++ >= 10) {
                            weakCache.cleanUp()
                        }
                    }
                }
            }
        } else {
            cacheValue = null
        }
        val found = cacheValue
        if (found != null) {
            val bitmap = found.bitmap
            val config = bitmap.config
            val valid: Boolean
            // A bitmap with no config is checked as ARGB_8888.
            if (RequestService.isConfigValidForHardware(request, config ?: Bitmap.Config.ARGB_8888)) {
                val sampledFlag = found.extras["coil#is_sampled"] as? Boolean
                val isSampled = sampledFlag ?: false
                // An original-size request only accepts a bitmap that was not downsampled.
                if (size == Size.ORIGINAL) {
                    valid = !isSampled
                } else {
                    // If the key recorded a transformation size, the two size strings must match
                    // exactly, and the bitmap's own dimensions are not compared.
                    val transformationSize = key.extras["coil#transformation_size"] as String?
                    if (transformationSize != null) {
                        valid = transformationSize == size.toString()
                    } else {
                        val width = bitmap.width
                        val height = bitmap.height
                        val widthDimension = size.width
                        // A dimension that is not in pixels is treated as unbounded.
                        val requestedWidth = if (widthDimension is PixelDimension) widthDimension.px else Int.MAX_VALUE
                        val heightDimension = size.height
                        val requestedHeight = if (heightDimension is PixelDimension) heightDimension.px else Int.MAX_VALUE
                        val multiplier = DecodeUtils.computeSizeMultiplier(width, height, requestedWidth, requestedHeight, scale)
                        val allowInexact = RequestChecks.allowInexactSize(request)
                        // With inexact sizes allowed, the scale is capped at 1, and either side
                        // matching within 1 pixel is enough. In exact mode, both sides must match
                        // within 1 pixel unless they are unbounded; for example, a request for 201
                        // wide accepts a bitmap 200 wide.
                        val sizeMatches = if (allowInexact) {
                            val downsample = if (multiplier > 1.0) 1.0 else multiplier
                            Math.abs(requestedWidth - width * downsample) <= 1.0 || Math.abs(requestedHeight - downsample * height) <= 1.0
                        } else {
                            (requestedWidth == Int.MIN_VALUE || requestedWidth == Int.MAX_VALUE || Math.abs(requestedWidth - width) <= 1) &&
                                (requestedHeight == Int.MIN_VALUE || requestedHeight == Int.MAX_VALUE || Math.abs(requestedHeight - height) <= 1)
                        }
                        // A size mismatch is still accepted when the multiplier is exactly 1 or
                        // inexact sizes are allowed, unless the bitmap would need upscaling,
                        // meaning the multiplier is above 1, and was already downsampled.
                        valid = sizeMatches || !((multiplier != 1.0 && !allowInexact) || (multiplier > 1.0 && isSampled))
                    }
                }
            } else {
                valid = false
            }
            if (valid) {
                return found
            }
        }
        return null
    }
}
