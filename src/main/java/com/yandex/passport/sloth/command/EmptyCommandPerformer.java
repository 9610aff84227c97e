package com.yandex.passport.sloth.command;

/**
 * Performer for commands with no work: it always succeeds with the empty status and never
 * suspends.
 */
public final class EmptyCommandPerformer implements CommandPerformer {
	@Override
	public Object perform(Object commandData, CommandContinuation cont) {
		return new D4.Success(StatusResult.empty);
	}
}
