/*
 * Resumption frame for AccountsLoadMiddleware.buildState; its public fields keep that function's
 * working values alive while it is suspended: the use case, account lists, an iterator, a map and
 * the accounts being handled.
 */
package com.yandex.passport.internal.ui.bouncer.model.middleware;

import com.yandex.passport.internal.account.Account;
import com.yandex.passport.internal.usecase.AccountsUseCase;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadAccountsContinuation extends ContinuationImpl
{
    public Account account;
    public AccountsUseCase accountsUseCase;
    public List accounts;
    public Map entries;
    public Iterator iterator;
    public Account nextAccount;
    public int label;
    public final AccountsLoadMiddleware middleware;
    public Object result;
    /**
     * Separate from middleware: middleware is fixed at construction and is what every resume
     * passes to buildState, while owner is a mutable slot.
     */
    public AccountsLoadMiddleware owner;
    public List items;

    public LoadAccountsContinuation(final AccountsLoadMiddleware middleware, final ContinuationImpl continuation) {
        super(continuation);
        this.middleware = middleware;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // The sign bit on label flags a resume; buildState gets null as its second argument and
        // continues from the values held in this frame.
        this.label |= Integer.MIN_VALUE;
        return AccountsLoadMiddleware.buildState(this.middleware, null, this);
    }
}
