package com.yandex.passport.internal.ui.sloth

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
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

    fun createIntent(context: Context, activity: Class<out Activity>, params: SlothParams): Intent =
        Intent(context, activity).putExtras(toBundle(params))

    /** The extras that carry [params] to a sloth screen (AutoLoginContract cases 8-10 put them on the intent). */
    fun toBundle(params: SlothParams): Bundle {
        val key = UUID.randomUUID().toString()
        pendingParams[key] = params
        return Bundle().apply { putString(KEY_PARAMS, key) }
    }

    fun params(intent: Intent?): SlothParams? = intent?.getStringExtra(KEY_PARAMS)?.let { pendingParams[it] }

    fun release(intent: Intent?) {
        intent?.getStringExtra(KEY_PARAMS)?.let { pendingParams.remove(it) }
    }
}
