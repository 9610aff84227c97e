package core

import app.di.KoinModules
import app.di3.LoadUserDataCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.core.context.startKoin
import ru.yandex.team.app.clean.application.YandexTeamApplication

/**
 * The application's start: Koin gets the app-wide dependencies of the DI graph (the Koin modules
 * read them), then the start-up work (notification channels, push subscription, calendar resource
 * sync) is launched on the application scope.
 */
class Task(private val application: YandexTeamApplication) {

    fun run() {
        val startup = application.appStartup.get()
        startKoin(KoinModules(startup.dependencies))
        application.appInitializers.get()
        @Suppress("UNCHECKED_CAST")
        startup.appScope.get().launch(block = LoadUserDataCoroutine(startup, null) as suspend CoroutineScope.() -> Unit)
    }
}
