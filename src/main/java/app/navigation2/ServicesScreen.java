/*
 * Services screen that asks Hilt for a ServicesViewModel tied to the current ViewModelStoreOwner
 * and renders ServicesContent with it. With no owner in the composition, render throws
 * IllegalStateException before drawing anything. Instances carry no state, so all compare equal,
 * hash to one constant and print as "Services", the text Screen also returns as the name.
 */
package app.navigation2;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;
import androidx.hilt.navigation.compose.HiltViewModelKt;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;

import app.services2.ServicesContentKt;
import app.services2.ServicesViewModel;
import app.keys.Listener;

public final class ServicesScreen extends Screen {

  public static final ServicesScreen INSTANCE = new ServicesScreen();

  public ServicesScreen() {
    super();
  }

  @Override
  public void render(Composer composer, int changed) {
    // Each group start is matched by one endReplaceGroup; the three ends close the view-model groups
    // and the outer group.
    composer.startReplaceGroup(1194641510);
    composer.startReplaceGroup(1890788296);
    // The owner decides how long the view model lives; a different owner in the tree yields a
    // different instance.
    ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, 0);
    if (owner != null) {
      ViewModelProvider.Factory factory = HiltViewModelKt.createHiltViewModelFactory(owner, composer, 0);
      composer.startReplaceGroup(1729797275);
      // Owners that lack a default factory fall back to the shared empty extras.
      CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory ?
              ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() :
              CreationExtras.Empty.INSTANCE;
      // The null key makes the provider store the view model under its class. The same owner hands
      // back the existing ServicesViewModel on every recomposition instead of creating one.
      ViewModel viewModel = ViewModelKt.viewModel(ServicesViewModel.class, owner, null, factory, extras, composer, 0, 0);
      composer.endReplaceGroup();
      // Both inner groups are closed here, before ServicesContent, so the content is recorded only
      // in the outer group.
      composer.endReplaceGroup();
      ServicesContentKt.ServicesContent((ServicesViewModel) viewModel, composer, 0);
      composer.endReplaceGroup();
    } else {
      throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
    }
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof ServicesScreen)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    return -609523700;
  }

  @Override
  public String toString() {
    return "Services";
  }
}
