/*
 * Holds what the menu's SlothPresenter is built from.
 */
package com.yandex.passport.internal.ui.sloth.menu

import com.yandex.passport.internal.ui.bouncer.sloth.SlothDependencies

internal class MenuDependencies(
    val dependenciesFactory: UserMenuSlothDependencies,
    val baseSlothUiSettings: SlothDependencies,
    val wishConsumer: UserMenuDismissHandler,
) {
    /**
     * Computed once, on first read, by MenuLambda case 0 with this object as payload.
     */
    val slothComponent: Lazy<Any?> = lazy(MenuLambda(0, this))
}
