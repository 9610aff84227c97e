/*
 * Holds list sizes computed once through DimenUtils.dp when the class first loads.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout;

public abstract class RoundaboutConstants {
    public static final int ITEM_SIZE = dimens.DimenUtils.dp(44);
    /**
     * This depends on ITEM_SIZE being set first, because static fields initialize from top to
     * bottom.
     */
    public static final int HEADER_SIZE = RoundaboutConstants.ITEM_SIZE + dimens.DimenUtils.dp(4);

    static {
        // Results are discarded.
        dimens.DimenUtils.dp(24);
        dimens.DimenUtils.dp(24);
    }
}
