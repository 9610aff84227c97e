package com.yandex.passport.internal.ui.sloth

import android.view.View
import com.yandex.passport.sloth.ui.SlothPresenter

/**
 * The standalone sloth screen's UI: the presenter its [slabProvider] builds on first use, and the
 * presenter's root view.
 */
class SlothUi(val slabProvider: SlabProvider) {

    val presenter: Lazy<SlothPresenter> get() = slabProvider.uiLazy

    fun root(): View = presenter.value.ui.view
}
