/*
 * Bundles many small deferred actions behind one no-argument function object: the kind chosen at
 * construction picks a branch of invoke, and typeArguments is the single target that branch casts
 * and acts on. Both values are fixed once built, so every call on the same object takes the same
 * branch. Kinds 0 to 28 each select a branch, and any other value treats the target as an
 * Iterable. Branches return the action's result, Unit when the action has none, or null for the
 * activity branches 22 to 24. A target of the wrong type fails with a ClassCastException.
 */
package app.callbacks

import actions.PendingAction
import android.app.ActivityManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.ColorSpace
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import androidx.activity.ComponentActivity
import androidx.lifecycle.viewModelScope
import app.home.MainActivityViewModelInitCoroutine
import app.home.MainViewModel
import app.login.LoginViewModel
import app.login.resetError
import app.tray.Individual
import app.tray.TraySheetApproveViewVO as TraySheetApproveView
import app.tray.TraySheetDelegationViewVO as TraySheetDelegationView
import challenge.EmitChallengeEventContinuation
import com.yandex.passport.internal.ui.autologin.AutoLoginRetryActivity
import com.yandex.passport.internal.ui.domik.DomikActivity
import content.ChannelContent
import eventSchedule.ScheduleCallback
import handlers.ValueHandler
import java.io.File
import java.net.URI
import java.util.Collections
import keys.ScreenKeys
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import kotlinx.coroutines.launch
import loading.Loader
import mapping.UiModelMapper
import model.UiModel
import owners.CallbackOwner
import owners.OwnerCallback
import refresh.RefreshState
import routing.ScreenRouter
import screens.TargetScreen
import setup.SetupViewModel
import zip.EntryFilter

class TaskDispatcher(
    @JvmField val kind: Int,
    @JvmField val typeArguments: Any?
) : () -> Any? {
    override fun invoke(): Any? {
        val target = typeArguments
        return when (kind) {
            0 -> (target as ChannelContent).channel
            // A new OwnerCallback is built from 0 and the owner on each call, so repeated
            // invocations return distinct objects.
            1 -> OwnerCallback(0, target as CallbackOwner)
            2 -> {
                (target as Sd.m0_2).p0()
                Unit
            }
            3 -> (target as Gb.d_2).a()
            4 -> {
                // Class path roots: plain directories, then jars that carry a manifest
                val fileSystem = target as Ge.h_2
                // Resources are looked up through this class loader, so only roots visible to it
                // are listed.
                val classLoader = fileSystem.c
                // An empty resource name yields the class-path root directories; any URL whose
                // protocol is not file is skipped here.
                val directoryRoots = Collections.list(classLoader.getResources("")).mapNotNull { url ->
                    if (url.protocol != "file") {
                        null
                    } else {
                        Pair(fileSystem.d, G8.e_2.l(File(url.toURI())))
                    }
                }
                // Each jar that carries a manifest contributes one root, found through the URL of
                // its manifest entry.
                val jarRoots = Collections.list(classLoader.getResources("META-INF/MANIFEST.MF")).mapNotNull { url ->
                    val urlString = url.toString()
                    if (!urlString.startsWith("jar:file:")) return@mapNotNull null
                    // A jar URL without a ! separator has no entry part and is skipped.
                    val suffixStart = urlString.lastIndexOf("!")
                    if (suffixStart == -1) return@mapNotNull null
                    // Cutting the jar: prefix and the entry suffix turns
                    // jar:file:/libs/a.jar!/META-INF/MANIFEST.MF into file:/libs/a.jar, which then
                    // becomes a local File.
                    val jarPath = G8.e_2.l(File(URI.create(urlString.substring(4, suffixStart))))
                    Pair(Ge.b_2.e(jarPath, fileSystem.d, EntryFilter(27)), Ge.h_2.f)
                }
                // Directory roots come first in the returned list, followed by jar roots.
                directoryRoots + jarRoots
            }
            5 -> {
                (target as PendingAction).invoke()
                Unit
            }
            6 -> {
                val viewModel = target as MainViewModel
                // The init coroutine runs in the view model's scope, so it is cancelled with the
                // view model; invoke returns without waiting for it.
                viewModel.viewModelScope.launch(block = MainActivityViewModelInitCoroutine(viewModel, null))
                Unit
            }
            // Returns the target itself after a cast to n_2.
            7 -> target as io.ktor.utils.io.n_2
            8 -> Ve.c_2.s(target as TraySheetDelegationView)
            9 -> {
                (target as Individual).approver.onTap.invoke()
                Unit
            }
            10 -> Ve.c_2.s(target as TraySheetApproveView)
            // Returns the target unchanged, with no cast.
            11 -> target
            12 -> (target as Loader).load()
            13 -> EmitChallengeEventContinuation.emit(target as Pair<*, *>)
            14 -> {
                // Memory cache sized from a share of the heap available to the app
                val context = (target as y3.k).a as Context
                // The default heap share is 20%, lowered to 15% on low-RAM devices; if the service
                // lookup throws, the default stays.
                var percent = 0.2
                try {
                    val activityManager = context.getSystemService(ActivityManager::class.java)!!
                    if (activityManager.isLowRamDevice) {
                        percent = 0.15
                    }
                } catch (_: Exception) {
                }
                // This guards the share chosen above; with 0.2 or 0.15 it always passes.
                require(0.0 <= percent && percent <= 1.0) { "percent must be in the range [0.0, 1.0]." }
                val weakCache = M3.g_2(1)
                // 256 MB is assumed when the memory class cannot be read.
                var memoryClass = 256
                try {
                    val activityManager = context.getSystemService(ActivityManager::class.java)!!
                    // Apps that set FLAG_LARGE_HEAP use the large memory class, and all others use
                    // the standard one.
                    memoryClass = if (context.applicationInfo.flags and ApplicationInfo.FLAG_LARGE_HEAP != 0) {
                        activityManager.largeMemoryClass
                    } else {
                        activityManager.memoryClass
                    }
                } catch (_: Exception) {
                }
                // The memory class is in megabytes, so 0.2 × 256 × 1048576 = 53687091.2 gives
                // 53687091 bytes after truncation.
                val maxSize = (percent * (memoryClass * 1048576L)).toLong()
                // A positive size builds y3.b_2 with that size, and zero or less falls back to
                // U5.d_2; both take the same weakCache.
                val strongCache: d4.f_2 = if (maxSize > 0L) y3.b_2(maxSize, weakCache) else U5.d_2(24, weakCache)
                d4.c_2(strongCache, weakCache)
            }
            15 -> {
                val viewModel = target as SetupViewModel
                if (viewModel.dialogVisible.value) {
                    viewModel.dialog.visible.value = false
                } else {
                    val key = ScreenKeys.build(TargetScreen::class.qualifiedName, "#")
                    val entry = viewModel.navigator.openScreens[key]
                    // If no open screen matches that key, requireNotNull throws
                    // IllegalArgumentException with the key in its message.
                    requireNotNull(entry) {
                        "Screen ${ScreenKeys.build(TargetScreen::class.qualifiedName, "#")} should be already opened"
                    }
                    ScreenRouter.handle(entry)
                }
                Unit
            }
            16 -> {
                (target as ScheduleCallback).action.invoke()
                Unit
            }
            17 -> {
                (target as io.ktor.utils.io.B_2).invoke(null)
                Unit
            }
            18 -> {
                // Decodes the image, applying EXIF orientation, sampling and density scaling
                val options = BitmapFactory.Options()
                val decoder = target as X3.d_2
                val safeSource = F3.b_2(decoder.a.i0(), 1)
                val source = Fe.b_2.c(safeSource)

                // The first pass reads only size and MIME type, so no pixels are allocated; source
                // is wrapped again for each pass.
                options.inJustDecodeBounds = true
                BitmapFactory.decodeStream(Db.t_2(2, Fe.b_2.c(Fe.C_2(source))), null, options)
                safeSource.c?.let { throw it }
                options.inJustDecodeBounds = false

                val outMimeType = options.outMimeType
                // When decoder.d.a is 0, EXIF is read only for JPEG, WebP, HEIC and HEIF; any
                // other value reads it for every format.
                val exifSupported = when (decoder.d.a) {
                    0 -> outMimeType != null && (outMimeType == "image/jpeg" ||
                            outMimeType == "image/webp" ||
                            outMimeType == "image/heic" ||
                            outMimeType == "image/heif")
                    else -> true
                }
                val exifData = if (exifSupported) {
                    val exif = k2.g_2(F3.i_2(Db.t_2(2, Fe.b_2.c(Fe.C_2(source))), 1))
                    val orientation = exif.c()
                    // EXIF orientations 2, 4, 5 and 7 are mirrored, 3 and 4 turn 180°, 6 and 7
                    // turn 90°, and 5 and 8 turn 270°, so 7 means mirror plus a 90° turn.
                    val isFlipped = orientation == 2 || orientation == 7 || orientation == 4 || orientation == 5
                    val rotationDegrees = when (exif.c()) {
                        3, 4 -> 180
                        5, 8 -> 270
                        6, 7 -> 90
                        else -> 0
                    }
                    X3.k(isFlipped, rotationDegrees)
                } else {
                    X3.k.c
                }
                // Any exception stored in safeSource.c during the reads so far is thrown before
                // decoding settings are built.
                safeSource.c?.let { throw it }

                options.inMutable = false
                val requestOptions = decoder.b
                // A color space is applied only when the request supplies one; otherwise the
                // platform default stays.
                if (U3.n_2.e(requestOptions, i4.i_2.c) as ColorSpace? != null) {
                    options.inPreferredColorSpace = U3.n_2.e(requestOptions, i4.i_2.c) as ColorSpace?
                }
                options.inPremultiplied = U3.n_2.e(requestOptions, i4.i_2.d) as Boolean
                var config = U3.n_2.e(requestOptions, i4.i_2.b) as Bitmap.Config?
                val rotation = exifData.b
                val flipped = exifData.a
                // Mirroring or rotation redraws the bitmap through a software Canvas below, so an
                // unset or hardware config is replaced by ARGB_8888.
                if ((flipped || rotation > 0) && (config == null || config == Bitmap.Config.HARDWARE)) {
                    config = Bitmap.Config.ARGB_8888
                }
                // JPEG carries no alpha, so when the i4.i_2.g option is on, ARGB_8888 is narrowed
                // to RGB_565, halving bytes per pixel.
                if (U3.n_2.e(requestOptions, i4.i_2.g) as Boolean &&
                    config == Bitmap.Config.ARGB_8888 &&
                    options.outMimeType == "image/jpeg"
                ) {
                    config = Bitmap.Config.RGB_565
                }
                // An RGBA_F16 source keeps that config unless a hardware bitmap was asked for.
                options.inPreferredConfig = if (options.outConfig == Bitmap.Config.RGBA_F16 && config != Bitmap.Config.HARDWARE) {
                    Bitmap.Config.RGBA_F16
                } else {
                    config
                }

                // Sizing runs only when the bounds pass found positive dimensions; otherwise the
                // image is decoded at full size with no sampling.
                if (options.outWidth > 0 && options.outHeight > 0) {
                    // For 90° or 270° the stored width and height are swapped, so the target size
                    // is matched against the image as displayed.
                    val srcWidth = if (rotation != 90 && rotation != 270) options.outWidth else options.outHeight
                    val srcHeight = if (rotation != 90 && rotation != 270) options.outHeight else options.outWidth
                    val maxSize = U3.n_2.e(requestOptions, i4.h_2.b) as j4.h_2
                    val size = requestOptions.b
                    val scale = requestOptions.c
                    val dstSize = m3.a_2.m(srcWidth, srcHeight, size, scale, maxSize)
                    // m3.a_2.m returns both sizes packed in one Long, with width in the high 32
                    // bits and height in the low 32.
                    val dstWidth = (dstSize shr 32).toInt()
                    val dstHeight = (dstSize and 0xffffffffL).toInt()
                    // Each sample is the largest power of two not above the integer ratio:
                    // 4000×3000 into 1000×1000 gives highestOneBit(4) = 4 for width and
                    // highestOneBit(3) = 2 for height.
                    val widthSample = Integer.highestOneBit(srcWidth / dstWidth)
                    val heightSample = Integer.highestOneBit(srcHeight / dstHeight)
                    // Ordinal 0 takes the smaller sample, 2, so neither side drops below the
                    // target; ordinal 1 takes the larger, 4. A result of 0, from a source smaller
                    // than the target, is raised to 1.
                    var sampleSize = when (scale.ordinal) {
                        0 -> min(widthSample, heightSample)
                        1 -> max(widthSample, heightSample)
                        else -> throw Gb.e_2(0)
                    }
                    if (sampleSize < 1) {
                        sampleSize = 1
                    }
                    options.inSampleSize = sampleSize
                    val sample = sampleSize.toDouble()
                    // This is the scale left after sampling: with sample 2, width gives 1000 /
                    // 2000 = 0.5 and height 1000 / 1500 ≈ 0.667. Ordinal 0 keeps the larger and
                    // ordinal 1 the smaller.
                    val widthScale = dstWidth / (srcWidth / sample)
                    val heightScale = dstHeight / (srcHeight / sample)
                    var scaleFactor = when (scale.ordinal) {
                        0 -> max(widthScale, heightScale)
                        1 -> min(widthScale, heightScale)
                        else -> throw Gb.e_2(0)
                    }
                    // INEXACT requests never upscale: any factor above 1 is capped to 1, which
                    // also turns scaling off.
                    if (requestOptions.d == j4.d_2.INEXACT && scaleFactor > 1.0) {
                        scaleFactor = 1.0
                    }
                    val unscaled = scaleFactor == 1.0
                    options.inScaled = !unscaled
                    // BitmapFactory scales by inTargetDensity / inDensity, and Int.MAX_VALUE on
                    // one side keeps the ratio precise. A factor of 0.667 gives a target of
                    // 1431655765 over 2147483647.
                    if (!unscaled) {
                        if (scaleFactor > 1.0) {
                            options.inDensity = (Int.MAX_VALUE / scaleFactor).roundToInt()
                            options.inTargetDensity = Int.MAX_VALUE
                        } else {
                            options.inDensity = Int.MAX_VALUE
                            options.inTargetDensity = (Int.MAX_VALUE * scaleFactor).roundToInt()
                        }
                    }
                } else {
                    options.inSampleSize = 1
                    options.inScaled = false
                }

                // The second pass decodes pixels with the chosen options, and use closes source
                // afterwards even if decoding throws.
                val decoded = source.use { BitmapFactory.decodeStream(Db.t_2(2, it), null, options) }
                safeSource.c?.let { throw it }
                var bitmap: Bitmap = decoded
                    ?: throw IllegalStateException("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the image source (e.g. network, disk, or memory) as it's not encoded as a valid image format.")

                val context = requestOptions.a
                // Matching the bitmap density to the display density makes the BitmapDrawable
                // below report the bitmap's pixel size unscaled.
                bitmap.density = context.resources.displayMetrics.densityDpi

                if (flipped || rotation > 0) {
                    val matrix = Matrix()
                    val centerX = bitmap.width / 2f
                    val centerY = bitmap.height / 2f
                    // Both transforms pivot on the center, and postScale comes before postRotate,
                    // so the mirror is applied first.
                    if (flipped) {
                        matrix.postScale(-1f, 1f, centerX, centerY)
                    }
                    if (rotation > 0) {
                        matrix.postRotate(rotation.toFloat(), centerX, centerY)
                    }

                    // A turn about the center can leave the bounds off the origin. A 100×50 bitmap
                    // turned 90° maps to x 25..75 and y -25..75, so it is shifted by (-25, 25) to
                    // land at 0..50 × 0..100.
                    val bounds = RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat())
                    matrix.mapRect(bounds)
                    if (bounds.left != 0f || bounds.top != 0f) {
                        matrix.postTranslate(-bounds.left, -bounds.top)
                    }

                    // Quarter turns swap width and height; the decoded config is kept, with
                    // ARGB_8888 when it is null.
                    val rotatedBitmap = if (rotation != 90 && rotation != 270) {
                        Bitmap.createBitmap(bitmap.width, bitmap.height, bitmap.config ?: Bitmap.Config.ARGB_8888)
                    } else {
                        Bitmap.createBitmap(bitmap.height, bitmap.width, bitmap.config ?: Bitmap.Config.ARGB_8888)
                    }

                    Canvas(rotatedBitmap).drawBitmap(bitmap, matrix, X3.m_2.a)
                    // The decoded bitmap is recycled once drawn, so only the transformed copy
                    // stays in use.
                    bitmap.recycle()
                    bitmap = rotatedBitmap
                }

                val image = U3.n_2.c(BitmapDrawable(context.resources, bitmap))
                // The flag passed with the image is true when the decode was sampled or
                // density-scaled.
                X3.h_2(image, options.inSampleSize > 1 || options.inScaled)
            }
            19 -> {
                RefreshState.trigger(target as RefreshState)
                Unit
            }
            20 -> UiModelMapper.map(target as UiModel)
            21 -> {
                val viewModel = target as LoginViewModel
                // resetError runs as a coroutine in the view model's scope, and invoke returns
                // right away.
                viewModel.viewModelScope.launch { resetError(viewModel) }
                Unit
            }
            22 -> {
                val activity = target as AutoLoginRetryActivity
                // Result code 0 is RESULT_CANCELED, set before the activity finishes.
                activity.setResult(0)
                activity.finish()
                null
            }
            23 -> {
                (target as DomikActivity).I.o.k(null)
                null
            }
            24 -> {
                (target as ComponentActivity).reportFullyDrawn()
                null
            }
            25 -> (target as U3.u_2).a.d.value as Y3.h_2
            26 -> {
                val handler = target as ValueHandler
                handler.consumer.invoke(handler.value)
                Unit
            }
            // A new BackPressTask is built around the target and run at once.
            27 -> BackPressTask(target).invoke()
            // An Array target yields its own iterator. Any kind not listed above, including
            // negative ones, treats the target as an Iterable.
            28 -> (target as Array<Any?>).iterator()
            else -> (target as Iterable<*>).iterator()
        }
    }
}
