/*
 * Stateless shared ChallengeAction, compared by identity, that carries no outcome value.
 */
package com.yandex.passport.internal.ui.challenge;

public final class NoResult implements ChallengeAction {
    public static final NoResult INSTANCE = new NoResult();
}
