/*
 * Stateless state with one shared instance, compared by reference only.
 */
package com.yandex.passport.internal.ui.bouncer.model;

public final class IdleState implements BouncerState2 {
    public static final IdleState instance = new IdleState();
}
