package kotlin.reflect;

import functions.Callback;

/**
 * Declares no members, so any behaviour change belongs in Member2 or Callback.
 */
public interface Executable extends Member2, Callback {
}
