/*
 * Fluent builder: behaviour, uid and viewModel each take one input and return the builder so the
 * calls chain, and build() then yields the LogoutComponent.
 */
package com.yandex.passport.internal.ui.challenge.logout;

import com.yandex.passport.internal.entities.Uid2;

/**
 * Creates {@link LogoutComponent} and provides required dependencies
 */
public interface LogoutComponentBuilder {
  LogoutComponent build();

  LogoutComponentBuilder behaviour(LogoutBehaviour behaviour);

  LogoutComponentBuilder uid(Uid2 uid);

  LogoutComponentBuilder viewModel(LogoutViewModel viewModel);

}
