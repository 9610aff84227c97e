/*
 * Singleton screen whose render call builds a Hilt-created MainViewModel and passes it to
 * ContextChecks.MainContent as its HomeCallbacks. render opens a replace group, installs the
 * activity back effect, and resolves the ViewModel store from LocalViewModelStoreOwner. It then
 * builds the factory and creation extras inside nested groups. All instances compare equal, and
 * toString supplies the name NamedScreen reports.
 */
package app.launch;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.compose.runtime.Composer;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import app.home.HomeCallbacks;
import app.home.MainViewModel;
import app.main.ContextChecks;
import app.screen.state.ComposeLifecycleKt;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.hilt.navigation.compose.HiltViewModelKt;

public final class MainScreen extends NamedScreen {

    public static final MainScreen INSTANCE = new MainScreen();

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof MainScreen);
    }

    @Override
    public final int hashCode() {
        return 100037176;
    }

    @Override
    public final void render(Composer composer, int value) {
        // Groups opened here are closed in reverse order below; an unbalanced start or end breaks
        // composition.
        composer.startReplaceGroup(1780837622);
        ComposeLifecycleKt.activityBackEffect(0, composer);
        composer.startReplaceableGroup(1890788296);
        ViewModelStoreOwner storeOwner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, 0);
        if (storeOwner == null) {
            throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
        }
        ViewModelProvider.Factory factory = HiltViewModelKt.createHiltViewModelFactory(storeOwner, composer, 0);
        composer.startReplaceableGroup(1729797275);
        CreationExtras extras = storeOwner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) storeOwner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
        // With no key passed, the store keeps one MainViewModel for this owner.
        ViewModel viewModel = ViewModelKt.viewModel(MainViewModel.class, storeOwner, null, factory, extras, composer, 0, 0);
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        // MainViewModel must implement HomeCallbacks, or this cast throws ClassCastException.
        ContextChecks.MainContent((HomeCallbacks) viewModel, composer, 0);
        composer.endReplaceGroup();
    }

    @Override
    public final String toString() {
        return "Main";
    }
}
