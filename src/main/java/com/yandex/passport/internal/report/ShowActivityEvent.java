/*
 * Declares the "show_activity" reporting event under the SocialAuth event, exposed as one shared
 * static instance.
 */
package com.yandex.passport.internal.report;


public final class ShowActivityEvent extends Event {

    public static final ShowActivityEvent instance = new ShowActivityEvent(SocialAuth.instance, "show_activity");

    public ShowActivityEvent(Event parent, String name) {
        super(parent, name);
    }
}
