/*
 * Continuation used by SuspendRunner.run. invokeSuspend saves the result, sets the sign bit of
 * label, and re-enters owner.run with this continuation, so run can tell a resumed call from a
 * fresh one.
 */
package coroutines;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeContinuation
extends ContinuationImpl {
	public final SuspendRunner owner;
	public String tag;
	public Object result;
	public int label;
	public SuspendRunner caller;

	public ResumeContinuation(SuspendRunner owner, ContinuationImpl completion) {
		super(completion);
		this.owner = owner;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		this.label |= Integer.MIN_VALUE;
		return this.owner.run(this);
	}
}
