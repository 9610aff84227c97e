package com.yandex.passport.internal.ui.bouncer.model.middleware

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class SlothSessionMiddleware(
    private val slothSessionFactory: SlothSessionFactory,
    private val bouncerEvents: BouncerEvents,
) : ActionMiddleware {
    override fun createFlow(actions: AuthFlow): FlowSource =
        actions.ofType<Action.Sloth.SlothAction>().perform { action ->
            when (action) {
                is Action.LaunchSloth -> {
                    createSession(action.slothParams)
                }
                is Action.Sloth.PerformSlothNativeCall,
                is Action.Sloth.SlothProgress.Cancelled,
                is Action.Sloth.SlothResult,
                is Action.Sloth.SlothPerformEvent -> Unit
            }
        }

    /**
     * Starts the sloth on the caller's coroutine context, so its lifetime follows the calling
     * coroutine.
     */
    suspend fun createSession(slothParams: SlothParams): Action.NewSession {
        val sloth = slothSessionFactory.createSloth(slothParams)
        sloth.start(coroutineContext)

        // Each flow of the started sloth is collected in its own scope on the caller's context
        val commandRequests = sloth.eventSender.commandRequests
        // Command requests, command results and reporter events each get their own collector, so a
        // slow or blocked flow doesn't hold up the others.
        CoroutineScope(coroutineContext).launch {
            commandRequests.collect { bouncerEvents.reportCommandRequest(it) }
        }
        val commandResults = sloth.eventSender.commandResults
        CoroutineScope(coroutineContext).launch {
            commandResults.collect { bouncerEvents.reportCommandResult(it) }
        }
        val actionHandler = sloth.actionHandler
        val events = actionHandler.session.eventReporter.events
        CoroutineScope(coroutineContext).launch {
            events.collect { bouncerEvents.reportEvent(it) }
        }

        // Only LaunchSloth produces a new session; the other sloth actions pass through with Unit.
        return Action.NewSession(SlothState(params = slothParams, actionHandler = actionHandler))
    }
}
