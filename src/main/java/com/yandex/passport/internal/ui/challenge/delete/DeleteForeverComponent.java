/*
 * Challenge view that also supplies the delete slab UI and the SlothParams used to start it.
 */
package com.yandex.passport.internal.ui.challenge.delete;

import com.yandex.passport.internal.ui.challenge.ChallengeView;
import com.yandex.passport.sloth.data.SlothParams;

public interface DeleteForeverComponent extends ChallengeView {
    DeleteSlothSlab getDeleteForeverSlothUi();

    SlothParams getSlothParams();
}
