/*
 * Coroutine body used by RevealNode.r that receives a scope and passes two child blocks to E_2.A
 * in that scope. The first block is built from the node, the coordinator and the rect provider;
 * the second is a ResponderCoroutine built from the node and the parent provider. invoke goes
 * through create to get a fresh instance and then runs invokeSuspend with C_2.a.
 */
package app.layout;

import S0.k0_2;

import Sd.E_2;

import hc.C_2;

import nc.i_2;

import wc.n_2;

public final class LayoutCoroutine extends i_2 implements n_2 {

    public Object scope;

    public final RevealNode node;

    public final H.g_2 rectProvider;

    public final K.h_2 parentProvider;

    public final k0_2 coordinator;

    public LayoutCoroutine(RevealNode node, k0_2 coordinator, H.g_2 rectProvider, K.h_2 parentProvider, lc.e_2 continuation) {
        // Arity 2 matches the scope and continuation pair that invoke receives.
        super(2, continuation);
        this.node = node;
        this.rectProvider = rectProvider;
        this.parentProvider = parentProvider;
        this.coordinator = coordinator;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a new instance, so the scope stored on this one is never overwritten by
        // a later invocation.
        return ((LayoutCoroutine) create((Sd.C_2) obj, (lc.e_2) obj2)).invokeSuspend(C_2.a);
    }

    @Override
    public final lc.e_2 create(Object obj, lc.e_2 continuation) {
        RevealNode node = this.node;
        LayoutCoroutine layoutCoroutine = new LayoutCoroutine(node, this.coordinator, this.rectProvider, this.parentProvider, continuation);
        // invokeSuspend reads the scope from this field, so create must set it before the body
        // runs.
        layoutCoroutine.scope = obj;
        return layoutCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        hc.a_2.f(obj);
        Sd.C_2 scope = (Sd.C_2) this.scope;
        RevealNode node = this.node;
        // The value of this first call is discarded; only the second call's result is returned.
        E_2.A(scope, null, null, new AppMetricaReporter(node, this.coordinator, this.rectProvider, null), 3);
        return E_2.A(scope, null, null, new ResponderCoroutine(node, this.parentProvider, null), 3);
    }
}
