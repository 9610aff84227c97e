/*
 * Internal bouncer action pairing a chosen child account with its login properties.
 */
package com.yandex.passport.internal.ui.bouncer.model

import com.yandex.passport.internal.properties.LoginProperties

internal data class ChildSelected(val childAccount: ChildAccount, val loginProperties: LoginProperties) : BouncerAction
