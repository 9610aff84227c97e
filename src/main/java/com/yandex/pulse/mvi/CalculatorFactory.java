/*
 * Builds the score listener for one StoreLifecycleTask each time get() runs. It always creates a
 * TotalScoreCalculator that uses the task's primary receiver and the config's main weights. When
 * the task has its secondary path enabled, it adds a second calculator that uses the alternative
 * weights and the secondary receiver. Both calculators share the task's startupConfig, the
 * required keys and the timeout. They are wrapped in a CompositeScoreListener, so one onValue call
 * reaches both.
 */
package com.yandex.pulse.mvi;

import challenge.EmitChallengeEventContinuation;

import callback.ValueSupplier;

import java.util.Map;
import java.util.Set;

public final class CalculatorFactory implements ValueSupplier {
    public final StoreLifecycleTask owner;
    public final ScoreConfig config;
    public final long timeoutMillis;

    public CalculatorFactory(StoreLifecycleTask owner, ScoreConfig config, long timeoutMillis) {
        this.owner = owner;
        this.config = config;
        this.timeoutMillis = timeoutMillis;
    }

    @Override
    public final Object get() {
        StoreLifecycleTask task = owner;
        ScoreReceiver receiver = task.primaryReceiver;
        Map weights = (Map)config.scoreWeights.get();
        ValueSupplier requiredSupplier = config.requiredKeysSupplier;
        Set requiredKeys = (Set)requiredSupplier.get();
        EmitChallengeEventContinuation startup = task.startupConfig;
        long timeout = timeoutMillis;
        TotalScoreCalculator calculator = new TotalScoreCalculator(startup, receiver, weights, requiredKeys, timeout);
        // Stays null when the secondary path is off, and CompositeScoreListener skips null
        // entries.
        TotalScoreCalculator secondary = null;
        if (task.secondaryEnabled) {
            receiver = task.secondaryReceiver;
            weights = (Map)config.altScoreWeights.get();
            // The required-key supplier is called again, so each calculator gets its own fetch of
            // the set.
            requiredKeys = (Set)requiredSupplier.get();
            startup = task.startupConfig;
            timeout = timeoutMillis;
            secondary = new TotalScoreCalculator(startup, receiver, weights, requiredKeys, timeout);
        }

        return new CompositeScoreListener(new ScoreListener[]{calculator, secondary});
    }
}
