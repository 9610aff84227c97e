/*
 * Gathers unrelated static helpers in the companion of an abstract class whose five abstract
 * methods subclasses implement. The helpers cover byte and hex conversion, secure random bytes,
 * reading a stream in growing chunks, mapping between Java and Kotlin classes, time-unit
 * conversion, JSON conversion, blocking waits on Task objects, restoring a parcelable, deriving
 * property names, and four composable screens. Most helpers stand alone, but some call each other:
 * readAllBytes ends in concatChunks, generateRandomHex uses generateSecureRandomBytes, both await
 * helpers end in getTaskResult, and loginScreen calls loginScreenContent. Each composable builds a
 * dirty mask from changed, skips its body when the composer allows, and finally hands a restart
 * action to the composer's scope.
 */
package app.util4

import android.content.Context
import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.lifecycle.j0_2
import callbacks.CallbackWrapper
import clickactions.ClickActions
import com.google.android.gms.tasks.Task
import app.ui.screen.L
import app.ui.screen.x1_2
import extraskeys.ExtrasKeys
import glideimage.DrawableImageState
import glideimage.EmptyImageState
import glideimage.FailedImageState
import glideimage.GlideImageState
import glideimage.GlideRequestType
import glideimage.RemoteImageState
import imagerequest.ImageRequest
import imagesource.DrawableImageSource
import imagesource.EmptyImageSource
import imagesource.FailedImageSource
import imagesource.ImageSource
import imagesource.RemoteImageSource
import infoblock.InfoBlock
import infofooter.InfoFooterViews
import loginscreen.LoginRestartActions
import loginscreen.LoginScreenModel
import loginscreen.LoginScreenViewModel
import loginscreen.RestartActions
import loginscreen.ViewModelParameters
import O.c0_2
import o2.u_2
import o2.w_2
import org.json.JSONArray
import org.json.JSONObject
import p3.A_2
import app.work.j_2
import res.Res
import scaffold.ScaffoldViews
import screencontent.ScreenContentLambdas
import shared.SharedUtils
import T0.p0_2
import theme.AppColors
import theme.AppTypography
import theme.ThemeLocals
import u7.I_2
import u7.x
import widgetscope.WidgetRestartActions
import widgetstate.LoadedWidgetState
import widgetstate.WidgetState
import widgetui.WidgetContentLambdas
import widgetui.WidgetPlaceholder
import z2.K_2
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.util.ArrayDeque
import java.util.Locale
import java.util.Objects
import java.util.concurrent.Callable
import java.util.concurrent.CancellationException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.jvm.internal.Reflection
import kotlin.math.max
import kotlin.math.min
import kotlin.reflect.KClass
import kotlin.reflect.KFunction
import kotlin.reflect.KType
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance
import kotlin.time.DurationUnit
import kotlin.time.toTimeUnit

/**
 * Subclasses supply the five abstract operations over A3 types. No helper in the companion calls
 * them, so every helper works without an instance.
 */
abstract class AppUtils {

    abstract fun onNodeAcquired(node: A3.h_2, thread: Thread)

    abstract fun onNodeChanged(node: A3.h_2, next: A3.h_2)

    abstract fun isConnected(future: A3.i_2, expected: A3.h_2, update: A3.h_2): Boolean

    abstract fun isMatching(future: A3.i_2, expected: Any?, update: Any?): Boolean

    abstract fun isReplaceable(future: A3.i_2, expected: A3.d_2, update: A3.d_2): Boolean

    companion object {
        const val ZERO = 0

        /**
         * Flattens the b list of each token in input order, then takes each element's b value.
         * Duplicates are kept, and an empty input gives an empty list.
         */
        @JvmStatic
        fun extractValues(tokens: ArrayList<com.yandex.passport.internal.network.response.h_2>): ArrayList<String> {
            val names = ArrayList<com.yandex.passport.internal.network.response.g_2>()
            for (token in tokens) {
                names.addAll(token.b)
            }
            val values = ArrayList<String>(names.size)
            for (name in names) {
                values.add(name.b)
            }
            return values
        }

        /**
         * Reads the level from the first line of a classpath resource. A missing resource, a value
         * outside 1 to 7, or an IOException each ends in IllegalStateException through error. An
         * empty file or a non-numeric line throws NumberFormatException from parseInt, and the
         * catch below does not cover that.
         */
        @JvmStatic
        fun getCarApiLevel(): Int {
            val classLoader = AppUtils::class.java.classLoader
            Objects.requireNonNull(classLoader)
            val resourceStream = classLoader!!.getResourceAsStream("car-app-api.level")
                ?: error("Car API level file car-app-api.level not found")
            try {
                // use closes the reader, and with it the resource stream, even when readLine
                // throws.
                val line = BufferedReader(InputStreamReader(resourceStream)).use { it.readLine() }
                val level = Integer.parseInt(line)
                if (level < 1 || level > 7) {
                    error("Unrecognized Car API level: $line")
                }
                return level
            } catch (e: IOException) {
                error("Unable to read Car API level file")
            }
        }

        /**
         * If the random source fails, generateSecureRandomBytes returns an empty array, so this
         * encodes zero bytes instead of throwing.
         */
        @JvmStatic
        fun generateRandomHex(bytesCount: Int): String {
            return SharedUtils.encodeBytes(generateSecureRandomBytes(bytesCount))
        }

        @JvmStatic
        fun bytesToHex(bytes: ByteArray): String {
            val hexValue = StringBuilder(bytes.size * 2)
            for (b in bytes) {
                // Masking with 0xFF turns the signed byte into 0..255 before splitting it into two
                // digits. For example -1 becomes 255 and gives "ff", and 10 gives "0a", so the
                // output is always twice the input length.
                val intVal = b.toInt() and 0xFF
                hexValue.append("0123456789abcdef"[intVal / 16])
                hexValue.append("0123456789abcdef"[intVal % 16])
            }
            return hexValue.toString()
        }

        /**
         * annotationType gives the declared annotation interface rather than the runtime proxy
         * class of the instance.
         */
        @JvmStatic
        fun getAnnotationKClass(annotation: Annotation): KClass<*> =
            toKotlinClass((annotation as java.lang.annotation.Annotation).annotationType())

        @JvmStatic
        fun toJavaClass(kClass: KClass<*>): Class<*> =
            (kClass as ClassBasedDeclarationContainer).jClass

        /**
         * Maps a primitive Java class to its boxed class, so a jClass of int becomes
         * java.lang.Integer. Any non-primitive class is returned unchanged.
         */
        @JvmStatic
        fun toJavaObjectType(kClass: KClass<*>): Class<*> {
            var type: Class<*> = (kClass as ClassBasedDeclarationContainer).jClass
            if (!type.isPrimitive) {
                return type
            }
            when (type.name) {
                "double" -> type = java.lang.Double::class.java
                "int" -> type = java.lang.Integer::class.java
                "byte" -> type = java.lang.Byte::class.java
                "char" -> type = java.lang.Character::class.java
                "long" -> type = java.lang.Long::class.java
                "void" -> type = java.lang.Void::class.java
                "boolean" -> type = java.lang.Boolean::class.java
                "float" -> type = java.lang.Float::class.java
                "short" -> type = java.lang.Short::class.java
                else -> {}
            }
            return type
        }

        /**
         * This is the reverse of toJavaObjectType: a wrapper such as java.lang.Long maps to long,
         * a primitive is returned as is, and any other class, for example String, gives null.
         */
        @JvmStatic
        fun toJavaPrimitiveType(kClass: KClass<*>): Class<*>? {
            val type: Class<*> = (kClass as ClassBasedDeclarationContainer).jClass
            if (type.isPrimitive) {
                return type
            }
            return when (type.name) {
                "java.lang.Integer" -> Integer.TYPE
                "java.lang.Float" -> java.lang.Float.TYPE
                "java.lang.Short" -> java.lang.Short.TYPE
                "java.lang.Character" -> Character.TYPE
                "java.lang.Boolean" -> java.lang.Boolean.TYPE
                "java.lang.Byte" -> java.lang.Byte.TYPE
                "java.lang.Long" -> java.lang.Long.TYPE
                "java.lang.Void" -> Void.TYPE
                "java.lang.Double" -> java.lang.Double.TYPE
                else -> null
            }
        }

        @JvmStatic
        fun toKotlinClass(type: Class<*>): KClass<*> = Reflection.getOrCreateKotlinClass(type)

        @JvmStatic
        fun invariantProjection(type: KType): KTypeProjection = KTypeProjection(KVariance.INVARIANT, type)

        /**
         * A negative bytesCount throws NegativeArraySizeException here, before any try block is
         * entered.
         */
        @JvmStatic
        fun generateSecureRandomBytes(bytesCount: Int): ByteArray {
            val bytes = ByteArray(bytesCount)
            var strongRandom: SecureRandom?
            try {
                // The strong instance is tried first. If no strong algorithm exists, the error is
                // logged and SHA1PRNG is used instead.
                strongRandom = SecureRandom.getInstanceStrong()
            } catch (e: NoSuchAlgorithmException) {
                C5.g_2.p("EncryptUtil", "getSecureRandomBytes: NoSuchAlgorithmException")
                strongRandom = null
            }
            // Any failure in this block is logged and turns into an empty array instead of
            // bytesCount bytes, so callers must check the length.
            try {
                (strongRandom ?: SecureRandom.getInstance("SHA1PRNG")).nextBytes(bytes)
                return bytes
            } catch (e: NoSuchAlgorithmException) {
                C5.g_2.p("EncryptUtil", "getSecureRandomBytes getInstance: NoSuchAlgorithmException")
            } catch (e: Exception) {
                C5.g_2.p("EncryptUtil", "getSecureRandomBytes getInstance: exception : ${e.message}")
            }
            return ByteArray(0)
        }

        /**
         * Reads the receiver to its end through read(buf, off, len) into a queue of chunks, up to
         * 2147483639 bytes, which is Int.MAX_VALUE minus 8. The first chunk holds 128 bytes,
         * because highestOneBit(0) is 0 and max lifts the value to 128.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun com.google.firebase.messaging.d_2.readAllBytes(): ByteArray {
            val chunks = ArrayDeque<ByteArray>(20)
            // The chunk size starts small and grows with every full chunk
            var bufCapacity = min(8192, max(128, Integer.highestOneBit(0) * 2))
            // nread counts the bytes read across all chunks. Chunks are filled strictly in order,
            // so only the last one can be partly filled.
            var nread = 0
            while (nread < 2147483639) {
                // Clamping to the bytes left before the limit means nread can never pass
                // 2147483639.
                val len = min(bufCapacity, 2147483639 - nread)
                val buf = ByteArray(len)
                chunks.add(buf)
                var n = 0
                while (n < len) {
                    val count = read(buf, n, len - n)
                    // -1 means end of input. concatChunks then uses nread to drop the unused tail
                    // of the last chunk.
                    if (count == -1) {
                        return concatChunks(chunks, nread)
                    }
                    n += count
                    nread += count
                }
                // Sizes grow fourfold below 4096 and double above it. Starting at 128 this gives
                // 128, 512, 2048, 8192, then 16384, 32768 and so on, so small inputs allocate
                // little and large ones need few chunks.
                val nextBufferSize = bufCapacity.toLong() * (if (bufCapacity < 4096) 4 else 2)
                // The product is computed as a Long, so it is clamped to Int.MAX_VALUE instead of
                // wrapping. The clamp at the top of the loop still caps the real chunk length.
                if (nextBufferSize > 2147483647L) {
                    bufCapacity = Int.MAX_VALUE
                } else if (nextBufferSize < -2147483648L) {
                    bufCapacity = Int.MIN_VALUE
                    continue
                } else {
                    bufCapacity = nextBufferSize.toInt()
                }
            }

            // The size limit is reached, so any further byte means the input does not fit
            if (read() != -1) {
                throw OutOfMemoryError("input is too large to fit in a byte array")
            }
            // Reaching this line means exactly the limit was read and the next read hit end of
            // input, so the chunks hold 2147483639 bytes.
            return concatChunks(chunks, 2147483639)
        }

        @JvmStatic
        fun rgbToCssString(rgba: Int): String {
            // Alpha is scaled to 0..1 and printed with three decimals under Locale.US, so the
            // decimal mark is always a dot. For example 0x80FF0000 gives "rgba(255,0,0,0.502)".
            val formatArgs = arrayOf<Any>(Color.red(rgba), Color.green(rgba), Color.blue(rgba), Color.alpha(rgba) / 255.0)
            I_2.a
            return String.format(Locale.US, "rgba(%d,%d,%d,%.3f)", *formatArgs)
        }

        @JvmStatic
        fun readLongPairs(r: x): j_2 {
            app.customtabs.F(1)
            val endTag = r.v()
            val limit = r.b.toLong() + endTag
            // The pair count is endTag divided by 18 with integer division, so 40 gives 2 and any
            // remainder is not turned into a pair.
            val numPairs = endTag / 18
            var timeUs = LongArray(numPairs)
            var sampleSizeBytes = LongArray(numPairs)
            for (index in 0 until numPairs) {
                val value = r.n()
                // A -1 as the first value of a pair ends the loop early. Both arrays are then cut
                // to the pairs already filled, so j_2 always gets arrays of equal length.
                if (value == -1L) {
                    timeUs = timeUs.copyOf(index)
                    sampleSizeBytes = sampleSizeBytes.copyOf(index)
                    break
                }
                timeUs[index] = value
                sampleSizeBytes[index] = r.n()
                app.customtabs.F(2)
            }
            // limit was fixed from r.b before the loop, so this passes the distance from the
            // current r.b to that limit.
            app.customtabs.F((limit - r.b).toInt())
            return j_2(timeUs, sampleSizeBytes)
        }

        /**
         * The when has no else branch and is used as an expression, so it must stay exhaustive.
         * Adding another ImageSource subtype needs a branch here. Only RemoteImageSource uses
         * glideRequestType.
         */
        @JvmStatic
        fun ImageSource.toGlideImageState(glideRequestType: GlideRequestType): GlideImageState = when (this) {
            is EmptyImageSource -> EmptyImageState
            is FailedImageSource -> FailedImageState
            is RemoteImageSource -> RemoteImageState(url = url, previewResourceId = previewResourceId, glideRequestType = glideRequestType)
            is DrawableImageSource -> DrawableImageState(drawable, previewResourceId)
        }

        @JvmStatic
        fun hexToBytes(hexString: String): ByteArray {
            // An odd length is rejected before any byte is built, because each byte needs two
            // digits.
            if (hexString.length % 2 != 0) {
                throw IllegalArgumentException("Expected a string of even length")
            }

            return ByteArray(hexString.length / 2) {
                // Character.digit accepts both upper-case and lower-case digits and returns -1 for
                // anything else. For example "0A" gives byte 10 and "ff" gives byte -1.
                val d = Character.digit(hexString[it * 2], 16)
                val e = Character.digit(hexString[it * 2 + 1], 16)
                if (d == -1 || e == -1) {
                    throw IllegalArgumentException("input is not hexadecimal")
                }
                (d * 0x10 + e).toByte()
            }
        }

        /**
         * Rebuilds an object from marshalled parcel bytes with the given creator. If the creator
         * produces a type other than I7.b_2, the cast throws ClassCastException.
         */
        @JvmStatic
        fun parseParcelable(bytes: ByteArray, creator: Parcelable.Creator<*>): I7.b_2 {
            H7.w_2.g(creator)
            val parcel: Parcel = Parcel.obtain()
            parcel.unmarshall(bytes, 0, bytes.size)
            // unmarshall leaves the read position at the end of the data, so it must be rewound
            // before the creator reads.
            parcel.setDataPosition(0)
            val restored: I7.b_2 = creator.createFromParcel(parcel) as I7.b_2
            // The parcel is recycled only after the creator has finished reading from it.
            parcel.recycle()
            return restored
        }

        @JvmStatic
        fun intsEqual(first: Int, second: Int): Boolean = first == second

        /**
         * Returns the first element whose a() equals finder, or null when none matches. Each
         * element is cast to Nc.b_2, so an element of another type throws ClassCastException.
         */
        @JvmStatic
        fun Nc.h_2.findByFqName(finder: kd.c_2): Nc.b_2? {
            val iterator = iterator()
            while (iterator.hasNext()) {
                val annotation = iterator.next() as Nc.b_2
                if (annotation.a() == finder) return annotation
            }
            return null
        }

        /**
         * The result is true exactly when H on finder returns a non-null value for checker.
         */
        @JvmStatic
        fun hasAnnotation(finder: Nc.h_2, checker: kd.c_2): Boolean =
            finder.H(checker) != null

        // Bits 4 and 8 of defaultsMask select the defaults for capitalization and for the replacement prefix
        @JvmStatic
        fun kd.e_2.toPropertyName(prefix: String, replacement: String?, defaultsMask: Int): kd.e_2? {
            val isCapitalized = (defaultsMask and 4) != 0
            var replacementPrefix = replacement
            if ((defaultsMask and 8) != 0) {
                replacementPrefix = null
            }
            // A receiver whose b flag is set always yields null.
            if (!this.b) {
                val identifier = this.c()
                // An identifier equal to the prefix, or one not starting with it, yields null.
                if (identifier.startsWith(prefix) && identifier.length != prefix.length) {
                    val next = identifier[prefix.length]
                    // '{' is the character after 'z', so the character following the prefix must
                    // not be an ASCII lower-case letter. With prefix "get", "getName" passes,
                    // while "getter" is rejected and yields null.
                    if ('a' > next || next >= '{') {
                        // A replacement skips every check below, including kd.e_2.f. With prefix
                        // "get" and replacement "set", "getName" becomes "setName".
                        if (replacementPrefix != null) {
                            return kd.e_2.e(replacementPrefix + identifier.removePrefix(prefix))
                        }
                        // When not capitalized, the receiver is returned unchanged, still carrying
                        // its prefix.
                        if (!isCapitalized) {
                            return this
                        }
                        var mangledName = identifier.removePrefix(prefix)
                        if (mangledName.isNotEmpty() && K0.c_2.v(0, mangledName)) {
                            if (mangledName.length != 1 && K0.c_2.v(1, mangledName)) {
                                // lower-case the leading upper-case run, keeping its last letter
                                var index: Int? = null
                                for (i in 0 until mangledName.length) {
                                    if (!K0.c_2.v(i, mangledName)) {
                                        index = i
                                        break
                                    }
                                }
                                mangledName = if (index != null) {
                                    // index is the first position where v fails, and it is at
                                    // least 2 because v held at 0 and 1. Subtracting one leaves
                                    // the character just before that position out of the part
                                    // passed to H.
                                    val split = index - 1
                                    K0.c_2.H(mangledName.substring(0, split)) + mangledName.substring(split)
                                } else {
                                    // When v holds at every position, the whole remainder is
                                    // passed to H.
                                    K0.c_2.H(mangledName)
                                }
                            } else if (mangledName.isNotEmpty()) {
                                val first = mangledName[0]
                                // '[' is the character after 'Z', so only an ASCII upper-case
                                // first letter is lowered. This branch runs when the remainder has
                                // one character or v fails at position 1.
                                if ('A' <= first && first < '[') {
                                    mangledName = Character.toLowerCase(first).toString() + mangledName.substring(1)
                                }
                            }
                        }
                        // The derived name is returned only if kd.e_2.f accepts it; otherwise the
                        // result is null.
                        if (kd.e_2.f(mangledName)) {
                            return kd.e_2.e(mangledName)
                        }
                    }
                }
            }
            return null
        }

        /**
         * Picks multiply or divide depending on the unit direction. From SECONDS to MILLISECONDS
         * the ratio is 1000, so 1.5 becomes 1500.0. From MILLISECONDS to SECONDS the ratio
         * truncates to 0, so the value is divided by 1000 instead and 1500.0 becomes 1.5.
         */
        @JvmStatic
        fun convertDuration(duration: Double, srcUnit: DurationUnit, dstUnit: DurationUnit): Double {
            val srcToDstRatio = dstUnit.toTimeUnit().convert(1L, srcUnit.toTimeUnit())
            return if (srcToDstRatio > 0) {
                duration * srcToDstRatio
            } else {
                duration / srcUnit.toTimeUnit().convert(1L, dstUnit.toTimeUnit())
            }
        }

        /**
         * TimeUnit.convert truncates toward zero and saturates at Long.MIN_VALUE and
         * Long.MAX_VALUE. For example, 1999 milliseconds gives 1 second.
         */
        @JvmStatic
        fun convertTimeUnits(sourceTime: Long, sourceUnit: DurationUnit, targetUnit: DurationUnit): Long {
            return targetUnit.toTimeUnit().convert(sourceTime, sourceUnit.toTimeUnit())
        }

        /**
         * Does the same computation as convertTimeUnits, with the same truncation and saturation.
         */
        @JvmStatic
        fun convertLongTimeUnits(sourceTime: Long, sourceUnit: DurationUnit, targetUnit: DurationUnit): Long {
            return targetUnit.toTimeUnit().convert(sourceTime, sourceUnit.toTimeUnit())
        }

        /**
         * Both edges count as inside. If a is greater than c, or b greater than d, the range is
         * empty and the result is false.
         */
        @JvmStatic
        fun containsPoint(f: z0.f_2, x: Float, y: Float): Boolean = x in f.a..f.c && y in f.b..f.d

        /**
         * Reads v for vertical layouts and w otherwise from the entry at index. An index outside l
         * throws IndexOutOfBoundsException.
         */
        @JvmStatic
        fun lineExtent(isVertical: Boolean, layout: R.o_2, index: Int): Int =
            if (isVertical) ((layout.l as List<*>)[index] as R.p_2).v else ((layout.l as List<*>)[index] as R.p_2).w

        /**
         * The result comes only from d on the signer, which is cast to c_2, with clock and null as
         * arguments. A signer of another type throws ClassCastException.
         */
        @JvmStatic
        fun buildRequest(
            signer: com.yandex.passport.internal.network.b_2,
            clock: com.yandex.passport.internal.g_2,
            requestId: Long?
        ): String? =
            (signer as com.yandex.passport.internal.network.c_2).d(clock, null)

        /**
         * Converts a value tree for JSON. Null becomes JSONObject.NULL, and strings, booleans,
         * doubles, floats, ints and longs pass through unchanged. Any other type, such as Short or
         * Byte, gives null.
         */
        @JvmStatic
        fun Any?.toJsonValue(clock: q9.d_2): Any? {
            val localValue = this ?: return JSONObject.NULL
            if (localValue is String
                || localValue is Boolean
                || localValue is Double
                || localValue is Float
                || localValue is Int
                || localValue is Long
            ) {
                return localValue
            }
            try {
                if (localValue is U5.i_2) {
                    // U5.i_2 values are handed whole to q9.d_2.p and not converted further here.
                    return q9.d_2.p(localValue)
                }
                if (localValue is U5.g_2) {
                    // Each entry of the map in a is converted by the same function, so nested maps
                    // and lists become nested JSON objects and arrays.
                    val bundleMap = localValue.a
                    val jsonObject = JSONObject()
                    for (key in bundleMap.keySet()) {
                        jsonObject.put(key, bundleMap.get(key).toJsonValue(clock))
                    }
                    return jsonObject
                }
                if (localValue is List<*>) {
                    val jsonArray = JSONArray()
                    // Null list items become JSONObject.NULL, not a skipped slot, so positions in
                    // the array are kept.
                    for (item in localValue) {
                        jsonArray.put(item.toJsonValue(clock))
                    }
                    return jsonArray
                }
            } catch (ignore: Exception) {
            }
            // Reached for unsupported types or after a conversion threw. The exception is
            // swallowed, so callers cannot tell the two cases apart.
            return null
        }

        /**
         * Both H7.w_2 checks run before any waiting. A task for which f() already holds is
         * answered at once, without attaching a listener.
         */
        @JvmStatic
        @Throws(InterruptedException::class, ExecutionException::class)
        fun awaitTask(task: Task<*>): Any? {
            H7.w_2.f("Must not be called on the main application thread")
            H7.w_2.h(task, "Task must not be null")
            if (task.f()) {
                return task.getTaskResult()
            }
            // Otherwise a listener from mf.a_2(29) is attached through the calls below. The thread
            // then waits on that listener's latch with no time limit and reads the outcome through
            // getTaskResult.
            val listener = mf.a_2(29)
            val executor = i8.i_2.b
            task.c(executor, listener)
            task.b(executor, listener)
            val taskImpl = task as i8.n_2
            taskImpl.b.m(i8.k(executor, listener as i8.b_2))
            taskImpl.p()
            (listener.b as CountDownLatch).await()
            return task.getTaskResult()
        }

        /**
         * Checks in a fixed order. If g() holds, e() is returned. Otherwise a set d flag gives
         * CancellationException. Otherwise the value of d() is wrapped in ExecutionException.
         */
        @JvmStatic
        @Throws(ExecutionException::class)
        fun Task<*>.getTaskResult(): Any? {
            if (g()) {
                return e()
            }
            if ((this as i8.n_2).d) {
                throw CancellationException("Task is already canceled")
            }
            throw ExecutionException(d())
        }

        /**
         * Follows the same steps as awaitTask, but the wait is bounded. tz!! throws
         * NullPointerException if a null tz gets past the checks.
         */
        @JvmStatic
        @Throws(InterruptedException::class, ExecutionException::class, TimeoutException::class)
        fun i8.n_2.awaitTaskWithTimeout(
            timeout: Long,
            tz: TimeUnit?
        ): Any? {
            H7.w_2.f("Must not be called on the main application thread")
            H7.w_2.h(this, "Task must not be null")
            H7.w_2.h(tz, "TimeUnit must not be null")
            if (f()) {
                return getTaskResult()
            }
            val listener = mf.a_2(29)
            val executor = i8.i_2.b
            c(executor, listener)
            b(executor, listener)
            b.m(i8.k(executor, listener as i8.b_2))
            p()
            // When the latch is not released within the timeout, TimeoutException is thrown and
            // the task's outcome is not read.
            if (!(listener.b as CountDownLatch).await(timeout, tz!!)) {
                throw TimeoutException("Timed out waiting for Task")
            }
            return getTaskResult()
        }

        /**
         * Returns the new task as soon as execute accepts the D5.a_2 runnable that wraps the task
         * and the callable. The task's outcome is set later, by whichever thread runs that
         * runnable.
         */
        @JvmStatic
        fun Executor.submitCallable(callable: Callable<*>): i8.n_2 {
            H7.w_2.h(this, "Executor must not be null")
            val task = i8.n_2()
            execute(D5.a_2(27, task, callable))
            return task
        }

        /**
         * Precondition: the chunks, taken in queue order, must hold at least totalLen bytes.
         * Otherwise remove throws NoSuchElementException. The queue is emptied as chunks are
         * consumed.
         */
        @JvmStatic
        fun concatChunks(chunks: ArrayDeque<ByteArray>, totalLen: Int): ByteArray {
            if (chunks.isEmpty()) {
                return ByteArray(0)
            }
            // The first chunk may already hold everything
            val firstChunk = chunks.remove()
            // The same array is returned without a copy. It is no longer in the queue, so the
            // caller owns it.
            if (firstChunk.size == totalLen) {
                return firstChunk
            }

            // Create an output buffer of size totalLen and copy all the chunks in there
            val result = firstChunk.copyOf(totalLen)
            var remaining = totalLen - firstChunk.size
            var offset = firstChunk.size
            while (remaining > 0) {
                val c = chunks.remove()
                // The last chunk may be only partly filled, so only the remaining count is copied
                // from it.
                val copyLen = min(remaining, c.size)
                System.arraycopy(c, 0, result, offset, copyLen)
                offset += copyLen
                remaining -= copyLen
            }
            return result
        }

        @JvmStatic
        fun createFontScaleInfo(context: Context): q1.e_2 {
            val fontScale = context.resources.configuration.fontScale

            val density = context.resources.displayMetrics.density

            // When r1.b_2.a has no match for the scale, a q1.n_2 built from the raw scale is used
            // instead.
            val nearestMatch = r1.b_2.a(fontScale) ?: q1.n_2(fontScale)

            return q1.e_2(density, fontScale, nearestMatch)
        }

        /**
         * Every call makes a new G2.c_2 from the receiver. A CallbackWrapper put under callbackKey
         * replaces any earlier entry under that key in its map.
         */
        @JvmStatic
        fun G2.b_2.addCallback(callback: wc.k): G2.c_2 {
            val extras = G2.c_2(this)
            val key = ExtrasKeys.callbackKey
            val entry = CallbackWrapper(6, callback)
            extras.a.put(key, entry)
            return extras
        }

        /**
         * Builds an i8.n_2 and passes the result to its m before returning it.
         */
        @JvmStatic
        fun createCompletedTask(result: Any?): i8.n_2 =
            i8.n_2().apply { m(result) }

        /**
         * The login is inserted into the avatar path exactly as given, and Res.avatarPlaceholder
         * is passed along with the callback.
         */
        @JvmStatic
        fun createAvatarRequest(login: String, callback: wc.k): ImageRequest {
            val url = "https://staff-directory.example/api/v1/user/$login/avatar/200.jpg"
            val placeholder = Res.avatarPlaceholder
            return ImageRequest(url, placeholder, callback)
        }

        @JvmStatic
        fun infoSection(data: InfoBlock, composer: h0.o_2, changed: Int) {
            composer.W(2526869)
            // When the bits of changed under mask 6 are zero, composer.g(data) decides: 4 is
            // merged in if data differs and 2 if it does not.
            val dirty = if ((changed and 6) == 0) {
                (if (composer.g(data)) 4 else 2) or changed
            } else {
                changed
            }
            // If the low bits equal 2 and composer.x() holds, the whole body is skipped through N.
            // The restart action below is still registered.
            if ((dirty and 3) == 2 && composer.x()) {
                composer.N()
            } else {
                val uriHandler = composer.k(p0_2.i) as y0.i_2
                val modifier = t0.n_2.a
                val spacing = 16f
                val columnModifier = androidx.compose.foundation.layout.c_2.n(
                    androidx.compose.foundation.layout.b_2.m(modifier, 0.0f, 0.0f, 0.0f, spacing, 7)
                        .j0(androidx.compose.foundation.layout.c_2.a),
                    null,
                    3
                )
                val start = t0.c_2.m
                val columnPolicy = O.x.a(O.m_2.c, start, composer, 48)
                val columnKey = composer.P
                val columnLocals = composer.m()
                val columnMaterialized = t0.a_2.d(composer, columnModifier)
                val nodeFactory = S0.j_2.b
                composer.Y()
                // When composer.O is set, a node is made with nodeFactory; otherwise i0 is called.
                // The same choice repeats for the row below.
                if (composer.O) {
                    composer.l(nodeFactory)
                } else {
                    composer.i0()
                }
                val setMeasurePolicy = S0.j_2.g
                h0.b_2.y(composer, columnPolicy, setMeasurePolicy)
                val setLocals = S0.j_2.f
                h0.b_2.y(composer, columnLocals, setLocals)
                val setKey = S0.j_2.j
                // The key is written only when O is set or the stored value differs from
                // columnKey, which avoids a write on every recomposition.
                if (composer.O || composer.H() != columnKey) {
                    A1.f_2.t(columnKey, composer, columnKey, setKey)
                }
                val setModifier = S0.j_2.d
                h0.b_2.y(composer, columnMaterialized, setModifier)
                val title = y3.e_2.Q(Res.sectionTitle, composer)
                // Each U(94377234) in this function is closed by p(false) right after the colors
                // are read. Keep these calls paired when moving theme reads.
                composer.U(94377234)
                val colorsLocal = ThemeLocals.LocalColors
                val titleColors = composer.k(colorsLocal) as AppColors
                composer.p(false)
                x1_2.b(
                    title, null, titleColors.text.primary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, AppTypography.title, composer, 0, 1572864, 65530
                )
                val centerVertically = t0.c_2.k
                val rowHeightModifier = androidx.compose.foundation.layout.c_2.b(modifier, 40f)
                composer.U(-1390846605)
                // The click action is rebuilt only when uriHandler changes or data was marked
                // changed, meaning (dirty and 0xe) equals 4. Otherwise the stored ClickActions is
                // reused.
                val keysChanged = composer.i(uriHandler) or ((dirty and 0xe) == 4)
                var remembered = composer.H()
                if (keysChanged || remembered == h0.k.a) {
                    remembered = ClickActions(26, uriHandler, data)
                    composer.f0(remembered)
                }
                val onClick = remembered as wc.a_2
                composer.p(false)
                // The row gets a fixed height of 40 and the remembered onClick through K0.c_2.y.
                val rowModifier = K0.c_2.y(rowHeightModifier, onClick)
                val rowPolicy = c0_2.a(O.m_2.a, centerVertically, composer, 48)
                val rowKey = composer.P
                val rowLocals = composer.m()
                val rowMaterialized = t0.a_2.d(composer, rowModifier)
                composer.Y()
                if (composer.O) {
                    composer.l(nodeFactory)
                } else {
                    composer.i0()
                }
                h0.b_2.y(composer, rowPolicy, setMeasurePolicy)
                h0.b_2.y(composer, rowLocals, setLocals)
                if (composer.O || composer.H() != rowKey) {
                    A1.f_2.t(rowKey, composer, rowKey, setKey)
                }
                h0.b_2.y(composer, rowMaterialized, setModifier)
                val label = data.label.resolve(composer)
                composer.U(94377234)
                val labelColors = composer.k(colorsLocal) as AppColors
                composer.p(false)
                val labelColor = labelColors.text.primary
                val labelStyle = AppTypography.body
                if (!(1.0f > 0.0)) {
                    P.a_2.a("invalid weight; must be greater than zero")
                }
                // The label gets a weight of 1 and end padding of spacing, so it takes the row
                // width that the chevron does not use.
                x1_2.b(
                    label,
                    androidx.compose.foundation.layout.b_2.m(
                        LayoutWeightElement(hf.l_2.t(1.0f, Float.MAX_VALUE), true),
                        0.0f, 0.0f, spacing, 0.0f, 11
                    ),
                    labelColor, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, labelStyle,
                    composer, 0, 1575984, 55288
                )
                val chevron = va.c_2.P(Res.chevronIcon, composer)
                val iconModifier = androidx.compose.foundation.layout.c_2.m(
                    androidx.compose.foundation.layout.c_2.b, centerVertically, 2
                )
                composer.U(94377234)
                val iconColors = composer.k(colorsLocal) as AppColors
                composer.p(false)
                L.a(chevron, null, iconModifier, iconColors.text.secondary, composer, 432, 0)
                // p(true) follows the chevron, and the second p(true) follows the details and the
                // optional footer, matching the two nodes opened above.
                composer.p(true)
                SharedUtils.detailsList(data.details, composer, 0)
                composer.U(-1390818085)
                val footer = data.footer
                if (footer != null) {
                    InfoFooterViews.footer(footer, composer, 0)
                }
                composer.p(false)
                composer.p(true)
            }
            val scope = composer.r()
            if (scope != null) {
                // The stored RestartActions keeps data and the original changed value, not dirty.
                scope.d = RestartActions(data, changed, 8)
            }
        }

        @JvmStatic
        fun loginScreenContent(model: LoginScreenModel, composer: h0.o_2, changed: Int) {
            composer.W(-1939572684)
            val dirty = if ((changed and 6) == 0) {
                (if (composer.g(model)) 4 else 2) or changed
            } else {
                changed
            }
            if ((dirty and 3) == 2 && composer.x()) {
                composer.N()
            } else {
                // Only LoginScreenViewModel is supported; any other LoginScreenModel throws
                // ClassCastException here.
                val viewModel = model as LoginScreenViewModel
                val uiState = h0.b_2.l(viewModel.uiState, composer)
                val progressState = h0.b_2.l(viewModel.progressState, composer)
                val title = y3.e_2.Q(Res.screenTitle, composer)
                composer.U(952803975)
                val modelChanged = (dirty and 0xe) == 4
                var remembered = composer.H()
                // The onBackClick reference to the model is made once and reused until the model
                // is marked changed.
                if (modelChanged || remembered == h0.k.a) {
                    val reference = com.yandex.passport.internal.database.b_2(
                        0, model, LoginScreenModel::class.java, "onBackClick", "onBackClick()V", 0, 12
                    )
                    composer.f0(reference)
                    remembered = reference
                }
                val onBackClick = remembered as KFunction<*>
                composer.p(false)
                // The scaffold content lambda wraps both collected states, so it reads their
                // current values each time it runs.
                ScaffoldViews.screenScaffold(
                    title, null, onBackClick as wc.a_2, null, null,
                    p0.c_2.e(-1177318566, composer, ScreenContentLambdas(6, uiState, progressState)),
                    composer, 196608, 26
                )
            }
            val scope = composer.r()
            if (scope != null) {
                scope.d = RestartActions(model, changed, 0)
            }
        }

        @JvmStatic
        fun loginScreen(login: String, composer: h0.o_2, changed: Int) {
            composer.W(413638267)
            val dirty = if ((changed and 6) == 0) {
                (if (composer.g(login)) 4 else 2) or changed
            } else {
                changed
            }
            if ((dirty and 3) == 2 && composer.x()) {
                composer.N()
            } else {
                composer.U(952791308)
                val loginChanged = (dirty and 0xe) == 4
                var remembered = composer.H()
                // Parameters are kept stable until login changes, so the view model lookup gets
                // the same object across recompositions.
                if (loginChanged || remembered == h0.k.a) {
                    remembered = ViewModelParameters(login, 1)
                    composer.f0(remembered)
                }
                val parameters = remembered as wc.a_2
                composer.p(false)
                composer.V(-924953623)
                // Throws IllegalStateException when the composition supplies no
                // ViewModelStoreOwner.
                val owner = H2.b_2.a(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val extras = m3.a_2.r(owner)
                val scope = Pe.a_2.a(composer)
                // A_2.G receives the view model class, the owner's store, the extras, the scope
                // and the remembered parameters.
                val viewModel: j0_2 = A_2.G(
                    LoginScreenViewModel::class, owner.viewModelStore, null, extras, scope, parameters
                )
                composer.p(false)
                // changed is passed as 0, so loginScreenContent works out its own dirty mask.
                loginScreenContent(viewModel as LoginScreenModel, composer, 0)
            }
            val restartScope = composer.r()
            if (restartScope != null) {
                restartScope.d = LoginRestartActions(login, changed, 1)
            }
        }

        @JvmStatic
        fun widgetContent(state: WidgetState, composer: h0.o_2, changed: Int) {
            composer.W(761866372)
            val dirty = if ((changed and 6) == 0) {
                (if (composer.g(state)) 4 else 2) or changed
            } else {
                changed
            }
            if ((dirty and 3) == 2 && composer.x()) {
                composer.N()
            } else {
                val isLoaded = state is LoadedWidgetState
                val glanceModifier = u_2.a
                // A LoadedWidgetState gets the full-size content with WidgetContentLambdas. Any
                // other state shows WidgetPlaceholder.
                if (isLoaded) {
                    composer.U(1380137245)
                    val fillModifier: w_2 = z7.i_2.a(glanceModifier)
                    val actionParameters = A_2.E(*arrayOf<p2.d_2>())
                    z0.k.a(
                        m3.a_2.l(fillModifier, p2.g_2(actionParameters)),
                        x2.c_2.g,
                        p0.c_2.e(146793562, composer, WidgetContentLambdas(state, 1)),
                        composer, 384, 0
                    )
                    composer.p(false)
                } else {
                    composer.U(1381576730)
                    // The placeholder gets padding of 16 and a background from the secondary
                    // background color of LocalColors.
                    val paddedModifier: w_2 = K_2.d(z7.i_2.a(glanceModifier), 16f, 0.0f, 2)
                    composer.U(94377234)
                    val colors = composer.k(ThemeLocals.LocalColors) as AppColors
                    composer.p(false)
                    val backgroundColor = colors.background.secondary
                    val colorProvider = C2.i_2(backgroundColor)
                    z2.d_2.a(paddedModifier.a(o2.c_2(colorProvider)), 1, 1, WidgetPlaceholder, composer, 3072, 0)
                    composer.p(false)
                }
            }
            val scope = composer.r()
            if (scope != null) {
                // WidgetRestartActions keeps the state and the original changed value for the next
                // restart.
                scope.d = WidgetRestartActions(state, changed, 1)
            }
        }
    }

}
