/*
 * Combines per-metric scores into one weighted score for a single start. onValue stores each value
 * whose key has a positive weight and then calls tryFinish. tryFinish emits to the ScoreReceiver
 * once every non-required key has arrived and the required keys have either arrived or been
 * cleared, either by clearRequired or by the ResetCallback the delayed handler is built with.
 * Which receiver calls are made depends on config.kind, which must be non-null for the string
 * switch. reset() restores the initial pending sets for another round.
 */
package com.yandex.pulse.mvi;

import challenge.EmitChallengeEventContinuation;

import androidx.annotation.Keep;

import app.callback.Callback;
import session.DelayedHandler;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

class TotalScoreCalculator implements ScoreListener {
    public final EmitChallengeEventContinuation config;
    public final HashMap weights;
    public final HashSet initialKeys;
    public final HashSet initialRequiredKeys;
    public final HashMap receivedValues;
    public final HashSet pendingKeys;
    public final HashSet pendingRequiredKeys;
    public final ScoreReceiver sink;
    public final double scale;
    @Keep
    private final Callback mHandlerCallback = new ResetCallback(this);
    public final DelayedHandler handler = new DelayedHandler(mHandlerCallback);

    public boolean finished;

    public TotalScoreCalculator(
        final EmitChallengeEventContinuation config,
        final ScoreReceiver sink,
        final Map weights,
        final Set requiredKeys,
        final long timeout
    ) {
        this.config = config;
        scale = 1.0;
        this.sink = sink;
        // Only keys with a positive weight are kept. A key mapped to 0.0 is dropped, so its values
        // are later ignored and it is never waited for.
        this.weights = new HashMap(weights.size());
        initialKeys = new HashSet(weights.size());
        initialRequiredKeys = new HashSet(requiredKeys.size());
        Iterator iterator = weights.entrySet().iterator();

        while (iterator.hasNext()) {
            Entry<String, Double> entry = (Entry) iterator.next();
            String key = (String) entry.getKey();
            double weight = (Double) entry.getValue();
            if (weight > 0.0D) {
                this.weights.put(key, weight);
                initialKeys.add(key);
                if (requiredKeys.contains(key)) {
                    initialRequiredKeys.add(key);
                }
            }
        }

        // Required keys are removed from the ordinary pending set, so they can hold up finishing
        // only through pendingRequiredKeys.
        initialKeys.removeAll(requiredKeys);
        receivedValues = new HashMap(this.weights.size());
        pendingKeys = new HashSet(initialKeys);
        pendingRequiredKeys = new HashSet(initialRequiredKeys);
        handler.sendEmptyMessageDelayed(0, timeout);
    }

    @Override
    public final void onValue(
        final String key,
        final double value
    ) {
        // Values are ignored after finishing, for unknown or zero-weight keys, and when negative.
        // A repeated key overwrites its earlier value.
        if (!finished) {
            if (weights.containsKey(key)) {
                if (!(value < 0.0D)) {
                    receivedValues.put(key, value);
                    pendingKeys.remove(key);
                    pendingRequiredKeys.remove(key);
                    tryFinish();
                }
            }
        }
    }

    @Override
    public final void clearRequired() {
        pendingRequiredKeys.clear();
        tryFinish();
    }

    public final void tryFinish() {
        if (!finished) {
            if (pendingKeys.size() <= 0) {
                // While required keys are still pending, wait until every weighted value has arrived.
                if (!pendingRequiredKeys.isEmpty()) {
                    if (receivedValues.size() < weights.size()) {
                        return;
                    }
                }

                // Example with the main weights and FirstInputDelay required but cleared: values
                // 90, 80 and 70 for FirstFrameDrawn, FirstContentShown and TimeToInteractive give
                // sum 18+24+21=63 and weightSum 0.8, so the score is 78.75.
                double sum = 0.0D;
                double weightSum = 0.0D;
                Iterator iterator = receivedValues.entrySet().iterator();

                while (iterator.hasNext()) {
                    Entry<String, Double> entry = (Entry) iterator.next();
                    double weight = (Double) weights.get(entry.getKey());
                    if (weight > 0.0D) {
                        sum += (Double) entry.getValue() * weight;
                        weightSum += weight;
                    }
                }

                // Reached when nothing was received, for example when every key was required and
                // then cleared. Both the total and the kind-specific callback get -1 and an empty
                // map.
                if (weightSum <= 0.0D) {
                    Map empty = Collections.emptyMap();
                    sink.onTotal(-1.0D, empty);
                    switch (config.kind) {
                        case "hot":
                            sink.onHot(-1.0D, empty);
                            break;
                        case "cold":
                            sink.onCold(-1.0D, empty);
                            break;
                        case "warm":
                            sink.onWarm(-1.0D, empty);
                            break;
                        default:
                            break;
                    }
                } else {
                    // A read-only view rather than a copy: receivers that keep it see later
                    // changes, and reset() empties it.
                    Map reported = Collections.unmodifiableMap(receivedValues);
                    double score = sum / weightSum;
                    switch (config.kind) {
                        case "hot":
                            sink.onHot(score, reported);
                            sink.onTotal(score, reported);
                            break;
                        case "cold":
                            sink.onCold(score, reported);
                            sink.onTotal(score, reported);
                            break;
                        case "warm":
                            sink.onWarm(score, reported);
                            if (scale > 0.0D) {
                                // Scaled warm score, clamped to [0, 100].
                                double scaled = score * this.scale;
                                // With scale fixed at 1.0, a score of 78.75 passes through
                                // unchanged and 120 is reported as 100.
                                double total = Math.min(Math.max(0.0D, scaled), 100.0D);
                                sink.onTotal(total, reported);
                            }
                            break;
                        // Any other kind emits nothing, but the calculator still finishes.
                        default:
                            break;
                    }
                }

                finished = true;
                // Removes message 0, which the constructor scheduled, once a result has been
                // emitted.
                handler.removeMessages(0);
            }
        }
    }

    @Override
    public final void reset() {
        // The timeout message is not scheduled again here, so after a reset the required keys are
        // waited for until clearRequired is called.
        receivedValues.clear();
        pendingKeys.clear();
        pendingKeys.addAll(initialKeys);
        pendingRequiredKeys.clear();
        pendingRequiredKeys.addAll(initialRequiredKeys);
        finished = false;
    }
}
