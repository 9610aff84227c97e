/*
 * Bouncer state holding login properties and a list of BouncerResultBase entries, which toString
 * prints under the label Roundabout.
 */
package com.yandex.passport.internal.ui.bouncer.model

import com.yandex.passport.internal.properties.LoginProperties

data class RoundaboutState(val loginProperties: LoginProperties, val accounts: List<BouncerResultBase>) : BouncerState2 {

    override fun toString(): String = "Roundabout(loginProperties=$loginProperties, accounts=$accounts)"
}
