/*
 * Bouncer action with an Int code and a nullable Intent, the same fields that OnFallbackResult
 * carries.
 */
package com.yandex.passport.internal.ui.bouncer.model

import android.content.Intent

data class ProcessFallbackResultAction(val code: Int, val data: Intent?) : BouncerAction {

    override fun toString(): String = "ProcessFallbackResult(code=$code, data=$data)"
}
