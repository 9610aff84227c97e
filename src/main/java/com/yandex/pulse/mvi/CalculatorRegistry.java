/*
 * Keeps one StoreLifecycleTask per Named key and creates it on the first lookup. Every task gets
 * the same continuation object, whose kind starts as "cold", and the shared ScoreConfig.
 */
package com.yandex.pulse.mvi;

import challenge.EmitChallengeEventContinuation;

import java.util.HashMap;

public final class CalculatorRegistry {
    public final EmitChallengeEventContinuation temperature;

    public final ScoreConfig settings;

    public final HashMap calculators = new HashMap();

    public CalculatorRegistry(ScoreConfig config) {
        temperature = new EmitChallengeEventContinuation();
        temperature.kind = "cold";
        this.settings = config;
    }

    public final StoreLifecycleTask calculatorFor(Named key) {
        HashMap byKey = calculators;
        Object task;
        // Lookup uses the key's equals and hashCode, so a later call with an equal key returns the
        // task already stored.
        if ((task = byKey.get(key)) == null) {
            task = new StoreLifecycleTask(key, temperature, settings);
            byKey.put(key, task);
        }
        return (StoreLifecycleTask)task;
    }
}
