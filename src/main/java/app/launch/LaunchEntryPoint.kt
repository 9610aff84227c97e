package app.launch

import ru.yandex.team.app.clean.app.AppActivity

/** The activity component's injector of AppActivity's fields. */
interface LaunchEntryPoint {
    fun injectAppActivity(activity: AppActivity)
}
