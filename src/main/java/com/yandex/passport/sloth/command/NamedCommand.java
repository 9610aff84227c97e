/*
 * Single-method interface for commands that expose a name through getName.
 */
package com.yandex.passport.sloth.command;

public interface NamedCommand {
	String getName();
}
