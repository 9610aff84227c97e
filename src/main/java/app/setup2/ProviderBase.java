/*
 * Holds one shared p0.b_2 built at class load from a fixed integer key and
 * AvatarCallbackKey.INSTANCE.
 */
package app.setup2;

public abstract class ProviderBase {
    public static final p0.b_2 cachedDescriptor = new p0.b_2(-1660654229, AvatarCallbackKey.INSTANCE, false);
}
