/*
 * Holds the paused state of BouncerRoundaboutController.processWishes, keeping a controller and a
 * RoundaboutState across suspension points.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout;

import com.yandex.passport.internal.ui.bouncer.model.RoundaboutState;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RoundaboutContinuation extends ContinuationImpl {
    /**
     * presenter and model survive between suspension points, and result takes the value delivered
     * on resumption.
     */
    public BouncerRoundaboutController presenter;
    public RoundaboutState model;
    public Object result;
    public int label;
    public final BouncerRoundaboutController owner;

    public RoundaboutContinuation(BouncerRoundaboutController bouncerRoundaboutController, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = bouncerRoundaboutController;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks this object as resuming and keeps the suspension index in the
        // low bits, and processWishes is then re-entered with null and this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.owner.processWishes(null, this);
    }
}
