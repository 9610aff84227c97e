/*
 * Hands out the provider's shared presenter, building it on the first call.
 */
package com.yandex.passport.internal.ui.sloth.authsdk

import com.yandex.passport.sloth.ui.SlothPresenter

class SlabViewBinder(private val slabProvider: SlabProvider) {
    fun createView(): SlothPresenter = slabProvider.slab.value

}
