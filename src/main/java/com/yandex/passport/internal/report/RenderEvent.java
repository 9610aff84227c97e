/*
 * Declares the "render" reporting event under the SafeBouncerRenderer event, exposed as one shared
 * static instance.
 */
package com.yandex.passport.internal.report;


public final class RenderEvent extends Event {

    public static final RenderEvent instance = new RenderEvent(SafeBouncerRenderer.instance, "render");

    public RenderEvent(Event parent, String name) {
        super(parent, name);
    }
}
