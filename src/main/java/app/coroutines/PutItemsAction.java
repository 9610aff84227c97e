/*
 * Suspending preferences edit that stores E_2.g0(items, key) under the fixed
 * OnboardingImageCache.onboardingImagesKey.
 */
package app.coroutines;

import g2.MutablePreferences;

import hc.ResultKt;
import hc.Unit;

import ic.E_2;

import java.util.Set;

import lc.Continuation;

import nc.SuspendLambda;

import wc.Function2;

public final class PutItemsAction extends SuspendLambda implements Function2 {
    public final Set items;
    /**
     * Not the preference key: this string is passed with items to E_2.g0, while the write always
     * targets onboardingImagesKey.
     */
    public final String key;

    /**
     * The MutablePreferences being edited, set by create and cast back in invokeSuspend.
     */
    public Object scope;

    public PutItemsAction(Set items, String key, Continuation completion) {
        super(2, completion);
        this.items = items;
        this.key = key;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        PutItemsAction  action = new PutItemsAction(this.items, this.key, completion);
        action.scope = value;
        return action;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // Each call makes a new instance with the same items and key, bound to the given
        // preferences, and runs it at once.
        return ((PutItemsAction) this.create((MutablePreferences) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        ((MutablePreferences) this.scope).d(OnboardingImageCache.onboardingImagesKey, E_2.g0(items, key));
        return Unit.INSTANCE;
    }
}
