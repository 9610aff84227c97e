/*
 * Handles a successful sign-in result passed in by LoginViewModel. It first reports a general
 * success event, then compares the result's environment with the team production environment. On a
 * match it reports a staff event and updates the account. Otherwise it clears the loading flag,
 * then either accepts one specific user id the same way or publishes an error screen state whose
 * action undoes it through resetError.
 */
package app.login

import tracking.AnalyticsSource
import tracking.Platform
import androidx.lifecycle.viewModelScope
import app.ui2.StoreLifecycleTask.Action as TaskDispatcher
import app.ui.compose2.SharedImageResource
import resources.DrawableResourceRef
import ui.UiResources
import app.ui2.Edge
import app.ui2.StoreLifecycleTask
import com.yandex.passport.api.i_2
import com.yandex.passport.api.t_2
import kotlinx.coroutines.launch

internal suspend fun reportAuthSuccess(result: t_2, viewModel: LoginViewModel) {

    // Получение uid из результата авторизации
    val resultParam = result.a

    // Цель: Репорт успеха авторизации во внешнем или внутреннем окружении
    val analyticsRepository = viewModel.analytics
    analyticsRepository.reportEvent(
        event = "auth_success",
        component = "login",
        source = AnalyticsSource,
        message = "Успешный залогин (неважно внутрь или наружу)",
        platforms = setOf(Platform.ANDROID, Platform.IOS),
        params = *arrayOf("userID" to resultParam.value.toString()),
    )
    // Внутренний аккаунт определяется по окружению паспорта
    val isStaff =  resultParam.environment.toString() == i_2.TEAM_PRODUCTION.toString()
    // The environments are compared by their string forms, so they count as equal only when
    // toString yields the same text.
    if (isStaff) {
        analyticsRepository.reportEvent(
            event = "auth_staff_success",
            component = "login",
            source = AnalyticsSource,
            message = "Успешный залогин с внутренним аккаунтом",
            platforms = setOf(Platform.ANDROID, Platform.IOS),
            params = *arrayOf("userID" to resultParam.value.toString()),
        )
        // Аутентификация
        viewModel.authRepository.updateAccount(resultParam);
    } else {
        // In this branch the loading flag is cleared before the id check, so it ends up false
        // whether or not the account is then accepted.
        analyticsRepository.reportEvent(
            event = "auth_no_staff_success",
            component = "login",
            source = AnalyticsSource,
            message = "Успешный залогин с внешним аккаунтом",
            platforms = setOf(Platform.ANDROID, Platform.IOS),
            params = *arrayOf("userID" to resultParam.value.toString()),
        )

        // Скрытие индикации загрузки
        viewModel.isLoading.value = false

        // Хардкод аккаунта для ревью Appstore
        if (resultParam.value == 1906442606L) {
            analyticsRepository.reportEvent(
                event = "auth_test_account_success",
                component = "login",
                source = AnalyticsSource,
                message = "Успешный залогин с аккаунтом для проверяющих review.account@mail.example",
                platforms = setOf(Platform.ANDROID, Platform.IOS),
            )
            // Аутентификация
            viewModel.authRepository.updateAccount(resultParam);
        } else {
            // Сообщение для внешних аккаунтов
            val icon = SharedImageResource(DrawableResourceRef(2131231789))
            // The same icon object is passed in two argument positions.
            val screenState = StoreLifecycleTask(
                UiResources.externalAccountTitle.toLazyWrapper(),
                UiResources.externalAccountMessage.toLazyWrapper(),
                UiResources.externalAccountAction.toLazyWrapper(),
                icon,
                Edge.Top,
                null,
                TaskDispatcher {
                    // The action callback is not suspending, so it launches resetError on the view
                    // model's scope rather than calling it directly.
                    viewModel.viewModelScope.launch { resetError(viewModel) }
                },
                icon,
                null,
            )
            // getScreenState returns this value to the screen until resetError sets it back to
            // null.
            viewModel.screenState.value = screenState
        }
    }
}
