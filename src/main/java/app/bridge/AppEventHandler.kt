/*
 * Gathers unrelated callbacks and static helpers that share no instance state, and whose only
 * outside state is the BeaconManager singleton's notifier sets and region sessions. The beacon
 * helper unpacks an intent's optional monitoring and ranging bundles, sends converted measurements
 * to each range subscriber and posts raw values into a region session's LiveData. Okio-style
 * helpers build ByteStrings from Base64, hex, UTF-8 text or an array range. Instance methods serve
 * as an always-empty chunk iterator, a profile-install logger, an edit-text summary provider, a
 * track-selection factory, a passport backend parser and mapper, and a Firebase registrar
 * processor that wraps named component factories.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.bridge

import app.media.support.MonitoringData

import web.WebImageUtils

import app.media.support.Beacon as BeaconInfo
import app.media.support.RegionViewModel as BeaconSession
import app.media.support.BeaconManager
import app.media.support.Identifier
import app.media.support.Region

import transform.DateHeaderTransform

import com.google.android.exoplayer2.source.MediaSource.MediaPeriodId as MediaPeriodKey

import androidx.preference.Preference.SummaryProvider

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.preference.EditTextPreference
import androidx.preference.Preference

import backend.ErrorUtils

import okio.BASE64
import okio.checkOffsetAndCount
import okio.ByteString as ByteData

import com.google.android.exoplayer2.source.chunk.MediaChunkIterator as ChunkCursor
import com.google.android.exoplayer2.upstream.DataSpec

import codes.CodeRegistry

import com.google.android.exoplayer2.trackselection.ExoTrackSelection
import com.google.firebase.components.ComponentRegistrar
import com.google.firebase.components.ComponentRegistrarProcessor
import com.google.firebase.components.ComponentFactory
import com.facebook.FacebookException
import com.yandex.passport.common.network.SingleErrorResponse
import com.yandex.passport.common.network.ErrorResult
import com.yandex.passport.common.network.OkResult
import com.yandex.passport.common.network.NetworkResult
import com.yandex.passport.common.network.DefaultErrorResponse
import com.yandex.passport.internal.entities.ClientToken
import com.yandex.passport.internal.entities.Uid2
import com.yandex.passport.internal.network.backend.BackendJson
import com.yandex.passport.internal.network.backend.ResponseParser
import com.yandex.passport.internal.network.backend.ResultMapper
import com.yandex.passport.internal.network.backend.requests.ClientCredentialsParams2
import com.yandex.passport.internal.network.backend.requests.AccessTokenResult
import com.yandex.passport.internal.network.backend.requests.ExperimentsResult
import com.yandex.passport.internal.network.exception.ApiException

import com.google.firebase.components.Component as ComponentDefinition

import androidx.profileinstaller.ProfileInstaller
import androidx.profileinstaller.ProfileInstaller.DiagnosticsCallback as DiagnosticCallback

import positioning.BeaconMeasurement as BeaconEntry


import factories.NamedComponentFactory

import hex.HexDigits

import http.readResponseBody
import okhttp3.Response as HttpResponse

import com.google.android.exoplayer2.upstream.BandwidthMeter as BandwidthSource

import pairs.ValuePair

import com.google.android.exoplayer2.Timeline

import ranging.RangeSubscriber

import results.ResultMapping

import selection.SimpleTrackSelection

import kotlinx.serialization.json.Json as JsonCodec

import share.SharedImage

import java.io.IOException
import java.util.Collections
import java.util.Date

import org.json.JSONException
import org.json.JSONObject

/**
 * One object implements all of these interfaces, and none of its methods reads or writes fields of
 * its own.
 */
class AppEventHandler : ChunkCursor, DiagnosticCallback, ExoTrackSelection.Factory,
    SummaryProvider<Preference>, ComponentRegistrarProcessor,
    ResultMapper,
    ResponseParser {
    companion object {
        @JvmField
        var instance: AppEventHandler? = null

        @JvmStatic
        fun handleBeaconIntent(context: Context, intent: Intent?) {
            var rangingData: ValuePair? = null
            var monitoringData: MonitoringData? = null
            val bundle = intent?.extras
            if (bundle != null) {
                val monitoringBundle = bundle.getBundle("monitoringData")
                if (monitoringBundle != null) {
                    // The bundle needs a class loader that can resolve Region and the beacon
                    // classes before getSerializable can rebuild them.
                    monitoringBundle.classLoader = Region::class.java.classLoader
                    // Checking get first makes an absent key give null rather than a failed
                    // lookup.
                    val region = if (monitoringBundle.get("region") != null) monitoringBundle.getSerializable("region") as Region? else null
                    val inside = monitoringBundle.getBoolean("inside")
                    monitoringData = MonitoringData(inside, region)
                }
                val rangingBundle = bundle.getBundle("rangingData")
                if (rangingBundle != null) {
                    rangingBundle.classLoader = Region::class.java.classLoader
                    val beacons = if (rangingBundle.get("beacons") != null) rangingBundle.getSerializable("beacons") as Collection<*>? else null
                    val region = if (rangingBundle.get("region") != null) rangingBundle.getSerializable("region") as Region? else null
                    rangingData = ValuePair(beacons, region)
                }
            }
            if (rangingData != null) {
                val beacons = rangingData.first as Collection<*>?
                if (beacons == null) {
                    Log.d("d", "Ranging data has a null beacons collection")
                }
                val subscribers = Collections.unmodifiableSet(BeaconManager.getInstance(context).rangeNotifiers)
                if (subscribers != null) {
                    for (subscriber in subscribers as Set<RangeSubscriber>) {
                        // Each beacon becomes a BeaconEntry holding its identifier at index 2, its
                        // running average RSSI and the midpoint of firstSeen and lastSeen; for
                        // example, firstSeen 1000 and lastSeen 3000 give 2000.
                        val entries = (beacons!! as Iterable<BeaconInfo>).map { beacon ->
                            val major = beacon.identifiers[1] as Identifier
                            val minor = beacon.identifiers[2] as Identifier
                            major.toInt()
                            BeaconEntry(minor.toInt(), beacon.runningAverageRssi, (beacon.firstSeen + beacon.lastSeen) / 2)
                        }
                        // The map runs inside the loop, so each subscriber is sent a list of its
                        // own.
                        subscriber.callback.trySend(entries)
                    }
                }
                BeaconManager.getInstance(context)
                val sessions = BeaconManager.getInstance(context).regionSessions
                val region = rangingData.second as Region?
                if (sessions[region] != null) {
                    val sessions2 = BeaconManager.getInstance(context).regionSessions
                    var session = sessions2[region] as BeaconSession?
                    if (session == null) {
                        session = BeaconSession()
                        sessions2.put(region, session)
                    }
                    (session.beaconsData.value as MutableLiveData<Any?>).postValue(beacons)
                }
            }
            if (monitoringData != null) {
                val notifiers = Collections.unmodifiableSet(BeaconManager.getInstance(context).monitorNotifiers)
                // Inside the region is posted as 1 and outside as 0.
                val state: Int = if (monitoringData.inside) 1 else 0
                if (notifiers != null) {
                    val iterator = notifiers.iterator()
                    if (iterator.hasNext()) {
                        throw android.support.v4.media.c_2.g(iterator)
                    }
                }
                val sessions = BeaconManager.getInstance(context).regionSessions
                val region = monitoringData.region as Region?
                if (sessions[region] != null) {
                    val sessions2 = BeaconManager.getInstance(context).regionSessions
                    var session = sessions2[region] as BeaconSession?
                    if (session == null) {
                        session = BeaconSession()
                        sessions2.put(region, session)
                    }
                    (session.stateData.value as MutableLiveData<Any?>).postValue(state)
                }
            }
        }

        @JvmStatic
        fun decodeBase64(receiver: String): ByteData? {
            BASE64
            // Trailing padding and whitespace are not part of the payload.
            var length = receiver.length
            while (length > 0) {
                val c = receiver[length - 1]
                if (c != '=' && c != '\n' && c != '\r' && c != ' ' && c != '\t') {
                    break
                }
                length--
            }
            // This is an upper bound, because each character carries 6 bits; for example, 4
            // characters give 24 bits, which is 3 bytes, and 3 characters give 18/8, rounded down
            // to 2.
            val limit = (length * 6L / 8L).toInt()
            var out = ByteArray(limit)
            var inCount = 0
            var word = 0
            var outCount = 0
            var pos = 0
            while (pos < length) {
                val c = receiver[pos]
                val sextet = when {
                    // 'A' is code 65, so A–Z map to 0–25; 'a' is 97, so 97−71 puts a–z at 26–51;
                    // '0' is 48, so 48+4 puts the digits at 52–61.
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
                // word is never masked, but after every fourth sextet its low 24 bits hold three
                // whole bytes, and toByte keeps only the low 8 bits of each shift.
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
            // A tail of one character has only 6 bits and cannot make a byte; two characters (12
            // bits) give one byte, and three (18 bits) give two.
            val bitsLeft = inCount % 4
            if (bitsLeft == 1) {
                return null
            }
            if (bitsLeft == 2) {
                // Shifting left 12 lines the 12 tail bits up as if four sextets were present. For
                // "TQ", T=19 and Q=16 give word 1232; 1232 shl 12 = 5046272, and shr 16 gives 77,
                // the byte 'M'.
                out[outCount] = (word shl 12 shr 16).toByte()
                outCount++
            } else if (bitsLeft == 3) {
                // Three sextets are 18 bits, and one more 6-bit shift fills 24 bits, of which the
                // top two bytes are kept.
                val shifted = word shl 6
                out[outCount] = (shifted shr 16).toByte()
                out[outCount + 1] = (shifted shr 8).toByte()
                outCount += 2
            }
            // Inner whitespace counts toward limit but yields nothing, so the array is trimmed to
            // the bytes actually written.
            if (outCount != limit) {
                out = out.copyOf(outCount)
            }
            return ByteData(out)
        }

        @JvmStatic
        fun decodeHex(limit: String): ByteData {
            if (limit.length % 2 != 0) {
                throw IllegalArgumentException("Unexpected hex string: " + limit)
            }
            val result = ByteArray(limit.length / 2)
            for (i in result.indices) {
                val index = i * 2
                val high = HexDigits.decode(limit[index]) shl 4
                result[i] = (HexDigits.decode(limit[index + 1]) + high).toByte()
            }
            return ByteData(result)
        }

        @JvmStatic
        fun encodeUtf8(limit: String): ByteData {
            val bytes = limit.toByteArray(Charsets.UTF_8)
            val byteString = ByteData(bytes)
            byteString.utf8 = limit
            return byteString
        }

        @JvmStatic
        fun toJson(receiver: Uid2): String {
            // Encodes with the default kotlinx Json configuration and Uid2's generated serializer.
            return JsonCodec.Default.encodeToString(Uid2.serializer(), receiver)
        }

        @JvmStatic
        fun lookupCode(limit: String): Int {
            val code: Int
            val map = CodeRegistry.codes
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
            // Okio's check throws when startIndex or byteCount is negative or their sum passes the
            // array size; for example, size 10, start 2 and count 5 pass and copy indices 2 to 6.
            checkOffsetAndCount(receiver.size.toLong(), startIndex.toLong(), byteCount.toLong())
            return ByteData(receiver.copyOfRange(startIndex, byteCount + startIndex))
        }

        @JvmStatic
        fun imageToJson(photo: SharedImage): JSONObject {
            val uri: Uri? = photo.imageUri
            if (!WebImageUtils.isWebUri(uri)) {
                throw FacebookException("Only web images may be used in OG objects shared via the web dialog")
            }
            val `object` = JSONObject()
            try {
                `object`.put("url", uri.toString())
                return `object`
            } catch (e: JSONException) {
                throw FacebookException("Unable to attach images", e)
            }
        }
    }

    /**
     * Together with next returning false, the timing and DataSpec getters throwing and reset doing
     * nothing, this makes the iterator permanently empty.
     */
    override fun isEnded(): Boolean {
        return true
    }

    override fun getChunkStartTimeUs(): Long {
        throw NoSuchElementException()
    }

    override fun provideSummary(preference: Preference): CharSequence? {
        // Any other preference type fails this cast with ClassCastException.
        val editTextPreference: EditTextPreference = preference as EditTextPreference
        // An empty value shows the fixed string resource; otherwise the entered text is shown.
        return if (TextUtils.isEmpty(editTextPreference.text)) editTextPreference.context.getString(2131952220) else editTextPreference.text
    }

    /**
     * The output array lines up index for index with the definitions, so a null definition leaves
     * a null slot. The meter, period key and timeline are not read.
     */
    override fun createTrackSelections(
        listS: Array<out ExoTrackSelection.Definition>,
        meter: BandwidthSource,
        periodKey: MediaPeriodKey,
        policy: Timeline
    ): Array<ExoTrackSelection> {
        val selections = arrayOfNulls<ExoTrackSelection>(listS.size)
        for (i in listS.indices) {
            val definition = listS[i]
            selections[i] =
                if (definition == null) null else SimpleTrackSelection(0, definition.group, definition.tracks)
        }
        return selections as Array<ExoTrackSelection>
    }

    override fun onResultReceived(listS: Int, data: Any?) {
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
        // Codes 6, 7 and 8 are logged as errors with data cast to the Throwable, and every other
        // code is logged at debug level; 9 and unknown codes log an empty message.
        if (listS != 6 && listS != 7 && listS != 8) {
            Log.d("ProfileInstaller", message)
        } else {
            Log.e("ProfileInstaller", message, data as Throwable?)
        }
    }

    override fun transform(params: Any?, result: NetworkResult): ClientToken {
        // The params must be ClientCredentialsParams2, or the cast throws ClassCastException
        // before the result is looked at.
        params as ClientCredentialsParams2
        if (result is OkResult<*>) {
            // A success is turned into a token that pairs the returned access token with the
            // credentials' masked id.
            return ClientToken((result.response as AccessTokenResult).accessToken, params.clientCredentials.maskedId)
        }
        // Only success (OkResult) and error (ErrorResult) results are expected; anything else is treated as
        // unexpected.
        if (result !is ErrorResult<*>) {
            throw NoWhenBranchMatchedException()
        }
        val error = result.errorResponse as SingleErrorResponse
        // Only this exact description maps to ApiException with code 0, and any other error text
        // goes to ErrorUtils.
        if (error.description == "forbidden account type") {
            throw ApiException("forbidden account type", 0)
        }
        // No return follows this call, so throwBackendError must never return normally for this
        // method to compile.
        ErrorUtils.throwBackendError(error.error)
    }

    override fun onDiagnosticReceived(code: Int, data: Any?) {
        // The data argument is ignored, and only the compressed-profile code gets a name; any
        // other code logs with its number appended.
        Log.d("ProfileInstaller", if (code == ProfileInstaller.DIAGNOSTIC_PROFILE_IS_COMPRESSED) "DIAGNOSTIC_PROFILE_IS_COMPRESSED" else "DIAGNOSTIC_CODE_" + code)
    }

    override fun getChunkEndTimeUs(): Long {
        throw NoSuchElementException()
    }

    override fun next(): Boolean {
        return false
    }

    /**
     * Order is kept. A component with a non-null name gets a copy whose factory is a
     * NamedComponentFactory wrapping the original, and an unnamed component passes through
     * unchanged.
     */
    override fun processRegistrar(listA: ComponentRegistrar): List<ComponentDefinition<*>> {
        val list = ArrayList<ComponentDefinition<*>>()
        for (component in listA.components as List<ComponentDefinition<Any?>>) {
            var wrapped = component
            val name = component.name
            if (name != null) {
                val factory: ComponentFactory<Any?> = NamedComponentFactory(name, component)
                wrapped = component.withFactory(factory)
            }
            list.add(wrapped)
        }
        return list
    }

    @Throws(IOException::class)
    override fun parseResponse(response: HttpResponse): NetworkResult {
        // use closes the response even when reading or decoding throws.
        return response.use {
            val date: Date? = response.headers.getDate("Date")
            // The Date header becomes whole epoch seconds as a string; for example, 1700000000123
            // ms gives "1700000000". A missing header gives null.
            val serverTime = if (date != null) (date.time / 1000).toString() else null
            val body = readResponseBody(response)
            // The body is decoded as either an ExperimentsResult success or a DefaultErrorResponse
            // error.
            val decoded = BackendJson.json.decodeFromString(
                NetworkResult.serializer(
                    ExperimentsResult.serializer(),
                    DefaultErrorResponse.serializer()
                ), body
            ) as NetworkResult
            // The server time from the header travels with the result through ResultMapping.
            ResultMapping.map(decoded, DateHeaderTransform(serverTime))
        }
    }

    override fun getDataSpec(): DataSpec {
        throw NoSuchElementException()
    }

    override fun reset() {
    }
}
