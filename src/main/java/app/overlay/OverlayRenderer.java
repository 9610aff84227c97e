/*
 * Compose callback that redraws an overlay through OverlayRenderHelper.render. The constructor
 * captures the host, modifier chain and two ints. Every recomposition call goes to the same render
 * call whatever kind holds.
 */
package app.overlay;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import modifiers.ModifierChain;
import render.OverlayRenderHelper;

public final class OverlayRenderer implements Function2 {
  public final OverlayHost host;
  public final ModifierChain source;
  public final int width;
  public final int height;
  public final int kind;

  public OverlayRenderer(OverlayHost host, ModifierChain source, int width, int height, int kind) {
    this.kind = kind;
    this.host = host;
    this.source = source;
    this.width = width;
    this.height = height;
  }

  @Override
  public final Object invoke(Object composer, Object changed) {
    // Both branches do the same work: the second argument must be a non-null Integer, or the cast
    // or unboxing throws, but its value is not used. Width, with bit 0 set, is normalized by
    // updateChangedFlags and passed as the changed flags; height is passed as the last argument.
    switch (kind) {
      case 0: {
        Integer integer = (Integer) changed;
        integer.intValue();
        Composer composer1 = (Composer) composer;
        int changed1 = RecomposeScopeImplKt.updateChangedFlags(width | 1);
        ModifierChain source = this.source;
        int height = this.height;
        OverlayRenderHelper.render(host, source, composer1, changed1, height);
        return Unit.INSTANCE;
      }
      default: {
        Integer integer2 = (Integer) changed;
        integer2.intValue();
        Object obj3 = composer;
        Composer composer3 = (Composer) obj3;
        int changed3 = RecomposeScopeImplKt.updateChangedFlags(width | 1);
        ModifierChain source = this.source;
        int height = this.height;
        OverlayRenderHelper.render(host, source, composer3, changed3, height);
        return Unit.INSTANCE;
      }
    }
  }
}
