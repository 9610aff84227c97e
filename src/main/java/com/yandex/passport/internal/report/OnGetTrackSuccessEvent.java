/*
 * Declares the "on_get_track_success" reporting event under the LinkAuth event, exposed as one
 * shared static instance.
 */
package com.yandex.passport.internal.report;


public final class OnGetTrackSuccessEvent extends Event {

    public static final OnGetTrackSuccessEvent instance = new OnGetTrackSuccessEvent(LinkAuth.instance, "on_get_track_success");

    public OnGetTrackSuccessEvent(Event parent, String name) {
        super(parent, name);
    }
}
