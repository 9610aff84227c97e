package app.ui.compose;

import badgestate.BadgeBalanceState;

import checks.ContextChecks;

import functions.Function2;

import java.util.Arrays;

import app.unsigned.Unit;

import layout.Padding;

import modifiers.EmptyModifier;
import modifiers.WidgetModifier;

import ru.yandex.team.app.clean.features.widgets.velroZo.ui.VelroZoRefreshAction;

import runtime.UiComposer;

import app.ui.support.UiHelpers;

/**
 * Kind 0 lays out the balance content for the given state. Any other kind chooses between the
 * loading indicator, that content and the error placeholder.
 */
public final class VelroZoContent implements Function2 {
    public final int kind;
    public final BadgeBalanceState state;

    public VelroZoContent(BadgeBalanceState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.kind) {
            case 0:
                {
                    UiComposer composer = (UiComposer) p0;
                    // Skipping happens only when the low two bits of the flags equal 2 and the
                    // composer allows it. Flags 6 gives 2 and may skip, while flags 3 gives 3 and
                    // always recomposes.
                    if ((((Number) p1).intValue() & 3) == 2 && composer.canSkip()) {
                        composer.skipGroup();
                    } else {
                        EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
                        WidgetModifier modifier = sizing.Sizes.fillWidth(emptyModifier);
                        // The same value of 12 is reused by the Box below, so changing it moves
                        // both spacings together.
                        float padding = 12;
                        layout.Columns.Column(Padding.pad(modifier, 16, padding, 0.0F, padding, 4), 0, 0,
                                lambdas.Lambdas.composable(-738629211, composer, new VelroZoBody(0, state)), composer, 3072,
                                6);
                        containers.Boxes.Box(Padding.padSymmetric(sizing.Sizes.fillWidth(emptyModifier), padding, padding),
                                alignment.Alignments.CENTER, ComposeLambdas.BADGE_BALANCE_LAMBDA, composer, 384, 0);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    UiComposer composer = (UiComposer) p0;
                    if ((((Number) p1).intValue() & 3) == 2 && composer.canSkip()) {
                        composer.skipGroup();
                    } else {
                        // Every branch below must end this group exactly once before emitting
                        // other content, or start and end calls stop pairing.
                        composer.startGroup(1946917906);
                        BadgeBalanceState current = state;
                        if (current.loading) {
                            Class<VelroZoRefreshAction> actionClass = VelroZoRefreshAction.class;
                            // The refresh action is built with an empty parameter list.
                            params.ActionParams actionParams = ContextChecks.paramsOf(Arrays.copyOf(new params.ActionParam[0], 0));
                            UiHelpers.LoadingIndicator(new callbacks.CallbackAction(actionClass, actionParams), composer, 0);
                            composer.endGroup(false);
                        } else {
                            composer.endGroup(false);
                            composer.startGroup(1946922430);
                            // Content is shown only when the load has not failed and a balance is
                            // present. Either a failure or a null balance falls through to the
                            // error placeholder.
                            if (!current.failed && current.balance != null) {
                                composer.endGroup(false);
                                WidgetModifier modifier = backgrounds.Backgrounds.applyBackground(
                                        sizing.Sizes.fillWidth(EmptyModifier.INSTANCE), composer);
                                params.ActionParams actionParams = ContextChecks.paramsOf(Arrays.copyOf(new params.ActionParam[0], 0));
                                containers.Boxes.Box(clicks.Clickable.onClick(modifier, new params.ParamsAction(actionParams)), null,
                                        lambdas.Lambdas.composable(-2024512421, composer, new VelroZoContent(current, 0)),
                                        composer, 384, 2);
                            } else {
                                rows.RowViews.ErrorPlaceholder(0, composer);
                                composer.endGroup(false);
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
