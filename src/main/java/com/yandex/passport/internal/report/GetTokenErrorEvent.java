/*
 * Defines the shared get_token_error event, whose parent passed to Event is the
 * PushSubscriptionEvent singleton.
 */
package com.yandex.passport.internal.report;


public final class GetTokenErrorEvent extends Event {
    public static final GetTokenErrorEvent INSTANCE = new GetTokenErrorEvent(PushSubscriptionEvent.INSTANCE, "get_token_error");


    public GetTokenErrorEvent(Event parent, String str) {
        super(parent, str);
    }
}
