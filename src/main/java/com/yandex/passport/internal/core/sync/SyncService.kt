package com.yandex.passport.internal.core.sync

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.yandex.passport.internal.di.PassportDi

/**
 * The accounts' sync service, the "accounts backup" service that the SDK's set-up check names: the
 * system binds it to run the component's sync adapter (res/xml/passport_sync_adapter.xml).
 */
class SyncService : Service() {

    override fun onBind(intent: Intent): IBinder =
        PassportDi.getPassportProcessGlobalComponent().getSyncAdapter().syncAdapterBinder
}
