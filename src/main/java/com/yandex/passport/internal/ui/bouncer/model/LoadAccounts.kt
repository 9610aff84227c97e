/*
 * Bouncer action holding only login properties, with the toString that data classes generate.
 */
package com.yandex.passport.internal.ui.bouncer.model

import com.yandex.passport.internal.properties.LoginProperties

data class LoadAccounts(val loginProperties: LoginProperties) : BouncerAction
