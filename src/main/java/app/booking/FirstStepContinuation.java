/*
 * Resumes a suspended GapApiClient.createGap call. invokeSuspend keeps the awaited step's outcome
 * in input and calls createGap again with null placeholders and itself as the continuation,
 * passing its return value straight back.
 */
package app.booking;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.jvm.internal.IntCompanionObject;

import network.HttpResponse;

/**
 * Auto-generated continuation for GapApiClient.createGap.
 */
public final class FirstStepContinuation extends ContinuationImpl {
    public Object data;
    public HttpResponse response;
    public int status;
    public Object input;
    public final GapApiClient client;
    public int state;

    /**
     * completion is resumed after createGap finishes; client is the instance whose createGap is
     * called again.
     */
    public FirstStepContinuation(GapApiClient client, ContinuationImpl completion) {
        super(completion);
        this.client = client;
    }

    @Override
    public Object invokeSuspend(Object $result) throws OfficeBookingException, InvalidEndDateException, NoConnectionException, NoSlotsException, StatusCodeException {
        this.input = $result;
        // The sign bit on state tells createGap that it is receiving its own resumed frame.
        state |= IntCompanionObject.MIN_VALUE;
        // The return value is not wrapped, so a repeated suspension marker passes upward
        // unchanged, and the booking or status exceptions listed in the throws clause propagate to
        // the resumer.
        return client.createGap(null, null, this);
    }
}
