/*
 * Exposes the SlothParams and the SlothUi of an implementation through two getters.
 */
package com.yandex.passport.internal.ui.sloth;

import com.yandex.passport.sloth.data.SlothParams;

public interface SlothUiContract {
    SlothParams getParams();

    SlothUi getUi();
}
