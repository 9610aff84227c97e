/*
 * Three shared phase instances without fields; with no equals override, only reference identity
 * distinguishes them.
 */
package com.yandex.passport.internal.ui.bouncer.model;

public final class BouncerPhaseImpl implements BouncerPhase {
    public static final BouncerPhaseImpl initial = new BouncerPhaseImpl();
    public static final BouncerPhaseImpl loading = new BouncerPhaseImpl();
    public static final BouncerPhaseImpl finished = new BouncerPhaseImpl();
}
