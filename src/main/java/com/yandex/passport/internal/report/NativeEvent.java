/*
 * Declares the "native" reporting event as a child of the SocialAuth event, shared through one
 * static instance.
 */
package com.yandex.passport.internal.report;


public final class NativeEvent extends Event {

    public static final NativeEvent instance = new NativeEvent(SocialAuth.instance, "native");

    public NativeEvent(Event parent, String name) {
        super(parent, name);
    }
}
