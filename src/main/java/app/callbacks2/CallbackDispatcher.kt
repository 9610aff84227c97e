/*
 * Implements many single-method listener interfaces in one class, where the integer kind picks
 * which branch runs and target holds the object that branch casts and acts on. A caller builds an
 * instance from a kind and a target and passes it wherever one of these interfaces is expected.
 * Each overridden method then switches on kind or, when it has only one behaviour, uses target
 * directly. The branches cover account-screen results and dialogs, reflective object construction,
 * download progress, a gzipped JSON HTTP upload, unwrapping a task result into a registration
 * string, codec matching and video player callbacks. The instance keeps no state beyond its two
 * constructor fields, so pairing a kind with the wrong target type fails with a ClassCastException
 * at that branch's cast.
 */
package app.callbacks2

import activityresult.ActivityResultData
import activityresult.ResultCallback

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import android.view.Display

import backend.BackendResponse

import caching.ProgressListener

import cct.CctBackend
import cct.HttpRequest

import checks.StateChecks

import com.google.android.exoplayer2.mediacodec.B_2
import com.google.android.exoplayer2.mediacodec.L
import com.google.android.exoplayer2.mediacodec.M_2
import com.google.android.exoplayer2.video.z_2
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.A_2
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.v_2
import com.google.firebase.messaging.y_2
import com.yandex.cloud.video.player.ui.CloudVideoPlayerSkinView
import com.yandex.passport.R
import com.yandex.passport.api.PassportResult
import com.yandex.passport.api.PassportResultCancelled
import com.yandex.passport.api.PassportResultDeclined
import com.yandex.passport.api.PassportResultFailure
import com.yandex.passport.api.PassportResultSuccess
import com.yandex.passport.api.ResultParser
import com.yandex.passport.internal.AccountIds
import com.yandex.passport.internal.properties.LoginProperties
import com.yandex.passport.internal.report.ResultCodeParam
import com.yandex.passport.internal.report.ResultEvent
import com.yandex.passport.internal.ui.AccountNotAuthorizedActivity
import com.yandex.passport.internal.ui.AutoLoginActivity
import com.yandex.passport.internal.ui.CallerVerifyingActivity
import com.yandex.passport.internal.ui.DialogButtonListener
import com.yandex.passport.internal.ui.DialogCancelListener
import com.yandex.passport.internal.ui.SocialApplicationBindActivity
import com.yandex.passport.internal.ui.SocialBindActivity
import com.yandex.passport.internal.ui.account_upgrade.AccountUpgraderActivity
import com.yandex.passport.internal.ui.account_upgrade.UpgradeResultJob
import com.yandex.passport.internal.ui.bouncer.fallback.BouncerFallbackHandler
import com.yandex.passport.internal.ui.bouncer.model.BouncerEffectImpl
import com.yandex.passport.internal.ui.bouncer.model.OnFallbackResult
import com.yandex.passport.internal.ui.challenge.delete.DeleteForeverActivity
import com.yandex.passport.internal.ui.challenge.delete.DeleteForeverFailure
import com.yandex.passport.internal.ui.challenge.delete.DeleteForeverResult
import com.yandex.passport.internal.ui.domik.common.ViewVisibilityLambda
import com.yandex.passport.internal.ui.router.RouterIntents
import com.yandex.passport.legacy.LegacyLogger
import com.yandex.passport.legacy.task.ContextMapper
import com.yandex.passport.legacy.task.ValueCallback
import com.yandex.pulse.mvi.tracker.TimeToInteractiveTracker

import coroutines.AppDispatchers
import coroutines.Builders

import dialog.AlertBuilder

import downloads.DownloadJob

import encoding.EncodingException

import com.yandex.pulse.mvi.tracker.recordFrameIntervals

import functions.ValueFunction

import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import java.util.concurrent.ScheduledFuture
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

import json.JsonEncoderConfig
import json.JsonValueWriter

import klog.KLogger

import logging.PlayerLog

import logs.TransportLog

import media.AudioFormat

import objects.InstanceFactory
import objects.UnsafeAllocation

import payload.LogResponse

import player.CloudPlayerViewModel
import player.PlayerViewModel

import reflection.ReflectionUtils

import results.ActivityOutcome

import rpc.RpcClient

import tasks.CompleteListener
import tasks.ResultContinuation
import tasks.SuccessListener
import tasks.TaskExecutionException
import tasks.TaskImpl

/** One callback object for many call sites; [kind] selects the behaviour and [target] is the captured receiver. */
class CallbackDispatcher(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
) : ValueFunction,
    InstanceFactory,
    ProgressListener,
    CloudVideoPlayerSkinView.FullscreenButtonClickListener,
    L,
    SuccessListener,
    ResultContinuation,
    CompleteListener,
    ValueCallback,
    ResultCallback,
    ContextMapper {

    /**
     * Dispatches on kind: 20 to 23 each expect their own activity as target, and every other kind
     * falls through to the SocialBindActivity error path, so value must match the type that branch
     * casts it to.
     */
    override fun accept(value: Any?) {
        when (kind) {
            20 -> {
                val bitmap = value as Bitmap?
                val activity = target as AccountNotAuthorizedActivity
                // A null bitmap is passed straight to setImageBitmap, which clears the avatar
                // instead of failing.
                activity.imageAvatar.setImageBitmap(bitmap)
            }
            21 -> {
                val bitmap = value as Bitmap?
                val activity = target as AutoLoginActivity
                activity.imageAvatar.setImageBitmap(bitmap)
            }
            22 -> {
                // Declared as var so that, once the package lookup succeeds, the package name is
                // replaced by the application label and the dialog shows a readable name.
                var callerName = value as String?
                val activity = target as CallerVerifyingActivity
                // When value is null no dialog is built, so nothing is shown.
                if (callerName != null) {
                    val packageManager = activity.packageManager
                    try {
                        // If NameNotFoundException is thrown, callerName keeps the raw package
                        // name and the dialog still shows that.
                        callerName = packageManager.getApplicationLabel(packageManager.getApplicationInfo(callerName, 128))
                            .toString()
                    } catch (e: PackageManager.NameNotFoundException) {
                        // unknown package: show the package name itself
                    }
                    val message = activity.resources
                        .getString(R.string.passport_invalid_signature_dialog_text, callerName)
                    val builder = AlertBuilder(activity)
                    val params = builder.params
                    params.message = message
                    // The dialog cannot be dismissed by touching outside it, so the user has to
                    // press OK or use back, and both end in the listeners below.
                    params.cancelable = false
                    builder.setTitle(R.string.passport_invalid_signature_dialog_title)
                    val positiveBuilder = builder.setPositiveButton(android.R.string.ok, DialogButtonListener(0, activity))
                    val cancelListener = DialogCancelListener(0, activity)
                    // The cancel listener is set on the builder that setPositiveButton returned,
                    // before create(), so the dialog that gets built picks it up.
                    positiveBuilder.params.onCancelListener = cancelListener
                    positiveBuilder.create().show()
                }
            }
            23 -> {
                val bound = value as Boolean
                val activity = target as SocialApplicationBindActivity
                if (bound) {
                    // On success, -1 (Activity.RESULT_OK) is set with an empty Intent before
                    // finish, so the caller gets an OK result that carries no extras.
                    activity.setResult(-1, Intent())
                    activity.bindReporter.reportResult("success")
                } else {
                    activity.bindReporter.reportResult("cancelled")
                    // On failure, 0 (Activity.RESULT_CANCELED) is set with no data, and the
                    // reporter is told "cancelled" even though this path means the bind did not
                    // happen.
                    activity.setResult(0)
                }
                // finish runs on both paths, so the activity always closes once the bind outcome
                // arrives.
                activity.finish()
            }
            else -> {
                val error = value as Throwable?
                val activity = target as SocialBindActivity
                // Here value is treated as the error. A null value is still logged and reported,
                // just with no throwable attached.
                LegacyLogger.error("Error getting master token on binding social to passport account", error)
                // The account ids are built only from the uid in the activity's properties, and
                // null is passed as the second argument.
                activity.eventReporter.reportBindFailure(AccountIds.from(activity.properties.uid, null), error)
                activity.setResult(0)
                activity.finish()
            }
        }
    }

    /**
     * Casts the incoming value to a Context and builds the router intent from it and the
     * LoginProperties held in target, so target must be a LoginProperties.
     */
    override fun startRouter(value: Any): Any {
        val context = value as Context
        return RouterIntents.create(context, target as LoginProperties, true, null, null)
    }

    /**
     * Returns 1 for a match and 0 otherwise. A match needs field b of value to equal either the
     * format's sampleMimeType or the string M_2.b derives from the format, and it also needs
     * c(format, false) to return true.
     */
    override fun a(value: Any?): Int {
        val codecInfo = value as B_2
        val format = target as AudioFormat
        val sampleMimeType = format.sampleMimeType
        val mimeType = codecInfo.b
        // equals is called on mimeType, so a null sampleMimeType simply fails the first comparison
        // instead of throwing.
        return if ((mimeType.equals(sampleMimeType) || mimeType.equals(M_2.b(format))) && codecInfo.c(format, false)) 1 else 0
    }

    /**
     * Returns value unchanged. The casts only check types, so a target that is not a ValueMapper
     * throws ClassCastException even though it is never used.
     */
    override fun apply(value: Any?): Any? {
        val mapped = value as MappedValue?
        target as ValueMapper
        return mapped
    }

    /**
     * Passes on the content length and the bytes cached, and replaces the third argument with a
     * percentage. newBytesCached is not passed on.
     */
    override fun onProgress(contentLength: Long, bytesCached: Long, newBytesCached: Long) {
        // If the DownloadJob has no progress listener, the callback does nothing.
        val listener = (target as DownloadJob).progressListener
        if (listener != null) {
            listener.onProgress(
                contentLength,
                bytesCached,
                if (contentLength != -1L && contentLength != 0L) bytesCached * 100.0f / contentLength else -1.0f
            )
        }
    }

    /** Posts the batch as gzipped JSON and maps the outcome to a backend response. */
    @Throws(IOException::class)
    fun uploadBatch(value: Any?): BackendResponse {
        // value must be an HttpRequest and target the CctBackend, whose read timeout and data
        // encoder shape the request.
        val request = value as HttpRequest
        val backend = target as CctBackend
        val url: URL = request.url
        val requestLogTag = "TRuntime." + "CctTransportBackend"
        // Level 4 is Log.INFO, so the request URL is logged only when info logging is enabled for
        // this tag.
        if (Log.isLoggable(requestLogTag, 4)) {
            Log.i(requestLogTag, String.format("Making request to: %s", url))
        }
        val httpURLConnection = request.url.openConnection() as HttpURLConnection
        // The connect timeout is fixed at 30 000 ms, while the read timeout comes from the
        // backend.
        httpURLConnection.setConnectTimeout(30000)
        httpURLConnection.setReadTimeout(backend.readTimeout)
        httpURLConnection.setDoOutput(true)
        // Redirects are not followed here, so a 301, 302 or 307 reaches the status check below and
        // is returned with its Location instead.
        httpURLConnection.setInstanceFollowRedirects(false)
        httpURLConnection.setRequestMethod("POST")
        httpURLConnection.setRequestProperty("User-Agent", "datatransport/3.1.8 android/")
        httpURLConnection.setRequestProperty("Content-Encoding", "gzip")
        httpURLConnection.setRequestProperty("Content-Type", "application/json")
        // The body is sent gzip-compressed and a gzip response is accepted, which is why the
        // reading side checks Content-Encoding.
        httpURLConnection.setRequestProperty("Accept-Encoding", "gzip")
        val apiKey = request.apiKey
        if (apiKey != null) {
            httpURLConnection.setRequestProperty("X-Goog-Api-Key", apiKey)
        }
        try {
            // The nested use blocks close the gzip stream before getResponseCode is called, so the
            // gzip trailer is written and the whole body is sent first.
            httpURLConnection.getOutputStream().use { outputStream ->
                GZIPOutputStream(outputStream).use { gzipStream ->
                    val encoder = backend.dataEncoder
                    val batch = request.body
                    val writer = BufferedWriter(OutputStreamWriter(gzipStream))
                    val config = encoder.config as JsonEncoderConfig
                    val valueWriter = JsonValueWriter(
                        writer,
                        config.objectEncoders,
                        config.valueEncoders,
                        config.fallbackEncoder,
                        config.ignoreNullValues
                    )
                    valueWriter.write(batch)
                    valueWriter.finish()
                    // Flushing the JSON writer pushes its buffered text into the gzip stream
                    // before that stream is closed. Without it, the end of the batch could be
                    // lost.
                    valueWriter.jsonWriter.flush()
                }
            }
        } catch (e: ConnectException) {
            // Failing to connect is reported as a 500 response with no redirect and no wait. The
            // caller therefore gets a BackendResponse rather than an exception.
            TransportLog.error("CctTransportBackend", "Couldn't open connection, returning with 500", e)
            return BackendResponse(500, null, 0L)
        } catch (e2: UnknownHostException) {
            TransportLog.error("CctTransportBackend", "Couldn't open connection, returning with 500", e2)
            return BackendResponse(500, null, 0L)
        } catch (e3: EncodingException) {
            TransportLog.error("CctTransportBackend", "Couldn't encode request, returning with 400", e3)
            return BackendResponse(400, null, 0L)
        } catch (e4: IOException) {
            // Any other IOException while writing, for example a broken stream, is reported as
            // 400, the same as an encoding failure.
            TransportLog.error("CctTransportBackend", "Couldn't encode request, returning with 400", e4)
            return BackendResponse(400, null, 0L)
        }
        val responseCode = httpURLConnection.getResponseCode()
        val statusLogTag = "TRuntime." + "CctTransportBackend"
        if (Log.isLoggable(statusLogTag, 4)) {
            Log.i(statusLogTag, String.format("Status Code: %d", responseCode))
        }
        TransportLog.debug("CctTransportBackend", "Content-Type: %s", httpURLConnection.getHeaderField("Content-Type"))
        TransportLog.debug("CctTransportBackend", "Content-Encoding: %s", httpURLConnection.getHeaderField("Content-Encoding"))
        // Any of the three redirect codes skips body parsing and goes to the Location return at
        // the end.
        if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
            if (responseCode != 200) {
                // Any other non-200 status is returned as is, with no redirect and a wait of 0.
                return BackendResponse(responseCode, null, 0L)
            }
            httpURLConnection.getInputStream().use { inputStream ->
                val responseStream: InputStream =
                    if ("gzip" == httpURLConnection.getHeaderField("Content-Encoding")) {
                        GZIPInputStream(inputStream)
                    } else {
                        inputStream
                    }
                responseStream.use { stream ->
                    val waitMillis = LogResponse.parse(BufferedReader(InputStreamReader(stream))).nextRequestWaitMillis
                    return BackendResponse(responseCode, null, waitMillis)
                }
            }
        }
        // Only the redirect statuses reach this line, and the new URL is built from the Location
        // header.
        return BackendResponse(responseCode, URL(httpURLConnection.getHeaderField("Location")), 0L)
    }

    /**
     * Kind 25 expects AccountUpgraderActivity, kind 27 expects BouncerFallbackHandler, and every
     * other kind handles the DeleteForeverActivity result.
     */
    override fun onResult(value: Any?) {
        when (kind) {
            25 -> {
                val outcome = value as ActivityOutcome
                val activity = target as AccountUpgraderActivity
                val resultCode = outcome.resultCode
                val data = outcome.data
                // Turns the raw result code and data into a result object, then hands it to
                // UpgradeResultJob, which runs in a coroutine on AppDispatchers.primary.
                val result = ResultParser.parse(resultCode.code, data)
                Builders.launch(
                    Builders.scope(AppDispatchers.primary),
                    null,
                    null,
                    UpgradeResultJob(activity, result, null),
                    3
                )
            }
            27 -> {
                val activityResult = value as ActivityResultData
                val handler = target as BouncerFallbackHandler
                if (KLogger.controller.isEnabled()) {
                    // The string is built only when the logger is enabled, so the activity result
                    // is not formatted for nothing.
                    KLogger.log(2, null, 8, "activityResult: " + activityResult)
                }
                val resultCode = activityResult.resultCode
                val reporter = handler.reporter
                // Every result code is reported before being acted on, cancellations included.
                reporter.report(ResultEvent.ACTIVITY_RESULT, ResultCodeParam(resultCode, 15))
                val effects = handler.effects
                val code = activityResult.resultCode
                // Code 0 is Activity.RESULT_CANCELED. Example: if a fallback state exists and is
                // not forced, CANCEL_RETRY is dispatched, otherwise CANCEL, including when no
                // state is set.
                if (code == 0) {
                    val state = handler.fallbackState
                    effects.dispatch(if (state != null && !state.isForced) BouncerEffectImpl.CANCEL_RETRY else BouncerEffectImpl.CANCEL)
                } else {
                    // Every non-cancel code, success or a custom one, is forwarded with its data
                    // for the effect handler to interpret.
                    effects.dispatch(OnFallbackResult(code, activityResult.data))
                }
            }
            else -> {
                val result = value as PassportResult?
                val activity = target as DeleteForeverActivity
                // Each known result subtype maps to its own finishWith outcome, and only Failure
                // carries its error along.
                if (result is PassportResultSuccess) {
                    activity.viewModel().finishWith(DeleteForeverResult.SUCCESS)
                } else if (result is PassportResultCancelled) {
                    activity.viewModel().finishWith(DeleteForeverResult.CANCELLED)
                } else if (result is PassportResultFailure) {
                    activity.viewModel().finishWith(DeleteForeverFailure(result.error))
                } else if (result is PassportResultDeclined) {
                    activity.viewModel().finishWith(DeleteForeverResult.DECLINED)
                } else {
                    // A null result or any other type ends the screen as a failure wrapping an
                    // IllegalStateException that names the unexpected result.
                    activity.viewModel().finishWith(
                        DeleteForeverFailure(
                            IllegalStateException("DeleteForeverActivity not support this bouncer answer: " + result)
                        )
                    )
                }
            }
        }
    }

    @Throws(IOException::class)
    override fun getResult(task: Task<*>): Any {
        // target is cast only to check its type and is not used otherwise.
        target as RpcClient
        val taskImpl = task as TaskImpl
        // The task's fields are read under its lock so that completion, cancellation, exception
        // and result are seen together. The task must already be complete, or requireState fails.
        val obj2 = synchronized(taskImpl.lock) {
            StateChecks.requireState("Task is not yet complete", taskImpl.complete)
            // The checks run in order: a canceled task throws CancellationException before any
            // stored exception is looked at.
            if (taskImpl.canceled) {
                throw CancellationException("Task is already canceled.")
            }
            if (IOException::class.java.isInstance(taskImpl.exception)) {
                // An IOException stored in the task is rethrown unchanged, while any other
                // throwable is wrapped in TaskExecutionException.
                throw IOException::class.java.cast(taskImpl.exception)
            }
            val th = taskImpl.exception
            if (th != null) {
                throw TaskExecutionException(th)
            }
            taskImpl.result
        }
        val bundle = obj2 as Bundle?
        if (bundle == null) {
            // A task that completed with a null Bundle is treated as the service being
            // unavailable.
            throw IOException("SERVICE_NOT_AVAILABLE")
        }
        var string = bundle.getString("registration_id")
        if (string == null) {
            // When registration_id is missing, the unregistered value is returned instead if
            // present, so either key produces a successful string result.
            string = bundle.getString("unregistered")
            if (string == null) {
                val string3 = bundle.getString("error")
                if ("RST" == string3) {
                    // An error value of "RST" becomes INSTANCE_ID_RESET, and any other error
                    // string becomes the IOException message as is.
                    throw IOException("INSTANCE_ID_RESET")
                }
                if (string3 != null) {
                    throw IOException(string3)
                }
                // A bundle with none of the three keys is logged with a fresh Throwable for its
                // stack trace and then reported as SERVICE_NOT_AVAILABLE.
                Log.w("FirebaseMessaging", "Unexpected response: " + bundle, Throwable())
                throw IOException("SERVICE_NOT_AVAILABLE")
            }
        }
        return string
    }

    /**
     * Kind 1 builds the object through a stored no-argument constructor, and any other kind
     * allocates an instance of the stored class without running a constructor.
     */
    override fun construct(): Any? {
        return when (kind) {
            1 -> {
                val constructor = target as Constructor<*>
                try {
                    constructor.newInstance()
                } catch (e: InstantiationException) {
                    throw RuntimeException("Failed to invoke constructor '" + ReflectionUtils.describeConstructor(constructor) + "' with no args", e)
                } catch (e: InvocationTargetException) {
                    // For InvocationTargetException, the exception the constructor itself threw is
                    // attached as the cause instead of the reflective wrapper.
                    throw RuntimeException("Failed to invoke constructor '" + ReflectionUtils.describeConstructor(constructor) + "' with no args", e.cause)
                } catch (e2: IllegalAccessException) {
                    throw RuntimeException("Unexpected IllegalAccessException occurred (Gson 2.13.1). " + "Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.", e2)
                }
            }
            else -> {
                val type = target as Class<*>
                try {
                    // Any failure from UnsafeAllocation is wrapped in a RuntimeException that
                    // names the type and suggests an InstanceCreator, a TypeAdapter or a no-args
                    // constructor.
                    UnsafeAllocation.instance.newInstance(type)
                } catch (e3: Exception) {
                    throw RuntimeException("Unable to create instance of " + type + ". Registering an InstanceCreator" + " or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.", e3)
                }
            }
        }
    }

    /**
     * With a display, field k gets the refresh period in nanoseconds and field l gets 80% of it.
     * Example: at 60 Hz, k is 16 666 666 and l is 16 666 666 * 80 / 100 = 13 333 332 by integer
     * division.
     */
    fun updateRefreshRate(display: Display?) {
        val helper = target as z_2
        if (display != null) {
            helper.k = (1E09 / display.refreshRate).toLong()
            helper.l = helper.k * 80L / 100L
        } else {
            PlayerLog.warn("VideoFrameReleaseHelper", "Unable to query display refresh rate")
            // Without a display, a warning is logged and both fields get the same value,
            // Long.MIN_VALUE + 1.
            helper.k = -9223372036854775807L
            helper.l = -9223372036854775807L
        }
    }

    /** Adds the blocking time of long frames and restarts the quiet-window timer. */
    fun recordFrameIntervals(list: List<*>) = (target as TimeToInteractiveTracker).recordFrameIntervals(list)

    /**
     * Kind 16 passes the Intent in target to y_2.b, and kind 17 calls d(null) on field b of the
     * A_2 target. The task argument is not used.
     */
    override fun onComplete(task: Task<*>) {
        when (kind) {
            16 -> y_2.b(target as Intent)
            17 -> (target as A_2).b.d(null)
            else -> (target as ScheduledFuture<*>).cancel(false)
        }
    }

    override fun onFullscreenButtonClick(fullscreen: Boolean) {
        // Only a PlayerViewModel that is actually a CloudPlayerViewModel works here. The new
        // fullscreen flag is written into its state with null as the first argument.
        val fullscreenState = ((target as PlayerViewModel) as CloudPlayerViewModel).state.fullscreen
        fullscreenState.updateState(null, fullscreen)
    }

    /**
     * Kind 14 expects FirebaseMessaging as target and a v_2 as value, and every other kind passes
     * value to the ViewVisibilityLambda in target.
     */
    override fun onSuccess(value: Any?) {
        when (kind) {
            14 -> {
                val firebaseMessaging: FirebaseMessaging = target as FirebaseMessaging
                val topicsSubscriber = value as v_2
                // The branch does anything only when e.y() on the messaging instance returns true
                // and h.a() on the subscriber returns non-null.
                if (firebaseMessaging.e.y() && topicsSubscriber.h.a() != null) {
                    // g is read while holding the subscriber's own monitor, and f(0L) is called
                    // after that lock is released, only if g was false.
                    val syncing = synchronized(topicsSubscriber) {
                        topicsSubscriber.g
                    }
                    if (!syncing) {
                        topicsSubscriber.f(0L)
                    }
                }
            }
            else -> {
                (target as ViewVisibilityLambda).invoke(value)
            }
        }
    }
}
