/*
 * Forwards each ScoreListener call to the listeners in its array, in array order. Null slots are
 * skipped, so a caller can pass an optional listener as null.
 */
package com.yandex.pulse.mvi;

public final class CompositeScoreListener implements ScoreListener {
    public final ScoreListener[] listeners;

    /**
     * Stores the varargs array itself, so later writes to that array change who receives calls.
     */
    public CompositeScoreListener(ScoreListener... listeners) {
        this.listeners = listeners;
    }

    @Override
    public final void onValue(
        final String metricName,
        final double score
    ) {
        ScoreListener[] all = listeners;
        int count = all.length;

        // An exception thrown by one listener ends the loop, so the listeners after it miss that
        // call.
        for (int index = 0; index < count; ++index) {
            ScoreListener listener = all[index];
            if (listener != null) {
                listener.onValue(metricName, score);
            }
        }
    }

    @Override
    public final void clearRequired() {
        ScoreListener[] all = listeners;
        int count = all.length;

        for (int index = 0; index < count; ++index) {
            ScoreListener listener = all[index];
            if (listener != null) {
                listener.clearRequired();
            }
        }

    }

    @Override
    public final void reset() {
        ScoreListener[] all = listeners;
        int count = all.length;

        for (int index = 0; index < count; ++index) {
            ScoreListener listener = all[index];
            if (listener != null) {
                listener.reset();
            }
        }

    }
}
