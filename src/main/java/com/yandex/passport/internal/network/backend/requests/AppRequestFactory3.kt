package com.yandex.passport.internal.network.backend.requests

import android.content.Context
import android.content.res.AssetFileDescriptor
import android.graphics.Path
import android.graphics.Typeface
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.util.Log
import android.view.View
import android.widget.TextView
import buffers.GifWriter
import cache.CacheState
import callbacks.BaseUrlState
import carousel.CarouselConfig
import cleanup.closeQuietly
import com.yandex.passport.R
import com.yandex.passport.api.AccountListPropertiesContract
import com.yandex.passport.api.Branding
import com.yandex.passport.api.BrandingDefaults
import com.yandex.passport.api.ShowMode
import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.common.network.BackendError
import com.yandex.passport.common.network.DefaultErrorResponse
import com.yandex.passport.common.network.ErrorResult
import com.yandex.passport.common.network.NetworkResult
import com.yandex.passport.common.network.OkResult
import com.yandex.passport.common.network.PhraseTraceErrorResponse
import com.yandex.passport.common.network.SingleErrorResponse
import com.yandex.passport.common.network.StatusBasedSerializer
import com.yandex.passport.internal.network.backend.BackendJson
import com.yandex.passport.internal.network.backend.ResponseParser
import com.yandex.passport.internal.network.backend.ResultMapper
import com.yandex.passport.internal.network.backend.requests.token.TrackIdTokenResult
import com.yandex.passport.internal.network.backend.transformers.AccessTokenSource
import com.yandex.passport.internal.network.response.ConstantTrueResult
import com.yandex.passport.internal.network.response.TimedValue
import common.ConfigSource
import app.core4.ViewExtensions
import component.Component
import component.ComponentFactory
import components.ComponentImpl
import continuations.ContinuationCallback
import controller.ControllerArgs
import dataspec.EntryPoints
import dimens.DimenUtils
import encoding.EncodeOptions
import encoding.ResourceEncoder
import errors.ErrorUtils
import extraction.ExtractionInput
import extraction.ExtractionInputImpl
import extraction.StreamProvider
import font.FontFamily
import font.FontStyles
import font.FontWeight
import font.TypefaceProvider
import gif.GifDrawable
import gif.GifFrameState
import http.HttpResponse
import httpbody.readBodyString
import httpclient.HttpClientConfig
import lifecycle.LifecycleAware
import lifecycle.LifecycleListener
import lifecycle.PlaybackCallbacks
import logging.AppLogger
import retriever.RetrieverSourceConfigurer
import setup.SetupListener
import tracks.TrackSource
import writers.RequestBodyWriter
import writers.Writer
import writers.WriterListener
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * The parts R8 merged into [RequestFactory3] that are not the SDK's request parser/mapper or its
 * error-text styling: the app's library cases (typefaces, media sources, GIF encoding, pipe pairs,
 * the database helper factory ...) with their two constructors (kinds 18 and 23), and the account
 * list defaults of kind 5 (its only caller, properties/PassportProperties, is out of the build).
 * Moved here line for line; this file stays out of the build.
 */
class AppRequestFactory3(@JvmField val kind: Int) : AccountListPropertiesContract, StreamProvider, SetupListener, ComponentFactory, RetrieverSourceConfigurer, TypefaceProvider, ResourceEncoder, LifecycleAware, PlaybackCallbacks, TrackSource, RequestBodyWriter, ContinuationCallback {

    /**
     * Built from an HTTP client config, the instance gets kind 18, which takes the else branches
     * of transform and parseResponse.
     */
    constructor(source: ConfigSource, config: HttpClientConfig) : this(18)

    /**
     * This constructor gives kind 23; the argument check compares constants and so never throws.
     */
    constructor(first: CarouselConfig, second: CarouselConfig) : this(23) {
        if (!(0f <= 0f)) {
            throw IllegalArgumentException()
        }
    }

    override fun getDisplayMode(): ShowMode = ShowMode.FULLSCREEN
    override fun getAuthStyle(): Branding = BrandingDefaults.DEFAULT
    override fun isSupported() = true
    override fun create() = ArrayList<Any>()

    companion object {
        @JvmField
        var instance: RequestFactory3? = null

        @JvmStatic
        fun createTypeface(family: String?, weight: FontWeight, flags: Int): Typeface {
            // With no style flags set, normal weight and a null or empty family, the shared
            // default typeface is returned unchanged.
            if (FontStyles.matches(flags, 0) && weight == FontWeight.NORMAL && (family == null || family.length == 0)) {
                return Typeface.DEFAULT
            }
            // A null family falls back to the default typeface, while an empty family is passed on
            // to Typeface.create.
            val base: Typeface = if (family == null) Typeface.DEFAULT else Typeface.create(family, Typeface.NORMAL)
            // Flag bit 1 selects italic; the weight is taken as a numeric value, so weights other
            // than regular and bold are kept.
            return Typeface.create(base, weight.weight, FontStyles.matches(flags, 1))
        }

        @JvmStatic
        fun createLinePath(x1: Float, y1: Float, x2: Float, y2: Float): Path {
            return Path().also { it.moveTo(x1, y1); it.lineTo(x2, y2) }
        }
    }
    override fun getLoadPriority(options: EncodeOptions): Int = 1
    override fun setExtractorSource(extractor: MediaExtractor, source: Any?) {
        // The source must be an AssetFileDescriptor, or the cast throws ClassCastException; offset
        // and length limit reading to the asset's own span.
        val fd = source as AssetFileDescriptor
        extractor.setDataSource(fd.fileDescriptor, fd.startOffset, fd.length)
    }
    override fun setRetrieverSource(retriever: MediaMetadataRetriever, source: Any?) {
        val fd = source as AssetFileDescriptor
        retriever.setDataSource(fd.fileDescriptor, fd.startOffset, fd.length)
    }

    override fun start(listener: LifecycleListener) = listener.onStart()
    override fun stop(listener: LifecycleListener) = Unit
    override fun logMessage(message: String) = AppLogger.instance.log(message)
    override fun isDiskCacheEnabled() = false

    /**
     * Both endpoints are closed if either open fails, so a half-built pair never leaks; the
     * IOException is then rethrown.
     */
    override fun createPipePair(pipeId: Int): ExtractionInput {
        val reader = ExtractionInputImpl(); val writer = ExtractionInputImpl()
        var isEvenReader = false
        try {
            reader.dataSource.open(EntryPoints.createDataSpec(0))
            // Ids pair up by parity, so reader id 4 pairs with 5 and reader id 7 pairs with 6.
            val id = reader.getId(); isEvenReader = id % 2 == 0
            writer.dataSource.open(EntryPoints.createDataSpec(if (isEvenReader) id + 1 else id - 1))
            // The endpoint with the even id is returned, the other one becomes its partner.
            return if (isEvenReader) reader.apply { partner = writer } else writer.apply { partner = reader }
        } catch (e: IOException) { reader.closeQuietly(); writer.closeQuietly(); throw e }
    }

    override fun writeGifData(value: Any?, targetFile: File, options: EncodeOptions): Boolean {
        // The value must be a CacheState holding a GifDrawable; any other type throws here instead
        // of returning false.
        val drawable = (value as CacheState<*>).get() as GifDrawable
        return try {
            // A read-only view keeps the decoder's buffer position and contents untouched while
            // the bytes are written out.
            GifWriter.write((drawable.state.frameState as GifFrameState).decoder.data.asReadOnlyBuffer(), targetFile)
            true
        } catch (ex: IOException) {
            // Level 5 is Log.WARN, so the warning is only written when that tag is loggable at
            // warning level.
            if (Log.isLoggable("GifEncoder", 5)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", ex)
            }
            // Only IOException is turned into false; other failures propagate to the caller.
            false
        }
    }

    override fun createPlaceholder(id: Int, type: Int): Writer = throw UnsupportedOperationException()
    override fun rejectOperation(listener: WriterListener) = throw UnsupportedOperationException()
    override fun notSupported() = throw UnsupportedOperationException()
    override fun createDefaultTypeface(weight: FontWeight, style: Int) = createTypeface(null, weight, style)
    override fun createSansSerifTypeface(family: FontFamily, weight: FontWeight, style: Int) = createTypeface("sans-serif", weight, style)

    override fun createFetcher(args: ControllerArgs): Component {
        val name = args.name as String
        val callback = args.callback as BaseUrlState
        val context = args.context as Context
        val useNoBackupDirectory = args.useNoBackupDirectory
        val allowDataLossOnRecovery = args.allowDataLossOnRecovery
        return ComponentImpl(context, name, callback, useNoBackupDirectory, allowDataLossOnRecovery)
    }
}
