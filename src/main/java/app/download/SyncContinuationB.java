/*
 * Holds the locals of TripStore.saveTrip across suspension points, and resumes it with the value
 * it receives.
 */
package app.download;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation state for {@link TripStore#saveTrip}.
 */
public final class SyncContinuationB extends ContinuationImpl {

  public final TripStore owner;

  public SyncContinuationB(TripStore owner, ContinuationImpl completion) {
    super(completion);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    Object objSaveTrip;
    this.result = obj;
    // The sign bit marks a resume, so saveTrip reads first, second, third and the other fields
    // back from this object rather than from its arguments.
    this.label |= Integer.MIN_VALUE;
    objSaveTrip = this.owner.saveTrip(0, null, null, this);
    return objSaveTrip;
  }

  public Object first;
  public Object second;
  public Object third;
  public Object result;
  public Comparable key;
  public int label;
  public int index;
}
