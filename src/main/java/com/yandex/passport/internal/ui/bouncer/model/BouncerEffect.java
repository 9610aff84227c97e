/*
 * Marker type with no members, implemented by BouncerEffectImpl's shared instances.
 */
package com.yandex.passport.internal.ui.bouncer.model;

public interface BouncerEffect {
}
