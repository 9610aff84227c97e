package app.ui.compose;

import checks.ContextChecks;

import functions.Function2;

import java.util.Arrays;

import app.unsigned.Unit;

import ru.yandex.team.app.clean.features.widgets.velroZo.ui.VelroZoRefreshAction;

import runtime.UiComposer;

public final class VelroZoRefreshContent implements Function2 {
    /**
     * Holds no state, so a single shared instance is kept and referenced from ComposeLambdas.
     */
    public static final VelroZoRefreshContent INSTANCE = new VelroZoRefreshContent();

    @Override
    public final Object invoke(Object p0, Object p1) {
        UiComposer composer = (UiComposer) p0;
        // This uses the same rule as the other content lambdas: low two bits equal to 2 plus
        // canSkip skips, so flags 2 skips and flags 3 draws.
        if ((((Number) p1).intValue() & 3) == 2 && composer.canSkip()) {
            composer.skipGroup();
        } else {
            Class<VelroZoRefreshAction> actionClass = VelroZoRefreshAction.class;
            // The refresh action carries no parameters, only an empty list.
            params.ActionParams actionParams = ContextChecks.paramsOf(Arrays.copyOf(new params.ActionParam[0], 0));
            screens.ScreenParts.RefreshIcon(new callbacks.CallbackAction(actionClass, actionParams), composer, 0);
        }
        return Unit.INSTANCE;
    }
}
