/*
 * Computes a short hash from the app's package name and its first signing signature and returns it
 * as a string result; computeSignatureHash does the hashing and can also be called on its own.
 */
package com.yandex.passport.internal.sloth.performers

import android.content.Context
import android.content.pm.PackageManager
import android.util.Base64
import com.yandex.passport.sloth.command.CommandErrorCode
import com.yandex.passport.sloth.command.CommandExecutor
import com.yandex.passport.sloth.command.CommandResult
import com.yandex.passport.sloth.command.StringResult
import com.yandex.passport.sloth.data.SlothParams
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Arrays

class SignatureHashPerformer(
    private val context: Context,
) : CommandExecutor<Unit> {

    override suspend fun execute(
        params: SlothParams,
        argument: Unit,
    ): D4.c_2<CommandResult, CommandErrorCode> {
        // Any throwable, such as a null signatures array failing the !! check, becomes an "Error:
        // ..." string inside a normal result rather than an error code.
        return D4.a_2(StringResult(try {
            val packageName = context.packageName
            val packageManager = context.packageManager
            val signature = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES)
                .signatures!![0].toCharsString()
            computeSignatureHash(packageName, signature)
        } catch (t: Throwable) {
            "Error: ${t.message}"
        }))
    }

    companion object {
        @JvmStatic
        @Throws(NoSuchAlgorithmException::class)
        fun computeSignatureHash(packageName: String, signature: String): String {
            val message = "$packageName $signature"
            val digest = MessageDigest.getInstance("SHA-256")
            digest.update(message.toByteArray(StandardCharsets.UTF_8))
            // Only the first 9 of the 32 SHA-256 bytes are kept; 9 bytes are 72 bits, which Base64
            // without padding writes as exactly 12 characters.
            val truncatedHash = Arrays.copyOfRange(digest.digest(), 0, 9)
            val base64Hash = Base64.encodeToString(truncatedHash, Base64.NO_PADDING or Base64.NO_WRAP)
            // Keeping 11 of those 12 characters gives a result of fixed length.
            return base64Hash.substring(0, 11)
        }
    }
}
