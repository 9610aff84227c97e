package com.yandex.passport.internal.ui.bouncer.roundabout;

public abstract class RoundaboutConstants {
    public static final int ITEM_SIZE = util.DimenUtils.dp(44);
    /**
     * The header is one item height plus 4 dp. For example, at a density of 2 this is 88 + 8 = 96
     * px.
     */
    public static final int HEADER_SIZE = RoundaboutConstants.ITEM_SIZE + util.DimenUtils.dp(4);

    static {
        // Results are discarded.
        util.DimenUtils.dp(24);
        util.DimenUtils.dp(24);
    }
}
