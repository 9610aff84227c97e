/*
 * Bouncer effect carrying login properties; its toString labels it ActivityOpen, dropping the
 * Result suffix.
 */
package com.yandex.passport.internal.ui.bouncer.model

import com.yandex.passport.internal.properties.LoginProperties

data class ActivityOpenResult(val loginProperties: LoginProperties) : BouncerEffect {

    override fun toString(): String = "ActivityOpen(loginProperties=$loginProperties)"
}
