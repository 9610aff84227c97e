/*
 * Provider that builds a new CommandParser, with its own Json instance, on every get call.
 */
package com.yandex.passport.sloth.command;

import javax.inject.Provider;

public final class CommandFactory implements Provider {
	@Override
	public Object get() {
		return new CommandParser();
	}
}
