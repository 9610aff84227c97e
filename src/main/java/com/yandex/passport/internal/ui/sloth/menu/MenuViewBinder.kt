/*
 * Switches the menu slab into its error state. It hides the progress view and shows the icon, a
 * message chosen by whether the connection was lost, and a retry button that calls errorHandler.
 */
package com.yandex.passport.internal.ui.sloth.menu

import android.view.View
import com.yandex.passport.sloth.ui.string.SlothStringProvider

internal class MenuViewBinder(
    val ui: UserMenuSlab,
    val stringRepository: SlothStringProvider
) {
    fun showMenu(
        errorHandler: Function0<Unit>,
        connectionLost: Boolean
    ) {
        ui.slab.run {
            view.visibility = View.VISIBLE
            progressView.visibility = View.GONE

            icon.visibility = View.VISIBLE
            with(message) {
                visibility = View.VISIBLE
                // Error text 3 (connection lost) or 1 (the default error); 4 labels the retry button.
                setText(stringRepository.getErrorText(if (connectionLost) 3 else 1))
            }

            with(retryButton) {
                visibility = View.VISIBLE
                setText(stringRepository.getErrorText(4))
                // Each call replaces the earlier click listener, so only the errorHandler from the
                // latest call runs.
                setOnClickListener { errorHandler() }
            }

        }
    }
}
