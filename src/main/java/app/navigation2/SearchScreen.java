package app.navigation2;

import Q5.UiHelpers;

import app.search.SearchViewModel;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;

import app.ui.search.SearchScreenModel;

public final class SearchScreen extends Screen {

  public static final SearchScreen INSTANCE = new SearchScreen();

  public SearchScreen() {
    super();
  }

  @Override
  public void render(h0.o_2 composer, int changed) {
    // Each U/V group start is matched by one p(false); the three ends close the view-model groups
    // and the outer group.
    composer.U(-2064285732);
    composer.V(1890788296);
    ViewModelStoreOwner owner = H2.b_2.a(composer);
    // Without a store owner the view model cannot be scoped, so rendering fails fast.
    if (owner != null) {
      hb.g_2 factory = u5.o_2.n(owner, composer);
      composer.V(1729797275);
      // Owners that lack a default factory fall back to the shared empty extras G2.a_2.b.
      G2.b_2 extras = owner instanceof HasDefaultViewModelProviderFactory ?
              ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras()
              : G2.a_2.b;
      ViewModel viewModel = ze.d_2.O0(SearchViewModel.class, owner, null, factory, extras, composer);
      composer.p(false);
      composer.p(false);
      UiHelpers.SearchContent((SearchScreenModel) viewModel, composer, 0);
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
    if (!(other instanceof SearchScreen)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    return -86060842;
  }

  @Override
  public String toString() {
    return "Search";
  }
}
