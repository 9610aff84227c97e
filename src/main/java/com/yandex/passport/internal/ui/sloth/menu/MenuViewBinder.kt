package com.yandex.passport.internal.ui.sloth.menu

import android.view.View
import com.yandex.passport.sloth.ui.string.SlothStringProvider
import kotlin.jvm.functions.Function0

internal class MenuViewBinder(
    val ui: UserMenuSlab,
    val stringRepository: SlothStringProvider
) {
    fun showMenu(
        errorHandler: Function0<Unit>,
        internetConnected: Boolean
    ) {
        ui.slab.run {
            view.visibility = View.VISIBLE
            progressView.visibility = View.GONE

            icon.visibility = View.VISIBLE
            with(message) {
                visibility = View.VISIBLE
                // Error text 3 when online, 1 when offline; 4 labels the retry button.
                setText(stringRepository.getErrorText(if (internetConnected) 3 else 1))
            }

            with(retryButton) {
                visibility = View.VISIBLE
                setText(stringRepository.getErrorText(4))
                // Registers the click listener on each call, replacing the previous handler.
                setOnClickListener { errorHandler() }
            }

        }
    }
}
