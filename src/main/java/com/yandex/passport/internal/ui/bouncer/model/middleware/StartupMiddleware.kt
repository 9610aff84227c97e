package com.yandex.passport.internal.ui.bouncer.model.middleware

/**
 * Every Started action is turned into a single AddAccount task-manager event, whatever the action
 * carries.
 */
internal class StartupMiddleware : ActionMiddleware {
    override fun createFlow(actions: AuthFlow): FlowSource =
        actions.ofType<Action.Started>().map {
            UiEvent.TaskManager.AddAccount
        }
}
