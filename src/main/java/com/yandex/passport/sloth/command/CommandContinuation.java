/*
 * Keeps the saved state of CommandHandler.handle (currentState, currentCommand, result, labelBits)
 * across a suspension.
 */
package com.yandex.passport.sloth.command;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation state of the suspending CommandHandler.handle call
public final class CommandContinuation extends ContinuationImpl {
	public final CommandHandler owner;

	public CommandHandler currentState;
	public JsCommand currentCommand;

	public CommandContinuation(CommandHandler owner, ContinuationImpl cont) {
		super(cont);
		this.owner = owner;
	}

	public Object result;
	public int labelBits;

	@Override
	public Object invokeSuspend(Object result) {
		this.result = result;
		// Sets the sign bit before handle is re-entered with a null command, so handle must take
		// its command and position from this object.
		this.labelBits |= Integer.MIN_VALUE;
		return owner.handle(null, this);
	}
}
