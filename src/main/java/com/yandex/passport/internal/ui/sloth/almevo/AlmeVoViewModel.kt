/*
 * Builds a sloth controller session and relays its UI events, result events and command events
 * into three shared flows that replay the latest value. It also relays the global AlmeVo events
 * into one of these flows. It resolves authorization URLs for a uid as well. initSession sets
 * globalComponent, which AlmeVoOpenUrlEffect reads, so initSession has to run first.
 */
package com.yandex.passport.internal.ui.sloth.almevo

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.yandex.passport.common.account.Uid
import com.yandex.passport.common.ui.lang.LanguageProvider
import com.yandex.passport.internal.di.PassportDi
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent
import com.yandex.passport.internal.ui.lang.ContextLocaleProvider
import com.yandex.passport.internal.usecase.GetAuthorizationUrlUseCase
import com.yandex.passport.internal.usecase.UidLocaleUrlParams
import com.yandex.passport.sloth.SlothController
import com.yandex.passport.sloth.data.SlothParams
import com.yandex.passport.sloth.dependencies.SlothPerformConfiguration
import com.yandex.passport.sloth.ui.UiState
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import slothcomponent.SlothControllerBuilder
import com.yandex.passport.common.url.Url
import mappers.internal

/**
 * As a CoroutineScope, this class uses the viewModelScope context, so its own launch calls are
 * tied to the view model's lifetime.
 */
internal class AlmeVoViewModel(
    private val getAuthorizationUrlUseCase: GetAuthorizationUrlUseCase,
    private val languageProvider: LanguageProvider,
) : ViewModel(), CoroutineScope {

    /**
     * Receives every UI event of the session; with replay 1, a late subscriber still gets the
     * latest one.
     */
    val stateChannel =
        MutableSharedFlow<Any?>(replay = 1)

    /**
     * Receives the session's result events, not only errors.
     */
    val errorChannel =
        MutableSharedFlow<Any?>(replay = 1)

    /**
     * Mixes two sources: session commands wrapped in SessionAction, and raw AlmeVo events. That
     * mix is why the element type is Any?.
     */
    val sessionChannel =
        MutableSharedFlow<Any?>(replay = 1)

    /**
     * Assigned only in initSession; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var session: SlothController

    /**
     * Assigned at the start of initSession, before the builder reads the perform configuration and
     * dependencies from it.
     */
    lateinit var globalComponent: PassportProcessGlobalComponent

    override val coroutineContext: CoroutineContext
        get() = viewModelScope.coroutineContext

    suspend fun fetchAuthorizationUrl(
        returnUrl: String?,
        accountUid: Uid,
    ): String? {
        // The locale cast throws if the language provider is not a ContextLocaleProvider.
        val params = UidLocaleUrlParams(
            uid = accountUid.internal,
            locale = (languageProvider as ContextLocaleProvider).resolveDefaultLocale(),
            // Without a return URL there is nothing to authorize, so no URL is fetched.
            returnUrl = Url(returnUrl ?: return null),
        )
        // A failed use-case result becomes null, the same as a missing return URL.
        val result = getAuthorizationUrlUseCase(params).getOrNull()

        return result
    }

    /**
     * Also starts the session in the caller's coroutine context and returns the session's action
     * handler as the UI state.
     */
    suspend fun initSession(params: SlothParams): UiState {
        globalComponent = PassportDi.getPassportProcessGlobalComponent()

        val builder = SlothControllerBuilder().apply {
            setParams(params)
            setPerformConfiguration(
                SlothPerformConfiguration(listOf(globalComponent.slothAlmeVoPerformConfiguration.almeVoSlothPerformBinder))
            )
            setDependencies(globalComponent.slothDependenciesFactory.createDependencies())
        }

        session = builder.build().create()
        // The caller's coroutine context, not the view model scope.
        session.start(kotlin.coroutines.coroutineContext)

        val stateFlow = session.eventSender.uiEvents
        val eventFlow = session.eventSender.resultEvents

        val actionFlow = session.actionHandler.controller.eventSender.commandEvents

        val almeVoEventFlow = globalComponent.almeVoEventSender.events

        // Each collector runs in a scope built from the caller's context, so it is a child of the
        // caller's job. It stops when that job is cancelled, and the caller's job stays open while
        // the collector runs.
        CoroutineScope(kotlin.coroutines.coroutineContext).launch {
            stateFlow.collect { stateChannel.emit(it) }
        }

        CoroutineScope(kotlin.coroutines.coroutineContext).launch {
            eventFlow.collect { errorChannel.emit(it) }
        }

        CoroutineScope(kotlin.coroutines.coroutineContext).launch {
            // Each command is paired with the params the session was started with.
            actionFlow.collect { sessionChannel.emit(SessionAction(params, it)) }
        }

        CoroutineScope(kotlin.coroutines.coroutineContext).launch {
            almeVoEventFlow.collect { sessionChannel.emit(it) }
        }

        // The handler fires when the caller's job completes, whether normally or by cancellation.
        // It launches a coroutine in the view model scope that cancels that scope's job, so view
        // model coroutines end together with the session.
        kotlin.coroutines.coroutineContext[Job]?.invokeOnCompletion {
            launch {
                this@AlmeVoViewModel.coroutineContext[Job]?.cancelAndJoin()
            }
        }

        return session.actionHandler
    }
}
