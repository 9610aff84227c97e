package app.launch;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;
import app.compose.Composer;
import app.functions.CommonSpinnerFactory;
import app.home.HomeCallbacks;
import app.home.MainViewModel;
import app.main.ContextChecks;
import app.screen.state.ComposeLifecycleKt;
import app.security.HttpCallKt;
import app.ui.click.ConstraintClickListener;
import app.viewmodel.EmptyCreationExtras;
import app.viewmodel.ViewModelExtras;
import app.viewmodel.factory.ViewModelFactories;

/**
 * The singleton main screen. Equality goes by type, and the constant hash matches that.
 */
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
        // Group starts and ends must stay paired; adding a group means adding its endGroup.
        composer.startReplaceGroup(1780837622);
        ComposeLifecycleKt.activityBackEffect(0, composer);
        composer.startReplaceableGroup(1890788296);
        ViewModelStoreOwner storeOwner = CommonSpinnerFactory.current(composer);
        // Throws when no ViewModelStoreOwner is in scope.
        if (storeOwner == null) {
            throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
        }
        ConstraintClickListener factory = ViewModelFactories.create(storeOwner, composer);
        composer.startReplaceableGroup(1729797275);
        // The owner's default creation extras apply only when it provides them.
        ViewModelExtras extras = storeOwner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) storeOwner).getDefaultViewModelCreationExtras() : EmptyCreationExtras.INSTANCE;
        ViewModel viewModel = HttpCallKt.viewModel(MainViewModel.class, storeOwner, null, factory, extras, composer);
        composer.endGroup(false);
        composer.endGroup(false);
        // The view model is passed to MainContent as its HomeCallbacks.
        ContextChecks.MainContent((HomeCallbacks) viewModel, composer, 0);
        composer.endGroup(false);
    }

    @Override
    public final String toString() {
        // Returned as the screen name by getName.
        return "Main";
    }
}
