package com.yandex.passport.internal.di.component;

import com.yandex.passport.internal.entities.Uid2;
import com.yandex.passport.internal.ui.challenge.changecurrent.ChallengeDependencies;
import com.yandex.passport.internal.ui.challenge.changecurrent.ChangeCurrentComponentBuilder;
import com.yandex.passport.internal.ui.challenge.changecurrent.ChangeCurrentViewModel;
import com.yandex.passport.internal.ui.challenge.delete.DeleteChallengeComponentBuilder;
import com.yandex.passport.internal.ui.challenge.delete.DeleteChallengeViewModel;
import com.yandex.passport.internal.ui.challenge.delete.DeleteForeverDependencies;
import com.yandex.passport.internal.ui.challenge.logout.LogoutBehaviour;
import com.yandex.passport.internal.ui.challenge.logout.LogoutChallengeComponentBuilder;
import com.yandex.passport.internal.ui.challenge.logout.LogoutComponent;
import com.yandex.passport.internal.ui.challenge.logout.LogoutViewModel;

import java.util.Objects;

import preconditions.ContextChecks;

public final class DaggerPassportProcessGlobalComponent {
  /**
   * Builder for the change-current challenge graph; it collects the uid and view model for one
   * challenge and hands the shared process-wide component to each component it builds.
   */
  public static final class SetCurrentAccountComponentBuilder implements ChangeCurrentComponentBuilder {
    private final DaggerPassportProcessGlobalComponent.PassportProcessGlobalComponentImpl passportProcessGlobalComponentImpl;

    private Uid2 uid;

    private ChangeCurrentViewModel viewModel;

    /**
     * Private: instances are made only through the enclosing component, which passes itself in as
     * the parent graph.
     */
    private SetCurrentAccountComponentBuilder(
        DaggerPassportProcessGlobalComponent.PassportProcessGlobalComponentImpl passportProcessGlobalComponentImpl) {
      this.passportProcessGlobalComponentImpl = passportProcessGlobalComponentImpl;
    }

    @Override
    public SetCurrentAccountComponentBuilder uid(Uid2 uid) {
      // A null uid fails here at once, not later in build(), so a missing value cannot be mistaken
      // for one never set.
      this.uid = Objects.requireNonNull(uid);
      return this;
    }

    @Override
    public SetCurrentAccountComponentBuilder viewModel(ChangeCurrentViewModel viewModel) {
      this.viewModel = Objects.requireNonNull(viewModel);
      return this;
    }

    @Override
    public ChallengeDependencies build() {
      // Every required value must have been set before build(); checkBuilderRequirement rejects
      // the builder if uid or viewModel is still null, so no component is ever built half-filled.
      ContextChecks.checkBuilderRequirement(uid, Uid2.class);
      ContextChecks.checkBuilderRequirement(viewModel, ChangeCurrentViewModel.class);
      // Each call to build() creates a new component, so repeated calls do not share state between
      // challenges.
      return new SetCurrentAccountComponentImpl(passportProcessGlobalComponentImpl, uid, viewModel);
    }
  }

  public static final class DeleteForeverComponentBuilder implements DeleteChallengeComponentBuilder {
    private final DaggerPassportProcessGlobalComponent.PassportProcessGlobalComponentImpl passportProcessGlobalComponentImpl;

    /**
     * Kept as a boxed Boolean so that null means the flag was never set; a primitive would default
     * to false and let build() pass without it.
     */
    private Boolean isChallengeNeeded;

    private Uid2 uid;

    private DeleteChallengeViewModel viewModel;

    private DeleteForeverComponentBuilder(
        DaggerPassportProcessGlobalComponent.PassportProcessGlobalComponentImpl passportProcessGlobalComponentImpl) {
      this.passportProcessGlobalComponentImpl = passportProcessGlobalComponentImpl;
    }

    @Override
    public DeleteForeverComponentBuilder uid(Uid2 uid) {
      this.uid = Objects.requireNonNull(uid);
      return this;
    }

    @Override
    public DeleteForeverComponentBuilder viewModel(DeleteChallengeViewModel viewModel) {
      this.viewModel = Objects.requireNonNull(viewModel);
      return this;
    }

    @Override
    public DeleteForeverComponentBuilder isChallengeNeeded(boolean isChallengeNeeded) {
      // Autoboxed here, so after this call the field can no longer be null.
      this.isChallengeNeeded = isChallengeNeeded;
      return this;
    }

    @Override
    public DeleteForeverDependencies build() {
      ContextChecks.checkBuilderRequirement(uid, Uid2.class);
      // This check only has force because the field is boxed; it fails if isChallengeNeeded(...)
      // was never called.
      ContextChecks.checkBuilderRequirement(isChallengeNeeded, Boolean.class);
      ContextChecks.checkBuilderRequirement(viewModel, DeleteChallengeViewModel.class);
      return new DeleteForeverComponentImpl(passportProcessGlobalComponentImpl, uid, isChallengeNeeded, viewModel);
    }
  }

  public static final class LogoutComponentBuilder implements LogoutChallengeComponentBuilder {
    private final DaggerPassportProcessGlobalComponent.PassportProcessGlobalComponentImpl passportProcessGlobalComponentImpl;

    private LogoutBehaviour behaviour;

    private Uid2 uid;

    private LogoutViewModel viewModel;

    private LogoutComponentBuilder(
        PassportProcessGlobalComponentImpl passportProcessGlobalComponentImpl) {
      this.passportProcessGlobalComponentImpl = passportProcessGlobalComponentImpl;
    }

    @Override
    public LogoutComponentBuilder uid(Uid2 uid) {
      this.uid = Objects.requireNonNull(uid);
      return this;
    }

    @Override
    public LogoutComponentBuilder viewModel(LogoutViewModel viewModel) {
      this.viewModel = Objects.requireNonNull(viewModel);
      return this;
    }

    @Override
    public LogoutComponentBuilder behaviour(LogoutBehaviour behaviour) {
      this.behaviour = Objects.requireNonNull(behaviour);
      return this;
    }

    @Override
    public LogoutComponent build() {
      ContextChecks.checkBuilderRequirement(uid, Uid2.class);
      ContextChecks.checkBuilderRequirement(viewModel, LogoutViewModel.class);
      // Unlike the delete builder, there is no boolean flag; the logout mode comes from the
      // behaviour object, which must also be set.
      ContextChecks.checkBuilderRequirement(behaviour, LogoutBehaviour.class);
      return new LogoutComponentImpl(passportProcessGlobalComponentImpl, uid, viewModel, behaviour);
    }
  }
}
