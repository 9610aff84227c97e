/*
 * Implements many unrelated interfaces in one class, and the integer type chosen at construction
 * decides how backend responses are handled. parse reads an HTTP body as JSON into a
 * BackendResult, and transform turns a BackendResult into a user-info result, Unit or a
 * TokenValue, throwing on error results. The other interface methods return fixed defaults or wrap
 * Android APIs: cipher lookup, in-memory media sources, typefaces and a monotonic clock. encode
 * turns a string into a QR code in one pass: choose a mode, pack the bits, fit a version, add
 * Reed-Solomon error correction, interleave, choose a mask, then scale onto a BitGrid. The
 * companion object holds static helpers for protocol lists, typefaces, the web view intent and
 * deleting text around the cursor, and these share no state with instances.
 */
package com.yandex.passport.internal.network.backend.requests

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.os.SystemClock
import android.support.v4.media.c_2
import android.text.Editable
import android.text.Selection
import barcode.BarcodeEncodingException
import barcode.BarcodeFormatKind
import barcode.EncodeOption
import bits.BitBuffer
import bits.BitGrid
import bits.CharsetEci
import branching.UnmatchedBranchException
import bytes.ByteSink
import clock.TimeSource
import com.yandex.passport.api.PassportEnv
import com.yandex.passport.api.PassportMode
import com.yandex.passport.api.PassportModeDefault
import com.yandex.passport.api.PassportOption
import com.yandex.passport.api.PassportOptionDefault
import com.yandex.passport.api.PassportVariant
import com.yandex.passport.api.PassportVariantDefault
import com.yandex.passport.api.PassportVisualProperties
import com.yandex.passport.api.PassportVisualTheme
import com.yandex.passport.common.account.TokenValue
import com.yandex.passport.common.network.BackendError
import com.yandex.passport.common.network.BackendErrorBody
import com.yandex.passport.common.network.BackendErrorDetails
import com.yandex.passport.common.network.BackendErrorList
import com.yandex.passport.common.network.BackendResult
import com.yandex.passport.common.network.BackendResultError
import com.yandex.passport.common.network.BackendResultSerializer
import com.yandex.passport.common.network.BackendResultSuccess
import com.yandex.passport.internal.entities.Partitions
import com.yandex.passport.internal.entities.UserInfo
import com.yandex.passport.internal.network.backend.BackendSerialization
import com.yandex.passport.internal.network.backend.ResponseParser
import com.yandex.passport.internal.network.backend.ResultTransformer
import com.yandex.passport.internal.network.backend.requests.token.TokenRequestParams
import com.yandex.passport.internal.network.backend.requests.token.TokenResponseBody
import com.yandex.passport.internal.network.backend.requests.token.TokenResult
import com.yandex.passport.internal.network.exception.BackendFailedException
import com.yandex.passport.internal.ui.webview.WebViewActivity
import crypto.CipherEngine
import ecblocks.ErrorCorrectionBlocks
import ecc.ErrorCorrectionBlock
import enums.EnumOrdinals
import failures.BackendFailures
import font.FontFamilyName
import font.FontStyles
import font.TextWeight
import font.TypefaceFactory
import galois.GaloisField
import galois.GaloisPolynomial
import grid.ByteGrid
import holder.ValueHolder
import http.HttpProtocol
import http.HttpResponse
import lists.ListHelpers
import menu.MenuCallback
import menu.MenuModel
import qr.QrMode
import qr.QrVersion
import qrencoder.QrBlock
import qrencoder.QrMatrixUtils
import responses.ResponseBodies
import slots.SlotHandler
import spans.EmojiMarkerSpan
import storage.StorageDefaults
import storage.StorageManager
import support.KClassReference
import support.TypefaceStyles
import textinput.EditBatcher
import video.ByteBufferMediaSource
import video.MediaSourceInitializer
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.nio.ByteBuffer
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.Cipher
import javax.crypto.NoSuchPaddingException

/**
 * The type field is the only per-instance state, and only transform and parse read it. Because the
 * field is open and public, each caller fixes the behaviour once through the constructor argument.
 */
open class RequestFactoryJ2(@JvmField val type: Int) :
    ResultTransformer, ResponseParser, PassportVisualProperties, CipherEngine, MediaSourceInitializer,
    TypefaceFactory, SlotHandler, MenuCallback, TimeSource {

    /**
     * Delegates with type 25, which matches neither numbered branch in transform or parse. An
     * instance built this way therefore takes the token branch of both methods.
     */
    constructor(storageManager: StorageManager) : this(25) {
        val defaultName = StorageDefaults.NAME
        ConcurrentHashMap<Any, Any>(3, 1.0f, 2)
    }

    override fun getMode(): PassportMode {
        return PassportModeDefault
    }

    override fun onCloseMenu(menu: MenuModel, allMenusAreClosing: Boolean) {}

    override fun getVariant(): PassportVariant {
        return PassportVariantDefault
    }

    /**
     * A null provider falls back to the platform's default provider search for the algorithm.
     * Unknown algorithms or paddings surface as the declared checked exceptions from
     * Cipher.getInstance.
     */
    @Throws(NoSuchAlgorithmException::class, NoSuchPaddingException::class)
    override fun getInstance(algorithm: String, provider: Provider?): Any {
        return if (provider == null) Cipher.getInstance(algorithm) else Cipher.getInstance(algorithm, provider)
    }

    /**
     * Dispatches on type. Type 1 maps a user-info response, type 2 only checks for success, and
     * every other value maps a token response. Each branch first casts params to its expected
     * parameter class, so passing the wrong params type fails with ClassCastException before the
     * result is looked at.
     */
    override fun transform(params: Any?, result: BackendResult): Any? {
        val missingValue: String? = null
        var status: AccountStatus? = null
        when (type) {
            // The success path copies every field out of the response into a new UserInfo. It then
            // attaches the raw body and cache metadata and adds an optional account status.
            1 -> {
                params as GetUserInfoParams
                if (result is BackendResultSuccess) {
                    val response = result.value as GetUserInfoResponse
                    val hasProCard = response.hasProCard
                    val locationId = response.locationId
                    val uid = response.uid
                    val displayName = response.displayName
                    val normalizedDisplayLogin = response.normalizedDisplayLogin
                    val primaryAliasType = response.primaryAliasType
                    val nativeDefaultEmail = response.nativeDefaultEmail
                    val avatarUrl = response.avatarUrl
                    val isAvatarEmpty = response.isAvatarEmpty
                    val socialProviderCode = response.socialProviderCode
                    val hasPassword = response.hasPassword
                    val yandexoidLogin = response.yandexoidLogin
                    val isBetaTester = response.isBetaTester
                    val hasPlus = response.hasPlus
                    val hasMusicSubscription = response.hasMusicSubscription
                    val firstName = response.firstName
                    val lastName = response.lastName
                    val birthday = response.birthday
                    val xTokenIssuedAt = response.xTokenIssuedAt
                    val displayLogin = response.displayLogin
                    val publicId = response.publicId
                    val isChild = response.isChild
                    val machineReadableLogin = response.machineReadableLogin
                    val is2faEnabled = response.is2faEnabled
                    val isSms2faEnabled = response.isSms2faEnabled
                    val isRfc2faEnabled = response.isRfc2faEnabled
                    val partitions: Partitions = response.partitions
                    val isPictureLoginForbidden = response.isPictureLoginForbidden
                    val isXTokenTrusted = response.isXTokenTrusted
                    val hasMailbox = response.hasMailbox
                    val hasFamily = response.hasFamily
                    val isFamilyAdmin = response.isFamilyAdmin
                    val hasPlusCard = response.hasPlusCard
                    // The first three constructor arguments are fixed to null, null and 0L. Only
                    // the response-derived fields after them come from the server.
                    val userInfo = UserInfo(
                        null, null, 0L, uid, displayName, normalizedDisplayLogin, primaryAliasType,
                        nativeDefaultEmail, avatarUrl, isAvatarEmpty, socialProviderCode, hasPassword,
                        yandexoidLogin, isBetaTester, hasPlus, hasMusicSubscription, firstName, lastName,
                        birthday, xTokenIssuedAt, displayLogin, publicId, isChild, machineReadableLogin,
                        is2faEnabled, isSms2faEnabled, isRfc2faEnabled, partitions, isPictureLoginForbidden,
                        isXTokenTrusted, hasMailbox, hasFamily, isFamilyAdmin, hasPlusCard, hasProCard, locationId
                    )
                    val eTag = response.eTag
                    val retrievalTime = response.retrievalTime
                    // copy attaches the raw response body, the eTag and the retrieval time to the
                    // freshly built UserInfo. The returned value therefore carries what is needed
                    // to compare later fetches.
                    val userInfoWithMeta = userInfo.copy(response.body, eTag, retrievalTime)
                    val statusName = response.statusName
                    // A status object is built only when the response has a status name. Otherwise
                    // status stays null and GetUserInfoResult receives null.
                    if (statusName != null) {
                        val isStatusConfirmed = response.isStatusConfirmed
                        val isStatusVisible = response.isStatusVisible
                        val isStatusActive = response.isStatusActive
                        val isStatusRequired = response.isStatusRequired
                        val statusMessage = response.statusMessage
                        status = AccountStatus(
                            statusName, isStatusActive, isStatusConfirmed, isStatusVisible,
                            isStatusRequired, statusMessage
                        )
                    }
                    val isFinal = response.isFinal
                    val items = response.items
                    val cursor = response.cursor
                    return GetUserInfoResult(userInfoWithMeta, status, items, cursor, isFinal)
                }
                // A result that is neither success nor error is an unexpected subtype, reported as
                // UnmatchedBranchException.
                if (result !is BackendResultError) {
                    throw UnmatchedBranchException(0)
                }
                // Only the first error in the list is handed to BackendFailures.raise. If the list
                // is empty, or raise returns without throwing, control reaches the
                // IllegalStateException below, whose message includes the whole list.
                val list = (result.error as BackendErrorList).errors
                val iterator = (list as Iterable<*>).iterator()
                if (iterator.hasNext()) {
                    val error = iterator.next() as BackendError
                    BackendFailures.raise(error)
                }
                val message = ("Internal error: Can't throw exception for error list " + list).toString()
                throw IllegalStateException(message)
            }
            // The simple action carries no payload. Success returns Unit, and failure uses the
            // same first-error-or-IllegalStateException rule as the user-info branch.
            2 -> {
                params as SimpleActionParams
                if (result !is BackendResultSuccess) {
                    if (result !is BackendResultError) {
                        throw UnmatchedBranchException(0)
                    }
                    val list = (result.error as BackendErrorList).errors
                    val iterator = (list as Iterable<*>).iterator()
                    if (iterator.hasNext()) {
                        val error = iterator.next() as BackendError
                        BackendFailures.raise(error)
                    }
                    val message = ("Internal error: Can't throw exception for error list " + list).toString()
                    throw IllegalStateException(message)
                }
                return Unit
            }
            else -> {
                // The token branch reads a different error shape from the list-based branches: a
                // single BackendErrorDetails object with a name and a description.
                params as TokenRequestParams
                if (result is BackendResultSuccess) {
                    val value = (result.value as TokenResult).value
                    // A null, empty or single-dash token is normalised to null before wrapping.
                    // For example, a server value "-" yields TokenValue(null), while "abc" yields
                    // TokenValue("abc").
                    val tokenValue = if (value != null && value.length > 0 && value != "-") value else missingValue
                    return TokenValue(tokenValue)
                }
                // The thrown message joins errorName and errorDescription with one space, for
                // example "invalid_grant expired".
                if (result is BackendResultError) {
                    val details = result.error as BackendErrorDetails
                    val message = details.errorName + " " + details.errorDescription
                    throw BackendFailedException(message)
                }
                throw UnmatchedBranchException(0)
            }
        }
    }

    /**
     * Passing a null family means createTypeface uses Typeface.DEFAULT or
     * Typeface.defaultFromStyle.
     */
    override fun createDefault(weight: TextWeight, style: Int): Typeface {
        return createTypeface(null, weight, style)
    }

    /**
     * The slot must be a MutableList, and any other object fails the cast with ClassCastException.
     */
    override fun clearSlot(slot: Any) {
        (slot as MutableList<*>).clear()
    }

    /**
     * elapsedRealtime counts from boot and keeps counting in deep sleep. Wall-clock changes do not
     * affect it, so differences between two readings are reliable durations.
     */
    override fun getTime(): Long {
        return SystemClock.elapsedRealtime()
    }

    override fun onOpenSubMenu(menu: MenuModel): Boolean {
        return false
    }

    /**
     * Maps the numeric weight to one of the platform's sans-serif family names. It uses that
     * family only if the platform gives back a typeface that differs from the plain defaults, and
     * otherwise falls back to plain "sans-serif".
     */
    override fun createNamed(familyName: FontFamilyName, weight: TextWeight, style: Int): Typeface {
        // Integer division groups weights into hundreds. For example, 350 gives class 3
        // ("sans-serif-light"), 500 gives class 5 ("sans-serif-medium") and 900 gives class 9
        // ("sans-serif-black").
        val weightClass = weight.weight / 100
        val name: String
        if (weightClass >= 0 && weightClass < 2) {
            name = "sans-serif-thin"
        } else if (2 <= weightClass && weightClass < 4) {
            name = "sans-serif-light"
        } else if (weightClass != 4) {
            if (weightClass == 5) {
                name = "sans-serif-medium"
            } else if ((6 > weightClass || weightClass >= 8) && 8 <= weightClass && weightClass < 11) {
                name = "sans-serif-black"
            } else {
                name = "sans-serif"
            }
        } else {
            name = "sans-serif"
        }
        val length = name.length
        var typeface: Typeface? = null
        // Every name chosen above is non-empty, so this check always passes for the names produced
        // here.
        if (length != 0) {
            // The candidate is compared with both the styled default and the family-less typeface.
            // A platform that silently falls back to the default for an unknown family is then
            // treated as "not resolved".
            val candidate = createTypeface(name, weight, style)
            // Only keep the named family when the platform actually resolved it to something distinct
            if (candidate != Typeface.create(Typeface.DEFAULT, TypefaceStyles.toAndroidStyle(weight, style))
                && candidate != createTypeface(null, weight, style)
            ) {
                typeface = candidate
            }
        }
        // When the candidate is rejected, plain "sans-serif" with the same weight and style is
        // returned instead.
        return typeface ?: createTypeface("sans-serif", weight, style)
    }

    override fun getOption(): PassportOption {
        return PassportOptionDefault
    }

    @Throws(IOException::class)
    override fun initExtractor(extractor: MediaExtractor, source: Any) {
        val buffer = source as ByteBuffer
        extractor.setDataSource(ByteBufferMediaSource(buffer))
    }

    /**
     * Builds a QR symbol for contents. Hints may set the error correction level, margin, character
     * set, GS1 flag, version and mask. The result is a BitGrid at least width by height, and
     * larger if the symbol plus its quiet zone needs more room. Each inconsistency found along the
     * way throws BarcodeEncodingException, or IllegalArgumentException for bad arguments.
     */
    @Throws(BarcodeEncodingException::class)
    fun encode(contents: String, format: BarcodeFormatKind?, width: Int, height: Int, hints: Map<*, *>): BitGrid {
        // Empty contents are rejected before mode selection, so the later loops always see at
        // least one character.
        if (contents.isEmpty()) {
            throw IllegalArgumentException("Found empty contents")
        }
        // Zero is accepted for either dimension. The final output size is raised to the symbol's
        // own padded size anyway.
        if (width < 0 || height < 0) {
            val message = "Requested dimensions are too small: " + width + "x" + height
            throw IllegalArgumentException(message)
        }
        // The level name maps to "L"=1, "M"=2, "Q"=3 and "H"=4, with 1 as the default when no hint
        // is given. Any other name throws. The integer is later passed through
        // EnumOrdinals.ordinal to index the version's block tables.
        val errorCorrectionKey = EncodeOption.ERROR_CORRECTION
        val errorCorrectionLevel: Int
        if (hints.containsKey(errorCorrectionKey)) {
            val levelName = hints[errorCorrectionKey]!!.toString()
            if (levelName != "L") {
                if (levelName == "M") {
                    errorCorrectionLevel = 2
                } else if (levelName == "Q") {
                    errorCorrectionLevel = 3
                } else {
                    if (levelName != "H") {
                        val message = "No enum constant com.google.zxing.qrcode.decoder.ErrorCorrectionLevel." + levelName
                        throw IllegalArgumentException(message)
                    }
                    errorCorrectionLevel = 4
                }
            } else {
                errorCorrectionLevel = 1
            }
        } else {
            errorCorrectionLevel = 1
        }
        // The margin is a count of modules, not pixels. It is doubled later to cover both sides,
        // and the default is 4.
        val marginKey = EncodeOption.MARGIN
        val margin: Int
        if (hints.containsKey(marginKey)) {
            margin = Integer.parseInt(hints[marginKey]!!.toString())
        } else {
            margin = 4
        }
        // Without a hint, byte-mode data is encoded as ISO-8859-1, and no charset indicator is
        // written to the header in that case.
        val charsetKey = EncodeOption.CHARACTER_SET
        val hasCharset = hints.containsKey(charsetKey)
        val charsetName: String
        if (hasCharset) {
            charsetName = hints[charsetKey]!!.toString()
        } else {
            charsetName = "ISO-8859-1"
        }
        // Kanji mode is only considered when the caller explicitly asks for Shift_JIS.
        val isShiftJis = "Shift_JIS" == charsetName
        val byteMode = QrMode.BYTE
        val alphanumericTable = QrMatrixUtils.ALPHANUMERIC_TABLE
        var mode: QrMode = byteMode
        run selection@{
            // Kanji mode is chosen only if the Shift_JIS bytes have even length and each two-byte
            // unit starts with a lead byte in 129–159 or 224–235. Otherwise selection falls
            // through to the character scan below.
            if (isShiftJis) {
                val shiftJisBytes = try {
                    (contents as java.lang.String).getBytes("Shift_JIS")
                } catch (e: UnsupportedEncodingException) {
                    null
                }
                if (shiftJisBytes != null) {
                    val length = shiftJisBytes.size
                    if (length % 2 == 0) {
                        var allKanji = true
                        var i = 0
                        while (i < length) {
                            val leadByte = shiftJisBytes[i].toInt() and 0xff
                            if ((leadByte < 129 || leadByte > 159) && (leadByte < 224 || leadByte > 235)) {
                                allKanji = false
                                break
                            }
                            i += 2
                        }
                        if (allKanji) {
                            mode = QrMode.KANJI
                            return@selection
                        }
                    }
                }
            }
            // Scans every character. Digits set hasNumeric, and characters below '`' with an entry
            // in the alphanumeric table set hasAlphanumeric. Any other character stops the scan
            // with byte mode. For example, "12345" gives numeric mode and "abc" gives byte mode,
            // because 'a' is above '`'.
            var hasAlphanumeric = false
            var hasNumeric = false
            var index = 0
            while (true) {
                if (index < contents.length) {
                    val c = contents[index]
                    if (c >= '0' && c <= '9') {
                        hasNumeric = true
                        index++
                        continue
                    }
                    // The '`' bound keeps the index inside the alphanumeric table, and characters
                    // at or above it count as not encodable.
                    if ((if (c < '`') alphanumericTable[c.code] else -1) != -1) {
                        hasAlphanumeric = true
                        index++
                        continue
                    }
                } else {
                    // Alphanumeric takes priority over numeric when both kinds of character
                    // appear, because alphanumeric mode can also carry digits.
                    if (hasAlphanumeric) {
                        mode = QrMode.ALPHANUMERIC
                        break
                    }
                    if (hasNumeric) {
                        mode = QrMode.NUMERIC
                        break
                    }
                }
                mode = byteMode
                break
            }
        }
        val header = BitBuffer()
        // The charset indicator is written only in byte mode and only when the charset came from a
        // hint and CharsetEci knows it. It is the 4-bit ECI mode indicator followed by an 8-bit
        // designator.
        if (mode == byteMode && hasCharset) {
            val eci = CharsetEci.BY_NAME.get(charsetName) as CharsetEci?
            if (eci != null) {
                header.appendBits(7, 4)
                header.appendBits(eci.values[0], 8)
            }
        }
        // When the GS1 hint parses as true, a 4-bit indicator is written before the mode bits.
        val gs1Key = EncodeOption.GS1_FORMAT
        if (hints.containsKey(gs1Key) && hints[gs1Key]!!.toString().toBoolean()) {
            header.appendBits(5, 4)
        }
        // The 4-bit mode indicator always ends the header. The character count is not written here
        // because its width depends on the version chosen later.
        header.appendBits(mode.bits, 4)
        val data = BitBuffer()
        // Branches on the mode's ordinal. The packing each branch applies shows which mode it
        // serves: digits, alphanumeric pairs, raw bytes or Shift_JIS pairs. Any other mode throws.
        when (mode.ordinal) {
            // Packs digits in groups of three into 10 bits, a trailing pair into 7 bits and a
            // trailing single digit into 4 bits. For example, "12345" becomes 123 in 10 bits, then
            // 45 in 7 bits.
            1 -> {
                val length = contents.length
                var i = 0
                while (i < length) {
                    val first = contents[i].code - 48
                    val third = i + 2
                    if (third < length) {
                        data.appendBits((contents[i + 1].code - 48) * 10 + first * 100 + (contents[third].code - 48), 10)
                        i += 3
                        continue
                    }
                    // The pre-increment moves i onto the second digit of a trailing pair. Setting
                    // i to third then ends the loop, because third equals length in that case.
                    if (++i < length) {
                        data.appendBits(first * 10 + (contents[i].code - 48), 7)
                        i = third
                        continue
                    }
                    data.appendBits(first, 4)
                }
            }
            // Re-checks each character against the table even though mode selection already did.
            // An unencodable character here throws rather than being written as -1.
            2 -> {
                val length = contents.length
                var i = 0
                while (i < length) {
                    val c = contents[i]
                    val code: Int
                    if (c < '`') {
                        code = alphanumericTable[c.code]
                    } else {
                        code = -1
                    }
                    if (code == -1) {
                        throw BarcodeEncodingException()
                    }
                    val next = i + 1
                    if (next < length) {
                        val c2 = contents[next]
                        val code2: Int
                        if (c2 < '`') {
                            code2 = alphanumericTable[c2.code]
                        } else {
                            code2 = -1
                        }
                        if (code2 == -1) {
                            throw BarcodeEncodingException()
                        }
                        // A pair is packed as first*45+second in 11 bits. For example, codes 10
                        // and 11 give 461, and an odd final character takes 6 bits.
                        data.appendBits(code * 45 + code2, 11)
                        i += 2
                        continue
                    }
                    data.appendBits(code, 6)
                    i = next
                }
            }
            // Each byte of the contents in the chosen charset is written as 8 bits. An unsupported
            // charset name becomes BarcodeEncodingException.
            4 -> {
                val bytes: ByteArray
                try {
                    bytes = (contents as java.lang.String).getBytes(charsetName)
                } catch (e: UnsupportedEncodingException) {
                    throw BarcodeEncodingException(e)
                }
                for (b in bytes) {
                    data.appendBits(b.toInt(), 8)
                }
            }
            // Kanji data is re-encoded as Shift_JIS. Each two-byte unit becomes one 13-bit value.
            6 -> {
                val bytes: ByteArray
                try {
                    bytes = (contents as java.lang.String).getBytes("Shift_JIS")
                } catch (e: UnsupportedEncodingException) {
                    throw BarcodeEncodingException(e)
                }
                if (bytes.size % 2 != 0) {
                    throw BarcodeEncodingException("Kanji byte size not even")
                }
                val last = bytes.size - 1
                var i = 0
                while (i < last) {
                    // Combines the two bytes into one unsigned 16-bit code.
                    val code = ((bytes[i].toInt() and 0xff) shl 8) or (bytes[i + 1].toInt() and 0xff)
                    var subtract = 33088
                    val value: Int
                    // Codes 33088–40956 have 33088 subtracted and codes 57408–60351 have 49472
                    // subtracted. Anything else is an invalid pair.
                    if (code < 33088 || code > 40956) {
                        if (code < 57408 || code > 60351) {
                            value = -1
                        } else {
                            subtract = 49472
                            value = code - subtract
                        }
                    } else {
                        value = code - subtract
                    }
                    if (value == -1) {
                        throw BarcodeEncodingException("Invalid byte sequence")
                    }
                    // The high byte of the offset is multiplied by 192 and added to the low byte.
                    // For example, code 37727 minus 33088 is 4639, so the high byte is 18 and the
                    // low byte is 31, giving 18*192+31 = 3487.
                    data.appendBits((value shr 8) * 192 + (value and 0xff), 13)
                    i += 2
                }
            }
            else -> {
                val message = "Invalid mode: " + mode
                throw BarcodeEncodingException(message)
            }
        }
        // version must be known before the character count can be written, because the count
        // field's width differs by version.
        val versionKey = EncodeOption.QR_VERSION
        lateinit var version: QrVersion
        if (!hints.containsKey(versionKey)) {
            // Estimate with version 1, then pick the smallest version that fits
            val provisionalVersion = QrVersion.forNumber(1)
            val headerSize = header.size
            // This first size estimate uses version 1's count-field width, which may be narrower
            // than the width the final version needs.
            val provisionalBits = mode.getCharacterCountBits(provisionalVersion) + headerSize + data.size
            var candidate = 1
            search@ while (true) {
                if (candidate > 40) {
                    throw BarcodeEncodingException("Data too big")
                }
                val candidateVersion = QrVersion.forNumber(candidate)
                val totalCodewords = candidateVersion.totalCodewords
                val ecBlocks = candidateVersion.blocksByLevel[EnumOrdinals.ordinal(errorCorrectionLevel)]
                val blockList = ecBlocks.blocks as Array<ErrorCorrectionBlock>
                var blockCount = 0
                for (block in blockList) {
                    blockCount += block.count
                }
                // A version fits when its data codewords, meaning total codewords minus block
                // count times EC codewords per block, can hold the bits rounded up to whole bytes.
                // For example, 26 total codewords with one block of 7 EC codewords leave 19 bytes,
                // enough for up to 152 bits.
                if (totalCodewords - blockCount * ecBlocks.codewordsPerBlock >= (provisionalBits + 7) / 8) {
                    val headerBits = header.size
                    val bitsNeeded = mode.getCharacterCountBits(candidateVersion) + headerBits + data.size
                    // The estimate is repeated with the count width of the candidate just found.
                    // The first version from 1 to 40 that fits is then assigned, and leaving
                    // search keeps that assignment.
                    for (number in 1..40) {
                        version = QrVersion.forNumber(number)
                        val versionCodewords = version.totalCodewords
                        val versionBlocks = version.blocksByLevel[EnumOrdinals.ordinal(errorCorrectionLevel)]
                        val versionBlockList = versionBlocks.blocks as Array<ErrorCorrectionBlock>
                        var versionBlockCount = 0
                        for (block in versionBlockList) {
                            versionBlockCount += block.count
                        }
                        if (versionCodewords - versionBlockCount * versionBlocks.codewordsPerBlock >= (bitsNeeded + 7) / 8) {
                            break@search
                        }
                    }
                    // Reached only if no version fits even with the corrected bit count.
                    throw BarcodeEncodingException("Data too big")
                }
                candidate++
            }
        } else {
            // A requested version is used as given and only checked for fit. A non-numeric hint
            // fails in Integer.parseInt with NumberFormatException.
            version = QrVersion.forNumber(Integer.parseInt(hints[versionKey]!!.toString()))
            val headerSize = header.size
            val bitsNeeded = mode.getCharacterCountBits(version) + headerSize + data.size
            val ecBlocks = version.blocksByLevel[EnumOrdinals.ordinal(errorCorrectionLevel)]
            val blockList = ecBlocks.blocks as Array<ErrorCorrectionBlock>
            var blockCount = 0
            for (block in blockList) {
                blockCount += block.count
            }
            val ecCodewords = blockCount * ecBlocks.codewordsPerBlock
            if (version.totalCodewords - ecCodewords < (bitsNeeded + 7) / 8) {
                throw BarcodeEncodingException("Data too big for requested version")
            }
        }
        // The final stream is assembled in order: header, then the character count in the
        // version's count width, then the packed data.
        val finalBits = BitBuffer()
        val headerBits = header.size
        finalBits.ensureCapacity(headerBits)
        for (i in 0 until headerBits) {
            finalBits.appendBit(header.get(i))
        }
        // Byte mode counts encoded bytes rather than characters, because a multi-byte charset
        // makes the two differ.
        val numLetters: Int
        if (mode == byteMode) {
            numLetters = data.getSizeInBytes()
        } else {
            numLetters = contents.length
        }
        val countBits = mode.getCharacterCountBits(version)
        var limit = 1 shl countBits
        // The count must fit in countBits bits. For example, with 8 count bits the limit is 256,
        // so 256 characters fail with "256 is bigger than 255".
        if (numLetters >= limit) {
            limit--
            val message = "$numLetters is bigger than $limit"
            throw BarcodeEncodingException(message)
        }
        finalBits.appendBits(numLetters, countBits)
        val dataBits = data.size
        finalBits.ensureCapacity(finalBits.size + dataBits)
        for (i in 0 until dataBits) {
            finalBits.appendBit(data.get(i))
        }
        val ecBlocks: ErrorCorrectionBlocks = version.blocksByLevel[EnumOrdinals.ordinal(errorCorrectionLevel)]
        val blockList = ecBlocks.blocks as Array<ErrorCorrectionBlock>
        var blockCount = 0
        for (block in blockList) {
            blockCount += block.count
        }
        val ecCodewords = blockCount * ecBlocks.codewordsPerBlock
        val totalBytes = version.totalCodewords
        val numDataBytes = totalBytes - ecCodewords
        // Shifting left by 3 converts data codewords to bits.
        val capacity = numDataBytes shl 3
        if (finalBits.size > capacity) {
            val message = "data bits cannot fit in the QR Code" + finalBits.size + " > " + capacity
            throw BarcodeEncodingException(message)
        }
        // Adds a terminator of up to four zero bits, stopping early if the capacity is reached
        // first.
        var terminatorBits = 0
        while (terminatorBits < 4 && finalBits.size < capacity) {
            finalBits.appendBit(false)
            terminatorBits++
        }
        // Zero-fills up to the next byte boundary. For example, a size of 83 bits has remainder 3,
        // so 5 zero bits are added to reach 88.
        var partialBits = finalBits.size and 7
        if (partialBits > 0) {
            while (partialBits < 8) {
                finalBits.appendBit(false)
                partialBits++
            }
        }
        // The remaining data bytes are filled with the standard alternating QR pad codewords 236
        // and 17, starting with 236.
        val padBytes = numDataBytes - finalBits.getSizeInBytes()
        for (i in 0 until padBytes) {
            finalBits.appendBits(if ((i and 1) == 0) 236 else 17, 8)
        }
        // After padding, the stream must be exactly the capacity in bits, or the block split below
        // would misalign.
        if (finalBits.size != capacity) {
            throw BarcodeEncodingException("Bits size does not equal capacity")
        }
        val blockEntries = ecBlocks.blocks as Array<ErrorCorrectionBlock>
        var numBlocks = 0
        for (block in blockEntries) {
            numBlocks += block.count
        }
        if (finalBits.getSizeInBytes() != numDataBytes) {
            throw BarcodeEncodingException("Number of bits and data bytes does not match")
        }
        // Splits the data bytes into numBlocks Reed-Solomon blocks and appends each block's EC
        // bytes. maxDataBytes and maxEcBytes record the longest block, for interleaving later.
        val blocks = ArrayList<QrBlock>(numBlocks)
        var blockId = 0
        var dataOffset = 0
        var maxDataBytes = 0
        var maxEcBytes = 0
        while (blockId < numBlocks) {
            val dataBytesOut = IntArray(1)
            val ecBytesOut = IntArray(1)
            if (blockId >= numBlocks) {
                throw BarcodeEncodingException("Block ID too large")
            }
            // Blocks form two groups, and the second group carries one extra data byte. For
            // example, 134 total bytes in 4 blocks with 86 data bytes gives 2 blocks of 21+12 and
            // 2 blocks of 22+12, totalling 134.
            val group2Blocks = totalBytes % numBlocks
            val group1Blocks = numBlocks - group2Blocks
            val group1Total = totalBytes / numBlocks
            val group1Data = numDataBytes / numBlocks
            val group2Data = group1Data + 1
            val group1Ec = group1Total - group1Data
            val group2Ec = group1Total + 1 - group2Data
            // Both groups must carry the same number of EC bytes. The block table is treated as
            // inconsistent otherwise.
            if (group1Ec != group2Ec) {
                throw BarcodeEncodingException("EC bytes mismatch")
            }
            if (numBlocks != group1Blocks + group2Blocks) {
                throw BarcodeEncodingException("RS blocks mismatch")
            }
            if (totalBytes != (group2Data + group2Ec) * group2Blocks + (group1Data + group1Ec) * group1Blocks) {
                throw BarcodeEncodingException("Total bytes mismatch")
            }
            // The first group1Blocks blocks are the shorter ones, so the longer blocks always come
            // last.
            if (blockId < group1Blocks) {
                dataBytesOut[0] = group1Data
                ecBytesOut[0] = group1Ec
            } else {
                dataBytesOut[0] = group2Data
                ecBytesOut[0] = group2Ec
            }
            val blockDataSize = dataBytesOut[0]
            val dataBytes = ByteArray(blockDataSize)
            // dataOffset counts bytes consumed by earlier blocks. Each byte is rebuilt from 8
            // consecutive bits, most significant bit first.
            var bitOffset = dataOffset shl 3
            for (i in 0 until blockDataSize) {
                var value = 0
                for (bit in 0 until 8) {
                    if (finalBits.get(bitOffset)) {
                        value = (1 shl (7 - bit)) or value
                    }
                    bitOffset++
                }
                dataBytes[i] = value.toByte()
            }
            val ecSize = ecBytesOut[0]
            // toEncode holds the data bytes followed by room for the EC bytes, which are filled in
            // after the polynomial division.
            val toEncode = IntArray(blockDataSize + ecSize)
            for (i in 0 until blockDataSize) {
                toEncode[i] = dataBytes[i].toInt() and 0xff
            }
            // Reed-Solomon error correction for this block
            val field = GaloisField.QR_FIELD
            // The generator polynomial list is created fresh for every block. It starts with the
            // constant polynomial 1, so the loop below builds it up to the needed degree each
            // time.
            val encoderState = ValueHolder()
            encoderState.first = field
            val generators = ArrayList<GaloisPolynomial>()
            encoderState.second = generators
            val one = intArrayOf(1)
            generators.add(GaloisPolynomial(field, one))
            if (ecSize == 0) {
                throw IllegalArgumentException("No error correction bytes")
            }
            val dataSize = toEncode.size - ecSize
            if (dataSize <= 0) {
                throw IllegalArgumentException("No data bytes provided")
            }
            val cachedGenerators = encoderState.second as ArrayList<GaloisPolynomial>
            val cachedCount = cachedGenerators.size
            val encoderField = encoderState.first as GaloisField
            // Each round multiplies the previous generator by (x + α^(degree-1+generatorBase)),
            // using the field's exp table. The list then holds one generator per degree up to
            // ecSize.
            if (ecSize >= cachedCount) {
                var lastGenerator = ListHelpers.fromEnd(cachedGenerators, 1) as GaloisPolynomial
                var degree = cachedGenerators.size
                while (degree <= ecSize) {
                    val monomial = IntArray(2)
                    monomial[0] = 1
                    val expIndex = degree - 1 + encoderField.generatorBase
                    monomial[1] = encoderField.expTable[expIndex]
                    lastGenerator = lastGenerator.multiply(GaloisPolynomial(encoderField, monomial))
                    cachedGenerators.add(lastGenerator)
                    degree++
                }
            }
            // The generator at index ecSize has degree ecSize, which matches the number of EC
            // bytes required.
            val generator = cachedGenerators.get(ecSize)
            var infoCoefficients = IntArray(dataSize)
            System.arraycopy(toEncode, 0, infoCoefficients, 0, dataSize)
            if (dataSize == 0) {
                throw IllegalArgumentException()
            }
            // Leading zero coefficients are dropped so that the polynomial's degree is its true
            // degree. All-zero data reduces to the single coefficient 0.
            if (dataSize > 1 && infoCoefficients[0] == 0) {
                var firstNonZero = 1
                while (firstNonZero < dataSize && infoCoefficients[firstNonZero] == 0) {
                    firstNonZero++
                }
                if (firstNonZero == dataSize) {
                    infoCoefficients = intArrayOf(0)
                } else {
                    val trimmedSize = dataSize - firstNonZero
                    val trimmed = IntArray(trimmedSize)
                    System.arraycopy(infoCoefficients, firstNonZero, trimmed, 0, trimmedSize)
                    infoCoefficients = trimmed
                }
            }
            if (ecSize < 0) {
                throw IllegalArgumentException()
            }
            val infoSize = infoCoefficients.size
            // Appending ecSize zero coefficients multiplies the data polynomial by x^ecSize.
            // Multiplying each coefficient by 1 leaves the values unchanged.
            val shifted = IntArray(infoSize + ecSize)
            for (i in 0 until infoSize) {
                shifted[i] = encoderField.multiply(infoCoefficients[i], 1)
            }
            var remainder = GaloisPolynomial(encoderField, shifted)
            if (encoderField != generator.field) {
                throw IllegalArgumentException("GenericGFPolys do not have same GenericGF field")
            }
            if (generator.isZero()) {
                throw IllegalArgumentException("Divide by 0")
            }
            // Polynomial long division: each step scales the generator so that its lead cancels
            // the remainder's lead term, and stops once the remainder's degree drops below the
            // generator's. In this field, addOrSubtract is both addition and subtraction.
            val inverseLead = encoderField.inverse(generator.getCoefficient(generator.getDegree()))
            var quotient: GaloisPolynomial = encoderField.zero
            while (remainder.getDegree() >= generator.getDegree() && !remainder.isZero()) {
                val degreeDifference = remainder.getDegree() - generator.getDegree()
                val scale = encoderField.multiply(remainder.getCoefficient(remainder.getDegree()), inverseLead)
                val term = generator.multiplyByMonomial(degreeDifference, scale)
                quotient = quotient.addOrSubtract(encoderField.buildMonomial(degreeDifference, scale))
                remainder = remainder.addOrSubtract(term)
            }
            // Only the remainder is used, and its coefficients are the EC bytes. The quotient is
            // discarded.
            val coefficients = arrayOf(quotient, remainder)[1].coefficients
            // A remainder with fewer than ecSize coefficients is left-padded with zeros. For
            // example, a 9-coefficient remainder for 10 EC bytes gets one leading zero.
            val zeroCount = ecSize - coefficients.size
            for (i in 0 until zeroCount) {
                toEncode[dataSize + i] = 0
            }
            System.arraycopy(coefficients, 0, toEncode, dataSize + zeroCount, coefficients.size)
            val ecBytes = ByteArray(ecSize)
            for (i in 0 until ecSize) {
                ecBytes[i] = toEncode[blockDataSize + i].toByte()
            }
            blocks.add(QrBlock(dataBytes, ecBytes))
            maxDataBytes = Math.max(maxDataBytes, blockDataSize)
            maxEcBytes = Math.max(maxEcBytes, ecSize)
            dataOffset += dataBytesOut[0]
            blockId++
        }
        // After all blocks, the consumed offset must equal the data byte count, confirming that
        // every data byte landed in exactly one block.
        if (numDataBytes != dataOffset) {
            throw BarcodeEncodingException("Data bytes does not match offset")
        }
        // Interleaves byte i of each block in block order, first across all data bytes and then
        // across all EC bytes. Shorter blocks are skipped once they run out, so with data lengths
        // 21, 21, 22 and 22, index 21 comes only from the last two blocks.
        val interleaved = BitBuffer()
        for (i in 0 until maxDataBytes) {
            for (block in blocks) {
                val bytes = block.dataBytes
                if (i < bytes.size) {
                    interleaved.appendBits(bytes[i].toInt(), 8)
                }
            }
        }
        for (i in 0 until maxEcBytes) {
            for (block in blocks) {
                val bytes = block.errorCorrectionBytes
                if (i < bytes.size) {
                    interleaved.appendBits(bytes[i].toInt(), 8)
                }
            }
        }
        // The interleaved stream must cover every codeword of the version exactly.
        if (totalBytes != interleaved.getSizeInBytes()) {
            val message = c_2.o(totalBytes, "Interleaving error: ", " and ").append(interleaved.getSizeInBytes())
                .append(" differ.").toString()
            throw BarcodeEncodingException(message)
        }
        // The matrix side is 4 modules per version step plus 17. For example, version 1 gives 21
        // and version 10 gives 57.
        val dimension = version.number * 4 + 17
        val matrix = ByteGrid(dimension, dimension, 6)
        val maskKey = EncodeOption.QR_MASK_PATTERN
        var maskPattern: Int
        // A mask hint outside 0–7 becomes -1, which means the mask is chosen automatically below.
        if (hints.containsKey(maskKey)) {
            maskPattern = Integer.parseInt(hints[maskKey]!!.toString())
            if (maskPattern < 0 || maskPattern >= 8) {
                maskPattern = -1
            }
        } else {
            maskPattern = -1
        }
        val matrixWidth = matrix.width
        val matrixHeight = matrix.height
        var bestMask = -1
        // Builds the matrix once per mask 0–7, scores it and keeps the lowest score. On ties the
        // earlier mask wins because the comparison is strict.
        if (maskPattern == -1) {
            // Pick the mask pattern with the lowest penalty score
            var minPenalty = Int.MAX_VALUE
            for (candidateMask in 0 until 8) {
                // Each candidate fully rebuilds the same matrix, so no cells from an earlier mask
                // carry over.
                QrMatrixUtils.buildMatrix(interleaved, errorCorrectionLevel, version, candidateMask, matrix)
                // penaltyRule1 is called once with true and once with false, and the two scores
                // are summed as the first part of the penalty.
                val horizontalRule1 = QrMatrixUtils.penaltyRule1(matrix, true)
                val rule1Penalty = QrMatrixUtils.penaltyRule1(matrix, false) + horizontalRule1
                // Counts every 2x2 square of same-valued cells, at 3 points each. The first pass
                // also loads cells, which the later scans read.
                var row = 0
                var blockPenalty = 0
                lateinit var cells: Array<ByteArray>
                while (true) {
                    val lastRow = matrixHeight - 1
                    cells = matrix.cells as Array<ByteArray>
                    if (row >= lastRow) {
                        break
                    }
                    val rowCells = cells[row]
                    var col = 0
                    while (col < matrixWidth - 1) {
                        val value = rowCells[col]
                        val nextCol = col + 1
                        if (value == rowCells[nextCol]) {
                            val below = cells[row + 1]
                            if (value == below[col] && value == below[nextCol]) {
                                blockPenalty++
                            }
                        }
                        col = nextCol
                    }
                    row++
                }
                val rule2Penalty = blockPenalty * 3 + rule1Penalty
                // Counts 1011101 runs in rows and columns, at 40 points each. A run counts when
                // the up-to-four cells before it, or failing that the up-to-four after it, contain
                // no 1. Cells cut off by the edge count as empty.
                var finderCount = 0
                for (y in 0 until matrixHeight) {
                    for (x in 0 until matrixWidth) {
                        val rowCells = cells[y]
                        val horizontalEnd = x + 6
                        if (horizontalEnd < matrixWidth && (rowCells[x].toInt() == 1 && rowCells[x + 1].toInt() == 0
                                && rowCells[x + 2].toInt() == 1 && rowCells[x + 3].toInt() == 1
                                && rowCells[x + 4].toInt() == 1 && rowCells[x + 5].toInt() == 0
                                && rowCells[horizontalEnd].toInt() == 1)
                        ) {
                            var from = Math.max(x - 4, 0)
                            val to = Math.min(x, rowCells.size)
                            var whiteBefore = false
                            while (true) {
                                if (from >= to) {
                                    whiteBefore = true
                                    break
                                }
                                if (rowCells[from].toInt() == 1) {
                                    whiteBefore = false
                                    break
                                }
                                from++
                            }
                            if (!whiteBefore) {
                                var afterFrom = Math.max(x + 7, 0)
                                val afterTo = Math.min(x + 11, rowCells.size)
                                var whiteAfter = false
                                while (true) {
                                    if (afterFrom >= afterTo) {
                                        whiteAfter = true
                                        break
                                    }
                                    if (rowCells[afterFrom].toInt() == 1) {
                                        whiteAfter = false
                                        break
                                    }
                                    afterFrom++
                                }
                                if (whiteAfter) {
                                    finderCount++
                                }
                            } else {
                                finderCount++
                            }
                        }
                        // The vertical check mirrors the horizontal one on column x. The continue
                        // skips the count when both sides have a dark cell.
                        val verticalEnd = y + 6
                        if (verticalEnd < matrixHeight && cells[y][x].toInt() == 1 && cells[y + 1][x].toInt() == 0
                            && cells[y + 2][x].toInt() == 1 && cells[y + 3][x].toInt() == 1
                            && cells[y + 4][x].toInt() == 1 && cells[y + 5][x].toInt() == 0
                            && cells[verticalEnd][x].toInt() == 1
                        ) {
                            var from = Math.max(y - 4, 0)
                            val to = Math.min(y, cells.size)
                            var whiteAbove = false
                            while (true) {
                                if (from >= to) {
                                    whiteAbove = true
                                    break
                                }
                                if (cells[from][x].toInt() == 1) {
                                    whiteAbove = false
                                    break
                                }
                                from++
                            }
                            if (!whiteAbove) {
                                var belowFrom = Math.max(y + 7, 0)
                                val belowTo = Math.min(y + 11, cells.size)
                                var whiteBelow = false
                                while (true) {
                                    if (belowFrom >= belowTo) {
                                        whiteBelow = true
                                        break
                                    }
                                    if (cells[belowFrom][x].toInt() == 1) {
                                        whiteBelow = false
                                        break
                                    }
                                    belowFrom++
                                }
                                if (!whiteBelow) {
                                    continue
                                }
                            }
                            finderCount++
                        }
                    }
                }
                val rule3Penalty = finderCount * 40 + rule2Penalty
                var darkCount = 0
                for (y in 0 until matrixHeight) {
                    val rowCells = cells[y]
                    for (x in 0 until matrixWidth) {
                        if (rowCells[x].toInt() == 1) {
                            darkCount++
                        }
                    }
                }
                val totalCells = matrixHeight * matrixWidth
                // Adds 10 points for each full 10% step that the dark share differs from one half.
                // For example, 260 dark cells out of 441 give |520-441|*10/441 = 1, so 10 points.
                val penalty = Math.abs((darkCount shl 1) - totalCells) * 10 / totalCells * 10 + rule3Penalty
                if (penalty < minPenalty) {
                    minPenalty = penalty
                    bestMask = candidateMask
                }
            }
            maskPattern = bestMask
        }
        // Rebuilds the matrix with the chosen mask. The last candidate built during the search may
        // not be the winner.
        QrMatrixUtils.buildMatrix(interleaved, errorCorrectionLevel, version, maskPattern, matrix)
        // The quiet zone is margin modules on each side. For example, a 21-module symbol with
        // margin 4 needs at least 29 output pixels per axis.
        val quietZone = margin shl 1
        val paddedWidth = matrixWidth + quietZone
        val paddedHeight = quietZone + matrixHeight
        val outputWidth = Math.max(width, paddedWidth)
        val outputHeight = Math.max(height, paddedHeight)
        // The scale is the largest whole number of pixels per module that fits both axes. For
        // example, a 200x200 request with a 29-module padded size gives scale 6.
        val scale = Math.min(outputWidth / paddedWidth, outputHeight / paddedHeight)
        // Leftover pixels are split evenly to centre the symbol. With 200 pixels and 21*6 = 126
        // used, the left padding is 37.
        val leftPadding = (outputWidth - matrixWidth * scale) / 2
        var topPadding = (outputHeight - matrixHeight * scale) / 2
        val output = BitGrid(outputWidth, outputHeight)
        var inputY = 0
        while (inputY < matrixHeight) {
            var outputX = leftPadding
            var inputX = 0
            while (inputX < matrixWidth) {
                // Each dark module becomes a scale-by-scale square, and light modules stay unset
                // in the BitGrid.
                if (matrix.valueAt(inputX, inputY) == 1) {
                    output.setRegion(outputX, topPadding, scale, scale)
                }
                inputX++
                outputX += scale
            }
            inputY++
            topPadding += scale
        }
        return output
    }

    /**
     * The response body is read as a string and decoded into a BackendResult. Type 0 uses session
     * success and error shapes, and every other type uses the token response body and the generic
     * error body.
     */
    @Throws(IOException::class)
    override fun parse(response: HttpResponse): BackendResult {
        when (type) {
            0 -> {
                val body = ResponseBodies.readString(response)
                return BackendSerialization.json.decode(
                    BackendResultSerializer(SessionResponse.serializer(), SessionError.serializer(), 1),
                    body
                ) as BackendResult
            }
            else -> {
                val body = ResponseBodies.readString(response)
                return BackendSerialization.json.decode(
                    BackendResultSerializer(TokenResponseBody.serializer(), BackendErrorBody.serializer(), 2),
                    body
                ) as BackendResult
            }
        }
    }

    /**
     * As with initExtractor, the source must be a ByteBuffer, which is given to the retriever
     * through a ByteBufferMediaSource.
     */
    override fun initRetriever(retriever: MediaMetadataRetriever, source: Any) {
        val buffer = source as ByteBuffer
        retriever.setDataSource(ByteBufferMediaSource(buffer))
    }

    /**
     * Rejects every input, including null.
     */
    fun accepts(text: CharSequence?): Boolean {
        return false
    }

    companion object {
        /**
         * A single shared slot that any code can read or replace; nothing here assigns it.
         */
        @JvmField
        var instance: RequestFactoryJ2? = null

        /**
         * Returns protocol names in input order with HTTP_1_0 removed. For example, [HTTP_1_0,
         * HTTP_2] yields only the name of HTTP_2.
         */
        @JvmStatic
        fun protocolNames(protocols: List<HttpProtocol>): ArrayList<String> {
            val filtered = protocols.filter { it != HttpProtocol.HTTP_1_0 }
            val names = ArrayList<String>(filtered.size)
            for (protocol in filtered) {
                names.add(protocol.protocolName)
            }
            return names
        }

        @JvmStatic
        fun encodeProtocols(protocols: List<HttpProtocol>): ByteArray {
            val buffer = ByteSink()
            for (name in protocolNames(protocols)) {
                buffer.writeByte(name.length)
                buffer.writeUtf8(name)
            }
            return buffer.readByteArray(buffer.size)
        }

        @JvmStatic
        fun createTypeface(familyName: String?, weight: TextWeight, style: Int): Typeface {
            // The fully default combination returns the shared Typeface.DEFAULT, with no style
            // conversion.
            if (FontStyles.isEqual(style, 0) && weight == TextWeight.NORMAL && (familyName == null || familyName.length == 0)) {
                return Typeface.DEFAULT
            }
            // Weight and style are combined into an Android style constant. A named family is
            // created with that style, and no family means the platform default for that style.
            val androidStyle = TypefaceStyles.toAndroidStyle(weight, style)
            return if (familyName != null && familyName.length != 0) {
                Typeface.create(familyName, androidStyle)
            } else {
                Typeface.defaultFromStyle(androidStyle)
            }
        }

        /**
         * Builds an explicit intent for WebViewActivity, with the environment, case, data, theme
         * and a disabled debug overlay as extras. Context is used only to resolve the activity
         * class.
         */
        @JvmStatic
        fun createWebViewIntent(
            environment: PassportEnv,
            context: Context,
            passportTheme: PassportVisualTheme,
            webCaseType: Int,
            data: Bundle?
        ): Intent {
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra("environment", environment.extraValue())
            // The case number is stored after passing through EnumOrdinals.ordinal, and the theme
            // is stored as its enum ordinal. The reading side must decode both the same way.
            intent.putExtra("web-case", EnumOrdinals.ordinal(webCaseType))
            intent.putExtra("web-case-data", data)
            intent.putExtra("show-debug-overlay", false)
            intent.putExtra("passport-theme", passportTheme.ordinal)
            // addFlags returns the same intent, and disabling the transition animation is the only
            // flag set.
            val flagged = intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            return flagged
        }

        /**
         * Has no body, so calling it has no effect for any arguments.
         */
        @JvmStatic
        fun acceptKClass(factory: RequestFactoryJ2, kClass: KClassReference) {
        }

        /**
         * Deletes text around the cursor, but only when the target range touches an emoji marker
         * span. The range is then widened to cover those spans completely. Returns true only when
         * something was deleted, and false for null text, negative lengths, a non-collapsed
         * selection, invalid surrogates or no span in range.
         */
        @JvmStatic
        fun deleteSurroundingText(
            batcher: EditBatcher,
            editable: Editable?,
            beforeLength: Int,
            afterLength: Int,
            inCodePoints: Boolean
        ): Boolean {
            var deleted = false
            if (editable != null && beforeLength >= 0 && afterLength >= 0) {
                var start = Selection.getSelectionStart(editable)
                var end = Selection.getSelectionEnd(editable)
                // Works only with a collapsed cursor: a selection with distinct ends, or no
                // selection, leaves the text untouched.
                if (start != -1 && end != -1 && start == end) {
                    var rangeEnd: Int
                    // In code-point mode each surrogate pair counts as one unit. For example, with
                    // beforeLength 1 and a pair just before the cursor, start moves back two
                    // chars.
                    if (inCodePoints) {
                        // Walk back by code points; -1 marks an invalid surrogate pair
                        var remainingBefore = Math.max(beforeLength, 0)
                        val textLength = editable.length
                        run backward@{
                            // A cursor outside the text skips straight to start = -1, which makes
                            // the method return false.
                            if (start >= 0 && textLength >= start && remainingBefore >= 0) {
                                backwardScan@ while (true) {
                                    var expectingHigh = false
                                    while (true) {
                                        // Having consumed all requested code points, start is the
                                        // final boundary.
                                        if (remainingBefore == 0) {
                                            return@backward
                                        }
                                        // Running out of text clamps start to 0 unless a low
                                        // surrogate is still waiting for its high half, which
                                        // counts as invalid.
                                        if (--start < 0) {
                                            if (expectingHigh) {
                                                break@backwardScan
                                            }
                                            start = 0
                                            return@backward
                                        }
                                        val ch = editable[start]
                                        if (expectingHigh) {
                                            if (!Character.isHighSurrogate(ch)) {
                                                break@backwardScan
                                            }
                                            remainingBefore--
                                            break
                                        }
                                        // An ordinary char uses one unit. A low surrogate waits
                                        // for a high one before it, and a high surrogate met first
                                        // is unpaired and invalid.
                                        if (!Character.isSurrogate(ch)) {
                                            remainingBefore--
                                            continue
                                        }
                                        if (Character.isHighSurrogate(ch)) {
                                            break@backwardScan
                                        }
                                        expectingHigh = true
                                    }
                                }
                            }
                            // Reached only on an unpaired surrogate or an invalid start, and marks
                            // the backward scan as failed.
                            start = -1
                        }
                        // Walk forward by code points; -1 marks an invalid surrogate pair
                        var remainingAfter = Math.max(afterLength, 0)
                        rangeEnd = editable.length
                        run forward@{
                            // Mirrors the backward walk: a high surrogate must be followed by a
                            // low one, and a lone low surrogate is invalid.
                            if (end >= 0 && rangeEnd >= end && remainingAfter >= 0) {
                                forwardScan@ while (true) {
                                    var expectingLow = false
                                    while (true) {
                                        if (remainingAfter == 0) {
                                            rangeEnd = end
                                            return@forward
                                        }
                                        // Reaching the text end mid-pair is invalid. Otherwise
                                        // rangeEnd keeps the text length, so fewer chars than
                                        // requested are taken.
                                        if (end >= rangeEnd) {
                                            if (expectingLow) {
                                                break@forwardScan
                                            }
                                            return@forward
                                        }
                                        val ch = editable[end]
                                        if (expectingLow) {
                                            if (!Character.isLowSurrogate(ch)) {
                                                break@forwardScan
                                            }
                                            remainingAfter--
                                            end++
                                            break
                                        }
                                        if (!Character.isSurrogate(ch)) {
                                            remainingAfter--
                                            end++
                                            continue
                                        }
                                        if (Character.isLowSurrogate(ch)) {
                                            break@forwardScan
                                        }
                                        end++
                                        expectingLow = true
                                    }
                                }
                            }
                            rangeEnd = -1
                        }
                        // Either scan failing leaves the text unchanged.
                        if (start == -1 || rangeEnd == -1) {
                            return deleted
                        }
                    } else {
                        // In char mode the range is simply clamped to the text. For example,
                        // cursor 3 with beforeLength 5 gives start 0.
                        start = Math.max(start - beforeLength, 0)
                        rangeEnd = Math.min(end + afterLength, editable.length)
                    }
                    // Only EmojiMarkerSpan instances in the range matter. With none, nothing is
                    // deleted and false is returned.
                    val spans = editable.getSpans(start, rangeEnd, EmojiMarkerSpan::class.java)
                    if (spans != null && spans.size > 0) {
                        for (span in spans) {
                            val spanStart = editable.getSpanStart(span)
                            val spanEnd = editable.getSpanEnd(span)
                            // The range grows to the outermost span edges, so a marker is never
                            // cut in half.
                            start = Math.min(spanStart, start)
                            rangeEnd = Math.max(spanEnd, rangeEnd)
                        }
                        val from = Math.max(start, 0)
                        val to = Math.min(rangeEnd, editable.length)
                        // The deletion runs between beginBatchEdit and endBatchEdit on the
                        // batcher.
                        batcher.beginBatchEdit()
                        editable.delete(from, to)
                        batcher.endBatchEdit()
                        deleted = true
                    }
                }
            }
            return deleted
        }

        /**
         * Compares the java.vm.name system property with "Dalvik". A missing property yields null,
         * which makes the comparison false.
         */
        @JvmStatic
        fun isDalvik(): Boolean {
            return "Dalvik" == System.getProperty("java.vm.name")
        }
    }
}
