/*
 * Holds the locals and resume state of TripStore.loadTrip while it is suspended.
 */
package app.download;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation state for {@link TripStore#loadTrip}.
 */
public final class SyncContinuationA extends ContinuationImpl {

  public final TripStore owner;

  public SyncContinuationA(TripStore owner, ContinuationImpl completion) {
    super(completion);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.data = obj;
    // Setting the sign bit tells loadTrip to reuse this object on resume rather than create a new
    // continuation.
    this.state |= Integer.MIN_VALUE;
    // The 0 argument is a placeholder; loadTrip reads its real state back from this object's
    // fields.
    return this.owner.loadTrip(0, this);
  }

  public Object result;
  public be.c_2 item;
  public int index;
  public Object data;
  public int state;
}
