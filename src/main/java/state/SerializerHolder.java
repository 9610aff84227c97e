/*
 * Returns the Success$$serializer singleton directly, with no lazy delegate in between.
 */
package state;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder {
   public final KSerializer serializer() {
      return Success$$serializer.INSTANCE;
   }
}
