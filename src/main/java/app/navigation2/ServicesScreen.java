package app.navigation2;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;

import app.util2.AppUtils;
import app.services2.ServicesViewModel;
import app.keys.Listener;

public final class ServicesScreen extends Screen {

  public static final ServicesScreen INSTANCE = new ServicesScreen();

  public ServicesScreen() {
    super();
  }

  @Override
  public void render(h0.o_2 composer, int changed) {
    // Each U/V group start is matched by one p(false); the three ends close the view-model groups
    // and the outer group.
    composer.U(1194641510);
    composer.V(1890788296);
    ViewModelStoreOwner owner = H2.b_2.a(composer);
    // Without a store owner the view model cannot be scoped, so rendering fails fast.
    if (owner != null) {
      hb.g_2 factory = u5.o_2.n(owner, composer);
      composer.V(1729797275);
      // Owners that lack a default factory fall back to the shared empty extras G2.a_2.b.
      G2.b_2 extras = owner instanceof HasDefaultViewModelProviderFactory ?
              ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() :
              G2.a_2.b;
      ViewModel viewModel = ze.d_2.O0(ServicesViewModel.class, owner, null, factory, extras, composer);
      composer.p(false);
      composer.p(false);
      AppUtils.renderEmptyState((Listener) viewModel, composer, 0);
      composer.p(false);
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
