package com.yandex.passport.internal.ui.sloth.menu

import S4.q_2
import android.view.View
import com.yandex.passport.sloth.ui.SlothUiData

internal suspend fun UserMenuActivity.loadUserMenu() {
    // Suspends until the session is built and started.
    val uiState = viewModel.perform(component.params)
    with(component.uiController.ui) {
        // Content is bound before the menu is made visible, avoiding an empty frame.
        slabProvider.lazyMenu.value.p(SlothUiData(uiState))

        with(slabProvider.lazyMenu.value) {
            q_2(this).o().visibility = View.VISIBLE
            // The loading slab is hidden only after the menu is shown.
            slab.view.visibility = View.GONE
        }
    }
}
