package com.yandex.passport.common.permission

import android.content.Context

/** The context that the SDK checks its runtime permissions against. */
class PermissionManager(val context: Context)
