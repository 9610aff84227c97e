/*
 * Resumes a suspended LayoutWidgetRepository.fetchWidgetsData call. invokeSuspend stores the
 * awaited outcome, then calls the static fetchWidgetsData with the repository, two null
 * placeholders and itself as the continuation, returning its value unchanged.
 */
package app.model2;

import java.util.Map;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.jvm.internal.IntCompanionObject;

/**
 * Auto-generated continuation for LayoutWidgetRepository.fetchWidgetsData.
 */
public final class MapLoadContinuation extends ContinuationImpl {
    public LayoutWidgetRepository receiver;
    public Map entries;
    public String key;
    public Object result;
    public final LayoutWidgetRepository repository;
    public int state;

    /**
     * completion is the continuation of fetchWidgetsData's caller; repository is the instance
     * passed back into the static method.
     */
    public MapLoadContinuation(LayoutWidgetRepository repository, ContinuationImpl completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the sign bit marks this frame as being resumed.
        state |= IntCompanionObject.MIN_VALUE;
        // The value is neither checked nor boxed, so a new suspension marker passes straight
        // upward.
        Object r1 = LayoutWidgetRepository.fetchWidgetsData(repository, null, null, this);
        return r1;
    }
}
