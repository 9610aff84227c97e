/*
 * Bouncer effect holding an Int result code and an Intent that may be null.
 */
package com.yandex.passport.internal.ui.bouncer.model

import android.content.Intent

data class OnFallbackResult(val code: Int, val data: Intent?) : BouncerEffect
