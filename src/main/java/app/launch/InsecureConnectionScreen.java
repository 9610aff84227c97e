package app.launch;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;
import app.compose.Composer;
import app.effects.EffectHelpers;
import app.functions.CommonSpinnerFactory;
import app.screen.state.ComposeLifecycleKt;
import app.security.HttpCallKt;
import app.ui.click.ConstraintClickListener;
import app.viewmodel.EmptyCreationExtras;
import app.viewmodel.ViewModelExtras;
import app.viewmodel.factory.ViewModelFactories;
import vpn.warning.VpnWarningViewModel;

/**
 * A singleton screen that shows the VPN warning. Equality goes by type, so any instance of the
 * class matches.
 */
public final class InsecureConnectionScreen extends NamedScreen {

    public static final InsecureConnectionScreen INSTANCE = new InsecureConnectionScreen();

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof InsecureConnectionScreen);
    }

    @Override
    public final int hashCode() {
        // A constant hash that stays consistent with equality by type.
        return 950948633;
    }

    @Override
    public final void render(Composer composer, int value) {
        // The three group starts and three endGroup calls must stay balanced and in this order.
        composer.startReplaceGroup(-63746763);
        ComposeLifecycleKt.activityBackEffect(0, composer);
        composer.startReplaceableGroup(1890788296);
        ViewModelStoreOwner storeOwner = CommonSpinnerFactory.current(composer);
        // Fails fast when rendered without a ViewModelStoreOwner in scope.
        if (storeOwner == null) {
            throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
        }
        ConstraintClickListener factory = ViewModelFactories.create(storeOwner, composer);
        composer.startReplaceableGroup(1729797275);
        // Default creation extras are used only when the owner provides them; otherwise the extras
        // are empty.
        ViewModelExtras extras = storeOwner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) storeOwner).getDefaultViewModelCreationExtras() : EmptyCreationExtras.INSTANCE;
        ViewModel viewModel = HttpCallKt.viewModel(VpnWarningViewModel.class, storeOwner, null, factory, extras, composer);
        composer.endGroup(false);
        composer.endGroup(false);
        EffectHelpers.renderContent((VpnWarningViewModel) viewModel, composer, 0);
        composer.endGroup(false);
    }

    @Override
    public final String toString() {
        // This string also serves as the screen name through NamedScreen.getName.
        return "InsecureConnection";
    }
}
