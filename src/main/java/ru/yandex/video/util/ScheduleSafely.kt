package ru.yandex.video.util

import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

/** Schedules the block, or gives null when the executor is already shut down. */
fun scheduleSafely(
    executor: ScheduledExecutorService,
    block: () -> Unit,
    delay: Long,
    unit: TimeUnit
): ScheduledFuture<*>? = try {
    executor.schedule(block, delay, unit)
} catch (e: RejectedExecutionException) {
    null
}
