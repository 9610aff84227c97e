/*
 * Gives the State serializer by forcing State's lazy delegate, which runs its factory on the first
 * call.
 */
package state;

import kotlin.Lazy;

import kotlinx.serialization.KSerializer;

public final class StateCompanion {
   public final KSerializer serializer() {
      return (KSerializer) ((Lazy) State.lazySerializer$delegate).getValue();
   }
}
