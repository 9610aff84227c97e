package com.yandex.passport.internal.flags.experiments

import android.content.Context
import android.content.SharedPreferences

/** Experiment values set on the device over those received, kept in their own preferences file. */
class ExperimentsOverrides(context: Context) {
    val preferences: SharedPreferences =
        context.getSharedPreferences("experiments_overrides", Context.MODE_PRIVATE)
}
