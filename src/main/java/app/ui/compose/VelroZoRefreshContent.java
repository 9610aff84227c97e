/*
 * Stateless singleton composable content that passes RefreshIcon a RunCallbackAction for
 * VelroZoRefreshAction with an empty parameter set. It skips when the low two bits of the flags
 * are 2 and the composer allows skipping. It always returns Unit.INSTANCE. ComposeLambdas wraps
 * INSTANCE so one copy is reused.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.glance.action.ActionParameters;
import androidx.glance.action.ActionParametersKt;

import kotlin.jvm.functions.Function2;

import java.util.Arrays;

import kotlin.Unit;

import ru.yandex.team.app.clean.features.widgets.velroZo.ui.VelroZoRefreshAction;

public final class VelroZoRefreshContent implements Function2 {
    public static final VelroZoRefreshContent INSTANCE = new VelroZoRefreshContent();

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        if ((((Number) p1).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Class<VelroZoRefreshAction> actionClass = VelroZoRefreshAction.class;
            ActionParameters actionParams = ActionParametersKt.actionParametersOf(Arrays.copyOf(new ActionParameters.Pair[0], 0));
            screens.ScreenParts.RefreshIcon(new androidx.glance.appwidget.action.RunCallbackAction(actionClass, actionParams), composer, 0);
        }
        return Unit.INSTANCE;
    }
}
