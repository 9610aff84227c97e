/*
 * A parentless root event reporting as "safe_bouncer_renderer". Its children, such as "bind",
 * report as "safe_bouncer_renderer.bind".
 */
package com.yandex.passport.internal.report;


/**
 * Root event "safe_bouncer_renderer".
 */
public final class SafeBouncerRenderer extends Event {
    public static final SafeBouncerRenderer instance = new SafeBouncerRenderer(null, "safe_bouncer_renderer");

    public SafeBouncerRenderer(Event parent, String name) {
        super(parent, name);
    }
}
