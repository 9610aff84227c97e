package com.yandex.passport.internal.ui.sloth

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.yandex.passport.sloth.data.SlothParams
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/**
 * Session params are not parcelable: a sloth screen's intent carries a key to them, and the params
 * stay in this process until the screen finishes.
 */
internal object SlothParamsHandoff {
    private const val KEY_PARAMS = "passport-sloth-params"
    private val pendingParams = ConcurrentHashMap<String, SlothParams>()

    fun createIntent(context: Context, activity: Class<out Activity>, params: SlothParams): Intent {
        val key = UUID.randomUUID().toString()
        pendingParams[key] = params
        return Intent(context, activity).putExtra(KEY_PARAMS, key)
    }

    fun params(intent: Intent?): SlothParams? = intent?.getStringExtra(KEY_PARAMS)?.let { pendingParams[it] }

    fun release(intent: Intent?) {
        intent?.getStringExtra(KEY_PARAMS)?.let { pendingParams.remove(it) }
    }
}
