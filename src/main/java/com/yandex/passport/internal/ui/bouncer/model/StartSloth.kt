/*
 * Action carrying the parameters to start a sloth screen with.
 */
package com.yandex.passport.internal.ui.bouncer.model

import com.yandex.passport.sloth.data.SlothParams

internal data class StartSloth(
    val slothParams: SlothParams
) : BouncerAction
