package com.yandex.passport.internal.ui.sloth.authsdk

import H4.c_2
import S4.v_2

class SlabViewBinder(private val slabProvider: SlabProvider) :
    c_2(2, 0.toByte()) {
    /**
     * Forces the lazy presenter, so the first binding pays the creation cost.
     */
    override fun f1(): v_2 = slabProvider.slab.value

}
