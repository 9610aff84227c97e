/*
 * Resumes a suspended SearchResultsMapper.fetchResults call. invokeSuspend stores the awaited
 * outcome, calls fetchResults again with null and zero placeholders and itself as the
 * continuation, and wraps a finished value in a Result. Here the flag field is named label.
 */
package app.contacts;

import kotlin.Result;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.jvm.internal.IntCompanionObject;

import query.ContactsQuery;

/**
 * Auto-generated continuation for SearchResultsMapper.fetchResults.
 */
public final class ContactsLoadContinuation extends ContinuationImpl {
    public ContactsQuery query;
    public ContactsState state;
    public Object result;
    public final SearchResultsMapper owner;
    public int label;

    /**
     * completion is the continuation of fetchResults' caller; owner is the mapper whose
     * fetchResults is called again.
     */
    public ContactsLoadContinuation(SearchResultsMapper owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit on label marks the call as a resumption of an earlier fetchResults frame.
        label |= IntCompanionObject.MIN_VALUE;
        Object r1 = owner.fetchResults(null, null, 0, 0, this);
        // A repeated suspension passes the marker up unchanged; otherwise the value is boxed in a
        // Result.
        if (r1 == CoroutineSingletons.COROUTINE_SUSPENDED) return r1;
        return new Result(r1);
    }
}
