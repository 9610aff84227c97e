/*
 * Gives the shared no-op logger directly or as a null fallback.
 */
package ru.yandex.video.player.report.logger

fun RecordLogger.Companion.createNoOp(): RecordLogger = NoOpRecordLogger

fun RecordLogger?.orNoOp(): RecordLogger = this ?: NoOpRecordLogger
