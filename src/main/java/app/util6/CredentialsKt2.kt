package app.util6

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.database.sqlite.SQLiteDatabase
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.text.Layout
import android.text.ParcelableSpan
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AlignmentSpan
import android.text.style.TextAppearanceSpan
import android.util.Base64
import android.util.Log
import android.util.TypedValue
import android.widget.RemoteViews
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.glance.appwidget.protobuf.ByteString
import T1.CredentialProvider
import U7.AssertionResult
import U7.AttestationResult
import U7.AuthenticatorResult
import U7.ErrorResult
import java.io.DataInputStream
import java.io.IOException
import java.io.InputStream
import java.io.UnsupportedEncodingException
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Collections
import java.util.concurrent.ExecutionException
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Encrypts content with a fresh 16-byte IV, turns the IV and the ciphertext into text with
 * C4.a_2.g, and mixes the two strings into one in a fixed layout that aesCbcDecryptMixed undoes.
 * Every failure (empty content, null or short key, cipher error, too-short text during mixing) is
 * logged through C5.g_2.p and yields "", so an empty result always means failure.
 */
fun encryptAndMix(content: String?, key: ByteArray?): String {
    var result = ""
    if (TextUtils.isEmpty(content)) {
        C5.g_2.p("CBC", "encrypt 2 content is null")
        return ""
    }
    if (key == null) {
        C5.g_2.p("CBC", "encrypt 2 key is null")
        return ""
    }
    // Only a lower bound is checked here. A 20-byte key passes this check, but Cipher.init rejects
    // it later, and aesCbcEncrypt turns that into an empty array.
    if (key.size < 16) {
        C5.g_2.p("CBC", "encrypt 2 key lengh is not right")
        return ""
    }
    // The IV is requested from B.a_2.z(16) on every call. The iv.size check below guards against a
    // shorter result, which would leave the output empty.
    val iv = B.a_2.z(16)
    val encrypted: ByteArray? = if (TextUtils.isEmpty(content)) {
        C5.g_2.p("CBC", "encrypt 5 content is null")
        ByteArray(0)
    } else if (key.size < 16) {
        C5.g_2.p("CBC", "encrypt 5 key lengh is not right")
        ByteArray(0)
    } else if (iv.size < 16) {
        C5.g_2.p("CBC", "encrypt 5 iv lengh is not right")
        ByteArray(0)
    } else {
        try {
            // Content is encoded as UTF-8 bytes. aesCbcEncrypt returns an empty array on any
            // cipher failure, which the isNotEmpty check below turns into a "" result.
            aesCbcEncrypt(content!!.toByteArray(charset("UTF-8")), key, iv)
        } catch (e: UnsupportedEncodingException) {
            C5.g_2.p("CBC", " cbc encrypt data error" + e.message)
            ByteArray(0)
        }
    }
    // An empty ciphertext skips the mixing step, so result keeps its initial "".
    if (encrypted != null && encrypted.isNotEmpty()) {
        val ivHex = C4.a_2.g(iv)
        val dataHex = C4.a_2.g(encrypted)
        if (!TextUtils.isEmpty(ivHex) && !TextUtils.isEmpty(dataHex)) {
            try {
                // Interleaves the ciphertext hex with the IV hex
                result = (dataHex.substring(0, 6) + ivHex.substring(0, 6) +
                    dataHex.substring(6, 10) + ivHex.substring(6, 16) +
                    dataHex.substring(10, 16) + ivHex.substring(16) +
                    dataHex.substring(16))
            } catch (e: Exception) {
                C5.g_2.p("CBC", "mix exception: ${e.message}")
            }
        }
    }
    return result
}

/**
 * AES/CBC/PKCS5Padding 加密
 */
fun aesCbcEncrypt(content: ByteArray?, key: ByteArray?, iv: ByteArray?): ByteArray {
    // Each guard logs its own message and returns an empty array, so callers only see empty versus
    // non-empty.
    if (content == null) {
        C5.g_2.p("CBC", "encrypt 6 content is null")
        return ByteArray(0)
    }
    if (content.isEmpty()) {
        C5.g_2.p("CBC", "encrypt 6 content length is 0")
        return ByteArray(0)
    }
    if (key == null) {
        C5.g_2.p("CBC", "encrypt 6 key is null")
        return ByteArray(0)
    }
    if (key.size < 16) {
        C5.g_2.p("CBC", "encrypt 6 key length is error")
        return ByteArray(0)
    }
    // iv must not be null. The !! throws NullPointerException instead of returning an empty array
    // the way the other checks do.
    if (iv!!.size < 16) {
        C5.g_2.p("CBC", "encrypt 6 iv length is error")
        return ByteArray(0)
    }
    // SecretKeySpec accepts any key length. Cipher.init then rejects lengths other than the AES
    // sizes, which lands in the InvalidKeyException branch.
    val skeySpec = SecretKeySpec(key, "AES")
    return try {
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec, IvParameterSpec(iv))
        // PKCS5 padding always adds 1–16 bytes, so 5 input bytes give 16 output bytes and 16 input
        // bytes give 32.
        cipher.doFinal(content)
    } catch (e: NoSuchAlgorithmException) {
        C5.g_2.p("CBC", "NoSuchAlgorithmException: ${e.message}")
        ByteArray(0)
    } catch (e: NoSuchPaddingException) {
        C5.g_2.p("CBC", "NoSuchPaddingException: ${e.message}")
        ByteArray(0)
    } catch (e: InvalidKeyException) {
        C5.g_2.p("CBC", "InvalidKeyException: ${e.message}")
        ByteArray(0)
    } catch (e: InvalidAlgorithmParameterException) {
        C5.g_2.p("CBC", "InvalidAlgorithmParameterException: ${e.message}")
        ByteArray(0)
    } catch (e: IllegalBlockSizeException) {
        C5.g_2.p("CBC", "IllegalBlockSizeException: ${e.message}")
        ByteArray(0)
    } catch (e: BadPaddingException) {
        C5.g_2.p("CBC", "BadPaddingException: ${e.message}")
        ByteArray(0)
    }
}

/**
 * Inverse of encryptAndMix. It pulls the IV text and the ciphertext text back out of the mixed
 * string, decodes both with C4.a_2.F, decrypts, and reads the bytes as UTF-8. Every failure
 * returns "", including a wrong key, since aesCbcDecrypt then yields an empty array.
 */
fun aesCbcDecryptMixed(mixed: String?, key: ByteArray?): String {
    if (TextUtils.isEmpty(mixed)) {
        C5.g_2.p("CBC", "decrypt 2 content is null")
        return ""
    }
    if (key == null) {
        C5.g_2.p("CBC", "decrypt 2 key is null")
        return ""
    }
    if (key.size < 16) {
        C5.g_2.p("CBC", "decrypt 2 key lengh is not right")
        return ""
    }
    // Splits the mixed string back into the IV hex and the ciphertext hex
    val ivWord = if (!TextUtils.isEmpty(mixed)) {
        try {
            // Takes 6 + 10 + 16 = 32 IV characters from positions 6–12, 16–26 and 32–48. A mixed
            // string shorter than 48 characters throws, is caught, and leaves ivWord empty, so the
            // method returns "".
            mixed!!.substring(6, 12) + mixed.substring(16, 26) + mixed.substring(32, 48)
        } catch (e: Exception) {
            C5.g_2.p("CBC", "getIv exception : ${e.message}")
            ""
        }
    } else {
        ""
    }
    val encryptWord = if (!TextUtils.isEmpty(mixed)) {
        try {
            // Takes the complementary ranges 0–6, 12–16, 26–32 and 48–end. Joined in this order
            // they rebuild the data text that encryptAndMix split.
            mixed!!.substring(0, 6) + mixed.substring(12, 16) + mixed.substring(26, 32) + mixed.substring(48)
        } catch (e: Exception) {
            C5.g_2.p("CBC", "get encryptword exception : ${e.message}")
            ""
        }
    } else {
        ""
    }
    var result = ""
    if (TextUtils.isEmpty(ivWord)) {
        C5.g_2.p("CBC", "decrypt 2 iv is null")
        return ""
    }
    if (TextUtils.isEmpty(encryptWord)) {
        C5.g_2.p("CBC", "decrypt 2 encrypt content is null")
        return ""
    }
    // The decoded IV must hold at least 16 bytes. With 32 characters of input that holds when
    // C4.a_2.F yields one byte per two characters.
    val iv = C4.a_2.F(ivWord)
    if (TextUtils.isEmpty(encryptWord)) {
        C5.g_2.p("CBC", "decrypt 4 content is null")
        return result
    }
    if (key.size < 16) {
        C5.g_2.p("CBC", "decrypt 4 key lengh is not right")
        return result
    }
    if (iv.size < 16) {
        C5.g_2.p("CBC", "decrypt 4 iv lengh is not right")
        return result
    }
    try {
        val decoded = C4.a_2.F(encryptWord)
        // A failed decryption gives an empty array, which decodes to "", the same value returned
        // by every other failure path.
        val decrypted = aesCbcDecrypt(decoded, key, iv)
        result = String(decrypted, charset("UTF-8"))
        return result
    } catch (e: UnsupportedEncodingException) {
        C5.g_2.p("CBC", " cbc decrypt data error${e.message}")
        return result
    }
}

/**
 * AES/CBC/PKCS5Padding 解密
 */
fun aesCbcDecrypt(content: ByteArray?, key: ByteArray?, iv: ByteArray?): ByteArray {
    // content must not be null. The !! throws, unlike the key and iv checks below, which log and
    // return an empty array.
    if (content!!.isEmpty()) {
        C5.g_2.p("CBC", "decrypt 6 content length is 0")
        return ByteArray(0)
    }
    if (key == null) {
        C5.g_2.p("CBC", "decrypt 6 key is null")
        return ByteArray(0)
    }
    if (key.size < 16) {
        C5.g_2.p("CBC", "decrypt 6 key length is error")
        return ByteArray(0)
    }
    if (iv == null) {
        C5.g_2.p("CBC", "decrypt 6 iv is null")
        return ByteArray(0)
    }
    if (iv.size < 16) {
        C5.g_2.p("CBC", "decrypt 6 iv length is error")
        return ByteArray(0)
    }
    val skeySpec = SecretKeySpec(key, "AES")
    return try {
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.DECRYPT_MODE, skeySpec, IvParameterSpec(iv))
        // A wrong key usually surfaces as a padding failure in doFinal, which is why the
        // BadPaddingException branch also logs that the key is not right.
        cipher.doFinal(content)
    } catch (e: NoSuchAlgorithmException) {
        C5.g_2.p("CBC", "NoSuchAlgorithmException: ${e.message}")
        ByteArray(0)
    } catch (e: NoSuchPaddingException) {
        C5.g_2.p("CBC", "NoSuchPaddingException: ${e.message}")
        ByteArray(0)
    } catch (e: InvalidKeyException) {
        C5.g_2.p("CBC", "InvalidKeyException: ${e.message}")
        ByteArray(0)
    } catch (e: InvalidAlgorithmParameterException) {
        C5.g_2.p("CBC", "InvalidAlgorithmParameterException: ${e.message}")
        ByteArray(0)
    } catch (e: IllegalBlockSizeException) {
        C5.g_2.p("CBC", "IllegalBlockSizeException: ${e.message}")
        ByteArray(0)
    } catch (e: BadPaddingException) {
        C5.g_2.p("CBC", "BadPaddingException: ${e.message}")
        C5.g_2.p("CBC", "key is not right")
        ByteArray(0)
    }
}

/**
 * Holds the single SharedPreferences instance once getPreferences has run. It is null before that
 * first call.
 */
@JvmField
var prefs: SharedPreferences? = null
const val DEFAULT_FLAGS = 0

@Synchronized
fun getPreferences(context: Context): SharedPreferences? {
    if (prefs == null) {
        prefs = context.createDeviceProtectedStorageContext().getSharedPreferences("aegis", 0)
    }
    return prefs
}

fun intsEqual(first: Int, second: Int): Boolean {
    return first == second
}

/**
 * Renders bytes as a printable string. Quote, apostrophe and backslash get a backslash prefix, the
 * listed control bytes get letter escapes, bytes 32–126 are copied as characters, and every other
 * byte becomes a backslash followed by three octal digits.
 */
fun escapeBytesForDisplay(bytes: ByteString): String {
    val builder = StringBuilder(bytes.size())
    var i = 0
    while (i < bytes.size()) {
        val currentByte = bytes.d(i).toInt()
        if (currentByte == 34) {
            builder.append("\\\"")
        } else if (currentByte == 39) {
            builder.append("\\'")
        } else if (currentByte == 92) {
            builder.append("\\\\")
        } else if (currentByte == 7) {
            builder.append("\\a")
        } else if (currentByte == 8) {
            builder.append("\\b")
        } else if (currentByte == 9) {
            builder.append("\\t")
        } else if (currentByte == 10) {
            builder.append("\\n")
        } else if (currentByte == 11) {
            builder.append("\\v")
        } else if (currentByte == 12) {
            builder.append("\\f")
        } else if (currentByte == 13) {
            builder.append("\\r")
        } else if (currentByte in 32..126) {
            builder.append(currentByte.toChar())
        } else {
            // Octal escape
            builder.append('\\')
            // ushr and the masks keep sign-extended negative bytes in range. Byte -1 gives (-1
            // ushr 6) and 3 = 3, (-1 ushr 3) and 7 = 7, and -1 and 7 = 7, which is appended as
            // \377. Byte 1 gives \001.
            builder.append((((currentByte ushr 6) and 3) + 48).toChar())
            builder.append((((currentByte ushr 3) and 7) + 48).toChar())
            builder.append(((currentByte and 7) + 48).toChar())
        }
        i++
    }
    return builder.toString()
}

/**
 * Returns a credential provider, or null. From API 34 on the result comes from T1.p_2. On older
 * versions it scans this app's own services for a provider class name in their metadata and
 * instantiates the candidates reflectively. PackageManager.NameNotFoundException from
 * getPackageInfo propagates to the caller.
 */
@Throws(PackageManager.NameNotFoundException::class)
fun createCredentialProvider(context: Context): CredentialProvider? {
    var provider: CredentialProvider? = null
    if (Build.VERSION.SDK_INT >= 34) {
        provider = T1.p_2(context)
    } else if (Build.VERSION.SDK_INT <= 33) {
        val pm = context.packageManager
        val packageInfo = pm.getPackageInfo(context.packageName, 132)
        val result = ArrayList<String>()
        val serviceInfo = packageInfo.services
        if (serviceInfo != null) {
            val flattenedMetadata = serviceInfo.map { it.metaData }
            for (metadatum in flattenedMetadata) {
                // A service without metadata, or without this key, contributes nothing. Several
                // services can each add a class name.
                val providerKey = metadatum?.getString("androidx.credentials.CREDENTIAL_PROVIDER_KEY")
                if (providerKey != null) {
                    result.add(providerKey)
                }
            }
        }
        val matchingProviders = result.toList()
        if (matchingProviders.isNotEmpty()) {
            var oemProvider: CredentialProvider? = null
            val it = matchingProviders.iterator()
            // If exactly one instantiated provider reports isAvailableOnDevice, it is returned.
            // When a second available one appears, the loop breaks before provider is assigned, so
            // the method returns null.
            while (true) {
                if (!it.hasNext()) {
                    provider = oemProvider
                    break
                }
                val key = it.next()
                // Any failure for one key (class missing, no Context constructor, wrong type,
                // constructor throwing) is swallowed by the Throwable catch, and the loop moves on
                // to the next key.
                try {
                    val constructor = Class.forName(key).getConstructor(Context::class.java)
                    val instance = constructor.newInstance(context) as CredentialProvider
                    if (instance.isAvailableOnDevice()) {
                        if (oemProvider != null) {
                            Log.i("CredProviderFactory", "Only one active OEM CredentialProvider allowed")
                            break
                        }
                        oemProvider = instance
                    }
                } catch (t: Throwable) {
                }
            }
        }
    }
    return provider
}

/**
 * Joins the Base64 SHA-1 digests of every signing signature with ":", for example "A:B" for two
 * signatures. If the package can't be found or SHA1 isn't available, the result is "".
 */
val Context.signatureSha1Hashes: String
    get() {
        return try {
            val signatures = packageManager
                .getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures
            val signaturesSha1Hash = StringBuilder()
            val md = MessageDigest.getInstance("SHA1")
            for (signature in signatures) {
                md.update(signature.toByteArray())
                // digest() resets the MessageDigest, so each signature is hashed on its own and
                // not chained onto the previous one.
                val digest = md.digest()
                // Base64.DEFAULT ends its output with a line break, so each entry carries a
                // trailing newline before its ":".
                signaturesSha1Hash.append(Base64.encodeToString(digest, Base64.DEFAULT)).append(":")
            }
            // Remove trailing ":".
            if (signaturesSha1Hash.isNotEmpty()) {
                // Drops only the final ":". With no signatures the builder stays empty and the
                // result is "".
                signaturesSha1Hash.setLength(signaturesSha1Hash.length - 1)
            }
            signaturesSha1Hash.toString()
        } catch (e1: PackageManager.NameNotFoundException) {
            ""
        } catch (e1: NoSuchAlgorithmException) {
            ""
        }
    }

fun loadDrawable(resId: Int, context: Context): Drawable? {
    return media.core.J0_2.b().c(resId, context)
}

/**
 * Looks up a group index with t.a(mills) and returns the first entry of that group's list. It
 * returns null when the index is -1 or the list is empty.
 */
fun findFirstItem(mills: Int, t: Y6.h_2): Y6.m_2? {
    val groupPosition = t.a(mills)
    return if (groupPosition == -1) {
        null
    } else {
        // The cast throws ClassCastException if the entry at that index is not a Y6.a_2.
        val item = t.c[groupPosition] as Y6.a_2
        val items = item.c
        if (!items.isEmpty()) items[0] as Y6.m_2 else null
    }
}

fun AuthenticatorResult?.describeResultType(): String = when (this) {
    is AssertionResult -> "assertion"
    is AttestationResult -> "attestation"
    is ErrorResult -> "error"
    else -> "unknown"
}

/**
 * Returns the credential pair for an environment. An entry already present in v wins. Otherwise
 * each of the five known environment constants maps to a fixed pair, and any other value throws
 * IllegalArgumentException. A freshly built pair is not stored back into v.
 */
fun com.yandex.passport.internal.properties.o_2.getEnvironmentCredentials(
    environment: com.yandex.passport.internal.g_2,
): com.yandex.passport.internal.credentials.e_2 {
    (v[environment] as com.yandex.passport.internal.credentials.e_2?)?.let { return it }
    // Environments c and g map to identical string pairs.
    val creds = if (environment == com.yandex.passport.internal.g_2.c) {
        com.yandex.passport.internal.credentials.e_2("ixnjN8BEmi9OU0ifuyHE/ZiAlm37wI/2TrjUvOxE+sKGbcEOyOL9IxAvw7CWru/K", "iU22HYpAkbcAJLV6lf7Rn88TkDyl3p75/4+lBDT44hOpil36erxpPGmkTrRmttym")
    } else if (environment == com.yandex.passport.internal.g_2.e) {
        com.yandex.passport.internal.credentials.e_2("30ijQ8HRkf8fOch+o6dM+So9Fehlk2+ASN3yODd9zekCziVhTFSM/dTo7s0CpQTV", "3xG+FMWbiixHYFg0z0/I+1BkFIKCfkpwGRwL0uuZ7sxAc2I+CTGo7OY80zvM16j0")
    } else if (environment == com.yandex.passport.internal.g_2.g) {
        com.yandex.passport.internal.credentials.e_2("ixnjN8BEmi9OU0ifuyHE/ZiAlm37wI/2TrjUvOxE+sKGbcEOyOL9IxAvw7CWru/K", "iU22HYpAkbcAJLV6lf7Rn88TkDyl3p75/4+lBDT44hOpil36erxpPGmkTrRmttym")
    } else if (environment == com.yandex.passport.internal.g_2.d) {
        com.yandex.passport.internal.credentials.e_2("0Bq4TcSQfi2iF7Q2fwSBcKVWvhJCWwWCPHzavJBIRW+btGnEjNb8eqFhetj3JYs6", "jUy+IriOzS5qErnojdoK+lapyugOeQuGoh3b76HNNo/1abMto/z0mHWAAwZn8JIH")
    } else {
        if (environment != com.yandex.passport.internal.g_2.f) {
            throw IllegalArgumentException("Unknown environment $environment")
        }
        com.yandex.passport.internal.credentials.e_2("jR7vSfejmzeJSgBihajIb+Z3zN7XIrlPRKDQUgnzksgPMGM24JpbJkjbSh/tW2Cb", "iU/eUpTJ3EdWTol6msIFgYOUoQJ3pzSnAL+VCgm7FTgx3Hk/slKXuA+/ELIcSsBj")
    }
    return creds
}

/**
 * Keeps one wrapper per holder. It is rebuilt and stored in refHolder.b only when none exists or
 * the cached wrapper's a field differs from the database passed in, so repeated calls with the
 * same database reuse one object.
 */
fun getCachedDatabaseWrapper(refHolder: mf.a_2, sqLiteDatabase: SQLiteDatabase): e3.c_2 {
    var w = refHolder.b as e3.c_2?
    if (w == null || w.a != sqLiteDatabase) {
        w = e3.c_2(sqLiteDatabase)
        refHolder.b = w
    }
    return w
}

/**
 * Returns false for the eight connection-level header names, compared case-insensitively, and true
 * for every other name. A null name matches none of them and returns true.
 */
fun isEndToEndHeader(name: String?): Boolean {
    return (!"Connection".equals(name, ignoreCase = true) && !"Keep-Alive".equals(name, ignoreCase = true) &&
        !"Proxy-Authenticate".equals(name, ignoreCase = true) && !"Proxy-Authorization".equals(name, ignoreCase = true) &&
        !"TE".equals(name, ignoreCase = true) && !"Trailers".equals(name, ignoreCase = true) &&
        !"Transfer-Encoding".equals(name, ignoreCase = true) && !"Upgrade".equals(name, ignoreCase = true))
}

/**
 * Issues one or two range requests against the segment's first base URL, each run through a new
 * W6.l_2 whose c() is called. IOException from either run propagates and aborts the rest.
 */
@Throws(IOException::class)
fun downloadSegment(p: W6.d_2, v: s7.p_2, segment: Y6.m_2, protine: Boolean) {
    val segmentKey = segment.e
    u7.b_2.l(segmentKey)
    var key_ = segmentKey
    val url = segment.b

    if (protine) {
        // When protine is set and segment.d() is null, the method returns without issuing any
        // request.
        val name = segment.d() ?: return
        // Tries to combine the segment's range with the one from d(). A non-null result becomes
        // the single range requested below.
        val addSegmentOrNull = key_.a(name, (url[0] as Y6.b_2).a)
        if (addSegmentOrNull == null) {
            // When the ranges can't be combined, the segment's own range is requested first, and
            // the range from d() is requested by the final call.
            val request = buildRequest(segment, (url[0] as Y6.b_2).a, key_, 0)
            val segmentDownloader = W6.l_2(v, request, segment.a, 0, null, p)
            segmentDownloader.c()
            key_ = name
        } else {
            key_ = addSegmentOrNull
        }
    }
    // Always runs. With protine false it is the only request, for the segment's own range.
    val request = buildRequest(segment, (url[0] as Y6.b_2).a, key_, 0)
    val segmentDownloader = W6.l_2(v, request, segment.a, 0, null, p)
    segmentDownloader.c()
}

/**
 * Fetches the text at uri and parses it with a Y6.e_2 parser into a Y6.c_2. IO, interruption and
 * execution exceptions propagate.
 */
@Throws(IOException::class, InterruptedException::class, ExecutionException::class)
fun probeMetadata(v: s7.p_2, uri: Uri): Y6.c_2 {
    val playlistParser: s7.Z_2 = Y6.e_2()
    val map = Collections.emptyMap<String, String>()
    u7.b_2.p(uri, "The uri must be set.")
    val request = s7.t_2(uri, 0L, 1, null, map, 0L, -1L, null, 1)
    val textClient = s7.g0_2(v)
    // The shared counter U6.q_2.f is incremented once per probe, before the read.
    U6.q_2.f.getAndIncrement()
    textClient.b = 0L
    val reader = s7.r_2(textClient, request)
    val result = try {
        reader.a()
        // The parser receives v.uri, which must be non-null, not the uri argument used to build
        // the request.
        playlistParser.parse(v.uri!!, reader)
    } finally {
        // Runs whether parsing succeeds or throws, so the reader is always handed to u7.I_2.h.
        u7.I_2.h(reader)
    }
    // Throws if the parser returns null or something that is not a Y6.c_2.
    return result!! as Y6.c_2
}

/**
 * Chooses the extractor from the format's MIME type. Types starting with "video/webm" or
 * "audio/webm" (parameters such as ";codecs=" still match) get z6.d_2(0), and every other type,
 * including null, gets B6.n_2.
 */
fun createMediaExtractor(trackType: Int, format: m6.T_2): W6.d_2 {
    val mimeType = format.k
    val extractor: t6.k = if (mimeType != null && (mimeType.startsWith("video/webm") || mimeType.startsWith("audio/webm"))) {
        z6.d_2(0)
    } else {
        B6.n_2()
    }
    return W6.d_2(extractor, trackType, format)
}

/**
 * Loads the painter inside a composer group opened by V(-2050850358) and closed by p(false). The
 * two calls must stay paired, or the composer's group structure breaks.
 */
fun rememberImagePainter(imageResource: pb.a_2, composer: h0.o_2): F0.c_2 {
    composer.V(-2050850358)
    val painter = Dc.J_2.S(imageResource.a, composer)
    composer.p(false)
    return painter
}

/**
 * Advances reader until groupLastKey lies strictly between reader.v and reader.u, or until both v
 * and the key are 0. Each pass calls J, calls writer.h() when reader.w(v) is true, and then calls
 * i.
 */
fun seekToGroup(reader: h0.C0_2, writer: h0.c_2, groupLastKey: Int) {
    val index = groupLastKey
    while (true) {
        val groupEnd = reader.v
        // If neither condition is ever met, the loop doesn't end, so callers must pass a key the
        // reader can reach.
        if (index > groupEnd && index < reader.u || groupEnd == 0 && index == 0) {
            break
        }
        reader.J()
        if (reader.w(reader.v)) writer.h()
        reader.i()
    }
}

fun readSqliteTableInfo(connection: c3.a_2, tableName: String): Z2.i_2 {
    val columns: Map<String, Z2.f_2> = let {
        val statement = connection.d("PRAGMA table_info(`${tableName}`)")
        try {
            // k() advances to the next row, so a false result here means the table has no columns
            // and the map is empty. The do-while below reuses the row already fetched.
            if (!statement.k()) {
                emptyMap()
            } else {
                val nameIndex = p3.A_2.q(statement, "name")
                val typeIndex = p3.A_2.q(statement, "type")
                val notNullIndex = p3.A_2.q(statement, "notnull")
                val pkIndex = p3.A_2.q(statement, "pk")
                val defaultValueIndex = p3.A_2.q(statement, "dflt_value")
                buildMap {
                    do {
                        val name = statement.j(nameIndex)
                        val type = statement.j(typeIndex)
                        // notnull is stored as an integer, and any non-zero value counts as true.
                        val notNull = statement.getLong(notNullIndex) != 0L
                        // pk is 0 for columns outside the primary key, otherwise the column's
                        // position in it.
                        val primaryKeyPosition = statement.getLong(pkIndex).toInt()
                        val defaultValue = if (statement.isNull(defaultValueIndex)) {
                            null
                        } else {
                            statement.j(defaultValueIndex)
                        }
                        put(name, Z2.f_2(primaryKeyPosition, 2, name, type, defaultValue, notNull))
                    } while (statement.k())
                }
            }
        } finally {
            statement.close()
        }
    }
    val foreignKeys: Set<Z2.g_2> = let {
        val statement = connection.d("PRAGMA foreign_key_list(`${tableName}`)")
        try {
            val sonId = p3.A_2.q(statement, "id")
            val indexIndex = p3.A_2.q(statement, "seq")
            val tableIndex = p3.A_2.q(statement, "table")
            val onDeleteIndex = p3.A_2.q(statement, "on_delete")
            val onUpdateIndex = p3.A_2.q(statement, "on_update")
            // u5.k.F reads every foreign-key row up front. reset() then rewinds the statement so
            // the loop below can walk the same rows again.
            val allForeignKeys = u5.k.F(statement)
            statement.reset()
            buildSet {
                while (statement.k()) {
                    // Only the first row of each foreign key starts an entry
                    if (statement.getLong(indexIndex) != 0L) continue
                    val id = statement.getLong(sonId).toInt()
                    val columnNames = ArrayList<String>()
                    val referenceColumnNames = ArrayList<String>()
                    // For a two-column key with id 0, the rows with seq 0 and seq 1 both match
                    // this filter, so one Z2.g_2 gets both column pairs while the seq 1 row was
                    // skipped above.
                    val foreignKeys = allForeignKeys.filter { (it as Z2.e_2).a == id }
                    foreignKeys.forEach {
                        columnNames.add((it as Z2.e_2).c)
                        referenceColumnNames.add(it.d)
                    }
                    add(
                        Z2.g_2(
                            statement.j(tableIndex),
                            statement.j(onDeleteIndex),
                            columnNames,
                            statement.j(onUpdateIndex),
                            referenceColumnNames
                        )
                    )
                }
            }
        } finally {
            statement.close()
        }
    }
    val indices: Set<Z2.h_2>? = run readIndices@{
        val statement = connection.d("PRAGMA index_list(`${tableName}`)")
        try {
            val nameIndex = p3.A_2.q(statement, "name")
            val originIndex = p3.A_2.q(statement, "origin")
            val uniqueIndex = p3.A_2.q(statement, "unique")
            // If any of the three columns is missing (q returns -1), the index set is reported as
            // null rather than empty.
            if (nameIndex == -1 || originIndex == -1 || uniqueIndex == -1) {
                null
            } else {
                buildSet {
                    while (statement.k()) {
                        // Only indices whose origin is "c", those made by CREATE INDEX, are read.
                        // Indices created for UNIQUE or PRIMARY KEY constraints are skipped.
                        if ("c" != statement.j(originIndex)) continue
                        // An unreadable index makes the whole index set unknown
                        val info = u5.k.G(
                            connection, statement.j(nameIndex),
                            statement.getLong(uniqueIndex) == 1L
                        )
                            ?: return@readIndices null
                        add(info)
                    }
                }
            }
        } finally {
            statement.close()
        }
    }
    return Z2.i_2(tableName, columns, foreignKeys, indices)
}

/**
 * Reads a big-endian int count and then that many ints. A count of 0 or less gives an empty array,
 * and a stream that ends early throws EOFException.
 */
fun readIntArrayFromStream(stream: InputStream): gd.a_2 {
    val c = DataInputStream(stream)
    return gd.a_2(*(1..c.readInt()).map { c.readInt() }.toIntArray())
}

/**
 * Sets text on a RemoteViews TextView. Size, colour and alignment go through view setters, while
 * weight and (before API 31) alignment become spans over the whole string. With a null style, only
 * the plain text and the max lines are applied.
 */
fun applyStyledText(
    views: RemoteViews,
    translationContext: q2.V0_2,
    viewId: Int,
    text: String,
    style: B2.h_2?,
    maxLines: Int,
    verticalTextGravity: Int,
) {
    // Integer.MAX_VALUE means no limit, so setMaxLines is only called for a real limit.
    if (maxLines != Integer.MAX_VALUE) views.setInt(viewId, "setMaxLines", maxLines)
    if (style == null) {
        views.setTextViewText(viewId, text)
        return
    }

    val str = SpannableString(text)
    val length = str.length

    // The size's type field in bits 32–39 must equal 1, which the message calls Sp. Any other unit
    // fails require with IllegalArgumentException.
    style.b?.also { fontSize ->
        require((fontSize.a and 0xff00000000L) == 4294967296L) {
            "Only Sp is currently supported for font sizes"
        }
        views.setTextViewTextSize(
            viewId,
            TypedValue.COMPLEX_UNIT_SP,
            q1.o_2.c(fontSize.a),
        )
    }

    val spansToAdd = ArrayList<ParcelableSpan>()
    val packageName = translationContext.a
    style.c?.also { fontWeight ->
        val textAppearance = when {
            // Weights 700 and 500 each pick their own text appearance resource, and every other
            // weight uses the third.
            fontWeight.a == 700 -> 2132017506
            fontWeight.a == 500 -> 2132017508
            else -> 2132017509
        }
        spansToAdd.add(
            TextAppearanceSpan(packageName, textAppearance)
        )
    }

    style.d?.also { textAlign ->
        // API 31+ applies the alignment as view gravity, older versions use an alignment span
        if (Build.VERSION.SDK_INT >= 31) {
            // The chosen value is OR-ed with verticalTextGravity, so horizontal and vertical
            // placement are set in one call. Unknown TextAlign codes log a warning and fall back
            // to the same value as code 4.
            val alignmentValue = when {
                B2.c_2.a(textAlign.a, 3) -> 1
                B2.c_2.a(textAlign.a, 1) -> 3
                B2.c_2.a(textAlign.a, 2) -> 5
                B2.c_2.a(textAlign.a, 4) -> 8388611
                B2.c_2.a(textAlign.a, 5) -> 8388613
                else -> {
                    Log.w(
                        "GlanceAppWidget",
                        "Unknown TextAlign: ${B2.c_2.b(textAlign.a)}",
                    )
                    8388611
                }
            }
            v2.c_2.a.a(views, viewId, alignmentValue or verticalTextGravity)
        } else {
            val alignment = when {
                B2.c_2.a(textAlign.a, 3) -> {
                    Layout.Alignment.ALIGN_CENTER
                }
                B2.c_2.a(textAlign.a, 1) -> {
                    // Codes 1 and 2 swap between ALIGN_OPPOSITE and ALIGN_NORMAL depending on
                    // translationContext.c, while codes 4 and 5 are fixed.
                    if (translationContext.c) {
                        Layout.Alignment.ALIGN_OPPOSITE
                    } else {
                        Layout.Alignment.ALIGN_NORMAL
                    }
                }
                B2.c_2.a(textAlign.a, 2) -> {
                    if (translationContext.c) {
                        Layout.Alignment.ALIGN_NORMAL
                    } else {
                        Layout.Alignment.ALIGN_OPPOSITE
                    }
                }
                B2.c_2.a(textAlign.a, 4) -> {
                    Layout.Alignment.ALIGN_NORMAL
                }
                B2.c_2.a(textAlign.a, 5) -> {
                    Layout.Alignment.ALIGN_OPPOSITE
                }
                else -> {
                    Log.w(
                        "GlanceAppWidget",
                        "Unknown TextAlign: ${B2.c_2.b(textAlign.a)}",
                    )
                    Layout.Alignment.ALIGN_NORMAL
                }
            }
            spansToAdd.add(AlignmentSpan.Standard(alignment))
        }
    }

    spansToAdd.forEach {
        // Each span covers the whole string from 0 to length. SPAN_INCLUSIVE_EXCLUSIVE lets the
        // span grow with text inserted at its start.
        str.setSpan(it, 0, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    }

    views.setTextViewText(viewId, str)

    // C2.i_2 holds a single colour value. For C2.j_2, API 31+ passes color.a to setTextColor
    // through androidx.core.widget.i_2.g, and older versions resolve one colour from
    // color.a(packageName).
    when (val color = style.a) {
        is C2.i_2 -> views.setTextColor(viewId, A0.H_2.E(color.a))
        is C2.j_2 -> {
            if (Build.VERSION.SDK_INT >= 31) {
                androidx.core.widget.i_2.g(
                    views,
                    viewId,
                    "setTextColor",
                    color.a,
                )
            } else {
                views.setTextColor(
                    viewId,
                    A0.H_2.E(color.a(packageName)),
                )
            }
        }
        else -> Log.w("GlanceAppWidget", "Unexpected text color: $color")
    }
}

fun createDefaultState(): U5.d_2 {
    val c = U5.d_2(2, false)
    c.b = null
    return c
}

/**
 * Applies the caller's changeOptions to a fresh builder and only then sets builder.a to true, so
 * the options can't leave a false. Building after that step means the result always carries it.
 */
fun buildConfigWith(changeOptions: wc.k): md.h_2 {
    val builder = md.l_2()
    changeOptions.invoke(builder)
    builder.a = true
    return md.h_2(builder)
}

/**
 * Emits a padded row. When vo is non-null, it holds a weighted Ih.c_2 view built from vo's fields,
 * with a placeholder colour from the theme colours. With vo null the row is emitted empty.
 */
fun CloudWidgetSection(vo: Ki.b_2?, composer: h0.o_2, changed: Int) {
    composer.W(1818952816)
    // With changed = 0, composer.g(vo) true gives 4, and 4 and 3 = 0, so the body runs. False
    // gives 2, and 2 and 3 = 2, so when composer.x() is also true, composer.N() runs and nothing
    // is emitted.
    if ((((if ((changed and 6) == 0) (if (composer.g(vo)) 4 else 2) or changed else changed)) and 3) == 2 && composer.x()) {
        composer.N()
    } else {
        val modifier = androidx.compose.foundation.layout.b_2.k(androidx.compose.foundation.layout.c_2.a, 16f, 0f, 2)
        val measurePolicy = O.c0_2.a(O.m_2.a, t0.c_2.j, composer, 0)
        val compositeKeyHash = composer.P
        val localMap = composer.m()
        val materialized = t0.a_2.d(composer, modifier)
        val constructor = S0.j_2.b
        // Y() begins the node. When composer.O is true a new node is made with l(constructor),
        // otherwise i0() is called, and the four h0.b_2.y calls then set its policy, locals, hash
        // and modifier in that order.
        composer.Y()
        if (composer.O) {
            composer.l(constructor)
        } else {
            composer.i0()
        }
        h0.b_2.y(composer, measurePolicy, S0.j_2.g)
        h0.b_2.y(composer, localMap, S0.j_2.f)
        val setCompositeKeyHash = S0.j_2.j
        if (composer.O || composer.H() != compositeKeyHash) {
            A1.f_2.t(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
        }
        h0.b_2.y(composer, materialized, S0.j_2.d)
        composer.U(-2086182148)
        if (vo != null) {
            composer.U(94377234)
            val colorsLocal = nj.e_2.c
            val colors = composer.k(colorsLocal) as nj.d_2
            composer.p(false)
            val placeholderColor = colors.h.a
            val widgetVo = Ih.c_2(vo.a, vo.b, placeholderColor, vo.c, vo.d)
            if (!(1.0f > 0.0)) {
                P.a_2.a("invalid weight; must be greater than zero")
            }
            val weight = hf.l_2.t(1.0f, Float.MAX_VALUE)
            val element = LayoutWeightElement(weight, true)
            composer.U(94377234)
            val backgroundColors = composer.k(colorsLocal) as nj.d_2
            composer.p(false)
            w5.j_2.a(widgetVo, androidx.compose.foundation.a_2.a(element, backgroundColors.d.b, A0.H_2.a), composer, 0)
        }
        composer.p(false)
        composer.p(true)
    }
    // The restart object goes into scope.d only when r() returns a scope. The trailing 12 is
    // passed to the shared Dg.a_2 constructor and differs per call site.
    val scope = composer.r()
    if (scope != null) {
        scope.d = Dg.a_2(vo, changed, 12)
    }
}

/**
 * Draws a fill-size canvas with the theme colour colors.e.d, using the Gi.g_2 draw block with
 * variant 0. FillDividerSecondary differs only in passing variant 1.
 */
fun FillDivider(changed: Int, composer: h0.o_2) {
    composer.W(154834579)
    // This function has no changeable parameters, so changed == 0 together with composer.x() is
    // enough to call N() and emit nothing.
    if (changed == 0 && composer.x()) {
        composer.N()
    } else {
        composer.U(94377234)
        val colors = composer.k(nj.e_2.c) as nj.d_2
        composer.p(false)
        val color = colors.e.d
        val fill = androidx.compose.foundation.layout.c_2.a
        composer.U(-1654469511)
        val colorChanged = composer.f(color)
        var drawBlock = composer.H()
        // The cached draw block is reused unless the colour changed or the slot still holds the
        // h0.k.a sentinel, in which case a new block is built and stored with f0.
        if (colorChanged || drawBlock === h0.k.a) {
            drawBlock = Gi.g_2(color, 0)
            composer.f0(drawBlock)
        }
        val onDraw = drawBlock as wc.k
        composer.p(false)
        e9.b_2.b(fill, onDraw, composer, 6)
    }
    val scope = composer.r()
    if (scope != null) {
        scope.d = Gi.h_2(changed, 0)
    }
}

/**
 * Draws client's data on a full-size canvas with an "Accuracy" label in the top-start corner.
 * Scale, offset, matrix and text style live in remembered slots. The draw and tap handlers are
 * rebuilt when their inputs change, and the transform handler is built only once.
 */
fun AccuracyOverlay(client: cj.u_2, composer: h0.o_2, changed: Int) {
    composer.W(634675675)
    val dirty = if ((changed and 6) == 0) {
        (if (composer.g(client)) 4 else 2) or changed
    } else {
        changed
    }
    if ((dirty and 3) == 2 && composer.x()) {
        composer.N()
    } else {
        val unitKey = app.unsigned.C_2.a
        composer.U(-25507117)
        // Bits 1–3 of dirty belong to client, and the value 4 means composer.g(client) reported a
        // change, which forces the client-dependent blocks below to be rebuilt.
        val clientBits = dirty and 0xe
        val clientChanged = if (clientBits == 4) 1 else 0
        var disposableBlock = composer.H()
        val empty = h0.k.a
        if (clientChanged != 0 || disposableBlock === empty) {
            // Bb.d_2(22, client) is stored as the effect block passed to h0.b_2.d with the shared
            // unit key. It is rebuilt only when client changes.
            disposableBlock = Bb.d_2(22, client)
            composer.f0(disposableBlock)
        }
        val effect = disposableBlock as wc.k
        composer.p(false)
        h0.b_2.d(unitKey, effect, composer)
        val textMeasurer = u5.o_2.w(composer)
        composer.U(-25502024)
        var scaleValue = composer.H()
        // Scale starts at 1.0 and offset at zero. These holders are created only when their slot
        // is empty, so gesture updates survive recomposition.
        if (scaleValue === empty) {
            scaleValue = h0.b_2.t(1.0f)
            composer.f0(scaleValue)
        }
        val scale = scaleValue as h0.W_2
        var offsetValue = M0.k.l(composer, false, -25500415)
        if (offsetValue === empty) {
            offsetValue = h0.b_2.t(z0.d_2(0L))
            composer.f0(offsetValue)
        }
        val offset = offsetValue as h0.W_2
        var matrixValue = M0.k.l(composer, false, -25498578)
        if (matrixValue === empty) {
            val values = A0.B_2.a()
            val matrix = A0.B_2(values)
            composer.f0(matrix)
            matrixValue = matrix
        }
        val matrixValues = (matrixValue as A0.B_2).a
        var styleValue = M0.k.l(composer, false, -25497168)
        if (styleValue === empty) {
            val defaultStyle = d1.O_2.d
            val fontSize = O7.a_2.z(1.5)
            styleValue = d1.O_2.a(defaultStyle, A0.s_2.b, fontSize, null, null, 0L, 0, 0L, null, null, 16777212)
            composer.f0(styleValue)
        }
        val labelStyle = styleValue as d1.O_2
        composer.p(false)
        val pointsState = h0.b_2.k(client.g, null, null, composer, 48, 2)
        val accuracyState = h0.b_2.l(client.h, composer)
        val modifierCompanion = t0.n_2.a
        composer.U(-25488688)
        var gestureHandler = composer.H()
        // The transform handler captures the scale and offset holders, which never change
        // identity, so it is built once and never invalidated.
        if (gestureHandler === empty) {
            gestureHandler = W.w_2(4, scale, offset)
            composer.f0(gestureHandler)
        }
        val transformHandler = gestureHandler as PointerInputEventHandler
        composer.p(false)
        val transformModifier = M0.C_2.a(modifierCompanion, unitKey, transformHandler)
        composer.U(-25480672)
        // The tap handler depends on the matrix values and client. A change in either rebuilds it
        // through W.w_2(5, ...).
        val tapInvalid = composer.i(matrixValues) or (clientBits == 4)
        var tapHandlerValue = composer.H()
        if (tapInvalid || tapHandlerValue === empty) {
            tapHandlerValue = W.w_2(5, matrixValues, client)
            composer.f0(tapHandlerValue)
        }
        val tapHandler = tapHandlerValue as PointerInputEventHandler
        composer.p(false)
        val boxModifier = M0.C_2.a(transformModifier, unitKey, tapHandler)
        val topStart = t0.c_2.a
        val boxPolicy = O.q_2.d(topStart, false)
        val compositeKeyHash = composer.P
        val localMap = composer.m()
        val materialized = t0.a_2.d(composer, boxModifier)
        val constructor = S0.j_2.b
        composer.Y()
        if (composer.O) {
            composer.l(constructor)
        } else {
            composer.i0()
        }
        h0.b_2.y(composer, boxPolicy, S0.j_2.g)
        h0.b_2.y(composer, localMap, S0.j_2.f)
        val setCompositeKeyHash = S0.j_2.j
        if (composer.O || composer.H() != compositeKeyHash) {
            A1.f_2.t(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
        }
        h0.b_2.y(composer, materialized, S0.j_2.d)
        val boxScope = androidx.compose.foundation.layout.a_2.a
        val canvasModifier = androidx.compose.foundation.a_2.a(androidx.compose.foundation.layout.c_2.c, A0.s_2.b, A0.H_2.a)
        composer.U(-534684632)
        // The draw block is rebuilt if any of its five inputs reports a change, since it captures
        // all of them plus the remembered scale, offset and style.
        val drawInvalid = composer.i(matrixValues) or (clientBits == 4) or composer.g(accuracyState) or
            composer.g(textMeasurer) or composer.g(pointsState)
        var drawBlock = composer.H()
        if (drawInvalid || drawBlock === empty) {
            val draw = cj.j_2(matrixValues, client, scale, offset, accuracyState, textMeasurer, labelStyle, pointsState)
            composer.f0(draw)
            drawBlock = draw
        }
        val onDraw = drawBlock as wc.k
        composer.p(false)
        e9.b_2.b(canvasModifier, onDraw, composer, 6)
        // The label reads field b of the current accuracy value. Reading the state here makes a
        // new accuracy value recompose the text.
        val label = "Accuracy: " + (accuracyState.getValue() as cj.i_2).b
        val fontSize = O7.a_2.A(10)
        val textColor = A0.s_2.i
        b0.q1_2.b(label, boxScope.a(modifierCompanion, topStart), textColor, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3456,
            0, 131056)
        composer.p(true)
    }
    val scope = composer.r()
    if (scope != null) {
        scope.d = Dg.a_2(client, changed, 27)
    }
}

/**
 * Same as FillDivider but with variant 1 for Gi.g_2 and Gi.h_2, and its own group keys.
 */
fun FillDividerSecondary(changed: Int, composer: h0.o_2) {
    composer.W(1006076538)
    if (changed == 0 && composer.x()) {
        composer.N()
    } else {
        composer.U(94377234)
        val colors = composer.k(nj.e_2.c) as nj.d_2
        composer.p(false)
        val color = colors.e.d
        val fill = androidx.compose.foundation.layout.c_2.a
        composer.U(1527541858)
        val colorChanged = composer.f(color)
        var drawBlock = composer.H()
        if (colorChanged || drawBlock === h0.k.a) {
            drawBlock = Gi.g_2(color, 1)
            composer.f0(drawBlock)
        }
        val onDraw = drawBlock as wc.k
        composer.p(false)
        e9.b_2.b(fill, onDraw, composer, 6)
    }
    val scope = composer.r()
    if (scope != null) {
        scope.d = Gi.h_2(changed, 1)
    }
}

/**
 * Emits a clickable row running item.c, with the title on the left taking the remaining width and
 * a check icon on the right.
 */
fun CheckedTextRow(item: tg.d_2, composer: h0.o_2, changed: Int) {
    composer.W(-1488476704)
    if ((((if ((changed and 6) == 0) (if (composer.g(item)) 4 else 2) or changed else changed)) and 3) == 2 && composer.x()) {
        composer.N()
    } else {
        val modifierCompanion = t0.n_2.a
        val rowModifier = androidx.compose.foundation.layout.b_2.k(androidx.compose.foundation.a_2.d(modifierCompanion, false, null,
            item.c, 7), 24f, 0f, 2)
        val measurePolicy = O.c0_2.a(O.m_2.a, t0.c_2.j, composer, 0)
        val compositeKeyHash = composer.P
        val localMap = composer.m()
        val materialized = t0.a_2.d(composer, rowModifier)
        val constructor = S0.j_2.b
        composer.Y()
        if (composer.O) {
            composer.l(constructor)
        } else {
            composer.i0()
        }
        h0.b_2.y(composer, measurePolicy, S0.j_2.g)
        h0.b_2.y(composer, localMap, S0.j_2.f)
        val setCompositeKeyHash = S0.j_2.j
        if (composer.O || composer.H() != compositeKeyHash) {
            A1.f_2.t(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
        }
        h0.b_2.y(composer, materialized, S0.j_2.d)
        val title = item.a.a(composer)
        val heightModifier = androidx.compose.foundation.layout.c_2.m(androidx.compose.foundation.layout.c_2.b(modifierCompanion, 44f),
            t0.c_2.k, 2)
        if (!(1.0f > 0.0)) {
            P.a_2.a("invalid weight; must be greater than zero")
        }
        val titleModifier = heightModifier.j0(LayoutWeightElement(hf.l_2.t(1.0f, Float.MAX_VALUE), true))
        val titleStyle = nj.f_2.h
        composer.U(94377234)
        val colorsLocal = nj.e_2.c
        val colors = composer.k(colorsLocal) as nj.d_2
        composer.p(false)
        e0.x1_2.b(title, titleModifier, colors.b.a, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0, 65528)
        val checkPainter = Dc.J_2.S(2131231402, composer)
        composer.U(94377234)
        val iconColors = composer.k(colorsLocal) as nj.d_2
        composer.p(false)
        val tint = iconColors.b.a
        // The icon is always laid out. Only the float given to z0.b_2.a switches between 1.0 and
        // 0.0 with item.b, so the row width doesn't change with the checked state.
        app.ui.screen.L.a(checkPainter, null,
            z0.b_2.a(androidx.compose.foundation.layout.c_2.g(androidx.compose.foundation.layout.b_2.k(modifierCompanion, 0f,
                14f, 1), 16f), if (item.b) 1.0f else 0.0f), tint, composer, 48, 0)
        composer.p(true)
    }
    val scope = composer.r()
    if (scope != null) {
        scope.d = sg.q_2(item, changed, 1)
    }
}

/**
 * Emits a 44-high row with a single-line weighted title and a 64-wide action icon whose click runs
 * item.b.
 */
fun TextWithActionIconRow(item: tg.e_2, composer: h0.o_2, changed: Int) {
    composer.W(-2053766616)
    if ((((if ((changed and 6) == 0) (if (composer.g(item)) 4 else 2) or changed else changed)) and 3) == 2 && composer.x()) {
        composer.N()
    } else {
        val modifierCompanion = t0.n_2.a
        val rowModifier = androidx.compose.foundation.layout.c_2.b(modifierCompanion, 44f)
        val measurePolicy = O.c0_2.a(O.m_2.a, t0.c_2.j, composer, 0)
        val compositeKeyHash = composer.P
        val localMap = composer.m()
        val materialized = t0.a_2.d(composer, rowModifier)
        val constructor = S0.j_2.b
        composer.Y()
        if (composer.O) {
            composer.l(constructor)
        } else {
            composer.i0()
        }
        h0.b_2.y(composer, measurePolicy, S0.j_2.g)
        h0.b_2.y(composer, localMap, S0.j_2.f)
        val setCompositeKeyHash = S0.j_2.j
        if (composer.O || composer.H() != compositeKeyHash) {
            A1.f_2.t(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
        }
        h0.b_2.y(composer, materialized, S0.j_2.d)
        val title = item.a.a(composer)
        val titleStyle = nj.f_2.i
        val fontSize = O7.a_2.A(20)
        composer.U(94377234)
        val colorsLocal = nj.e_2.c
        val colors = composer.k(colorsLocal) as nj.d_2
        composer.p(false)
        val titleColor = colors.b.a
        if (!(1.0f > 0.0)) {
            P.a_2.a("invalid weight; must be greater than zero")
        }
        val element = LayoutWeightElement(hf.l_2.t(1.0f, Float.MAX_VALUE), true)
        val padding = 24f
        val titleModifier = androidx.compose.foundation.layout.b_2.m(element, padding, 0f, 0f, 0f, 14)
        val fillHeight = androidx.compose.foundation.layout.c_2.b
        e0.x1_2.b(title, androidx.compose.foundation.layout.c_2.m(titleModifier.j0(fillHeight), null, 3), titleColor, 0L, null, null, null, 0L, null,
            null, fontSize, 2, false, 0, 0, null, titleStyle, composer, 0, 54, 62456)
        val actionPainter = Dc.J_2.S(2131231013, composer)
        composer.U(94377234)
        val iconColors = composer.k(colorsLocal) as nj.d_2
        composer.p(false)
        val tint = iconColors.b.a
        app.ui.screen.L.a(actionPainter, null,
            androidx.compose.foundation.a_2.d(androidx.compose.foundation.layout.c_2.m(androidx.compose.foundation.layout.b_2.m(androidx.compose.foundation.layout.c_2.k(modifierCompanion,
                64f), 16f, 0f, padding, 0f, 10).j0(fillHeight), null, 3), false, null, item.b, 7), tint, composer, 48, 0)
        composer.p(true)
    }
    val scope = composer.r()
    if (scope != null) {
        scope.d = sg.q_2(item, changed, 0)
    }
}

/**
 * Emits a 40-high row whose title and subtitle each take an equal weighted share. The subtitle
 * uses the secondary colour colors.b.b and at most 2 lines.
 */
fun TitleSubtitleRow(item: tg.f_2, composer: h0.o_2, changed: Int) {
    composer.W(-1410452536)
    if ((((if ((changed and 6) == 0) (if (composer.g(item)) 4 else 2) or changed else changed)) and 3) == 2 && composer.x()) {
        composer.N()
    } else {
        val modifierCompanion = t0.n_2.a
        val rowModifier = androidx.compose.foundation.layout.c_2.b(modifierCompanion, 40f)
        val measurePolicy = O.c0_2.a(O.m_2.a, t0.c_2.j, composer, 0)
        val compositeKeyHash = composer.P
        val localMap = composer.m()
        val materialized = t0.a_2.d(composer, rowModifier)
        val constructor = S0.j_2.b
        composer.Y()
        if (composer.O) {
            composer.l(constructor)
        } else {
            composer.i0()
        }
        h0.b_2.y(composer, measurePolicy, S0.j_2.g)
        h0.b_2.y(composer, localMap, S0.j_2.f)
        val setCompositeKeyHash = S0.j_2.j
        if (composer.O || composer.H() != compositeKeyHash) {
            A1.f_2.t(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
        }
        h0.b_2.y(composer, materialized, S0.j_2.d)
        val rowScope = O.f0_2.a
        val title = item.a.a(composer)
        val titleStyle = nj.f_2.i
        val fontSize = O7.a_2.A(20)
        composer.U(94377234)
        val colorsLocal = nj.e_2.c
        val colors = composer.k(colorsLocal) as nj.d_2
        composer.p(false)
        val titleColor = colors.b.a
        val titleWeight = O.f0_2.a(rowScope, modifierCompanion)
        val startPadding = 24f
        val endPadding = 24f
        val titleModifier = androidx.compose.foundation.layout.b_2.m(titleWeight, startPadding, 0f, 0f, 0f, 14)
        val fillHeight = androidx.compose.foundation.layout.c_2.b
        e0.x1_2.b(title, androidx.compose.foundation.layout.c_2.m(titleModifier.j0(fillHeight), null, 3), titleColor, 0L, null, null, null, 0L, null,
            null, fontSize, 0, false, 0, 0, null, titleStyle, composer, 0, 6, 64504)
        val subtitle = item.b.a(composer)
        val subtitleStyle = nj.f_2.f
        composer.U(94377234)
        val subtitleColors = composer.k(colorsLocal) as nj.d_2
        composer.p(false)
        val subtitleColor = subtitleColors.b.b
        e0.x1_2.b(subtitle,
            androidx.compose.foundation.layout.c_2.m(androidx.compose.foundation.layout.b_2.m(O.f0_2.a(rowScope, modifierCompanion),
                0f, 0f, endPadding, 0f, 11).j0(fillHeight), null, 3), subtitleColor, 0L, null, null, null, 0L, null, o1.k(6), 0L, 2,
            false, 0, 0, null, subtitleStyle, composer, 0, 48, 62968)
        composer.p(true)
    }
    val scope = composer.r()
    if (scope != null) {
        scope.d = app.gap.Q_2(item, changed, 28)
    }
}

/**
 * Emits a clickable 44-high box holding a row of icon, title and an optional chevron. The click
 * runs item.c with a ripple coloured from colors.b.b.
 */
fun IconTextRow(item: tg.g_2, composer: h0.o_2, changed: Int) {
    composer.W(475508360)
    if ((((if ((changed and 6) == 0) (if (composer.g(item)) 4 else 2) or changed else changed)) and 3) == 2 && composer.x()) {
        composer.N()
    } else {
        val modifierCompanion = t0.n_2.a
        composer.U(72348055)
        var sourceFactory = composer.H()
        // The interaction-source factory kf.i_2(17) is made once and cached, so the same source
        // survives recomposition.
        if (sourceFactory === h0.k.a) {
            sourceFactory = kf.i_2(17)
            composer.f0(sourceFactory)
        }
        val createSource = sourceFactory as wc.k
        composer.p(false)
        val interactionSource = mh.h_2.i(createSource, composer) as M.k
        composer.U(94377234)
        val colorsLocal = nj.e_2.c
        val colors = composer.k(colorsLocal) as nj.d_2
        composer.p(false)
        val rowModifier = androidx.compose.foundation.layout.c_2.b(androidx.compose.foundation.a_2.c(modifierCompanion, interactionSource,
            o3.d_2.a(colors.b.b), false, null, item.c, 28), 44f)
        val boxPolicy = O.q_2.d(t0.c_2.a, false)
        val boxHash = composer.P
        val boxLocals = composer.m()
        val boxModifier = t0.a_2.d(composer, rowModifier)
        val constructor = S0.j_2.b
        composer.Y()
        if (composer.O) {
            composer.l(constructor)
        } else {
            composer.i0()
        }
        val setMeasurePolicy = S0.j_2.g
        h0.b_2.y(composer, boxPolicy, setMeasurePolicy)
        val setLocals = S0.j_2.f
        h0.b_2.y(composer, boxLocals, setLocals)
        val setCompositeKeyHash = S0.j_2.j
        if (composer.O || composer.H() != boxHash) {
            A1.f_2.t(boxHash, composer, boxHash, setCompositeKeyHash)
        }
        val setModifier = S0.j_2.d
        h0.b_2.y(composer, boxModifier, setModifier)
        val boxScope = androidx.compose.foundation.layout.a_2.a
        val padding = 24f
        val contentModifier = boxScope.a(androidx.compose.foundation.layout.c_2.b(modifierCompanion, padding), t0.c_2.e)
        val rowPolicy = O.c0_2.a(O.m_2.a, t0.c_2.j, composer, 0)
        val rowHash = composer.P
        val rowLocals = composer.m()
        val rowMaterialized = t0.a_2.d(composer, contentModifier)
        composer.Y()
        if (composer.O) {
            composer.l(constructor)
        } else {
            composer.i0()
        }
        h0.b_2.y(composer, rowPolicy, setMeasurePolicy)
        h0.b_2.y(composer, rowLocals, setLocals)
        if (composer.O || composer.H() != rowHash) {
            A1.f_2.t(rowHash, composer, rowHash, setCompositeKeyHash)
        }
        h0.b_2.y(composer, rowMaterialized, setModifier)
        val iconPainter = Dc.J_2.S(item.b, composer)
        val iconPadding = androidx.compose.foundation.layout.b_2.m(modifierCompanion, padding, 0f, 0f, 0f, 14)
        val centerVertically = t0.c_2.k
        val iconWrap = androidx.compose.foundation.layout.c_2.m(iconPadding, centerVertically, 2)
        val fillHeight = androidx.compose.foundation.layout.c_2.b
        val iconModifier = iconWrap.j0(fillHeight)
        composer.U(94377234)
        val iconColors = composer.k(colorsLocal) as nj.d_2
        composer.p(false)
        app.ui.screen.L.a(iconPainter, "icon", iconModifier, iconColors.b.a, composer, 432, 0)
        val title = item.a.a(composer)
        val titleStyle = nj.f_2.i
        val fontSize = O7.a_2.A(20)
        val textColor: Long
        // Each branch opens its own group key, so the two colour paths never share slots. item.e
        // picks the secondary colour b.b, otherwise b.a.
        if (item.e) {
            composer.U(-1640181554)
            composer.U(94377234)
            val disabledColors = composer.k(colorsLocal) as nj.d_2
            composer.p(false)
            textColor = disabledColors.b.b
            composer.p(false)
        } else {
            composer.U(-1640115152)
            composer.U(94377234)
            val enabledColors = composer.k(colorsLocal) as nj.d_2
            composer.p(false)
            textColor = enabledColors.b.a
            composer.p(false)
        }
        if (!(1.0f > 0.0)) {
            P.a_2.a("invalid weight; must be greater than zero")
        }
        e0.x1_2.b(title,
            androidx.compose.foundation.layout.c_2.m(androidx.compose.foundation.layout.b_2.k(LayoutWeightElement(hf.l_2.t(1.0f,
                Float.MAX_VALUE), true), 16f, 0f, 2).j0(fillHeight), centerVertically, 2), textColor, 0L, null, null, null, 0L, null, null, fontSize,
            0, false, 0, 0, null, titleStyle, composer, 0, 6, 64504)
        composer.U(-1715464651)
        // The chevron appears only when item.d is true, inside group -1715464651, which the final
        // a_2.l call closes together with the outer groups.
        if (item.d) {
            val chevronPainter = Dc.J_2.S(2131230864, composer)
            val chevronModifier = androidx.compose.foundation.layout.b_2.m(androidx.compose.foundation.layout.c_2.m(fillHeight, centerVertically,
                2), 0f, 0f, padding, 0f, 11)
            composer.U(94377234)
            val chevronColors = composer.k(colorsLocal) as nj.d_2
            composer.p(false)
            app.ui.screen.L.a(chevronPainter, null, chevronModifier, chevronColors.b.c, composer, 432, 0)
        }
        com.yandex.passport.internal.features.a_2.l(composer, false, true, true)
    }
    val scope = composer.r()
    if (scope != null) {
        scope.d = app.gap.Q_2(item, changed, 29)
    }
}

/**
 * Emits a list item whose content lambda, keyed 796801002, gets item, a saved text state and a
 * remembered focus requester. The colours come from the theme colours plus fixed disabled-state
 * blends.
 */
fun InputListItem(item: tg.h_2, composer: h0.o_2, changed: Int) {
    composer.W(268418572)
    if ((((if ((changed and 6) == 0) (if (composer.g(item)) 4 else 2) or changed else changed)) and 3) == 2 && composer.x()) {
        composer.N()
    } else {
        val inputs = arrayOfNulls<Any>(0)
        composer.U(-1774612830)
        var initFactory = composer.H()
        val empty = h0.k.a
        if (initFactory === empty) {
            initFactory = g4.a_2(16)
            composer.f0(initFactory)
        }
        val init = initFactory as wc.a_2
        composer.p(false)
        // The text state is created from the cached g4.a_2(16) initializer with no inputs, so it
        // is made once and restored rather than recreated on recomposition.
        val textState = ze.d_2.H0(inputs, null, init, composer, 3072, 6) as h0.W_2
        composer.U(-1774611194)
        var focusValue = composer.H()
        if (focusValue === empty) {
            focusValue = y0.o_2()
            composer.f0(focusValue)
        }
        val focusRequester = focusValue as y0.o_2
        composer.p(false)
        val modifier = androidx.compose.foundation.layout.b_2.m(t0.n_2.a, 0f, 20f, 0f, 0f, 13)
        composer.U(94377234)
        val colors = composer.k(nj.e_2.c) as nj.d_2
        composer.p(false)
        var containerColor = colors.d.b
        if ((0x1fe and 1) != 0) {
            containerColor = e0.B_2.c(35, composer)
        }
        val headlineColor = e0.B_2.c(g0.g_2.p, composer)
        val leadingColor = e0.B_2.c(g0.g_2.q, composer)
        val overlineColor = e0.B_2.c(g0.g_2.r, composer)
        val supportingColor = e0.B_2.c(g0.g_2.s, composer)
        val trailingColor = e0.B_2.c(g0.g_2.t, composer)
        val disabledHeadlineBase = e0.B_2.c(g0.g_2.m, composer)
        val disabledHeadline = A0.s_2.b(g0.g_2.b, disabledHeadlineBase)
        val disabledLeadingBase = e0.B_2.c(g0.g_2.n, composer)
        val disabledLeading = A0.s_2.b(g0.g_2.c, disabledLeadingBase)
        val disabledTrailingBase = e0.B_2.c(g0.g_2.o, composer)
        val disabledTrailing = A0.s_2.b(g0.g_2.d, disabledTrailingBase)
        val listItemColors = app.ui.screen.N_2(containerColor, headlineColor, leadingColor, overlineColor, supportingColor, trailingColor,
            disabledHeadline, disabledLeading, disabledTrailing)
        app.ui.screen.U_2.a(p0.c_2.e(796801002, composer, Gi.m_2(item, textState, focusRequester, 5)), modifier, null, null, null, null, listItemColors, 0f, 0f, composer,
            54)
    }
    val scope = composer.r()
    if (scope != null) {
        scope.d = app.gap.Q_2(item, changed, 25)
    }
}

/**
 * Passes the title, item.b, item.c and the item.e change callback to e9.b_2.h. No other state is
 * kept here.
 */
fun SwitchRow(item: tg.i_2, composer: h0.o_2, changed: Int) {
    composer.W(-1386486008)
    if ((((if ((changed and 6) == 0) (if (composer.g(item)) 4 else 2) or changed else changed)) and 3) == 2 && composer.x()) {
        composer.N()
    } else {
        val title = item.a.a(composer)
        val onChange = item.e
        e9.b_2.h(title, item.b, null, 0L, item.c, onChange, composer, 0, 12)
    }
    val scope = composer.r()
    if (scope != null) {
        scope.d = app.gap.Q_2(item, changed, 26)
    }
}

/**
 * Emits a 40-high title. Its top padding is 24 when item.b is true and 16 otherwise, with 24 at
 * the start and 8 at the bottom.
 */
fun SectionTitle(item: tg.j_2, composer: h0.o_2, changed: Int) {
    composer.W(-1520990808)
    if ((((if ((changed and 6) == 0) (if (composer.g(item)) 4 else 2) or changed else changed)) and 3) == 2 && composer.x()) {
        composer.N()
    } else {
        val title = item.a.a(composer)
        val modifierCompanion = t0.n_2.a
        val padding = 24f
        val modifier = androidx.compose.foundation.layout.c_2.m(androidx.compose.foundation.layout.c_2.b(androidx.compose.foundation.layout.b_2.m(modifierCompanion,
            padding, if (item.b) padding else 16f, 0f, 8f, 4), 40f), t0.c_2.k, 2).j0(androidx.compose.foundation.layout.c_2.a)
        val titleStyle = nj.f_2.a
        composer.U(94377234)
        val colors = composer.k(nj.e_2.c) as nj.d_2
        composer.p(false)
        e0.x1_2.b(title, modifier, colors.b.a, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0, 65528)
    }
    val scope = composer.r()
    if (scope != null) {
        scope.d = app.gap.Q_2(item, changed, 27)
    }
}

/**
 * Shows items in a list and scrolls to index through a cached effect. When bit 2 of defaults is
 * set, index is treated as 0, and that 0 is also what the restart object captures.
 */
fun ItemsList(items: r0.p_2, index: Int, composer: h0.o_2, changed: Int, defaults: Int) {
    composer.W(1535019033)
    var scrollIndex = index
    var dirty = if ((changed and 6) == 0) {
        changed or (if (composer.g(items)) 4 else 2)
    } else {
        changed
    }
    // A defaulted index is marked 0x30 so its state counts as known. Otherwise composer.e(index)
    // sets 32 for changed and 16 for same.
    val indexDefaulted = defaults and 2
    if (indexDefaulted != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.e(scrollIndex)) 32 else 16)
    }
    // 0x13 masks the force bit and the low bit of both parameter fields. 18 = 2 + 16 means both
    // report "same", so with x() true the body is skipped.
    if ((dirty and 0x13) == 18 && composer.x()) {
        composer.N()
    } else {
        if (indexDefaulted != 0) {
            scrollIndex = 0
        }
        val listState = Q.D_2.a(composer)
        composer.U(-769680321)
        val stateChanged = composer.g(listState)
        // The scroll effect is rebuilt when the index bits read 32 (changed) or the list state
        // object changed.
        val scrollInvalid = ((dirty and 0x70) == 32) or stateChanged
        var scrollBlock = composer.H()
        val empty = h0.k.a
        if (scrollInvalid || scrollBlock === empty) {
            scrollBlock = sg.r_2(listState, scrollIndex, null)
            composer.f0(scrollBlock)
        }
        val scrollEffect = scrollBlock as wc.n_2
        composer.p(false)
        h0.b_2.f(composer, scrollIndex, scrollEffect)
        composer.U(-769677256)
        // (dirty and 0xe) == 4 means items changed, which rebuilds the content block built by
        // sg.p_2.
        val itemsChanged = if ((dirty and 0xe) != 4) 0 else 1
        var contentBlock = composer.H()
        if (itemsChanged != 0 || contentBlock === empty) {
            contentBlock = sg.p_2(items, 0)
            composer.f0(contentBlock)
        }
        val content = contentBlock as wc.k
        composer.p(false)
        C5.g_2.d(null, listState, null, false, null, null, null, false, null, content, composer, 0, 509)
    }
    val scope = composer.r()
    if (scope != null) {
        scope.d = Gi.f_2(items, scrollIndex, changed, defaults, 1)
    }
}

/**
 * Emits a scaffold built from handler and then two confirmation dialogs, logout and VPN, whose
 * visibility is read from the view model's h and i states.
 */
fun SettingsDialogs(handler: sg.o_2, composer: h0.o_2, changed: Int) {
    composer.W(-540317104)
    val dirty = if ((changed and 6) == 0) {
        (if (composer.g(handler)) 4 else 2) or changed
    } else {
        changed
    }
    if ((dirty and 3) == 2 && composer.x()) {
        composer.N()
    } else {
        e0.R0_2.a(null, sg.c_2.a, null, null, null, 0, 0L, 0L, null, p0.c_2.e(1084012319, composer, Dg.b_2(15, handler)),
            composer, 805306416, 509)
        // handler must also be an app.debugmenu.J_2. Any other implementation throws
        // ClassCastException here.
        val viewModel = handler as app.debugmenu.J_2
        val logoutDialogVisible = viewModel.h.getValue() as Boolean
        val logoutTitle = y3.e_2.Q(uh.f_2.M2, composer)
        composer.U(-249596832)
        val handlerBits = dirty and 0xe
        val yesLogoutChanged = if (handlerBits == 4) 1 else 0
        var yesLogoutValue = composer.H()
        val empty = h0.k.a
        // Each of the four callbacks is a bound reference to a handler method, cached in its own
        // group and rebuilt only when handlerBits is 4, meaning the handler changed.
        if (yesLogoutChanged != 0 || yesLogoutValue === empty) {
            val reference = sg.l_2(0, handler, sg.o_2::class.java, "onYesClickedInLogoutDialog",
                "onYesClickedInLogoutDialog()V", 0, 3)
            composer.f0(reference)
            yesLogoutValue = reference
        }
        val yesLogout = yesLogoutValue as Dc.g_2
        composer.p(false)
        val onYesLogout = yesLogout as wc.a_2
        composer.U(-249594977)
        val noLogoutChanged = if (handlerBits == 4) 1 else 0
        var noLogoutValue = composer.H()
        if (noLogoutChanged != 0 || noLogoutValue === empty) {
            val reference = sg.l_2(0, handler, sg.o_2::class.java, "onNoClickedInLogoutDialog", "onNoClickedInLogoutDialog()V",
                0, 4)
            composer.f0(reference)
            noLogoutValue = reference
        }
        val noLogout = noLogoutValue as Dc.g_2
        composer.p(false)
        m3.a_2.e(logoutDialogVisible, logoutTitle, null, null, null, false, onYesLogout, noLogout as wc.a_2, composer, 0, 60)
        val vpnDialogVisible = viewModel.i.getValue() as Boolean
        val vpnTitle = y3.e_2.Q(uh.f_2.l3, composer)
        val vpnText = y3.e_2.Q(uh.f_2.m3, composer)
        val vpnConfirm = y3.e_2.Q(uh.f_2.n3, composer)
        composer.U(-249584163)
        val yesVpnChanged = if (handlerBits == 4) 1 else 0
        var yesVpnValue = composer.H()
        if (yesVpnChanged != 0 || yesVpnValue === empty) {
            val reference = sg.l_2(0, handler, sg.o_2::class.java, "onYesClickedInVPNDialog", "onYesClickedInVPNDialog()V", 0,
                5)
            composer.f0(reference)
            yesVpnValue = reference
        }
        val yesVpn = yesVpnValue as Dc.g_2
        composer.p(false)
        val onYesVpn = yesVpn as wc.a_2
        composer.U(-249582404)
        val noVpnChanged = if (handlerBits != 4) 0 else 1
        var noVpnValue = composer.H()
        if (noVpnChanged != 0 || noVpnValue === empty) {
            val reference = sg.l_2(0, handler, sg.o_2::class.java, "onNoClickedInVPNDialog", "onNoClickedInVPNDialog()V", 0, 6)
            composer.f0(reference)
            noVpnValue = reference
        }
        val noVpn = noVpnValue as Dc.g_2
        composer.p(false)
        m3.a_2.e(vpnDialogVisible, vpnTitle, vpnText, vpnConfirm, null, false, onYesVpn, noVpn as wc.a_2, composer, 0, 48)
    }
    val scope = composer.r()
    if (scope != null) {
        scope.d = app.gap.Q_2(handler, changed, 24)
    }
}

/**
 * Packs start and end into one Long. start = 2 and end = 5 give 0x0000000200000005. Negative
 * inputs are reported through j1.a_2.a before packing.
 */
fun textRange(start: Int, end: Int): Long {
    if (start < 0 || end < 0) {
        j1.a_2.a("start and end cannot be negative. [start: " + start + ", end: " + end + "]")
    }
    // Start in the high 32 bits, end in the low 32 bits
    return (end.toLong() and 0xffffffffL) or (start.toLong() shl 32)
}

/**
 * Lays out a fixed-height row of two weighted boxes (FillDivider then FillDividerSecondary) with a
 * label between them, sized and shifted from vo's counts.
 */
fun StepsProgressRow(vo: Ki.g_2, index: Int, offset: Int, composer: h0.o_2, changed: Int) {
    composer.W(-267116337)
    var dirty = if ((changed and 6) == 0) {
        (if (composer.g(vo)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.e(index)) 32 else 16)
    }
    // 146 = 0x92 = 2 + 0x10 + 0x80, meaning all three parameters report "same", so with x() true
    // the whole row is skipped.
    if ((((if ((changed and 0x180) == 0) dirty or (if (composer.e(offset)) 256 else 128) else dirty)) and 0x93) == 146 && composer.x()) {
        composer.N()
    } else {
        val total = vo.c
        val done = vo.b
        val segmentWidth = 40f
        val step = 20 + segmentWidth
        // Each step is 60 wide. With vo.c = 5 and vo.b = 2, width is 3 * 60 + 40 = 220.
        val width = (total - done) * step + segmentWidth
        val remaining = done - offset
        // With vo.b = 2, offset 0 and index 1, remaining is 2 and shift is 60 * max(0, 1) = 60.
        // With index 0 the shift would be 120.
        val shift = step * Math.max(0, if (index > 0) remaining - 1 else remaining)
        val arrangement = O.m_2.g(8f)
        val rowModifier = androidx.compose.foundation.layout.b_2.g(androidx.compose.foundation.layout.c_2.h(t0.n_2.a, width,
            16f), shift, 0f, 2)
        val rowPolicy = O.c0_2.a(arrangement, t0.c_2.j, composer, 0)
        val rowHash = composer.P
        val rowLocals = composer.m()
        val rowMaterialized = t0.a_2.d(composer, rowModifier)
        val constructor = S0.j_2.b
        composer.Y()
        if (composer.O) {
            composer.l(constructor)
        } else {
            composer.i0()
        }
        val setMeasurePolicy = S0.j_2.g
        h0.b_2.y(composer, rowPolicy, setMeasurePolicy)
        val setLocals = S0.j_2.f
        h0.b_2.y(composer, rowLocals, setLocals)
        val setCompositeKeyHash = S0.j_2.j
        if (composer.O || composer.H() != rowHash) {
            A1.f_2.t(rowHash, composer, rowHash, setCompositeKeyHash)
        }
        val setModifier = S0.j_2.d
        h0.b_2.y(composer, rowMaterialized, setModifier)
        val weight: Double = 1.0f.toDouble()
        if (!(weight > 0.0)) {
            P.a_2.a("invalid weight; must be greater than zero")
        }
        val firstElement = LayoutWeightElement(hf.l_2.t(1.0f, Float.MAX_VALUE), true)
        val topStart = t0.c_2.a
        val firstPolicy = O.q_2.d(topStart, false)
        val firstHash = composer.P
        val firstLocals = composer.m()
        val firstMaterialized = t0.a_2.d(composer, firstElement)
        composer.Y()
        if (composer.O) {
            composer.l(constructor)
        } else {
            composer.i0()
        }
        h0.b_2.y(composer, firstPolicy, setMeasurePolicy)
        h0.b_2.y(composer, firstLocals, setLocals)
        if (composer.O || composer.H() != firstHash) {
            A1.f_2.t(firstHash, composer, firstHash, setCompositeKeyHash)
        }
        h0.b_2.y(composer, firstMaterialized, setModifier)
        FillDivider(0, composer)
        composer.p(true)
        val label = vo.a.a(composer)
        val labelStyle = nj.f_2.o
        composer.U(94377234)
        val colors = composer.k(nj.e_2.c) as nj.d_2
        composer.p(false)
        val labelColor = colors.b.c
        b0.q1_2.b(label,
            androidx.compose.foundation.layout.b_2.g(androidx.compose.foundation.layout.c_2.o(), 0f,
                -4f, 1), labelColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle, composer, 0,
            1572864, 65528)
        if (!(weight > 0.0)) {
            P.a_2.a("invalid weight; must be greater than zero")
        }
        val secondElement = LayoutWeightElement(hf.l_2.t(1.0f, Float.MAX_VALUE), true)
        val secondPolicy = O.q_2.d(topStart, false)
        val secondHash = composer.P
        val secondLocals = composer.m()
        val secondMaterialized = t0.a_2.d(composer, secondElement)
        composer.Y()
        if (composer.O) {
            composer.l(constructor)
        } else {
            composer.i0()
        }
        h0.b_2.y(composer, secondPolicy, setMeasurePolicy)
        h0.b_2.y(composer, secondLocals, setLocals)
        if (composer.O || composer.H() != secondHash) {
            A1.f_2.t(secondHash, composer, secondHash, setCompositeKeyHash)
        }
        h0.b_2.y(composer, secondMaterialized, setModifier)
        FillDividerSecondary(0, composer)
        composer.p(true)
        composer.p(true)
    }
    val scope = composer.r()
    if (scope != null) {
        scope.d = Gi.f_2(vo, index, offset, changed, 0)
    }
}

/**
 * Throws IllegalArgumentException naming the index and the character found when text[index] isn't
 * '-'. An index outside the string throws StringIndexOutOfBoundsException instead.
 */
fun checkHyphenAt(index: Int, text: String) {
    if (text[index] != '-') {
        val message = android.support.v4.media.c_2.o(index, "Expected '-' (hyphen) at index ", ", but was '")
            .append(text[index]).append('\'').toString()
        throw IllegalArgumentException(message.toString())
    }
}

/**
 * Writes the low count bytes of value as 2 * count characters at destination[offset until offset +
 * 2 * count], filling from the right. Higher bytes of value are ignored.
 */
fun writeHexBytes(value: Long, destination: ByteArray, offset: Int, count: Int) {
    var remaining = value
    var position = count * 2 + offset
    for (i in 0 until count) {
        // Each entry holds two hex characters, high one in the upper byte
        val hexPair = Nd.d_2.a[(0xffL and remaining).toInt()]
        // With count = 2 and offset = 0, value's lowest byte fills indices 2–3, then the next byte
        // fills 0–1, so the most significant written byte comes first.
        destination[position - 1] = hexPair.toByte()
        position -= 2
        destination[position] = (hexPair shr 8).toByte()
        remaining = remaining shr 8
    }
}

/**
 * Reads eight bytes from offset as one big-endian Long. Bytes 00 … 00 01 give 1. Fewer than eight
 * bytes from offset throws ArrayIndexOutOfBoundsException.
 */
fun readLongBigEndian(offset: Int, bytes: ByteArray): Long {
    val high = ((bytes[offset].toLong() and 0xffL) shl 56) or ((bytes[offset + 1].toLong() and 0xffL) shl 48) or
        ((bytes[offset + 2].toLong() and 0xffL) shl 40) or ((bytes[offset + 3].toLong() and 0xffL) shl 32) or
        ((bytes[offset + 4].toLong() and 0xffL) shl 24) or ((bytes[offset + 5].toLong() and 0xffL) shl 16) or
        ((bytes[offset + 6].toLong() and 0xffL) shl 8)
    return (bytes[offset + 7].toLong() and 0xffL) or high
}

/**
 * Removes spans of the same class that have exactly this range and flags 33, then sets the new
 * span with flags 33, so repeated calls for one range leave one span rather than a stack.
 */
fun setSpanReplacingExisting(builder: SpannableStringBuilder, span: Any, start: Int, end: Int) {
    for (existing in builder.getSpans(start, end, span.javaClass)) {
        if (builder.getSpanStart(existing) == start && builder.getSpanEnd(existing) == end && builder.getSpanFlags(existing) == 33) {
            builder.removeSpan(existing)
        }
    }
    builder.setSpan(span, start, end, 33)
}

/**
 * Builds a request for range.c resolved against baseUrl, with start range.a, length range.b and
 * the given flags. The cache key is segment.b() when present, otherwise the resolved URL built
 * from the segment's first base URL.
 */
fun buildRequest(segment: Y6.m_2, baseUrl: String, range: Y6.j_2, flags: Int): s7.t_2 {
    val builder = s7.s_2()
    builder.c = 1
    builder.e = Collections.emptyMap<String, String>()
    // The -1 default is overwritten just below by range.b.
    builder.g = -1L
    builder.a = u7.b_2.T(baseUrl, range.c)
    builder.f = range.a
    builder.g = range.b
    val cacheKey = segment.b()
    builder.h = cacheKey ?: u7.b_2.T((segment.b[0] as Y6.b_2).a, range.c).toString()
    builder.i = flags
    return builder.a()
}

/**
 * Clamps both halves of a packed range into 0..max. For start 3, end 10 and max 7, the result is
 * textRange(3, 7). An unchanged range returns the same Long.
 */
fun coerceTextRange(max: Int, range: Long): Long {
    val start = (range shr 32).toInt()
    var clampedStart = if (start < 0) 0 else start
    if (clampedStart > max) {
        clampedStart = max
    }
    val end = (0xffffffffL and range).toInt()
    var clampedEnd = 0
    if (end >= 0) {
        clampedEnd = end
    }
    if (clampedEnd > max) {
        clampedEnd = max
    }
    if (clampedStart == start && clampedEnd == end) {
        return range
    }
    return textRange(clampedStart, clampedEnd)
}

/**
 * Merges cached and network response headers. Cached headers stay unless they are Warning headers
 * matched by Nd.z_2.t0(value, "1", false), or end-to-end headers the network response also has.
 * Network end-to-end headers are then added, except the three content headers.
 */
fun combineHeaders(cachedHeaders: qe.x, networkHeaders: qe.x): qe.x {
    val builder = o.l_2(3)
    val cachedSize = cachedHeaders.size
    for (i in 0 until cachedSize) {
        val name = cachedHeaders.g(i)
        val value = cachedHeaders.l(i)
        // Example: a cached ETag "a" with a network ETag "b" keeps only "b", while a cached
        // Content-Type stays even when the network also sends one.
        if ((!"Warning".equals(name, ignoreCase = true) || !Nd.z_2.t0(value, "1", false)) && ("Content-Length".equals(name, ignoreCase = true) ||
                "Content-Encoding".equals(name, ignoreCase = true) || "Content-Type".equals(name, ignoreCase = true) ||
                !isEndToEndHeader(name) || networkHeaders.d(name) == null)
        ) {
            builder.o(name, value)
        }
    }
    val networkSize = networkHeaders.size
    for (i in 0 until networkSize) {
        val name = networkHeaders.g(i)
        // Connection-level names and the content headers from the network response are skipped, so
        // those always come from the cached set.
        if (!"Content-Length".equals(name, ignoreCase = true) && !"Content-Encoding".equals(name, ignoreCase = true) &&
            !"Content-Type".equals(name, ignoreCase = true) && isEndToEndHeader(name)
        ) {
            builder.o(name, networkHeaders.l(i))
        }
    }
    return builder.p()
}

/**
 * Assembles a D3.m_2 from the application context, default options, memory and disk caches built
 * through D3.e_2 with kinds 0 and 1, a call factory, and a component set made of five empty lists.
 */
fun createImageLoader(context: Context): D3.m_2 {
    val holder = Eb.c_2()
    holder.a_4 = context.applicationContext
    holder.b = T3.d_2.a
    holder.c = T3.j_2()
    val memoryCache = hc.a_2.d(D3.e_2(holder, 0))
    val diskCache = hc.a_2.d(D3.e_2(holder, 1))
    val callFactory = hc.a_2.d(D3.f_2.h)
    val emptyList = ic.v_2.a
    val components = D3.c_2(emptyList, emptyList, emptyList, emptyList, emptyList)
    val options = holder.c as T3.j_2
    val appContext = holder.a_4 as Context
    val defaults = holder.b as O3.c_2
    return D3.m_2(appContext, defaults, memoryCache, diskCache, callFactory, components, options)
}
