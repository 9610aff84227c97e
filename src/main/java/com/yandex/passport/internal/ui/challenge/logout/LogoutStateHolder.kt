package com.yandex.passport.internal.ui.challenge.logout

import com.yandex.passport.internal.ui.challenge.ChallengeViewModel

/**
 * The logout screen's view model as the logout controller's factory takes it
 * (PrimaryServiceFactory case 2); LogoutViewModel is the one the screen uses.
 */
abstract class LogoutStateHolder : ChallengeViewModel()
