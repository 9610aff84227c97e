package app.debugmenu;

import app.obroto.LocationProvider;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Marks the view model as busy when enabling; otherwise hands the request to the
// network security manager.
public final class ToggleAction implements Function0<Unit> {

    public final SettingsViewModel state;
    public final boolean enabled;

    public ToggleAction(boolean enabled, SettingsViewModel state) {
        this.enabled = enabled;
        this.state = state;
    }

    @Override
    public final Unit invoke() {
        // Enabling only flips the busy flag; disabling calls update(true) at once. The true passed
        // there is fixed and does not follow the enabled field.
        boolean on = this.enabled;
        SettingsViewModel vm = this.state;
        if (on) {
            Boolean busy = Boolean.TRUE;
            vm.busyState.setValue(busy);
        } else {
            LocationProvider sm = vm.networkSecurityManager;
            sm.setShowVpnWarning(true);
        }
        Unit unit = Unit.INSTANCE;
        return unit;
    }
}
