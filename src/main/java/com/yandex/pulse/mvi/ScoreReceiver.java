/*
 * Receives a finished score and its per-metric values, either by start temperature or as the
 * total.
 */
package com.yandex.pulse.mvi;

import java.util.Map;

public interface ScoreReceiver {
    void onWarm(double score, Map scores);

    void onHot(double score, Map scores);

    void onTotal(double score, Map scores);

    void onCold(double score, Map scores);
}
