/*
 * Marker type with no members, implemented by BouncerPhaseImpl's shared instances.
 */
package com.yandex.passport.internal.ui.bouncer.model;

public interface BouncerPhase {
}
