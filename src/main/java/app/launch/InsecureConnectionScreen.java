/*
 * Singleton screen whose render call builds a Hilt-created VpnWarningViewModel and passes it to
 * EffectHelpers.renderContent. render opens a replace group, installs the activity back effect,
 * and resolves the ViewModel store from LocalViewModelStoreOwner. It then builds the factory and
 * creation extras and closes every group before returning. toString supplies the name that
 * NamedScreen reports.
 */
package app.launch;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.compose.runtime.Composer;
import app.effects.EffectHelpers;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import app.screen.state.ComposeLifecycleKt;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.hilt.navigation.compose.HiltViewModelKt;
import vpn.warning.VpnWarningViewModel;

public final class InsecureConnectionScreen extends NamedScreen {

    public static final InsecureConnectionScreen INSTANCE = new InsecureConnectionScreen();

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof InsecureConnectionScreen);
    }

    /**
     * The fixed hash keeps hashCode consistent with equals, which treats every instance of this
     * class as equal.
     */
    @Override
    public final int hashCode() {
        return 950948633;
    }

    @Override
    public final void render(Composer composer, int value) {
        // Each group opened here is closed in reverse order below; leaving one unbalanced breaks
        // composition.
        composer.startReplaceGroup(-63746763);
        ComposeLifecycleKt.activityBackEffect(0, composer);
        composer.startReplaceableGroup(1890788296);
        ViewModelStoreOwner storeOwner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, 0);
        // The ViewModel must be scoped to some store, so rendering fails fast when none is
        // provided.
        if (storeOwner == null) {
            throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
        }
        ViewModelProvider.Factory factory = HiltViewModelKt.createHiltViewModelFactory(storeOwner, composer, 0);
        composer.startReplaceableGroup(1729797275);
        // Owners that offer default creation extras supply them; any other owner falls back to
        // CreationExtras.Empty.
        CreationExtras extras = storeOwner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) storeOwner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
        ViewModel viewModel = ViewModelKt.viewModel(VpnWarningViewModel.class, storeOwner, null, factory, extras, composer, 0, 0);
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        EffectHelpers.renderContent((VpnWarningViewModel) viewModel, composer, 0);
        composer.endReplaceGroup();
    }

    @Override
    public final String toString() {
        return "InsecureConnection";
    }
}
