/*
 * Ignores its data and cont and at once returns a new D4.a_2 of StatusResult.empty, so it never
 * suspends.
 */
package com.yandex.passport.sloth.command;

public final class EmptyCommandPerformer implements CommandPerformer {
	@Override
	public Object perform(Object commandData, kotlin.coroutines.Continuation cont) {
		return new D4.a_2(StatusResult.empty);
	}
}
