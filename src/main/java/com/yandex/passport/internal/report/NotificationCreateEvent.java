package com.yandex.passport.internal.report;

import app.ui.callbacks.ActionBase;

/**
 * Event "notification_create" under the push-subscription event.
 */
public final class NotificationCreateEvent extends ActionBase {
    public static final NotificationCreateEvent INSTANCE = new NotificationCreateEvent(PushSubscriptionEvent.INSTANCE, "notification_create");


    public NotificationCreateEvent(ActionBase parent, String str) {
        super(parent, str);
    }
}
