/*
 * Resumes a suspended GapApiClient.findGap call. invokeSuspend stores the awaited outcome in input
 * and calls findGap again with a zero placeholder argument and itself as the continuation,
 * returning whatever findGap returns.
 */
package app.booking;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.jvm.internal.IntCompanionObject;

import network.HttpResponse;

/**
 * Auto-generated continuation for GapApiClient.findGap.
 */
public final class FifthStepContinuation extends ContinuationImpl {
    public Object data;
    public HttpResponse response;
    public int status;
    public Object input;
    public final GapApiClient client;
    public int state;

    /**
     * completion is the continuation of findGap's caller; client is the instance whose findGap is
     * called again.
     */
    public FifthStepContinuation(GapApiClient client, ContinuationImpl completion) {
        super(completion);
        this.client = client;
    }

    @Override
    public Object invokeSuspend(Object $result) throws OfficeBookingException, InvalidEndDateException, NoConnectionException, NoSlotsException, StatusCodeException {
        this.input = $result;
        // Setting the sign bit of state marks this frame as resumed rather than new.
        state |= IntCompanionObject.MIN_VALUE;
        // The value is not wrapped, so the suspension marker and results pass through unchanged,
        // and the declared booking exceptions propagate to the resumer.
        return client.findGap(0, this);
    }
}
