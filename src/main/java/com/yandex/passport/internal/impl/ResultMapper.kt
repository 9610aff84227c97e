package com.yandex.passport.internal.impl

import android.app.Activity
import android.content.Intent
import com.yandex.passport.api.PassportResults

/**
 * Turns an activity result into the value a wrapped contract hands back; [kind] 1 reads the
 * screen's result (v_2), any other kind whether the screen finished with OK.
 */
class ResultMapper(private val kind: Int) {

    fun map(resultCode: Int, intent: Intent?): Any? = when (kind) {
        1 -> PassportResults.parseLoginResult(resultCode, intent)
        else -> resultCode == Activity.RESULT_OK
    }
}
