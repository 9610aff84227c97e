package com.yandex.passport.internal.ui.challenge.delete

import com.yandex.passport.common.domain.UseCase
import view.SlothView

class DeleteSlothSlab(private val slabProvider: DeleteSlothDependencies) : UseCase<SlothView>() {

    /**
     * Each call returns the same shared presenter from slabLazy.
     */
    override fun createView(): SlothView {
        return slabProvider.slabLazy
    }
}
