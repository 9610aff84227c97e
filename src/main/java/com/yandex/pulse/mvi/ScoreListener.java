/*
 * Receives metric values, can stop waiting for required keys, and can restart.
 */
package com.yandex.pulse.mvi;

public interface ScoreListener {
    void onValue(String metricName, double score);

    void clearRequired();

    void reset();
}
