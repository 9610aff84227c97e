/*
 * Two fieldless shared instances, LOADING and DONE, told apart only by identity, since equals is
 * not overridden.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout.items;

public final class StateItem implements RoundaboutItem {
    public static final StateItem LOADING = new StateItem();
    public static final StateItem DONE = new StateItem();
}
