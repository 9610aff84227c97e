/*
 * Glance widget content for a BadgeBalanceState, run as a composable lambda. The default kind is
 * the entry point: it shows a loading indicator, a clickable card or an error placeholder,
 * depending on the state. Kind 0 is the card body, which the default kind wraps in a composable
 * lambda. That body is a padded column plus a centered box holding the shared refresh lambda. Both
 * kinds return Unit.INSTANCE.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.glance.GlanceModifier;
import androidx.glance.action.ActionParameters;
import androidx.glance.action.ActionParametersKt;
import androidx.glance.layout.Alignment;

import badgestate.BadgeBalanceState;

import kotlin.jvm.functions.Function2;

import java.util.Arrays;

import kotlin.Unit;

import ru.yandex.team.app.clean.features.widgets.velroZo.ui.VelroZoRefreshAction;

import app.ui.support.UiHelpers;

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
                    Composer composer = (Composer) p0;
                    // Skips only when the low two bits of the flags equal 2 and the composer
                    // allows skipping. For example, 6 & 3 = 2 may skip, while 3 & 3 = 3 always
                    // composes.
                    if ((((Number) p1).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        GlanceModifier emptyModifier = GlanceModifier.Companion;
                        GlanceModifier modifier = androidx.glance.layout.SizeModifiersKt.fillMaxWidth(emptyModifier);
                        float padding = 12;
                        // The column body is VelroZoBody built with kind 0 and the same captured
                        // state.
                        GlanceCalls.Column(GlanceCalls.padding(modifier, 16, padding, 0.0F, padding, 4), 0, 0,
                                androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(composer, -738629211, true, new VelroZoBody(0, state)), composer, 3072,
                                6);
                        // Centered box whose content is the shared BADGE_BALANCE_LAMBDA, which
                        // draws the refresh icon.
                        androidx.glance.layout.BoxKt.Box(GlanceCalls.padding(androidx.glance.layout.SizeModifiersKt.fillMaxWidth(emptyModifier), padding, padding),
                                Alignment.Companion.getCenter(), (Function2) ComposeLambdas.BADGE_BALANCE_LAMBDA, composer, 384, 0);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) p0;
                    if ((((Number) p1).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // Every path below ends this group exactly once, and the second group
                        // likewise, which keeps the composer's group stack balanced.
                        composer.startReplaceGroup(1946917906);
                        BadgeBalanceState current = state;
                        // Loading takes precedence: a loading state shows the indicator even when
                        // a balance is present, and the indicator gets a RunCallbackAction for
                        // VelroZoRefreshAction with empty parameters.
                        if (current.loading) {
                            Class<VelroZoRefreshAction> actionClass = VelroZoRefreshAction.class;
                            ActionParameters actionParams = ActionParametersKt.actionParametersOf(Arrays.copyOf(new ActionParameters.Pair[0], 0));
                            UiHelpers.LoadingIndicator(new androidx.glance.appwidget.action.RunCallbackAction(actionClass, actionParams), composer, 0);
                            composer.endReplaceGroup();
                        } else {
                            composer.endReplaceGroup();
                            composer.startReplaceGroup(1946922430);
                            // The card appears only when the state is not failed and the balance
                            // is non-null. Failed false with a null balance, or failed true with a
                            // balance, both reach ErrorPlaceholder.
                            if (!current.failed && current.balance != null) {
                                composer.endReplaceGroup();
                                GlanceModifier modifier = backgrounds.Backgrounds.applyBackground(
                                        androidx.glance.layout.SizeModifiersKt.fillMaxWidth(GlanceModifier.Companion), composer);
                                ActionParameters actionParams = ActionParametersKt.actionParametersOf(Arrays.copyOf(new ActionParameters.Pair[0], 0));
                                // Clicking the card starts AppActivity with empty parameters, and
                                // its content comes back into this class with kind 0.
                                androidx.glance.layout.BoxKt.Box(androidx.glance.action.ActionKt.clickable(modifier, new androidx.glance.action.StartActivityClassAction(ru.yandex.team.app.clean.app.AppActivity.class, actionParams, null)), null,
                                        (Function2) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(composer, -2024512421, true, new VelroZoContent(current, 0)),
                                        composer, 384, 2);
                            } else {
                                rows.RowViews.ErrorPlaceholder(0, composer);
                                composer.endReplaceGroup();
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
