/*
 * Names formatted report output as a plain string.
 */
package ru.yandex.video.player.report.format

typealias FormattedRecord = String
