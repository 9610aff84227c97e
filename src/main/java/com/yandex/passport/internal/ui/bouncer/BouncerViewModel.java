package com.yandex.passport.internal.ui.bouncer;

import Cd.u_2;

import Sd.C_2;

import Vd.D_2;
import Vd.V_2;
import Vd.c0_2;
import Vd.d0_2;

import androidx.lifecycle.j0_2;

import com.yandex.passport.internal.di.PassportDi;
import com.yandex.passport.internal.report.EventTimer;
import com.yandex.passport.internal.ui.bouncer.model.BouncerStore;
import com.yandex.passport.internal.ui.bouncer.model.LoginModelComponent;
import com.yandex.passport.internal.ui.bouncer.model.middleware.BouncerMiddlewares;
import com.yandex.passport.internal.ui.bouncer.model.middleware.BouncerMiddlewares2;

import java.util.ArrayList;

/**
 * Wires the bouncer store's actors, middlewares and store events into one loop over the wish flow,
 * scoped to this view model.
 */
public final class BouncerViewModel extends j0_2 implements C_2 {

    public final LoginModelComponent loginModelComponent;
    public final EventTimer reporter;

    public BouncerViewModel() {
        // One timer is shared between the login model component and the reporter field.
        EventTimer eventTimer = new EventTimer();
        this.reporter = eventTimer;
        LoginModelComponent createLoginModelComponent = PassportDi.getInstance().createLoginModelComponent(new BouncerTimeTrackerHolder(this, eventTimer));
        this.loginModelComponent = createLoginModelComponent;
        BouncerStore model = createLoginModelComponent.getModel();
        c0_2 wishes = model.wishes;
        Q4.f_2 storeLambda = new Q4.f_2(model, null);
        // The store consumes every wish, so this collector is started before anything that emits
        // wishes.
        d0_2.u(new Kh.d_2(7, wishes, storeLambda), this);

        BouncerMiddlewares actors = model.actors;
        // Eight actors; each gets both the wish flow and the current state.
        Iterable actorList = (Iterable) ic.o_2.c0(new Q4.a_2[]{actors.startActor, actors.loadingActor, actors.fallbackActor,
                actors.errorActor, actors.cancelActor, actors.finishActor, actors.retryActor, actors.challengeActor});
        // The list is sized from the actor count, with 10 as the fallback when the size is
        // unknown.
        ArrayList actorFlows = new ArrayList<>(ic.p_2.h0(actorList, 10));
        for (Q4.a_2 actor : (Iterable<Q4.a_2>) actorList) {
            actorFlows.add(actor.a(wishes, model.state));
        }
        int concurrency = D_2.a;
        lc.k context = lc.k.a;
        Ud.a_2 overflow = Ud.a_2.SUSPEND;
        // Merged with buffer size -2 and SUSPEND, so a slow wish consumer pauses the producers and
        // nothing is dropped.
        Vd.e_2 mergedActors = new Vd.e_2(actorFlows, context, -2, overflow);
        // Everything produced is emitted back into the wish flow.
        u_2 emitActorWish = new u_2(2, wishes, V_2.class, "emit",
                "emit(Ljava/lang/Object;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 7);
        d0_2.u(new Kh.d_2(7, mergedActors, emitActorWish), this);

        BouncerMiddlewares2 childMiddlewares = model.childMiddlewares;
        // Twelve middlewares; unlike actors, they see only the wish flow, not the state.
        Iterable middlewareList = (Iterable) ic.o_2.c0(new Q4.c_2[]{childMiddlewares.startMiddleware,
                childMiddlewares.loadingMiddleware, childMiddlewares.fallbackMiddleware, childMiddlewares.errorMiddleware,
                childMiddlewares.cancelMiddleware, childMiddlewares.finishMiddleware, childMiddlewares.retryMiddleware,
                childMiddlewares.challengeMiddleware, childMiddlewares.accountsMiddleware, childMiddlewares.resultMiddleware,
                childMiddlewares.reloginMiddleware, childMiddlewares.removeAccountMiddleware});
        ArrayList middlewareFlows = new ArrayList<>(ic.p_2.h0(middlewareList, 10));
        for (Q4.c_2 middleware : (Iterable<Q4.c_2>) middlewareList) {
            middlewareFlows.add(middleware.a(wishes));
        }
        int middlewareConcurrency = D_2.a;
        Vd.e_2 mergedMiddlewares = new Vd.e_2(middlewareFlows, context, -2, overflow);
        u_2 emitMiddlewareWish = new u_2(2, wishes, V_2.class, "emit",
                "emit(Ljava/lang/Object;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 8);
        d0_2.u(new Kh.d_2(7, mergedMiddlewares, emitMiddlewareWish), this);

        // Store events go through the store's event transform before being emitted as wishes.
        Kh.d_2 storeEvents = new Kh.d_2(1, model.storeEvents, model.eventTransform);
        u_2 emitStoreEvent = new u_2(2, wishes, V_2.class, "emit",
                "emit(Ljava/lang/Object;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 6);
        d0_2.u(new Kh.d_2(7, storeEvents, emitStoreEvent), this);
    }

    @Override
    public final lc.j_2 b() {
        return androidx.lifecycle.d0_2.i(this).a;
    }
}
