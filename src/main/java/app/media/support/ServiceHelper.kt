/*
 * Bundles several unrelated interface implementations behind one class with a lazily created
 * shared instance. These cover playlist parser factories, MediaCodecList lookups and decoder
 * selection, bitmap get and put that allocate and recycle without pooling, and a file cache whose
 * lookup always misses. Response handling parses a backend body and maps its result or errors to
 * exceptions. Companion helpers read and write small JSON records whose fields are objects holding
 * a "val" string and a "time" number, and fromJson folds several such fields into one h_2 value
 * stamped with the newest time. No instance method keeps state between calls.
 */
package app.media.support

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaCodecInfo
import android.media.MediaCodecList
import backenderrors.BackendErrorThrower
import bitmap.BitmapRecycler
import com.google.android.exoplayer2.mediacodec.K_2
import com.google.android.exoplayer2.mediacodec.M_2
import com.google.android.exoplayer2.mediacodec.MediaCodecSelector
import com.yandex.passport.common.network.BackendError
import com.yandex.passport.common.network.v_2
import com.yandex.passport.internal.network.backend.requests.d1_2
import com.yandex.passport.internal.network.backend.requests.i1_2
import coroutines.ContextKey
import diskcache.FileCache
import encoding.ValueCodec
import engine.ReusableResource
import http.HttpResponse
import keys.CacheKey
import logging.Logger
import loglevel.LogLevel
import media.TrackFormat
import org.json.JSONException
import org.json.JSONObject
import platform.DeviceInfo
import playlist.MediaPlaylist
import playlist.MultivariantPlaylist
import playlist.PlaylistParser
import playlist.PlaylistParserFactory
import pool.ObjectFactory
import responses.ResponseReader
import serialization.SerializationFailure
import upstream.LoadableParser
import webview.ElementSnapshot
import writer.CacheWriter
import java.io.File
import java.io.IOException
import java.util.Collections

open class ServiceHelper() : ContextKey, ObjectFactory, BitmapRecycler, FileCache, PlaylistParserFactory,
    K_2, com.google.android.exoplayer2.video.c_2,
    com.yandex.passport.internal.network.backend.e_2, com.yandex.passport.internal.network.backend.f_2 {

    /**
     * Both arguments are ignored; this builds the same object as the no-argument constructor.
     */
    constructor(first: Int, second: Int) : this()

    override fun createPlaylistParser(): LoadableParser {
        return PlaylistParser()
    }

    override fun createPlaylistParser(
        multivariantPlaylist: MultivariantPlaylist,
        previousMediaPlaylist: MediaPlaylist
    ): LoadableParser {
        return PlaylistParser(multivariantPlaylist, previousMediaPlaylist)
    }

    /**
     * Branches are tried top to bottom and the first matching type wins, so IOException,
     * JSONException and SerializationFailure map to j_2 before any later case is checked. The
     * default exceptions are built on every call, even when their branch is not taken. Unmatched
     * throwables are returned unchanged, and trackId appears only in the message for
     * network.exception.e_2.
     */
    fun toApiException(
        e: Throwable,
        trackId: String = "-1",
        backendErrorException: Exception = com.yandex.passport.api.exception.j_2(e),
        tokenResponseException: com.yandex.passport.api.exception.f_2 = com.yandex.passport.api.exception.l_2(e),
        invalidTokenException: Exception = com.yandex.passport.api.exception.a_2(),
        failedResponseException: Exception = com.yandex.passport.api.exception.j_2(e)
    ): Throwable {
        return when (e) {
            is com.yandex.passport.internal.network.exception.e_2 ->
                com.yandex.passport.api.exception.l_2("The specified trackId '$trackId' is invalid.")

            is com.yandex.passport.internal.core.accounts.q_2 ->
                com.yandex.passport.api.exception.l_2(e)

            is com.yandex.passport.api.exception.d_2 ->
                com.yandex.passport.api.exception.d_2(e.message.toString())

            is com.yandex.passport.internal.link_auth.c_2 ->
                com.yandex.passport.api.exception.e_2(android.support.v4.media.c_2.w(e.a), 0)

            is IOException, is JSONException, is SerializationFailure ->
                com.yandex.passport.api.exception.j_2(e)

            is com.yandex.passport.internal.network.exception.a_2 -> backendErrorException
            is com.yandex.passport.internal.network.exception.i_2 -> tokenResponseException
            is com.yandex.passport.common.exception.a_2 -> invalidTokenException
            is com.yandex.passport.internal.network.exception.c_2 -> failedResponseException
            else -> e
        }
    }

    // Kept apart in app/widget/VelroZoRefresher.kt.
    suspend fun updateWidgets(
        c: Context,
        config: badgestate.BadgeBalanceState,
        glanceId: androidx.glance.GlanceId?
    ) = app.widget.VelroZoRefresher().updateWidgets(c, config, glanceId)

    /**
     * Makes a fresh VelroZoRefresher for each call and returns its Result unchanged.
     */
    suspend fun refreshWidgets(
        context: Context,
        glanceId: androidx.glance.GlanceId?,
        shouldUpdate: Boolean
    ): Result<velrozo.dto.VelroZo> = app.widget.VelroZoRefresher().refreshWidgets(context, glanceId, shouldUpdate)

    /**
     * Valid indexes run from 0 up to getCodecCount() minus one.
     */
    override fun getCodecInfoAt(index: Int): MediaCodecInfo {
        return MediaCodecList.getCodecInfoAt(index)
    }

    /**
     * Every call allocates a new bitmap. put recycles whatever it is given, so a bitmap must not
     * be used after it is handed back.
     */
    override fun get(width: Int, height: Int, config: Bitmap.Config): Bitmap {
        return Bitmap.createBitmap(width, height, config)
    }

    override fun trimMemory(level: Int) {
    }

    /**
     * Returns a new ReusableResource on each call; this factory keeps nothing for reuse.
     */
    override fun create(): Any {
        return ReusableResource()
    }

    override fun put(bitmap: Bitmap) {
        bitmap.recycle()
    }

    override fun e(
        params: Any,
        result: com.yandex.passport.common.network.j_2
    ): Any {
        // The cast throws ClassCastException unless params is a d1_2.
        params as d1_2
        // The when has no else branch, so i_2 and g_2 are the only result subtypes the compiler
        // accepts here. An i_2 builds d_2 from the response's c and b fields plus params.b.
        return when (result) {
            is com.yandex.passport.common.network.i_2 -> {
                val response = result.a as i1_2
                com.yandex.passport.internal.entities.d_2(response.c, params.b, response.b)
            }

            is com.yandex.passport.common.network.g_2 -> {
                val errors = (result.a as v_2).a
                // The first backend error is turned into an exception and thrown
                for (error in errors) {
                    BackendErrorThrower.throwFor(error as BackendError)
                }
                // Reached only if no error in the list threw, for example when the list is empty.
                throw IllegalStateException("Internal error: Can't throw exception for error list $errors")
            }
        }
    }

    override fun put(key: CacheKey, writer: CacheWriter) {
    }

    override fun isFeatureSupported(
        feature: String,
        mimeType: String,
        capabilities: MediaCodecInfo.CodecCapabilities
    ): Boolean {
        // Capabilities are not consulted. Only the pair secure-playback and video/avc yields true,
        // so secure-playback with video/hevc, for instance, yields false.
        return "secure-playback" == feature && "video/avc" == mimeType
    }

    override fun getDirty(width: Int, height: Int, config: Bitmap.Config): Bitmap {
        return Bitmap.createBitmap(width, height, config)
    }

    override fun get(key: CacheKey): File? {
        return null
    }

    override fun j(
        context: Context,
        mediaCodecSelector: MediaCodecSelector,
        format: TrackFormat,
        requiresSecureDecoder: Boolean,
        requiresTunnelingDecoder: Boolean
    ): List<*> {
        // A format with no sample MIME type gets no decoders at all.
        val mimeType = format.sampleMimeType ?: return emptyList<Any>()
        val decoderInfos = mediaCodecSelector.getDecoderInfos(
            mimeType,
            requiresSecureDecoder,
            requiresTunnelingDecoder,
        ).toList()
        // Without an alternative MIME type, the primary decoder list is returned as is.
        val alternativeMimeType: String = M_2.b(format) ?: return decoderInfos
        val alternativeDecoderInfos = mediaCodecSelector.getDecoderInfos(
            alternativeMimeType,
            requiresSecureDecoder,
            requiresTunnelingDecoder,
        ).toList()
        // Dolby Vision falls back to the alternative decoders when the display cannot show it
        if (DeviceInfo.sdkInt >= 26 && "video/dolby-vision" == mimeType && !alternativeDecoderInfos.isEmpty() &&
            !com.google.android.exoplayer2.video.H_2.a(context)
        ) {
            return alternativeDecoderInfos
        }
        // Otherwise both lists are joined with the primary decoders first. For example, two
        // primary decoders and one alternative decoder give a three-entry list in that order.
        return decoderInfos + alternativeDecoderInfos
    }

    override fun isFeatureRequired(
        feature: String,
        capabilities: MediaCodecInfo.CodecCapabilities
    ): Boolean {
        return false
    }

    override fun clearMemory() {}

    override fun getCodecCount(): Int {
        return MediaCodecList.getCodecCount()
    }

    override fun secureDecodersExplicit(): Boolean {
        return false
    }

    @Throws(IOException::class)
    override fun q(response: HttpResponse): com.yandex.passport.common.network.j_2 {
        val body = ResponseReader.readBody(response)
        // The body is decoded with a serializer built from the z_2 and v_2 serializers. An
        // IOException from reading the body propagates to the caller.
        return com.yandex.passport.internal.network.backend.k.a.b(
            com.yandex.passport.common.network.k(
                com.yandex.passport.internal.network.backend.requests.z_2.Companion.serializer(),
                v_2.Companion.serializer(),
                2
            ),
            body
        ) as com.yandex.passport.common.network.j_2
    }

    fun debug(msg: String) {
        log(LogLevel.DEBUG, msg)
    }

    fun log(level: LogLevel, msg: String) {
        LogLevel.NONE.compareTo(level)
    }

    companion object {
        @JvmField
        var instance: ServiceHelper? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): ServiceHelper {
            // Synchronized so that concurrent first calls create a single instance. Later calls
            // return the stored one, including any value assigned to instance directly.
            return instance ?: ServiceHelper().also { instance = it }
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun wrapValue(value: String): JSONObject {
            val jsonObject = JSONObject()
            // Stores the string as given under the same "val" key that decodedValue reads back; it
            // is not passed through ValueCodec.
            jsonObject.put("val", value)
            return jsonObject
        }

        @JvmStatic
        fun buildHtml(snapshot: ElementSnapshot, content: String): String {
            // Unescape the JSON-encoded markup and strip its surrounding quotes
            val unescaped = content.replace("\\u003C", "<").replace("\\n", "").replace("\\\"", "\"")
            val markup = unescaped.substring(1, unescaped.length - 1)
            // The snapshot's id goes into the html tag's id attribute, and its x, y, width and
            // height go into data-rect, around the markup.
            return String.format(
                "<html id=\"%s\" data-rect=\"%d,%d,%d,%d\">%s</html>",
                snapshot.id,
                snapshot.x,
                snapshot.y,
                snapshot.width,
                snapshot.height,
                markup
            )
        }

        @JvmStatic
        fun childObject(key: String, jsonObject: JSONObject?): JSONObject? {
            // Yields null when jsonObject is null, or when key is missing or does not hold an
            // object.
            return jsonObject?.optJSONObject(key)
        }

        @JvmStatic
        fun timeOf(jsonObject: JSONObject?): Long {
            // A missing object and a missing time both count as 0.
            return jsonObject?.optLong("time") ?: 0L
        }

        @JvmStatic
        fun decodedValue(jsonObject: JSONObject?): String? {
            // A missing "val" key gives null, and ValueCodec is then skipped.
            val optString = jsonObject?.optString("val", null)
            return optString?.let { ValueCodec.decode(it) }
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun fromJson(string: String): com.yandex.passport.internal.h_2 {
            // A leading @jsn marker is dropped before parsing; any other input is parsed as it is.
            val json = if (string.startsWith("@jsn")) string.substring(4) else string
            // If extra_data is absent, every field object below is null, so all fields come out
            // null and the timestamp is 0.
            val extraData = JSONObject(json).optJSONObject("extra_data")
            val uidObject: JSONObject? = childObject("_uid", extraData)
            val displayNameObject: JSONObject? = childObject("_display_name", extraData)
            val defaultAvatarObject: JSONObject? = childObject("_default_avatar", extraData)
            val avatarEmptyObject: JSONObject? = childObject("_is_avatar_empty", extraData)
            val staffObject: JSONObject? = childObject("_is_staff", extraData)
            val betaTesterObject: JSONObject? = childObject("_is_beta_tester", extraData)
            val diskPincodeObject: JSONObject? = childObject("disk.pincode", extraData)
            val mailPincodeObject: JSONObject? = childObject("mail.pincode", extraData)
            val uid: String? = decodedValue(uidObject)
            val displayName: String? = decodedValue(displayNameObject)
            val defaultAvatar: String? = decodedValue(defaultAvatarObject)
            val avatarEmpty: String? = decodedValue(avatarEmptyObject)
            val staff: String? = decodedValue(staffObject)
            val betaTester: String? = decodedValue(betaTesterObject)
            val diskPincode: String? = decodedValue(diskPincodeObject)
            val mailPincode: String? = decodedValue(mailPincodeObject)
            // The record's timestamp is the newest field time; fields with times 5, 0 and 12 give
            // 12.
            val updatedTimestamp: Long = Collections.max(
                listOf(
                    timeOf(uidObject),
                    timeOf(displayNameObject),
                    timeOf(defaultAvatarObject),
                    timeOf(avatarEmptyObject),
                    timeOf(staffObject),
                    timeOf(betaTesterObject),
                    timeOf(diskPincodeObject),
                    timeOf(mailPincodeObject)
                )
            )
            // When present, uid must be a decimal number, or toLong throws NumberFormatException,
            // which fromJsonOrNull does not catch. The three flags become true only for the text
            // true in any letter case.
            return com.yandex.passport.internal.h_2(
                if (uid == null) null else uid.toLong(),
                displayName,
                defaultAvatar,
                if (avatarEmpty == null) null else avatarEmpty.toBoolean(),
                if (staff == null) null else staff.toBoolean(),
                if (betaTester == null) null else betaTester.toBoolean(),
                diskPincode,
                mailPincode,
                updatedTimestamp
            )
        }

        @JvmStatic
        fun fromJsonOrNull(string: String?): com.yandex.passport.internal.h_2? {
            if (string == null) {
                return null
            }
            // Only JSONException is turned into null, after logging when the sink is enabled;
            // other exceptions from fromJson propagate.
            return try {
                fromJson(string)
            } catch (e: JSONException) {
                if (Logger.sink.isEnabled()) {
                    Logger.log(5, null, "invalid string", e)
                }
                null
            }
        }
    }
}
