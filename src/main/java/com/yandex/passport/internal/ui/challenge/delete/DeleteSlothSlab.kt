/*
 * Returns the presenter held lazily by DeleteSlothDependencies, so every call gets the same
 * instance.
 */
package com.yandex.passport.internal.ui.challenge.delete

import com.yandex.passport.sloth.ui.SlothPresenter

internal class DeleteSlothSlab(private val slabProvider: DeleteSlothDependencies) {

    fun createView(): SlothPresenter {
        return slabProvider.slabLazy
    }
}
