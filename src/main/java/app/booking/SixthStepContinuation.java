/*
 * Resumes a suspended GapApiClient.cancelGap call. invokeSuspend stores the awaited outcome in
 * input and calls cancelGap again with zero and null placeholders and itself as the continuation,
 * returning its value unchanged.
 */
package app.booking;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.jvm.internal.IntCompanionObject;

import network.HttpResponse;

/**
 * Auto-generated continuation for GapApiClient.cancelGap.
 */
public final class SixthStepContinuation extends ContinuationImpl {
    public Object data;
    public HttpResponse response;
    public int status;
    public Object input;
    public final GapApiClient client;
    public int state;

    /**
     * completion is the continuation resumed when cancelGap finishes; client is the instance whose
     * cancelGap is called again.
     */
    public SixthStepContinuation(GapApiClient client, ContinuationImpl completion) {
        super(completion);
        this.client = client;
    }

    @Override
    public Object invokeSuspend(Object $result) throws OfficeBookingException, InvalidEndDateException, NoConnectionException, NoSlotsException, StatusCodeException {
        this.input = $result;
        // Setting the sign bit marks this frame as being resumed.
        state |= IntCompanionObject.MIN_VALUE;
        // The value is not wrapped, so the suspension marker passes straight up, and the declared
        // booking or status exceptions reach the resumer.
        return client.cancelGap(0, null, null, this);
    }
}
