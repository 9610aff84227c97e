/*
 * Abstract test on an ExperimentKey; each subclass supplies its own matching rule.
 */
package com.yandex.passport.internal.flags.experiments;

public abstract class ExperimentPredicate {

    public abstract boolean matches(ExperimentKey experimentKey);
}
