/*
 * Supplies one dependency of the bouncer graph per provider instance. The kind number fixed at
 * construction picks which field of the shared BouncerDependencies object get returns. Kinds 0, 1
 * and 2 all yield the same bouncerActivity field, 3 the properties, 4 the progress properties, and
 * every other kind the time tracker.
 */
package com.yandex.passport.internal.ui.bouncer;

import com.yandex.passport.internal.report.EventTimer;

import dagger.internal.Preconditions;

import com.yandex.passport.internal.properties.ProgressProperties;

public final class BouncerProvider implements javax.inject.Provider {
    public final int kind;
    public final BouncerDependencies owner;

    public BouncerProvider(BouncerDependencies bouncerDependencies, int i) {
        this.kind = i;
        this.owner = bouncerDependencies;
    }

    /**
     * The owner's field is read again on every call, and nothing is cached in this provider.
     */
    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                BouncerActivity bouncerActivity = this.owner.bouncerActivity;
                // Each value except properties goes through Preconditions.checkNotNullFromProvides before it is returned.
                Preconditions.checkNotNullFromProvides(bouncerActivity);
                return bouncerActivity;
            case 1:
                BouncerActivity bouncerActivity2 = this.owner.bouncerActivity;
                Preconditions.checkNotNullFromProvides(bouncerActivity2);
                return bouncerActivity2;
            case 2:
                BouncerActivity bouncerActivity3 = this.owner.bouncerActivity;
                Preconditions.checkNotNullFromProvides(bouncerActivity3);
                return bouncerActivity3;
            case 3:
                return this.owner.properties;
            case 4:
                ProgressProperties progressProperties = this.owner.progressProperties;
                Preconditions.checkNotNullFromProvides(progressProperties);
                return progressProperties;
            // Any kind outside 0 to 4, negative values included, lands here and returns the time
            // tracker.
            default:
                EventTimer eventTimer = this.owner.timeTracker;
                Preconditions.checkNotNullFromProvides(eventTimer);
                return eventTimer;
        }
    }
}
