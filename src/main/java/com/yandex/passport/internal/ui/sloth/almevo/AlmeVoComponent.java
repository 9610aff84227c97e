/*
 * Gives the sloth params and the slab layout that a component supplies.
 */
package com.yandex.passport.internal.ui.sloth.almevo;

import com.yandex.passport.sloth.data.SlothParams;

public interface AlmeVoComponent {
    SlothParams getParams();

    AlmeVoSlabLayout getUi();
}
