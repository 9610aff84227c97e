package com.yandex.passport.sloth.command;

import com.yandex.passport.sloth.data.SlothParams;

/**
 * Runs a command against the sloth params and a status result, possibly suspending through cont.
 */
public interface CommandExecutor {
	Object execute(SlothParams slothParams, Object statusResult, CommandContinuation cont);
}
