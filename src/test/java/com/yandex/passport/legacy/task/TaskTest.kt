/*
 * Checks the legacy task helpers under Robolectric. Task.runAsync runs its work off the main
 * thread. An ImageRequestBuilder over a CallableTask hands its outcome to success or error
 * callbacks. Those callbacks run only once the test idles the main looper. Each check therefore
 * first waits on the future and only then idles the looper.
 */
package com.yandex.passport.legacy.task

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class TaskTest {

    @Test
    fun runAsyncRunsTheRunnableOnABackgroundThread() {
        val done = CountDownLatch(1)
        var thread: Thread? = null
        // The runnable records its thread and releases the latch, so the test can compare that
        // thread with the main looper's.
        val handle = Task.runAsync { thread = Thread.currentThread(); done.countDown() }
        assertTrue(done.await(5, TimeUnit.SECONDS))
        // Waiting on the future as well ensures the task has fully finished, not only reached
        // countDown.
        handle.future.get(5, TimeUnit.SECONDS)
        assertNotSame(Looper.getMainLooper().thread, thread)
    }

    @Test
    fun failureGoesToTheErrorCallbackAndACancelledHandleGetsNothing() {
        val failure = IllegalArgumentException("boom")
        val got = mutableListOf<Any?>()
        val failing = ImageRequestBuilder(CallableTask(Callable<Any?> { throw failure }))
            .submit({ got += "success" }, { got += it })
        // Waits for the throwing callable to finish, then idles the main looper so the queued
        // callback can run.
        failing.future.get(5, TimeUnit.SECONDS)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, got.size)
        // The error callback receives the very exception the callable threw, not a wrapper.
        assertSame(failure, got[0])

        val cancelled = ImageRequestBuilder(CallableTask(Callable<Any?> { "value" }))
            .submit({ got += it }, { got += it })
        cancelled.future.get(5, TimeUnit.SECONDS)
        // The future is already done here, and the handle is cancelled before the looper is idled.
        cancelled.cancel()
        shadowOf(Looper.getMainLooper()).idle()
        // The list still holds only the earlier failure, so neither callback ran for the cancelled
        // handle.
        assertEquals(1, got.size)
    }
}
