package com.yandex.passport.internal.ui.bouncer.model

import com.yandex.passport.internal.properties.LoginProperties

/**
 * Internal bouncer effect carrying a selected child account with its login properties, the same
 * fields that ChildSelected carries.
 */
internal data class SelectChild(val selectedChild: ChildAccount, val loginProperties: LoginProperties) : BouncerEffect
