/*
 * Debug report holding asserts, per-key logs, optional device info, errors and experimental flags.
 */
package ru.yandex.video.player.report

import androidx.annotation.Keep

@Keep
internal class DebugReportImpl(
    val asserts: List<String>,
    val logs: Map<String, List<String>>,
    val deviceInfo: Map<String, Any>?,
    val errors: List<String>,
    val experimentalFlags: Map<String, Any>
) : DebugReport
