/*
 * Exposes the wish source, renderer and UI view of one bouncer screen.
 */
package com.yandex.passport.internal.ui.bouncer;

public interface BouncerComponent {
    WishDispatcher getWishSource();
    BouncerSlabs getRenderer();
    BouncerActivityView getUi();
}
