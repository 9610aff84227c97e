/*
 * Gives the sloth params and the menu view binder that a component supplies.
 */
package com.yandex.passport.internal.ui.sloth.menu;

import com.yandex.passport.sloth.data.SlothParams;

public interface UserMenuComponent {
    SlothParams getParams();

    MenuViewBinder getUiController();
}
