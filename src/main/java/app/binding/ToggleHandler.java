package app.binding;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import ui.Binder;

/**
 * Restart lambda that calls a composable again with the binder.
 * 
 * @property kind Selects which composable is called.
 * @property binder Binder passed to the composable.
 * @property flags Changed flags of the original call.
 */
public final class ToggleHandler implements Function2 {
    public final int kind;

    public final Binder binder;

    public final int flags;

    /**
     * The int arguments arrive in the order (flags, kind), not the order of the fields, so call
     * sites must pass flags first.
     */
    public ToggleHandler(Binder binder2, int i, int i2) {
        this.kind = i2;
        this.binder = binder2;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Composer composer = (Composer) obj;
        // Only kind 0 selects the URL command screen; every other value falls through to the
        // binding command component.
        switch (kind) {
            case 0:
                // Bit 1 forces the restarted call to recompose; updateChangedFlags turns the saved
                // flags into the form expected on a restart.
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                screens.UrlCommand.render(this.binder, composer, changed);
                return Unit.INSTANCE;
            default:
                int changed2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                components.BindingCommand.render(this.binder, composer, changed2);
                return Unit.INSTANCE;
        }
    }
}
