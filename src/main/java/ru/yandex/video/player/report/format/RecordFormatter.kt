/*
 * Single-method interface turning a record into a string, usable as a lambda.
 */
package ru.yandex.video.player.report.format

import ru.yandex.video.player.report.dto.Record

fun interface RecordFormatter {

    fun format(record: Record): FormattedRecord
}
