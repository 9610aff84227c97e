/*
 * Suspending handler for one command's data that completes through cont with D4.c_2 of
 * CommandResult and any ErrorCodeBase.
 */
package com.yandex.passport.sloth.command;

public interface CommandPerformer<T> {
	Object perform(T commandData, kotlin.coroutines.Continuation<? super D4.c_2<CommandResult, ErrorCodeBase>> cont);
}
