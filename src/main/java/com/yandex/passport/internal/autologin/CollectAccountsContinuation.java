/*
 * Holds the suspended state of AutoLoginController.collectAccounts between suspension points.
 * Alongside the resumed result and label, it keeps the controller, params, a list, an iterator, a
 * map and a Uid2 saved between steps.
 */
package com.yandex.passport.internal.autologin;

import com.yandex.passport.internal.entities.Uid2;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectAccountsContinuation extends ContinuationImpl {
    public AutoLoginController savedController;
    public AutoLoginParams params;
    public List list;
    public Object pendingValue;
    public Object currentValue;
    public Iterator iterator;
    public Map map;
    public Uid2 uid;
    public Object result;
    public int label;
    public final AutoLoginController controller;

    public CollectAccountsContinuation(AutoLoginController autoLoginController, ContinuationImpl completion) {
        super(completion);
        this.controller = autoLoginController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // result and label are set first, so they are in place before collectAccounts is
        // re-entered with null and this object.
        return this.controller.collectAccounts(null, this);
    }
}
