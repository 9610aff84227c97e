/*
 * Resumes a suspended GapApiClient.getGapInfo call. invokeSuspend records the awaited outcome in
 * input, then calls getGapInfo again with a null placeholder and itself as the continuation,
 * returning the result unchanged.
 */
package app.booking;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.jvm.internal.IntCompanionObject;

import network.HttpResponse;

/**
 * Auto-generated continuation for GapApiClient.getGapInfo.
 */
public final class FourthStepContinuation extends ContinuationImpl {
    public Object data;
    public HttpResponse response;
    public int status;
    public Object input;
    public final GapApiClient client;
    public int state;

    /**
     * completion is the continuation resumed when getGapInfo completes; client is the instance
     * whose getGapInfo is called again.
     */
    public FourthStepContinuation(GapApiClient client, ContinuationImpl completion) {
        super(completion);
        this.client = client;
    }

    @Override
    public Object invokeSuspend(Object $result) throws OfficeBookingException, InvalidEndDateException, NoConnectionException, NoSlotsException, StatusCodeException {
        this.input = $result;
        // Setting the sign bit marks a resumption, so getGapInfo treats this object as its own
        // frame rather than a new caller.
        state |= IntCompanionObject.MIN_VALUE;
        // The result is returned as is, suspension marker included, and any declared exception
        // propagates to the resumer.
        return client.getGapInfo(null, this);
    }
}
