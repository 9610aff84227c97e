/*
 * Singleton state for the loading case that equals any LoadingState, prints as "Loading", returns
 * a fixed hash and creates its serializer lazily on the first serializer call.
 */
package state;

import app.callbacks.DependencyFactory;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class LoadingState extends State {
   public static final LoadingState INSTANCE = new LoadingState();
   /**
    * With PUBLICATION mode concurrent first callers may each run the factory, yet all get the same
    * single stored value.
    */
   public static final Object lazySerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new DependencyFactory(22));

   @Override
   public String toString() {
      return "Loading";
   }

   @Override
   public int hashCode() {
      // Any constant works because all LoadingState instances are equal to each other.
      return -1931885788;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return !(other instanceof LoadingState) ? false : true;
      }
   }

   public final KSerializer serializer() {
      return (KSerializer) ((Lazy) lazySerializer$delegate).getValue();
   }
}
