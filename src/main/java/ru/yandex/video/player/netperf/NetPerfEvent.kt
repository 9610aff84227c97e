package ru.yandex.video.player.netperf

/**
 * The timing of one request, resource-timing style: each time is milliseconds of the uptime
 * clock (or, after relativeToTimestamp, since the manager started); -1 where a phase did not
 * happen (a reused connection has no DNS lookup or connect).
 */
data class NetPerfEvent(
    val name: String,
    val startTime: Long,
    val domainLookupStart: Long = -1,
    val domainLookupEnd: Long = -1,
    val connectStart: Long = -1,
    val secureConnectionStart: Long = -1,
    val connectEnd: Long = -1,
    val requestStart: Long = -1,
    val responseStart: Long = -1,
    val responseEnd: Long = -1,
    val transferSize: Long = 0,
    val responseCode: Int = 0,
    val failed: Boolean = false,
) {
    fun relativeToTimestamp(navStart: Long): NetPerfEvent {
        fun rel(time: Long) = if (time < 0) time else time - navStart
        return copy(
            startTime = rel(startTime),
            domainLookupStart = rel(domainLookupStart),
            domainLookupEnd = rel(domainLookupEnd),
            connectStart = rel(connectStart),
            secureConnectionStart = rel(secureConnectionStart),
            connectEnd = rel(connectEnd),
            requestStart = rel(requestStart),
            responseStart = rel(responseStart),
            responseEnd = rel(responseEnd),
        )
    }

    fun toDto() = PerfEventDto(
        name, startTime, domainLookupStart, domainLookupEnd, connectStart, secureConnectionStart,
        connectEnd, requestStart, responseStart, responseEnd, transferSize, responseCode, failed
    )
}

/** A request's timing as it is sent. */
data class PerfEventDto(
    val name: String,
    val startTime: Long,
    val domainLookupStart: Long,
    val domainLookupEnd: Long,
    val connectStart: Long,
    val secureConnectionStart: Long,
    val connectEnd: Long,
    val requestStart: Long,
    val responseStart: Long,
    val responseEnd: Long,
    val transferSize: Long,
    val responseCode: Int,
    val failed: Boolean,
)
