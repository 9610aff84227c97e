/*
 * Mutable pair of a ScreenState and an int index, which start as null and 0.
 */
package state2;

import hf.ScreenState;

public final class ViewState {
  public ScreenState state;

  public int index;
}
