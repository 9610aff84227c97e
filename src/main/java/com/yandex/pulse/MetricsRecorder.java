package com.yandex.pulse;

/** Where the metrics library's components record their samples; the CPU monitor keeps one. */
public interface MetricsRecorder {
}
