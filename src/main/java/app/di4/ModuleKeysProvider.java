/*
 * Supplies a combined set of keys on demand, taking them from a holder's map and a binding.
 */
package app.di4;

import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;

public final class ModuleKeysProvider implements Function0 {
  public final int kind;
  public final BindingCoroutine second;
  public final AvatarViewHolder first;

  public ModuleKeysProvider(AvatarViewHolder first, BindingCoroutine second, int kind) {
    this.kind = kind;
    this.first = first;
    this.second = second;
  }

  @Override
  public final Object invoke() {
    // Kind 0 joins the keys of first.primary with second.primaryKeys(); every other kind does the
    // same with the secondary pair. SetsKt.plus builds a new set, so a key present on both sides
    // appears once.
    switch (kind) {
      case 0:
        return SetsKt.plus(this.first.primary.keySet(), (Iterable) this.second.primaryKeys());
      default:
        return SetsKt.plus(this.first.secondary.keySet(), (Iterable) this.second.secondaryKeys());
    }
  }
}
