/*
 * Runs blocks on the thread that owns the given Looper by posting them to a Handler bound to that
 * Looper. When the caller is already on that thread, the block runs at once instead.
 */
package com.yandex.cloud.video.player.impl.domain.runner

import android.os.Handler
import android.os.Looper
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicReference

internal class PlayerThreadRunnerImpl(private val properLooper: Looper) : PlayerThreadRunner {

    private val handler = Handler(properLooper)

    override fun postOnPlayerThread(block: () -> Unit) {
        // Running inline means the block executes before any messages already queued on the
        // handler.
        if (Looper.myLooper() == properLooper) {
            block()
        } else {
            handler.post { block() }
        }
    }

    override fun <T> runOnPlayerThread(block: () -> T): T {
        if (Looper.myLooper() == properLooper) {
            return block()
        } else {
            // Blocks the calling thread until the player thread has run the block
            val latch = CountDownLatch(1)
            val reference = AtomicReference<T>()
            handler.post {
                try {
                    reference.set(block())
                } finally {
                    // countDown sits in finally so the caller is released even if the block
                    // throws; get then returns whatever was last set, null here.
                    latch.countDown()
                }
            }
            latch.await()
            return reference.get()
        }
    }
}
