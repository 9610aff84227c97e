/*
 * Component type that adds no members beyond the ChallengeView contract it extends.
 */
package com.yandex.passport.internal.ui.challenge.changecurrent;

import com.yandex.passport.internal.ui.challenge.ChallengeView;

public interface ChangeCurrentComponent extends ChallengeView {

}
