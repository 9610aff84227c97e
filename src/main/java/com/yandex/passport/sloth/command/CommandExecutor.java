/*
 * Suspending step that takes SlothParams and a T value, and completes through cont with
 * D4.c_2<CommandResult, CommandErrorCode>.
 */
package com.yandex.passport.sloth.command;

import com.yandex.passport.sloth.data.SlothParams;

public interface CommandExecutor<T> {
	Object execute(SlothParams slothParams, T statusResult, kotlin.coroutines.Continuation<? super D4.c_2<CommandResult, CommandErrorCode>> cont);
}
