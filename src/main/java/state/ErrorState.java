/*
 * Singleton state for the error case that equals only ErrorState instances, prints as "Error", has
 * a fixed hash and builds its serializer lazily on first request.
 */
package state;

import app.callbacks.DependencyFactory;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class ErrorState extends State {
   public static final ErrorState INSTANCE = new ErrorState();
   /**
    * In PUBLICATION mode racing threads may each run the factory, but only one finished value is
    * kept and handed to all.
    */
   public static final Object lazySerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new DependencyFactory(21));

   @Override
   public String toString() {
      return "Error";
   }

   @Override
   public int hashCode() {
      // A fixed constant keeps hashCode consistent with equals, since every ErrorState equals
      // every other.
      return 1470959088;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return !(other instanceof ErrorState) ? false : true;
      }
   }

   public final KSerializer serializer() {
      return (KSerializer) ((Lazy) lazySerializer$delegate).getValue();
   }
}
