/*
 * Resumes a suspended GapApiClient.getGapById call. invokeSuspend stores the awaited outcome in
 * input and calls getGapById again with a zero placeholder and itself as the continuation,
 * returning the result as is.
 */
package app.booking;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.jvm.internal.IntCompanionObject;

import network.HttpResponse;

/**
 * Auto-generated continuation for GapApiClient.getGapById.
 */
public final class ThirdStepContinuation extends ContinuationImpl {
    public Object data;
    public HttpResponse response;
    public int status;
    public Object input;
    public final GapApiClient client;
    public int state;

    /**
     * completion is resumed after getGapById completes; client is the instance whose getGapById is
     * called again.
     */
    public ThirdStepContinuation(GapApiClient client, ContinuationImpl completion) {
        super(completion);
        this.client = client;
    }

    @Override
    public Object invokeSuspend(Object $result) throws OfficeBookingException, InvalidEndDateException, NoConnectionException, NoSlotsException, StatusCodeException {
        this.input = $result;
        // Setting the sign bit tells getGapById that it is being given its own resumed frame.
        state |= IntCompanionObject.MIN_VALUE;
        // The result is returned unwrapped, marker included, and any exception in the throws
        // clause propagates to the resumer.
        return client.getGapById(0, this);
    }
}
