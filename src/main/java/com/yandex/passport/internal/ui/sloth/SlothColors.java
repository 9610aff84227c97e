/*
 * Pairs two color resource ids, primary text and background, fixed from R.color when the object is
 * created.
 */
package com.yandex.passport.internal.ui.sloth;

import com.yandex.passport.R;

public final class SlothColors {
    public final int primaryTextColor = R.color.passport_roundabout_text_primary;
    public final int backgroundColor = R.color.passport_roundabout_background;
}
