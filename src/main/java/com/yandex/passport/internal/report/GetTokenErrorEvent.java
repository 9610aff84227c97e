package com.yandex.passport.internal.report;

import app.ui.callbacks.ActionBase;

/**
 * Event "get_token_error" under the push-subscription event.
 */
public final class GetTokenErrorEvent extends ActionBase {
    public static final GetTokenErrorEvent INSTANCE = new GetTokenErrorEvent(PushSubscriptionEvent.INSTANCE, "get_token_error");


    public GetTokenErrorEvent(ActionBase parent, String str) {
        super(parent, str);
    }
}
