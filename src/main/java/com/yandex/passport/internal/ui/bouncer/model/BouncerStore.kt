package com.yandex.passport.internal.ui.bouncer.model

import com.yandex.passport.internal.ui.bouncer.BouncerRenderer
import com.yandex.passport.internal.ui.bouncer.model.middleware.BouncerMiddlewares
import com.yandex.passport.internal.ui.bouncer.model.middleware.BouncerMiddlewares2
import com.yandex.passport.internal.badges.Badge
import com.yandex.passport.internal.report.ConfirmPhoneCancelledEvent
import com.yandex.passport.internal.report.ReportPair
import com.yandex.passport.sloth.data.PhoneConfirm
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Основной стор. Содержит [state].
 */
internal class BouncerStore(
    private val reducer: LoadingStateFactory,
    val actors: BouncerMiddlewares,
    val middlewares: BouncerMiddlewares2,
    private val wishMapper: ReporterHolder,
    private val events: BrowserEventReporter
) {

    /**
     * The initial state shows the loading screen with both flags off and no result (UiEvent.tertiary).
     */
    val state = MutableStateFlow(BouncerState(LoadingState(false, false), UiEvent.tertiary, null, null, 1, null))
    /**
     * tryEmit succeeds while up to five wishes are waiting and fails beyond that.
     */
    val wishes = MutableSharedFlow<BouncerAction>(extraBufferCapacity = 5)
    val storeEvents = events.events

    /**
     * A store event goes back into the wishes: an action as it is, any other phase of the sloth's
     * events (SlothEventCollector) as a process event.
     */
    val eventTransform: suspend (Any) -> BouncerAction = { it as? BouncerAction ?: ProcessEventAction(it as BouncerPhase) }

    /**
     * Consumes one wish: the actions that carry a screen state show it, the others record what they
     * carry (properties, parameters, result, phone number); anything else leaves the state as it is.
     */
    fun reduce(action: BouncerAction) {
        val current = state.value
        state.value = when (action) {
            is LoadAccounts -> current.copy(loginProperties = action.loginProperties).let {
                it.copy(uiState = LoadingStateFactory.createLoadingState(it, false))
            }
            is ShowRoundabout -> current.copy(uiState = action.roundabout)
            is ShowSloth -> current.copy(uiState = action.sloth)
            is ShowChallenge -> current.copy(uiState = action.challenge)
            is FallbackAction -> current.copy(uiState = action.fallback)
            is WaitConnection -> current.copy(uiState = action.waitConnection)
            is ErrorAction -> current.copy(uiState = ErrorUiState(action.tag, action.description, action.th))
            is SortAccounts -> current.copy(bouncerParameters = action.bouncerParameters)
            is Route -> current.copy(bouncerParameters = action.bouncerParameters)
            is OnResultAction -> current.copy(result = action.bouncerResult)
            // The bouncer ends as cancelled (after an account's removal, or a screen left without one).
            is CancelAction -> current.copy(result = UiEvent.primary)
            is StorePhoneNumber -> current.copy(phoneNumber = action.number)
            else -> current
        }
    }

    /**
     * The action a screen's wish asks for, read against the current state (null: nothing to do, as
     * for the properties the state already holds).
     */
    @Suppress("UNCHECKED_CAST")
    fun mapWish(wish: BouncerEffect): BouncerAction? {
        val current = state.value
        return when (wish) {
            is ActivityOpenResult -> if (wish.loginProperties != current.loginProperties) LoadAccounts(wish.loginProperties) else null
            // Without login parameters in the state an error action goes out instead of throwing.
            BouncerEffectImpl.start -> current.bouncerParameters?.loginProperties?.let { ShowMansion(it) }
                ?: ErrorAction("BouncerWishMapper", "No login properties on AddNewAccount", null)
            BouncerEffectImpl.retry -> current.bouncerParameters?.loginProperties?.let { LoadAccounts(it) }
                ?: ErrorAction("BouncerWishMapper", "No login properties on Back", null)
            BouncerEffectImpl.cancel -> {
                // Leaving the phone confirmation is reported with the confirmed account's uid.
                val variant = (current.uiState as? SlothState)?.params?.variant
                if (variant is PhoneConfirm) {
                    wishMapper.reporter.report(ConfirmPhoneCancelledEvent.INSTANCE, ReportPair(variant.uid.value.toString(), 3))
                }
                ProcessEventAction(BouncerPhaseImpl.initial)
            }
            BouncerEffectImpl.finish -> RetryAction.first
            is SelectAccount -> AccountSelected(wish.selectedAccount, wish.badges as List<Badge>)
            is SelectChild -> ChildSelected(wish.selectedChild, wish.loginProperties)
            is DeleteAccountResult -> DeleteAccountAction(wish.accountToDelete)
            is OnFallbackResult -> ProcessFallbackResultAction(wish.code, wish.data)
            // A passed challenge goes on with the state's parameters, which it must have by then; a failed one ends as forbidden.
            is OnChallengeResult -> if (wish.result) {
                ChallengeFinished(current.bouncerParameters ?: throw IllegalStateException("internal error: no loginParameters in state"))
            } else {
                OnResultAction(UiEvent.secondary)
            }
            else -> null
        }
    }

    /**
     * StateFlow collection never ends, so this only stops by cancellation. Equal consecutive
     * states are rendered once.
     */
    suspend fun renderStates(renderer: BouncerRenderer): Nothing {
        state.collect { renderer.render(it) }
    }

}
