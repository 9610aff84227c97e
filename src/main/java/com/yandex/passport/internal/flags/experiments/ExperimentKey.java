/*
 * Wraps one string as an experiment key; the value is final and set only by the constructor.
 */
package com.yandex.passport.internal.flags.experiments;

public final class ExperimentKey {
    public final String value;

    public ExperimentKey(String str) {
        this.value = str;
    }
}
