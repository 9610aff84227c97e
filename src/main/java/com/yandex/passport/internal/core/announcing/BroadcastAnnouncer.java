/*
 * Sends an announcement for an account as an Android broadcast. The account's action becomes the
 * intent action, and its extras are copied onto the intent.
 */
package com.yandex.passport.internal.core.announcing;

import android.content.Context;
import android.content.Intent;

import com.yandex.passport.legacy.LegacyLog;

/**
 * Рассылает анонсы бродкастами в пределах своего пакета.
 */
public final class BroadcastAnnouncer {

    public final Context context;

    public BroadcastAnnouncer(Context context) {
        this.context = context;
    }

    public final void send(AnnouncedAccount account) {
        LegacyLog.log("sendAnnounce: " + account);
        final Intent intent = new Intent(account.action);
        intent.putExtras(account.extras);
        // Limiting the intent to this app's package keeps other apps from receiving it.
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }
}
