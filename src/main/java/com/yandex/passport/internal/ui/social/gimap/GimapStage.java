/*
 * Three stages of the Gimap flow; GimapLoginFragment posts ERROR through its stageHandler.
 */
package com.yandex.passport.internal.ui.social.gimap;

public enum GimapStage {
    CHECK_PROVIDER,
    LOGIN,
    ERROR,
    ;
}
