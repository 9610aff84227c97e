/*
 * A root report event with no parent, so it reports as plain "link_auth".
 */
package com.yandex.passport.internal.report;


/**
 * Root event "link_auth".
 */
public final class LinkAuth extends Event {
    public static final LinkAuth instance = new LinkAuth(null, "link_auth");

    public LinkAuth(Event parent, String name) {
        super(parent, name);
    }
}
