/*
 * Defines the shared notification_create event, whose parent passed to Event is the
 * PushSubscriptionEvent singleton instance.
 */
package com.yandex.passport.internal.report;


public final class NotificationCreateEvent extends Event {
    public static final NotificationCreateEvent INSTANCE = new NotificationCreateEvent(PushSubscriptionEvent.INSTANCE, "notification_create");


    public NotificationCreateEvent(Event parent, String str) {
        super(parent, str);
    }
}
