package com.yandex.passport.internal.impl

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.yandex.passport.internal.ui.router.RoadSign

/**
 * A contract whose result goes through [mapper]: it starts the SDK's auto-login screen (the
 * token registration of the host).
 */
class WrappedResultContract(
    private val mapper: ResultMapper,
    private val factory: IntentFactory,
) : ActivityResultContract<Any?, Any?>() {

    override fun createIntent(context: Context, input: Any?): Intent = factory.create(context, RoadSign.AUTOLOGIN, input)

    override fun parseResult(resultCode: Int, intent: Intent?): Any? = mapper.map(resultCode, intent)
}
