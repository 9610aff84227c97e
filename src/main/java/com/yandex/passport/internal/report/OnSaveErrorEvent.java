/*
 * Declares the "on_save_error" reporting event under the LinkAuth event, exposed as one shared
 * static instance.
 */
package com.yandex.passport.internal.report;


public final class OnSaveErrorEvent extends Event {

    public static final OnSaveErrorEvent instance = new OnSaveErrorEvent(LinkAuth.instance, "on_save_error");

    public OnSaveErrorEvent(Event parent, String name) {
        super(parent, name);
    }
}
