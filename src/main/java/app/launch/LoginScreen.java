/*
 * Singleton screen whose render call builds a Hilt-created LoginViewModel and passes it to
 * LoginContent. render opens a replace group, installs the activity back effect, and resolves the
 * ViewModel store from LocalViewModelStoreOwner. It builds the factory and default creation
 * extras, then closes every group before returning. Equality treats all instances as one screen,
 * matching the constant hash.
 */
package app.launch;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.compose.runtime.Composer;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import app.login.LoginScreenActions;
import app.login.LoginViewModel;
import app.screen.state.ComposeLifecycleKt;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import app.login.LoginContentKt;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.hilt.navigation.compose.HiltViewModelKt;

public final class LoginScreen extends NamedScreen {

    public static final LoginScreen INSTANCE = new LoginScreen();

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof LoginScreen);
    }

    @Override
    public final int hashCode() {
        return -1194323254;
    }

    @Override
    public final void render(Composer composer, int value) {
        // Starts and ends must stay paired and nested in this order; an unmatched one breaks
        // composition.
        composer.startReplaceGroup(945985902);
        ComposeLifecycleKt.activityBackEffect(0, composer);
        composer.startReplaceableGroup(1890788296);
        ViewModelStoreOwner storeOwner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, 0);
        // The ViewModel needs a store to live in, so rendering fails fast without one.
        if (storeOwner == null) {
            throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
        }
        ViewModelProvider.Factory factory = HiltViewModelKt.createHiltViewModelFactory(storeOwner, composer, 0);
        composer.startReplaceableGroup(1729797275);
        // Owners that offer default creation extras supply them; any other owner gets
        // CreationExtras.Empty.
        CreationExtras extras = storeOwner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) storeOwner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
        ViewModel viewModel = ViewModelKt.viewModel(LoginViewModel.class, storeOwner, null, factory, extras, composer, 0, 0);
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        // The view model is handed to the content as its LoginScreenActions.
        LoginContentKt.LoginContent((LoginScreenActions) viewModel, composer, 0);
        composer.endReplaceGroup();
    }

    @Override
    public final String toString() {
        return "Login";
    }
}
