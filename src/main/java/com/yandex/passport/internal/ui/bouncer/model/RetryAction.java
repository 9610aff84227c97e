/*
 * Two field-free action instances; with no equals override, they differ only by reference.
 */
package com.yandex.passport.internal.ui.bouncer.model;

public final class RetryAction implements BouncerAction {
    public static final RetryAction first = new RetryAction();
    public static final RetryAction second = new RetryAction();

    public RetryAction() {
    }
}
