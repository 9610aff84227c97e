/*
 * Stateless action with one shared instance, compared by reference only.
 */
package com.yandex.passport.internal.ui.bouncer.model;

public final class CancelAction implements BouncerAction {
    public static final CancelAction instance = new CancelAction();
}
