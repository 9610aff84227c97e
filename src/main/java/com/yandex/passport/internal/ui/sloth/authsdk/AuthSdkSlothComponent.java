/*
 * Gives the sloth params and the slab view binder that a component supplies.
 */
package com.yandex.passport.internal.ui.sloth.authsdk;

import com.yandex.passport.sloth.data.SlothParams;

public interface AuthSdkSlothComponent {
    SlothParams getParams();

    SlabViewBinder getUi();
}
