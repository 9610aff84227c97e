package com.yandex.passport.sloth.command;

/**
 * Runs one command's decoded data. It may suspend through cont and returns the result or a
 * suspension marker.
 */
public interface CommandPerformer {
	Object perform(Object commandData, CommandContinuation cont);
}
