/*
 * A root report event with no parent, whose toString from Event is just "social_auth".
 */
package com.yandex.passport.internal.report;


/**
 * Root event "social_auth".
 */
public final class SocialAuth extends Event {
    public static final SocialAuth instance = new SocialAuth(null, "social_auth");

    public SocialAuth(Event parent, String name) {
        super(parent, name);
    }
}
