package com.yandex.passport.internal.core.sync

import android.content.Context
import com.yandex.passport.common.Clock

/**
 * The accounts' sync settings: the content authority of the sync adapter and the period of its
 * runs.
 */
class SyncHelper(
    private val context: Context,
    private val authority: String,
    private val period: Long,
    private val clock: Clock,
)
