/*
 * Packs many small jobs into one Runnable: the constructor stores a numeric kind and two untyped
 * operands, and run() switches on kind, casts target and payload to the types that branch needs,
 * and acts on them. The branches cover task listener delivery, settling a TaskSource from a
 * Callable, work scheduling and the worker lifecycle, completing a coroutine continuation from a
 * settable future, WebView script evaluation, input tracking, event logging and periodic view
 * indexing. A kind paired with operands of the wrong types fails only inside run(), as a
 * ClassCastException. Several branches check CrashShield first and pass any throwable to it rather
 * than letting it escape.
 */
package app.background.task

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.EditText
import androidx.work.Worker
import codeless.InputTracker
import com.facebook.FacebookSdk
import com.yandex.passport.internal.ui.bouncer.model.middleware.IndexingTimerTask
import concurrent.FutureHelper
import constraints.TrackingScheduler
import coroutines.CancellableContinuation
import crashguard.CrashShield
import events.EventLogger
import executors.SerialRunner
import foreground.ForegroundRunnable
import futures.Cancellation
import futures.SettableFuture
import indexing.ViewIndexer
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Timer
import java.util.concurrent.Callable
import java.util.concurrent.CancellationException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutionException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import model.TokenStore
import model.WorkSpec
import model.WorkSpecKeys
import requests.IndexingRequests
import runner.WorkerWrapper
import scheduling.DelayedScheduler
import sync.LatchListener
import tasks.CompletionListener
import tasks.TaskSource
import updates.NotificationUpdateTask
import app.webview.SlothWebFragment
import work.ForegroundInfo
import work.Logger
import work.WorkResult

/**
 * Runs one of several small jobs, chosen by [kind], on [target] and [payload].
 */
class DispatchTask : Runnable {
    /**
     * Selects the branch in run(). Values 0 to 15 have their own branches, and any other value
     * runs the foreground notification branch at the end.
     */
    @JvmField
    val kind: Int

    /**
     * Primary operand, whose expected type depends on kind: for example a ListenerHolder for 0 to
     * 2, a Callable for 3, a script String for 5 and a WorkerWrapper for 6 and 7.
     */
    @JvmField
    val target: Any?

    @JvmField
    val payload: Any?

    constructor(kind: Int, target: Any?, p: Any?) {
        this.kind = kind
        this.target = target
        payload = p
    }

    /**
     * Swaps the roles of the last two arguments compared with the three-argument constructor: q
     * becomes payload and r becomes target. The Boolean only selects this overload and is not
     * stored.
     */
    constructor(kind: Int, q: Any?, r: Any?, ignored: Boolean) {
        this.kind = kind
        payload = q
        target = r
    }

    /**
     * Fixes kind to 9, so run() completes continuation from the outcome of futureToObserve.
     */
    constructor(futureToObserve: SettableFuture<*>, continuation: CancellableContinuation<Any?>) {
        kind = 9
        target = continuation
        payload = futureToObserve
    }

    /**
     * Kind 14. Under the processor lock it finds the worker for the work id in payload, checking
     * running workers before enqueued ones. If that worker's spec has constraints, the spec is
     * stored by key and added to the constrained set, and the tracker gets the whole set. With no
     * worker, or a spec without constraints, nothing changes.
     */
    private fun registerWork() {
        val callback = (this.target as TrackingScheduler).workManager
        val id = this.payload as String
        val workManager = callback.processor
        var workSpecDependencies: WorkSpec? = null

        // Only the spec reference is read under the processor lock, and the scheduler lock is
        // taken after it is released, so this method never holds both locks at once.
        synchronized(workManager.lock) {
            var workingSpec = workManager.runningWorkers[id] as WorkerWrapper?
            if (workingSpec == null) {
                workingSpec = workManager.enqueuedWorkers[id] as WorkerWrapper?
            }
            if (workingSpec != null) {
                workSpecDependencies = workingSpec.workSpec
            }
        }

        if (workSpecDependencies != null && workSpecDependencies!!.hasConstraints()) {
            synchronized((this.target as TrackingScheduler).lock) {
                (this.target as TrackingScheduler).specsById.put(WorkSpecKeys.keyFor(workSpecDependencies!!), workSpecDependencies!!)
                (this.target as TrackingScheduler).constrainedSpecs.add(workSpecDependencies!!)
                val scheduler = this.target as TrackingScheduler
                // Hands the tracker the full current constrained set, including the spec just
                // added. This happens while the scheduler lock is still held, so no other update
                // can interleave.
                scheduler.tracker.replace(scheduler.constrainedSpecs)
            }
        }
    }

    /**
     * Kind 15 runs the wrapped Runnable, then in finally has the SerialRunner start its next item
     * under its lock, so the queue advances even when the task throws.
     */
    private fun runThenUnlock() {
        try {
            (this.target as Runnable).run()
        } finally {
            val crc32Ref = this.payload as SerialRunner
            synchronized(crc32Ref.lock) {
                crc32Ref.runNext()
            }
        }
    }

    override fun run() {
        when (kind) {
            // Kinds 0 to 2 call the holder's listener while holding the holder's lock, so delivery
            // is serialized with any other code that synchronizes on that lock.
            0 -> synchronized((target as ListenerHolder).lock) {
                (((target as ListenerHolder).listener as CompletionListener).onComplete(payload as TaskImpl))
            }
            // Reads the finished task's result, then counts the listener's latch down, which
            // releases any thread waiting on it.
            1 -> synchronized((target as ListenerHolder).lock) {
                val task = (target as ListenerHolder).listener as LatchListener
                (payload as TaskImpl).getResult()
                (task.latch as CountDownLatch).countDown()
            }
            // Same as kind 1, except that it reads the task's exception instead of its result
            // before releasing the latch.
            2 -> synchronized((target as ListenerHolder).lock) {
                val task = (target as ListenerHolder).listener as LatchListener
                (payload as TaskImpl).getException()
                (task.latch as CountDownLatch).countDown()
            }
            // Kind 3 runs the Callable and settles the TaskSource with either its return value or
            // the Exception it threw. Errors are not caught here and propagate out of run().
            3 -> {
                val task = payload as TaskSource
                try {
                    task.setResult((target as Callable<*>).call())
                } catch (failure: Exception) {
                    task.setException(failure)
                }
            }
            // Kind 4 never runs the worker. After the cast it throws, and the catch delivers that
            // IllegalStateException to the payload future. If target is not a Worker, the future
            // gets a ClassCastException instead.
            4 -> {
                try {
                    target as Worker
                    throw IllegalStateException("Expedited WorkRequests require a Worker to provide an implementation for \n `getForegroundInfo()`")
                } catch (throwable: Throwable) {
                    (payload as SettableFuture<*>).setException(throwable)
                }
            }
            // Kind 5 evaluates the target string as JavaScript in the fragment's WebView. No
            // callback is passed, so the script's result is discarded.
            5 -> {
                val webView = (payload as SlothWebFragment).getBinding().webView
                val script = target as String
                webView.evaluateJavascript(script, null)
            }
            // Kind 6 starts the worker only if its result future is not already cancelled. It
            // first blocks on the payload future, and any failure there or in start() fails the
            // result future instead.
            6 -> {
                val worker = target as WorkerWrapper
                if (!(worker.resultFuture.value is Cancellation)) {
                    try {
                        (payload as SettableFuture<*>).get()
                        var logger = Logger.get()
                        val logTag = WorkerWrapper.TAG
                        var msg = "Starting work for " + worker.workSpec.workerClassName
                        logger.debug(logTag, msg)
                        // Chains the worker's result future to the future returned by start(), so
                        // the worker's outcome becomes the result future's outcome.
                        worker.resultFuture.setFuture(worker.delegate.start())
                    } catch (throwable: Throwable) {
                        worker.resultFuture.setException(throwable)
                    }
                }
            }
            // Kind 7 waits for the worker's outcome, logs it using the payload string as a label,
            // and calls finish() in finally. That call happens whether the outcome was a value,
            // null, a cancellation or an error.
            7 -> {
                var additionalInfo = payload as String?
                val worker = target as WorkerWrapper
                try {
                    try {
                        // Blocks until the result future settles. A null result is only logged as
                        // a warning, and worker.result keeps its previous value.
                        var result = worker.resultFuture.get() as WorkResult?
                        if (result == null) {
                            var logger = Logger.get()
                            var msg = WorkerWrapper.TAG
                            var workerClassName = worker.workSpec.workerClassName
                            logger.warning(msg, workerClassName + " returned a null result. Treating it as a failure.")
                        } else {
                            var logger = Logger.get()
                            var msg = WorkerWrapper.TAG
                            logger.debug(msg, worker.workSpec.workerClassName + " returned a " + result + ".")
                            worker.result = result
                        }
                    } catch (e: CancellationException) {
                        var logger = Logger.get()
                        var msg = WorkerWrapper.TAG
                        // The cancellation message is written only when the logger's level is
                        // Log.INFO (4) or lower.
                        if (logger.level <= Log.INFO) {
                            Log.i(msg, "$additionalInfo was cancelled", e)
                        }
                    } catch (e: InterruptedException) {
                        var logger = Logger.get()
                        var msg = WorkerWrapper.TAG
                        var text = "$additionalInfo failed because it threw an exception/error"
                        logger.error(msg, text, e)
                    } catch (e: ExecutionException) {
                        var logger = Logger.get()
                        var msg = WorkerWrapper.TAG
                        var text = "$additionalInfo failed because it threw an exception/error"
                        logger.error(msg, text, e)
                    }
                } finally {
                    worker.finish()
                }
            }
            // Kind 8 logs the spec id and passes the spec to the scheduler wrapped by the
            // DelayedScheduler.
            8 -> {
                var tag = Logger.get()
                var loggerTag = DelayedScheduler.TAG
                val spec = payload as WorkSpec
                var msg = "Scheduling work " + spec.id
                tag.debug(loggerTag, msg)
                val factory = target as DelayedScheduler
                factory.scheduler.schedule(spec)
            }
            // Kind 9 completes a coroutine from a settled future. A cancelled future cancels the
            // continuation, a value resumes it, and a failure resumes it with an exception.
            9 -> {
                val task = payload as SettableFuture<*>
                if (task.value is Cancellation) {
                    val continuation = target as CancellableContinuation<Any?>
                    continuation.cancel(null)
                } else {
                    try {
                        // A failed future arrives here as an ExecutionException. The catch unwraps
                        // its cause, so the coroutine sees the original exception rather than the
                        // wrapper.
                        val result = FutureHelper.getValue(task)
                        val continuation = target as CancellableContinuation<Any?>
                        continuation.resume(result)
                    } catch (e: ExecutionException) {
                        val cause = e.cause
                        val continuation = target as CancellableContinuation<Any?>
                        continuation.resumeWithException(cause!!)
                    }
                }
            }
            // Kind 10 passes the view to the InputTracker only when it is an EditText. Any other
            // view ends the branch, as does CrashShield flagging either this task or InputTracker.
            10 -> {
                var isCodelessMode = CrashShield.isCrashing(this)
                if (isCodelessMode) {
                    return
                }
                try {
                    val view = target as View?
                    if (view is EditText) {
                        val data = payload as InputTracker
                        if (CrashShield.isCrashing(InputTracker::class.java)) {
                            return
                        }
                        try {
                            data.track(view)
                        } catch (th: Throwable) {
                            // Tracker failures are reported to CrashShield under InputTracker's
                            // class. Failures in the surrounding casts are reported under this
                            // task.
                            CrashShield.handle(InputTracker::class.java, th)
                        }
                    } else {
                        return
                    }
                } catch (th: Throwable) {
                    CrashShield.handle(this, th)
                }
            }
            // Kind 11 logs one event through a new EventLogger built on the SDK application
            // context, passing the target Bundle and the payload string. Any throwable goes to
            // CrashShield.
            11 -> {
                var isCodelessMode = CrashShield.isCrashing(this)
                if (isCodelessMode) {
                    return
                }
                try {
                    var context = FacebookSdk.getApplicationContext()
                    val eventLogger = EventLogger(context, null)
                    val number = payload as String?
                    eventLogger.logEvent(target as Bundle?, number)
                } catch (th: Throwable) {
                    CrashShield.handle(this, th)
                }
            }
            // Kind 12 restarts periodic indexing. It cancels the indexer's current timer, clears
            // its stored previous digest, schedules the target task on a new Timer every 1000 ms
            // starting at once, and stores that Timer on the indexer.
            12 -> {
                var isCodelessMode = CrashShield.isCrashing(this)
                if (isCodelessMode) {
                    return
                }
                try {
                    try {
                        val indexerCrashing = CrashShield.isCrashing(ViewIndexer::class.java)
                        val indexer = payload as ViewIndexer
                        val timer =
                            if (indexerCrashing) {
                                null
                            } else {
                                try {
                                    // The old timer is read, and so cancelled, only while
                                    // ViewIndexer is not flagged by CrashShield. When it is
                                    // flagged, timer is null and no cancel happens.
                                    indexer.timer
                                } catch (th: Throwable) {
                                    CrashShield.handle(ViewIndexer::class.java, th)
                                    null
                                }
                            }
                        timer?.cancel()
                        if (!CrashShield.isCrashing(ViewIndexer::class.java)) {
                            try {
                                // Clearing the previous digest means the next kind 13 run sends
                                // its request even if its hash matches the last one sent.
                                indexer.previousDigest = null
                            } catch (th2: Throwable) {
                                CrashShield.handle(ViewIndexer::class.java, th2)
                            }
                        }
                        val timer2 = Timer()
                        timer2.scheduleAtFixedRate(target as IndexingTimerTask, 0L, 1000)
                        if (CrashShield.isCrashing(ViewIndexer::class.java)) {
                            return
                        }
                        try {
                            indexer.timer = timer2
                        } catch (th: Throwable) {
                            CrashShield.handle(ViewIndexer::class.java, th)
                        }
                    } catch (e: Exception) {
                        // Ordinary exceptions are logged under the indexer's tag. Only throwables
                        // that are not Exceptions reach the outer CrashShield handler.
                        Log.e(ViewIndexer.tag(), "Error scheduling indexing job", e)
                    }
                } catch (th: Throwable) {
                    CrashShield.handle(this, th)
                }
            }
            // Kind 13 hashes the target string with MD5 and sends an indexing request. It skips
            // sending only when that hash equals the indexer's stored previous digest, so an
            // unchanged string is not sent twice in a row.
            13 -> {
                val string = target as String?
                var isCodelessMode = CrashShield.isCrashing(this)
                if (isCodelessMode) {
                    return
                }
                try {
                    val charset = Charsets.UTF_8
                    // A null target string throws at this point and goes to CrashShield, so
                    // nothing is sent.
                    val bytes = string!!.toByteArray(charset)
                    var hash: String? = null
                    try {
                        val digest = MessageDigest.getInstance("MD5")
                        digest.update(bytes)
                        val resultBytes = digest.digest()

                        var builder = StringBuilder()
                        for (byteVal in resultBytes) {
                            var i = byteVal.toInt()
                            // Each byte becomes two lowercase hex digits, high nibble first.
                            // Masking with 15 drops sign extension, so byte -1 gives "ff" and byte
                            // 10 gives "0a". The 16-byte digest therefore becomes 32 characters.
                            var hex = Integer.toHexString((i shr 4) and 15)
                            builder.append(hex)
                            var hexLow = Integer.toHexString(byteVal.toInt() and 15)
                            builder.append(hexLow)
                        }
                        hash = builder.toString()
                    } catch (e: NoSuchAlgorithmException) {
                        // If MD5 is unavailable, the hash stays null. The duplicate check is then
                        // skipped and the request is sent with a null digest.
                        hash = null
                    }

                    val accessToken = TokenStore.currentToken()

                    var indexer = payload as ViewIndexer
                    try {
                        if (hash != null) {
                            var lastPayload: String? = null
                            // When ViewIndexer is flagged, lastPayload stays null. A non-null hash
                            // never equals null, so the request is sent.
                            if (!CrashShield.isCrashing(ViewIndexer::class.java)) {
                                try {
                                    lastPayload = indexer.previousDigest
                                } catch (th: Throwable) {
                                    CrashShield.handle(ViewIndexer::class.java, th)
                                }
                            }
                            if (hash == lastPayload) {
                                return
                            }
                        }

                        // Builds the request from the string, the current access token and the
                        // application id, and passes the computed hash along with it.
                        indexer.sendRequest(IndexingRequests.build(string, accessToken, FacebookSdk.getApplicationId()), hash)
                    } catch (th2: Throwable) {
                        CrashShield.handle(this, th2)
                    }
                } catch (th: Throwable) {
                    CrashShield.handle(this, th)
                }
            }
            14 -> registerWork()
            15 -> runThenUnlock()
            else -> {
                // Any other kind: if the foreground runnable's future is not cancelled, it waits
                // for the payload's ForegroundInfo. It then posts a NotificationUpdateTask to the
                // updater's executor. A null ForegroundInfo, or any failure along the way, fails
                // the runnable's future.
                if (!((this.target as ForegroundRunnable).future.value is Cancellation)) {
                    try {
                        val foregroundInfo = (this.payload as SettableFuture<*>).get() as ForegroundInfo?
                        if (foregroundInfo != null) {
                            var logger = Logger.get()
                            var logTag = ForegroundRunnable.TAG
                            var msg = "Updating notification for " + (this.target as ForegroundRunnable).workSpec.workerClassName
                            logger.debug(logTag, msg)

                            val future = (this.target as ForegroundRunnable).future
                            val updateNotificationRunnable = (this.target as ForegroundRunnable).updater
                            val context = (this.target as ForegroundRunnable).context
                            val notificationId = (this.target as ForegroundRunnable).worker.parameters.id

                            val innerFuture = SettableFuture<Void>()
                            updateNotificationRunnable.taskExecutor.execute(
                                NotificationUpdateTask(updateNotificationRunnable, innerFuture, notificationId, foregroundInfo, context)
                            )
                            // Links the runnable's future to innerFuture, which was handed to the
                            // update task, so the outer future settles with whatever outcome that
                            // task gives innerFuture.
                            future.setFuture(innerFuture)
                        } else {
                            throw IllegalStateException("Worker was marked important (" + (this.target as ForegroundRunnable).workSpec.workerClassName + ") but did not provide ForegroundInfo")
                        }
                    } catch (throwable: Throwable) {
                        (this.target as ForegroundRunnable).future.setException(throwable)
                    }
                }
            }
        }
    }
}
