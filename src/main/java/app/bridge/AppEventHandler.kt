package app.bridge

import monitor.CancelGapContinuation

import web.WebImageUtils

import support.BeaconInfo
import support.BeaconSession
import support.StoreLifecycleTask
import support.GetGapInfoContinuation
import support.FindGapContinuation

import transform.DateHeaderTransform

import period.MediaPeriodKey

import binding.BindingCoroutine

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.util.Log

import androidx.lifecycle.J_2
import androidx.preference.EditTextPreference
import androidx.preference.Preference

import backend.ErrorUtils

import bytes.Base64Alphabet
import bytes.ByteChecks
import bytes.ByteData

import callbacks.RangeCallbacks

import chunk.ChunkCursor

import codes.CodeRegistry

import com.google.android.exoplayer2.trackselection.s_2
import com.google.android.exoplayer2.trackselection.t_2
import com.google.android.exoplayer2.trackselection.u_2
import com.google.firebase.components.ComponentRegistrar
import com.yandex.passport.common.network.E_2
import com.yandex.passport.common.network.g_2
import com.yandex.passport.common.network.i_2
import com.yandex.passport.common.network.j_2
import com.yandex.passport.internal.entities.v_2
import com.yandex.passport.internal.network.backend.k
import com.yandex.passport.internal.network.backend.requests.n1_2
import com.yandex.passport.internal.network.backend.requests.s1_2
import com.yandex.passport.internal.network.backend.requests.z0_2

import components.ComponentDefinition

import diagnostic.DiagnosticCallback

import entries.BeaconEntry

import errors.UnexpectedResultException

import factories.NamedComponentFactory

import gaps.GetGapByIdContinuation

import app.ui.helpers.AppHelpers

import hex.HexDigits

import http.HttpResponse

import install.InstallResultCallback

import logging.LogHelper

import meter.BandwidthSource

import pairs.ValuePair

import policy.LoadPolicy

import ranging.RangeSubscriber

import results.ResultMapping

import selection.SimpleTrackSelection

import serial.JsonCodec

import share.SharedImage

import java.io.IOException
import java.io.Serializable
import java.util.Collections
import java.util.Date

import org.json.JSONException
import org.json.JSONObject

class AppEventHandler : ChunkCursor, InstallResultCallback, DiagnosticCallback, t_2,
    BindingCoroutine, GetGapByIdContinuation,
    com.yandex.passport.internal.network.backend.e_2,
    com.yandex.passport.internal.network.backend.f_2 {
    companion object {
        @JvmField
        var instance: AppEventHandler? = null

        /**
         * Bundles may carry ranging data, monitoring data, both or neither; each part is handled
         * only when present.
         */
        @JvmStatic
        fun handleBeaconIntent(context: Context, intent: Intent?) {
            var rangingData: ValuePair? = null
            var monitoringData: CancelGapContinuation? = null
            val bundle = intent?.extras
            if (bundle != null) {
                val monitoringBundle = bundle.getBundle("monitoringData")
                if (monitoringBundle != null) {
                    // Setting the class loader lets the serializable region and beacons be read
                    // back from the bundle.
                    monitoringBundle.classLoader = FindGapContinuation::class.java.classLoader
                    // get is checked first so a missing key yields null rather than a cast from an
                    // absent value.
                    val region = if (monitoringBundle.get("region") != null) monitoringBundle.getSerializable("region") as FindGapContinuation? else null
                    val inside = monitoringBundle.getBoolean("inside")
                    monitoringData = CancelGapContinuation(inside, region)
                }
                val rangingBundle = bundle.getBundle("rangingData")
                if (rangingBundle != null) {
                    rangingBundle.classLoader = FindGapContinuation::class.java.classLoader
                    val beacons = if (rangingBundle.get("beacons") != null) rangingBundle.getSerializable("beacons") as Collection<*>? else null
                    val region = if (rangingBundle.get("region") != null) rangingBundle.getSerializable("region") as FindGapContinuation? else null
                    rangingData = ValuePair(beacons, region)
                }
            }
            if (rangingData != null) {
                val beacons = rangingData.first as Collection<*>?
                if (beacons == null) {
                    LogHelper.log("d", "Ranging data has a null beacons collection")
                }
                val subscribers = Collections.unmodifiableSet(StoreLifecycleTask.getInstance(context).rangeSubscribers)
                if (subscribers != null) {
                    for (subscriber in subscribers as Set<RangeSubscriber>) {
                        // beacons is asserted non-null here, so a null collection, though logged
                        // above, throws once there is any subscriber.
                        val entries = (beacons!! as Iterable<BeaconInfo>).map { beacon ->
                            val major = beacon.identifiers[1] as GetGapInfoContinuation
                            val minor = beacon.identifiers[2] as GetGapInfoContinuation
                            major.toInt()
                            // The reported time is the midpoint of first and last sighting; e.g.
                            // 1000 and 3000 give 2000.
                            BeaconEntry(minor.toInt(), beacon.distance, (beacon.firstSeen + beacon.lastSeen) / 2)
                        }
                        RangeCallbacks.deliver(subscriber.callback, entries)
                    }
                }
                StoreLifecycleTask.getInstance(context)
                val sessions = StoreLifecycleTask.getInstance(context).regionSessions
                val region = rangingData.second as FindGapContinuation?
                if (sessions[region] != null) {
                    val sessions2 = StoreLifecycleTask.getInstance(context).regionSessions
                    var session = sessions2[region] as BeaconSession?
                    if (session == null) {
                        session = BeaconSession()
                        sessions2.put(region, session)
                    }
                    (session.beaconsData.value as J_2).h(beacons)
                }
            }
            if (monitoringData != null) {
                val notifiers = Collections.unmodifiableSet(StoreLifecycleTask.getInstance(context).monitorSubscribers)
                // Inside maps to 1 and outside to 0 for the session state.
                val state: Int = if (monitoringData.inside) 1 else 0
                if (notifiers != null) {
                    val iterator = notifiers.iterator()
                    // Any registered monitor subscriber makes this throw, so monitoring delivery
                    // continues only when there are none.
                    if (iterator.hasNext()) {
                        throw android.support.v4.media.c_2.g(iterator)
                    }
                }
                val sessions = StoreLifecycleTask.getInstance(context).regionSessions
                val region = monitoringData.region as FindGapContinuation?
                if (sessions[region] != null) {
                    val sessions2 = StoreLifecycleTask.getInstance(context).regionSessions
                    var session = sessions2[region] as BeaconSession?
                    if (session == null) {
                        session = BeaconSession()
                        sessions2.put(region, session)
                    }
                    (session.stateData.value as J_2).h(state)
                }
            }
        }

        @JvmStatic
        fun decodeBase64(receiver: String): ByteData? {
            Base64Alphabet.table
            // Trailing padding and whitespace are not part of the payload.
            var length = receiver.length
            // Stripping stops at the first payload character from the end; an input of only
            // padding or whitespace yields length 0 and an empty result.
            while (length > 0) {
                val c = receiver[length - 1]
                if (c != '=' && c != '\n' && c != '\r' && c != ' ' && c != '\t') {
                    break
                }
                length--
            }
            // Each 4 sextets (24 bits) yield 3 bytes, so the output can never exceed length*6/8;
            // e.g. 8 chars give 6 bytes. Embedded whitespace still counts toward length, so this
            // is an upper bound and the array is trimmed at the end.
            val limit = (length * 6L / 8L).toInt()
            var out = ByteArray(limit)
            var inCount = 0
            var word = 0
            var outCount = 0
            var pos = 0
            while (pos < length) {
                val c = receiver[pos]
                // Both the standard alphabet ('+', '/') and the URL-safe one ('-', '_') are
                // accepted. Any other character, including '=' in mid-string, returns null.
                val sextet = when {
                    // 'a' is 97, so 97 - 71 = 26; '0' is 48, so 48 + 4 = 52, giving the ranges
                    // 0..25, 26..51, 52..61.
                    c in 'A'..'Z' -> c.code - 65
                    c in 'a'..'z' -> c.code - 71
                    c in '0'..'9' -> c.code + 4
                    c == '+' || c == '-' -> 62
                    c == '/' || c == '_' -> 63
                    c == '\n' || c == '\r' || c == ' ' || c == '\t' -> {
                        pos++
                        continue
                    }
                    else -> return null
                }
                // Sextets accumulate in word; only the low 24 bits are written out, and higher
                // bits shifted past them are ignored.
                word = sextet or (word shl 6)
                inCount++
                if (inCount % 4 == 0) {
                    out[outCount] = (word shr 16).toByte()
                    out[outCount + 1] = (word shr 8).toByte()
                    out[outCount + 2] = word.toByte()
                    outCount += 3
                }
                pos++
            }
            // A leftover of one sextet carries only 6 bits, too few for a byte, so such input is
            // rejected with null.
            val bitsLeft = inCount % 4
            if (bitsLeft == 1) {
                return null
            }
            if (bitsLeft == 2) {
                // Two sextets hold 12 bits: shifting left 12 puts them at bits 12..23, and bits
                // 16..23 are the single whole byte; the last 4 bits are dropped.
                out[outCount] = (word shl 12 shr 16).toByte()
                outCount++
            } else if (bitsLeft == 3) {
                // Three sextets hold 18 bits; shifting left 6 aligns them to 24 bits so the top
                // two bytes are whole and the last 2 bits are dropped.
                val shifted = word shl 6
                out[outCount] = (shifted shr 16).toByte()
                out[outCount + 1] = (shifted shr 8).toByte()
                outCount += 2
            }
            // Whitespace inside the payload and partial final groups make the real count smaller
            // than the bound; copying trims to the exact size.
            if (outCount != limit) {
                out = out.copyOf(outCount)
            }
            return ByteData(out)
        }

        @JvmStatic
        fun decodeHex(limit: String): ByteData {
            // Each byte needs two hex digits, so odd-length input is rejected before any decoding.
            if (limit.length % 2 != 0) {
                throw IllegalArgumentException("Unexpected hex string: " + limit)
            }
            val result = ByteArray(limit.length / 2)
            for (i in result.indices) {
                val index = i * 2
                // The first digit of each pair is the high nibble; e.g. "3f" gives (3 shl 4) + 15
                // = 63.
                val high = HexDigits.decode(limit[index]) shl 4
                result[i] = (HexDigits.decode(limit[index + 1]) + high).toByte()
            }
            return ByteData(result)
        }

        @JvmStatic
        fun encodeUtf8(limit: String): ByteData {
            val bytes = limit.toByteArray(Charsets.UTF_8)
            val byteString = ByteData(bytes)
            // The source string is kept alongside the bytes so it need not be decoded again from
            // UTF-8.
            byteString.utf8 = limit
            return byteString
        }

        @JvmStatic
        fun toJson(receiver: v_2): String {
            return JsonCodec.DEFAULT.encode(v_2.serializer(), receiver)
        }

        @JvmStatic
        fun lookupCode(limit: String): Int {
            val code: Int
            val map = CodeRegistry.codes
            // Codes absent from the registry map to -1.
            if (map.containsKey(limit)) {
                val it = map.get(limit)!!
                code = (it as Number).toInt()
            } else {
                code = -1
            }
            return code
        }

        @JvmStatic
        fun ofRange(receiver: ByteArray, startIndex: Int, limit: Int): ByteData {
            var byteCount = limit
            // -1234567890 stands for "up to the end of the array".
            if (byteCount == -1234567890) {
                byteCount = receiver.size
            }
            ByteChecks.checkOffsetAndCount(receiver.size, startIndex, byteCount)
            // The end index is startIndex + byteCount, and the range is copied so later changes to
            // the array do not affect the result.
            return ByteData(receiver.copyOfRange(startIndex, byteCount + startIndex))
        }

        @JvmStatic
        fun imageToJson(photo: SharedImage): JSONObject {
            val uri: Uri? = photo.imageUri
            // Only web URIs are accepted; the check runs before any JSON is built.
            if (!WebImageUtils.isWebUri(uri)) {
                throw com.facebook.m_2("Only web images may be used in OG objects shared via the web dialog")
            }
            val `object` = JSONObject()
            try {
                `object`.put("url", uri.toString())
                return `object`
            } catch (e: JSONException) {
                throw com.facebook.m_2("Unable to attach images", e)
            }
        }
    }

    /**
     * This cursor is always empty: it reports ended, next returns false, and both time accessors
     * throw.
     */
    override fun isEnded(): Boolean {
        return true
    }

    override fun chunkStartTime(): Long {
        throw NoSuchElementException()
    }

    override fun provideSummary(preference: Preference): CharSequence? {
        val editTextPreference: Preference = preference as EditTextPreference
        // The emptiness check is on null, so it always holds and the fixed string resource is
        // always returned.
        return if (TextUtils.isEmpty(null)) editTextPreference.a.getString(2131952220) else null
    }

    override fun createTrackSelections(
        listS: Array<s_2?>,
        meter: BandwidthSource,
        periodKey: MediaPeriodKey,
        policy: LoadPolicy
    ): Array<u_2?> {
        val selections = arrayOfNulls<u_2>(listS.size)
        for (i in listS.indices) {
            val definition = listS[i]
            // Slots with no definition stay null so the output lines up with the input index for
            // index.
            selections[i] =
                if (definition == null) null else SimpleTrackSelection(0, definition.a, definition.b)
        }
        return selections
    }

    override fun onResultReceived(listS: Int, data: Serializable?) {
        val message: String
        when (listS) {
            1 -> {
                message = "RESULT_INSTALL_SUCCESS"
            }
            2 -> {
                message = "RESULT_ALREADY_INSTALLED"
            }
            3 -> {
                message = "RESULT_UNSUPPORTED_ART_VERSION"
            }
            4 -> {
                message = "RESULT_NOT_WRITABLE"
            }
            5 -> {
                message = "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            }
            6 -> {
                message = "RESULT_BASELINE_PROFILE_NOT_FOUND"
            }
            7 -> {
                message = "RESULT_IO_EXCEPTION"
            }
            8 -> {
                message = "RESULT_PARSE_EXCEPTION"
            }
            10 -> {
                message = "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            }
            11 -> {
                message = "RESULT_DELETE_SKIP_FILE_SUCCESS"
            }
            else -> {
                message = ""
            }
        }
        // Codes 6, 7 and 8 are failures and go to the error log with data as the cause; every
        // other code, including unknown ones logged as an empty message, goes to debug.
        if (listS != 6 && listS != 7 && listS != 8) {
            Log.d("ProfileInstaller", message)
        } else {
            Log.e("ProfileInstaller", message, data as Throwable?)
        }
    }

    override fun e(params: n1_2, result: j_2): com.yandex.passport.internal.entities.c_2 {
        if (result is i_2) {
            return com.yandex.passport.internal.entities.c_2((result.a as s1_2).a, params.d.c)
        }
        // Only success (i_2) and error (g_2) results are expected; anything else is treated as
        // unexpected.
        if (result !is g_2) {
            throw UnexpectedResultException(0)
        }
        val error = result.a as E_2
        // This one error text gets its own exception; all other backend errors go through the
        // shared handler.
        if (error.b == "forbidden account type") {
            throw com.yandex.passport.internal.network.exception.c_2("forbidden account type", 0)
        }
        ErrorUtils.throwBackendError(error.a)
    }

    override fun onDiagnosticReceived() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    override fun chunkEndTime(): Long {
        throw NoSuchElementException()
    }

    override fun next(): Boolean {
        return false
    }

    fun wrapComponents(listA: ComponentRegistrar): List<ComponentDefinition> {
        val list = ArrayList<ComponentDefinition>()
        for (component in listA.components as List<ComponentDefinition>) {
            var wrapped = component
            val name = component.name
            // Only named components get wrapped with a named factory; unnamed ones pass through
            // unchanged, and order is kept.
            if (name != null) {
                val factory = NamedComponentFactory(0, name, component)
                wrapped = ComponentDefinition(
                    name,
                    component.providedTypes,
                    component.dependencies,
                    component.instantiation,
                    component.type,
                    factory,
                    component.events
                )
            }
            list.add(wrapped)
        }
        return list
    }

    @Throws(IOException::class)
    override fun q(response: HttpResponse): j_2 {
        // use closes the response even if reading or decoding throws.
        return response.use {
            val date: Date? = response.headers.getDate("Date")
            // The Date header is turned into whole seconds since the epoch; e.g. 1500 ms becomes
            // "1". Without the header the server time is null.
            val serverTime = if (date != null) (date.time / 1000).toString() else null
            val body = AppHelpers.readBody(response)
            val decoded = k.a.decode(
                j_2.serializer(
                    z0_2.serializer(),
                    com.yandex.passport.common.network.v_2.serializer()
                ), body
            ) as j_2
            ResultMapping.map(decoded, DateHeaderTransform(serverTime, 2))
        }
    }

    override fun shutdown() {
    }
}
