/*
 * Four shared effect instances with no fields. No equals is overridden, so they can be told apart
 * only by reference.
 */
package com.yandex.passport.internal.ui.bouncer.model;

public final class BouncerEffectImpl implements BouncerEffect {
    public static final BouncerEffectImpl start = new BouncerEffectImpl();
    public static final BouncerEffectImpl retry = new BouncerEffectImpl();
    public static final BouncerEffectImpl cancel = new BouncerEffectImpl();
    public static final BouncerEffectImpl finish = new BouncerEffectImpl();
}
