/*
 * Resumes a suspended GapApiClient.updateGap call. invokeSuspend keeps the awaited outcome in
 * input and calls updateGap again with null placeholders and itself as the continuation, passing
 * the outcome straight back.
 */
package app.booking;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.jvm.internal.IntCompanionObject;

import network.HttpResponse;

/**
 * Auto-generated continuation for GapApiClient.updateGap.
 */
public final class SecondStepContinuation extends ContinuationImpl {
    public Object data;
    public HttpResponse response;
    public int status;
    public Object input;
    public final GapApiClient client;
    public int state;

    /**
     * completion is resumed after updateGap returns; client is the instance whose updateGap is
     * called again.
     */
    public SecondStepContinuation(GapApiClient client, ContinuationImpl completion) {
        super(completion);
        this.client = client;
    }

    @Override
    public Object invokeSuspend(Object $result) throws OfficeBookingException, InvalidEndDateException, NoConnectionException, NoSlotsException, StatusCodeException {
        this.input = $result;
        // Setting the sign bit tells updateGap that this is its own frame being resumed.
        state |= IntCompanionObject.MIN_VALUE;
        // Nothing is wrapped: a new suspension marker or the final value goes up as is, and the
        // listed booking and status exceptions propagate to the resumer.
        return client.updateGap(null, null, this);
    }
}
