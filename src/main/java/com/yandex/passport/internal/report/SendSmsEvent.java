/*
 * Defines the shared send_sms event, whose parent is the UpgradeEvent singleton.
 */
package com.yandex.passport.internal.report;


public final class SendSmsEvent extends Event {
    public static final SendSmsEvent INSTANCE = new SendSmsEvent(UpgradeEvent.INSTANCE, "send_sms");


    public SendSmsEvent(Event parent, String str) {
        super(parent, str);
    }
}
