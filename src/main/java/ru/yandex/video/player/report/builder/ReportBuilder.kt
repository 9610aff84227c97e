package ru.yandex.video.player.report.builder

import ru.yandex.video.player.report.DebugReport

/** Puts together the debug report of a player from what its record logger kept. */
fun interface ReportBuilder {
    fun build(): DebugReport
}
