/*
 * Marker type with no methods; in this package, SocialItem and StateItem implement it.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout.items;

public interface RoundaboutItem {
}
