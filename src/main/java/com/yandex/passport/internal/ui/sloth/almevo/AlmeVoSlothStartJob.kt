/*
 * Starts a sloth session on the activity's view model and hands the resulting UI state to the menu
 * presenter.
 */
package com.yandex.passport.internal.ui.sloth.almevo

import com.yandex.passport.sloth.data.SlothParams
import com.yandex.passport.sloth.ui.SlothPresenter
import com.yandex.passport.sloth.ui.SlothUiData

internal class AlmeVoSlothStartJob(
    private val activity: AlmeVoSlothActivity,
    private val config: SlothParams,
) {

    suspend fun run() {
        // Collectors started by initSession become children of the coroutine that calls run.
        val sloth = activity.viewModel.value.initSession(config)
        // The menu is cast to SlothPresenter, so any other menu type throws ClassCastException.
        val slabProvider = activity.component.ui.slabProvider

        (slabProvider.menu as SlothPresenter).handle(SlothUiData(sloth))
    }
}
