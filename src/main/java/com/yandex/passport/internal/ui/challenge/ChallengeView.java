/*
 * Gives access to the challenge screen's ui, its RoundaboutProgressLayout loader and its
 * WebViewController.
 */
package com.yandex.passport.internal.ui.challenge;

import com.yandex.passport.internal.ui.common.RoundaboutProgressLayout;
import com.yandex.passport.internal.ui.common.web.WebViewController;

public interface ChallengeView {
    ChallengeUi getUi();

    RoundaboutProgressLayout getLoader();

    WebViewController getWebSlab();
}
