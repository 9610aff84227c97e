/*
 * Marker type with no members, implemented here by IdleState and LoadingState.
 */
package com.yandex.passport.internal.ui.bouncer.model;

public interface BouncerState2 {
}
