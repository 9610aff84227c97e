/*
 * Marker for challenge outcomes; NoResult and Result implement it here.
 */
package com.yandex.passport.internal.ui.challenge;

public interface ChallengeAction {
}
