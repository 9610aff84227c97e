/*
 * Timeout action for a TotalScoreCalculator: it stops waiting for required keys and lets the
 * calculator finish with the values it has.
 */
package com.yandex.pulse.mvi;

import app.callback.Callback;

public final class ResetCallback implements Callback {
    public final TotalScoreCalculator calculator;

    public ResetCallback(TotalScoreCalculator calculator) {
        this.calculator = calculator;
    }

    @Override
    public final void run() {
        TotalScoreCalculator target = calculator;
        target.pendingRequiredKeys.clear();
        target.tryFinish();
    }
}
