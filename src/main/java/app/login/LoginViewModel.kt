package app.login

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsReporter
import tracking.ActionEvent
import tracking.Platform
import app.coroutine.AuthSessionManager
import app.locale.LanguageResolver
import app.navigation.Navigator
import app.share.LoggerRepository
import app.ui2.StoreLifecycleTask
import com.yandex.passport.api.t_2
import kotlinx.coroutines.launch

/**
 * Визуальная модель для отображения страницы авторизации.
 * [urlOpener] - Метод открытия ссылок.
 * [authRepository] - Репозиторий авторизации.
 * [analytics] - Репозиторий аналитики.
 */
class LoginViewModel internal constructor(
    private val urlOpener: Navigator,
    internal val authRepository: AuthSessionManager,
    internal val analytics: AnalyticsReporter,
    private val passportUiManager: LoggerRepository,
    private val localeProvider: LanguageResolver
) : ViewModel(), LoginScreenActions {
    // Признак отображения индикации загрузки данных
    internal val isLoading = mutableStateOf(false)

    // Состояние экрана
    internal val screenState: MutableState<StoreLifecycleTask?> = mutableStateOf(value = null)

    /**
     * Collects login results for the lifetime of the view model. Only results of type t_2 are
     * handled; others clear the loading flag.
     */
    init {
        // Подписка на результаты авторизации
        viewModelScope.launch {
            passportUiManager.loginResults.collect { result ->
                if (result is t_2) {
                    // Handled in its own coroutine so a slow report or account update does not
                    // hold up collection of the next result.
                    viewModelScope.launch { reportAuthSuccess(result, this@LoginViewModel) }
                } else {
                    isLoading.value = false
                }
            }
        }
    }

    override fun getScreenState(): StoreLifecycleTask? = screenState.value

    override fun onLoginClick() {
        // The loading flag doubles as the in-progress guard, so repeated taps cannot start a
        // second login until it is cleared.
        if (isLoggingIn()) return
        isLoading.value = true
        analytics.reportEvent(
            event = "login_enter_button_tap",
            component = "login",
            source = ActionEvent,
            message = "Тап на кнопку залогина",
            platforms = setOf(Platform.ANDROID, Platform.IOS)
        )
        // Запуск SDK авторизации
        passportUiManager.loginRequests.tryEmit(Unit)
    }

    /**
     * Only the exact language code "ru" gets the first page; every other language falls back to
     * the English one.
     */
    override fun openWelcomePage() {
        val welcomePageUrl =
            if (localeProvider.currentLanguage() == "ru") {
                "https://welcome.example/mobile"
            } else {
                "https://welcome.example/mobile_eng"
            }
        urlOpener.app.openUrl(welcomePageUrl, false)
    }

    override fun isLoggingIn(): Boolean = isLoading.value
}
