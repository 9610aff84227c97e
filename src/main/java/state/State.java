/*
 * Abstract base of the load states, whose serializer is created lazily on the first
 * Companion.serializer call and reused afterwards.
 */
package state;

import app.callbacks.DependencyFactory;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;


public abstract class State {
   public static final StateCompanion Companion = new StateCompanion();
   public static final Object lazySerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new DependencyFactory(20));

}
