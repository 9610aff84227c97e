/*
 * Holds the current ChallengeState in a mutable field; subclasses build a state for a Uid2 through
 * createState.
 */
package com.yandex.passport.internal.ui.challenge;

import androidx.lifecycle.ViewModel;

import com.yandex.passport.internal.entities.Uid2;

public abstract class ChallengeViewModel extends ViewModel {
    public ChallengeState state;

    public abstract ChallengeState createState(Uid2 uid);
}
