/*
 * Appends named events, each stamped with SystemClock.elapsedRealtime, to a synchronized list so
 * that several threads can record at once.
 */
package com.yandex.passport.internal.report

import android.os.SystemClock
import java.util.Collections

internal class EventTimer {
    var lastEventTime: Long = 0
    val events = Collections.synchronizedList(mutableListOf<Pair<String, Long>>())
    val timers: MutableMap<String, Any?> = Collections.synchronizedMap(mutableMapOf<String, Any?>())

    internal fun recordEvent(event: String) {
        events.add(Pair(event, SystemClock.elapsedRealtime()))
    }
}
