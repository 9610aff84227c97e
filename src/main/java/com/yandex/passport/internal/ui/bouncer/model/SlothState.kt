/*
 * Internal bouncer state pairing SlothParams with a SlothActionHandler; toString labels it Sloth
 * and prints both values through their own toString.
 */
package com.yandex.passport.internal.ui.bouncer.model

import com.yandex.passport.sloth.SlothActionHandler
import com.yandex.passport.sloth.data.SlothParams

internal data class SlothState(val params: SlothParams, val interactor: SlothActionHandler) : BouncerState2 {

    override fun toString(): String = "Sloth(params=$params, interactor=$interactor)"
}
