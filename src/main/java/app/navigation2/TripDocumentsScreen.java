package app.navigation2;

import Bb.TaskDispatcher;

import P5.AppHelpers;

import d.A_2;
import d.C_2;

public final class TripDocumentsScreen extends Screen {

  public final int tripId;

  public TripDocumentsScreen(int tripId) {
    super();
    this.tripId = tripId;
  }

  @Override
  public void render(h0.o_2 composer, int changed) {
    composer.U(1111055801);
    C_2 owner = e.h_2.a(composer);
    // A null owner yields a null dispatcher, which is still passed on to the back action.
    A_2 dispatcher = owner != null ? owner.getOnBackPressedDispatcher() : null;
    composer.U(731648843);
    boolean dispatcherChanged = composer.i(dispatcher);
    Object remembered = composer.H();
    // Rebuild the back action when the dispatcher changes, so it never holds a stale dispatcher.
    if (dispatcherChanged || remembered == h0.k.a) {
      remembered = new TaskDispatcher(27, dispatcher);
      composer.f0(remembered);
    }
    wc.a_2 onBack = (wc.a_2) remembered;
    composer.p(false);
    AppHelpers.BackHeader(tripId, onBack, composer, 0);
    composer.p(false);
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof TripDocumentsScreen)) {
      return false;
    }
    TripDocumentsScreen tripDocumentsScreen = (TripDocumentsScreen) other;
    // Equality and hash depend only on tripId, so two screens for the same trip count as one
    // destination.
    return this.tripId == tripDocumentsScreen.tripId;
  }

  @Override
  public int hashCode() {
    return Integer.hashCode(tripId);
  }

  @Override
  public String toString() {
    // Produces text such as "TripDocuments(tripId=7)".
    return android.support.v4.media.c_2.l(new StringBuilder("TripDocuments(tripId="), tripId, ")");
  }
}
