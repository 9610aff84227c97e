/*
 * Marker interface that extends ChallengeView and declares nothing of its own.
 */
package com.yandex.passport.internal.ui.challenge.logout;

import com.yandex.passport.internal.ui.challenge.ChallengeView;

public interface LogoutComponentBuilderExt extends ChallengeView {
}
