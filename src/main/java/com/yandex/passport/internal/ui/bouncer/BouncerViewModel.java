/*
 * Runs the bouncer's action loop for the lifetime of the ViewModel. The constructor gets a
 * BouncerStore from the global DI and then launches four collectors in the ViewModel's coroutine
 * scope. One collector passes each wish to the store's reduce. The other three merge the
 * state-aware actors, the action-only middlewares and the mapped store events, and emit every
 * action they produce back into the same wish flow. That way the outputs of one step become the
 * inputs of the next.
 */
package com.yandex.passport.internal.ui.bouncer;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.yandex.passport.internal.di.PassportDi;
import com.yandex.passport.internal.report.EventTimer;
import com.yandex.passport.internal.ui.bouncer.model.BouncerAction;
import com.yandex.passport.internal.ui.bouncer.model.BouncerState;
import com.yandex.passport.internal.ui.bouncer.model.BouncerStore;
import com.yandex.passport.internal.ui.bouncer.model.LoginModelComponent;
import com.yandex.passport.internal.ui.bouncer.model.middleware.BouncerMiddlewares;
import com.yandex.passport.internal.ui.bouncer.model.middleware.BouncerMiddlewares2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;

import mvi.ActionMiddleware;
import mvi.StateMiddleware;

public final class BouncerViewModel extends ViewModel implements CoroutineScope {

    public final LoginModelComponent loginModelComponent;
    public final EventTimer reporter;

    public BouncerViewModel() {
        EventTimer eventTimer = new EventTimer();
        this.reporter = eventTimer;
        // The timer given to the component through BouncerTimeTrackerHolder is the same instance
        // kept in reporter, so both refer to one timer.
        LoginModelComponent createLoginModelComponent = PassportDi.INSTANCE.getInstance().createLoginModelComponent(new BouncerTimeTrackerHolder(this, eventTimer));
        this.loginModelComponent = createLoginModelComponent;
        BouncerStore model = createLoginModelComponent.getModel();
        MutableSharedFlow<BouncerAction> wishes = model.getWishes();
        // launchIn takes this as its scope, which resolves to viewModelScope through
        // getCoroutineContext, so every collector started here is cancelled when the ViewModel is
        // cleared.
        FlowKt.launchIn(FlowKt.onEach(wishes, (wish, continuation) -> {
            model.reduce(wish);
            return Unit.INSTANCE;
        }), this);

        BouncerMiddlewares actors = model.getActors();
        // Eight actors, each given both the wish flow and the store state and returning a flow of
        // new actions. An actor added to this list joins the single merged collector below without
        // other changes.
        List<StateMiddleware<BouncerAction, BouncerState>> actorList = Arrays.asList(actors.getDeleteAccount(),
                actors.getGetClientToken(), actors.getVerifyResult(), actors.getFinishRegistration(),
                actors.getProcessEvent(), actors.getRoute(), actors.getRestart(), actors.getReloginActor());
        ArrayList<Flow<BouncerAction>> actorFlows = new ArrayList<>(actorList.size());
        for (StateMiddleware<BouncerAction, BouncerState> actor : actorList) {
            actorFlows.add(actor.process(wishes, model.getState()));
        }
        // Merged with the default buffer and SUSPEND, so a slow wish consumer pauses the producers
        // and nothing is dropped. Everything produced is emitted back into the wish flow.
        FlowKt.launchIn(FlowKt.onEach(FlowKt.merge(actorFlows), wishes::emit), this);

        BouncerMiddlewares2 childMiddlewares = model.getMiddlewares();
        // Twelve middlewares that see only the wish flow and not the state; their outputs are
        // merged into one collector, as the actors' are.
        List<ActionMiddleware<BouncerAction>> middlewareList = Arrays.asList(childMiddlewares.getLoadAccounts(),
                childMiddlewares.getSortAccounts(), childMiddlewares.getSelectAccount(), childMiddlewares.getSelectChildMiddleware(),
                childMiddlewares.getShowLogin(), childMiddlewares.getStartSloth(), childMiddlewares.getProcessFallbackResult(),
                childMiddlewares.getChallengeStart(), childMiddlewares.getChallengeFinish(), childMiddlewares.getSetCurrentAccount(),
                childMiddlewares.getDeleteBlockedMiddleware(), childMiddlewares.getCheckConnectionMiddleware());
        ArrayList<Flow<BouncerAction>> middlewareFlows = new ArrayList<>(middlewareList.size());
        for (ActionMiddleware<BouncerAction> middleware : middlewareList) {
            middlewareFlows.add(middleware.process(wishes));
        }
        FlowKt.launchIn(FlowKt.onEach(FlowKt.merge(middlewareFlows), wishes::emit), this);

        // Store events are turned into actions by the store's own transform before they are fed
        // back as wishes.
        Flow<BouncerAction> storeEvents = FlowKt.map(model.getStoreEvents(), model.getEventTransform());
        FlowKt.launchIn(FlowKt.onEach(storeEvents, wishes::emit), this);
    }

    /**
     * Required by CoroutineScope; each call looks up viewModelScope, which the lifecycle library
     * creates once per ViewModel and cancels when the ViewModel is cleared.
     */
    @Override
    public final CoroutineContext getCoroutineContext() {
        return ViewModelKt.getViewModelScope(this).getCoroutineContext();
    }
}
