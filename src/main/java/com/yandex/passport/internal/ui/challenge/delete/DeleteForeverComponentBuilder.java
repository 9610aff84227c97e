/*
 * Fluent builder for the delete component: uid, view model and the challenge-needed flag each
 * return the builder before build yields DeleteForeverDependencies.
 */
package com.yandex.passport.internal.ui.challenge.delete;

import com.yandex.passport.internal.entities.Uid2;

public interface DeleteForeverComponentBuilder {
    DeleteForeverComponentBuilder uid(Uid2 uid);

    DeleteForeverComponentBuilder viewModel(DeleteChallengeViewModel viewModel);

    DeleteForeverComponentBuilder isChallengeNeeded(boolean isNeeded);

    DeleteForeverDependencies build();
}
