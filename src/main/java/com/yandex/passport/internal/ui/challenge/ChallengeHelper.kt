package com.yandex.passport.internal.ui.challenge

import com.yandex.passport.common.ui.lang.LanguageProvider
import com.yandex.passport.internal.flags.FlagRepository
import com.yandex.passport.internal.network.BaseUrlDispatcher
import com.yandex.passport.internal.report.reporters.ChallengeReporter
import com.yandex.passport.internal.usecase.GetAuthorizationUrlUseCase
import com.yandex.passport.internal.usecase.GetChallengeUseCase

/**
 * What the challenge screens share (the component builds one, SecondaryServiceFactory case 7):
 * the base URLs, the challenge check, the authorization-URL use case, the UI language, the flags
 * and the challenge reporter. The challenge controllers and the challenge middleware take it.
 */
internal class ChallengeHelper(
    val baseUrlDispatcher: BaseUrlDispatcher,
    val getChallengeUseCase: GetChallengeUseCase,
    val getAuthorizationUrlUseCase: GetAuthorizationUrlUseCase,
    val languageProvider: LanguageProvider,
    val flagRepository: FlagRepository,
    val reporter: ChallengeReporter,
)
