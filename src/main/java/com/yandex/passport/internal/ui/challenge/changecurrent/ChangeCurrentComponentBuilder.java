/*
 * Fluent builder: uid and viewModel each return the builder for chaining, and build then yields
 * the ChallengeDependencies.
 */
package com.yandex.passport.internal.ui.challenge.changecurrent;

import com.yandex.passport.internal.entities.Uid2;

public interface ChangeCurrentComponentBuilder {
    ChangeCurrentComponentBuilder uid(Uid2 uid);

    ChangeCurrentComponentBuilder viewModel(ChangeCurrentViewModel viewModel);

    ChallengeDependencies build();
}
