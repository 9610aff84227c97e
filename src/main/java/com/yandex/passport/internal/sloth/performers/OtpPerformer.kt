package com.yandex.passport.internal.sloth.performers

import com.yandex.passport.sloth.command.CommandErrorCode
import com.yandex.passport.sloth.command.CommandExecutor
import com.yandex.passport.sloth.command.CommandResult
import com.yandex.passport.sloth.command.MapResult
import com.yandex.passport.sloth.command.data.GetOtpData
import com.yandex.passport.sloth.data.SlothParams
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * Answers the page's get-OTP command with a time-based one-time password (RFC 6238: HMAC-SHA1 over
 * 30-second steps, six digits) made from the command's base32 [GetOtpData.secret] at its
 * [GetOtpData.timestamp] (seconds; now when absent). Without a secret it answers "no_secrets".
 */
internal class OtpPerformer : CommandExecutor<GetOtpData> {

    override suspend fun execute(
        params: SlothParams,
        argument: GetOtpData,
    ): D4.c_2<CommandResult, CommandErrorCode> {
        val secret = argument.secret?.let { decodeBase32(it) }
        if (secret == null || secret.isEmpty()) {
            return D4.b_2(CommandErrorCode.NO_SECRETS)
        }
        val seconds = argument.timestamp ?: (System.currentTimeMillis() / 1000)
        return D4.a_2(MapResult(mapOf("otp" to totp(secret, seconds / 30))))
    }

    private fun totp(key: ByteArray, counter: Long): String {
        val mac = Mac.getInstance("HmacSHA1")
        mac.init(SecretKeySpec(key, "HmacSHA1"))
        val hash = mac.doFinal(ByteArray(8) { i -> (counter ushr (56 - 8 * i)).toByte() })
        val offset = hash[hash.size - 1].toInt() and 0x0f
        val binary = ((hash[offset].toInt() and 0x7f) shl 24) or
            ((hash[offset + 1].toInt() and 0xff) shl 16) or
            ((hash[offset + 2].toInt() and 0xff) shl 8) or
            (hash[offset + 3].toInt() and 0xff)
        return (binary % 1_000_000).toString().padStart(6, '0')
    }

    /** RFC 4648 base32 (case-insensitive, padding and spaces ignored); null on a foreign character. */
    private fun decodeBase32(text: String): ByteArray? {
        val alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567"
        val out = java.io.ByteArrayOutputStream()
        var buffer = 0
        var bits = 0
        for (c in text.uppercase()) {
            if (c == '=' || c == ' ') continue
            val value = alphabet.indexOf(c)
            if (value < 0) return null
            buffer = (buffer shl 5) or value
            bits += 5
            if (bits >= 8) {
                out.write((buffer shr (bits - 8)) and 0xff)
                bits -= 8
            }
        }
        return out.toByteArray()
    }
}
