package app.navigation2;

import androidx.compose.runtime.Composer;

import Bb.TaskDispatcher;

import P5.AppHelpers;

import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.OnBackPressedDispatcherOwner;
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner;

public final class TripDocumentsScreen extends Screen {

  public final int tripId;

  public TripDocumentsScreen(int tripId) {
    super();
    this.tripId = tripId;
  }

  @Override
  public void render(Composer composer, int changed) {
    composer.startReplaceGroup(1111055801);
    OnBackPressedDispatcherOwner owner = LocalOnBackPressedDispatcherOwner.INSTANCE.getCurrent(composer, 0);
    // A null owner yields a null dispatcher, which is still passed on to the back action.
    OnBackPressedDispatcher dispatcher = owner != null ? owner.getOnBackPressedDispatcher() : null;
    composer.startReplaceGroup(731648843);
    boolean dispatcherChanged = composer.changedInstance(dispatcher);
    Object remembered = composer.rememberedValue();
    // Rebuild the back action when the dispatcher changes, so it never holds a stale dispatcher.
    if (dispatcherChanged || remembered == Composer.Companion.getEmpty()) {
      remembered = new TaskDispatcher(27, dispatcher);
      composer.updateRememberedValue(remembered);
    }
    wc.a_2 onBack = (wc.a_2) remembered;
    composer.endReplaceGroup();
    AppHelpers.BackHeader(tripId, onBack, composer, 0);
    composer.endReplaceGroup();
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
    return new StringBuilder("TripDocuments(tripId=").append(tripId).append(")").toString();
  }
}
