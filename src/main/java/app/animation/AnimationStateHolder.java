/*
 * Exposes one state object, created through the composer utilities and starting at a packed size
 * of zero.
 */
package app.animation;

import runtime.ComposerUtils;
import runtime.SettableFuture;
import unit.PackedSize;

public final class AnimationStateHolder implements AvatarAccountData {
    public final SettableFuture state = ComposerUtils.newState(new PackedSize(0L));
}
