package com.yandex.passport.sloth

import com.yandex.passport.common.Disposable
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellationException
import reporting.AmEvent

class SlothCoroutineScope(
    val coroutineDispatchers: CoroutineDispatchers,
    val reporter: AmEventReporter
) : CoroutineScope, Disposable {

    /**
     * Null until either the context getter or reset creates a job.
     */
    var job: CompletableJob? = null

    override val coroutineContext: CoroutineContext
        get() {
            val dispatcher = coroutineDispatchers.default

            // Lazily creates a standalone job on first access so launches work even before reset.
            val job = job ?: Job().also {
                this.job = it
                it.invokeOnCompletion { cause ->
                    reportUnhandledCancellationExceptionIfNeed(cause)
                }
            }

            // Work runs on the default dispatcher under the current job.
            return dispatcher + job
        }

    /** Cancels the current job and starts a new one bound to the Job of [coroutineContext]. */
    fun reset(coroutineContext: CoroutineContext) {
        job?.cancel()
        // The new job is a child of the caller's job, so cancelling the caller also cancels sloth
        // work.
        job = Job(coroutineContext[Job]).also {
            it.invokeOnCompletion { cause ->
                reportUnhandledCancellationExceptionIfNeed(cause)
            }
        }
    }

    /**
     * Creates a job if none exists so a later launch lands in an already cancelled job.
     */
    override fun close() {
        (job ?: Job().also {
            job = it
            it.invokeOnCompletion { cause ->
                reportUnhandledCancellationExceptionIfNeed(cause)
            }
        }).cancel()
    }

    /**
     * A job that ends through a failure (not a plain cancellation or a normal end) is reported as
     * an engine error.
     */
    private fun reportUnhandledCancellationExceptionIfNeed(cause: Throwable?) {
        if (cause != null && cause !is CancellationException) {
            reporter.report(AmEvent(4, mapOf("error" to cause.toString())))
        }
    }
}
