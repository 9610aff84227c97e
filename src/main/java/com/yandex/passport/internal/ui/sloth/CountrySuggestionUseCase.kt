/*
 * Returns the SlabProvider's lazily built presenter as this use case's content.
 */
package com.yandex.passport.internal.ui.sloth

import base.UseCase
import slab.Slab

class CountrySuggestionUseCase(val slabProvider: SlabProvider): UseCase() {
    override fun content(): Slab = slabProvider.uiLazy.value
}
