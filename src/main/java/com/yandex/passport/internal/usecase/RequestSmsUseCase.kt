/*
 * Requests an SMS code for a track by getting a suggested language and country, building SMS
 * params and sending them. The outcome goes back through the input's callbacks. Progress is
 * switched on first and switched off on the country-failure return and after the send.
 */
package com.yandex.passport.internal.usecase

import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.internal.UiLanguageProvider
import com.yandex.passport.internal.ui.ErrorMapper
import com.yandex.passport.common.domain.UseCase

@Suppress("LongParameterList")
internal class RequestSmsUseCase(
    private val smsCodeSendingUseCase: SendSmsCodeUseCase,
    private val contextUtils: UiLanguageProvider,
    private val errors: ErrorMapper,
    private val suggestedLanguageUseCase: SuggestedLanguageUseCase,
    private val countrySuggestionUseCase: CountrySuggestionUseCase,
    coroutineDispatchers: CoroutineDispatchers
) : UseCase<AuthBySmsParams, Unit>(coroutineDispatchers.io) {

    override suspend fun execute(input: AuthBySmsParams) {
        val track = input.track
        input.onProgress(true)

        // Falls back to the UI language when no suggestion can be obtained
        val language = try {
            suggestedLanguageUseCase(BouncerState(track.environment, track.login)).getOrThrow()
        } catch (e: Exception) {
            contextUtils.language
        }
        val country = try {
            // A null trackId throws inside this try, so onError reports it the same way as a
            // failed country lookup.
            countrySuggestionUseCase(EnvironmentTrackParams(track.environment, checkNotNull(track.trackId))).getOrThrow()
        } catch (e: Exception) {
            input.onError(errors.map(e))
            input.onProgress(false)
            return
        }

        val params = SmsAuthParams(
            track.environment,
            checkNotNull(track.trackId),
            if (input.authBySms) null else track.phoneNumber
                ?: throw IllegalStateException("required phoneNumber is missing"),
            language,
            country = country,
            authBySms = input.authBySms
        )

        smsCodeSendingUseCase(params)
            .onSuccess { data ->
                if (data.isSuccess()) {
                    input.onPhoneConfirmed(track)
                } else {
                    input.onSmsRequested(track, data)
                }
            }
            .onFailure { input.onError(errors.map(it)) }

        // Runs after either outcome of the SMS call, so progress is cleared in both cases.
        input.onProgress(false)
    }
}
