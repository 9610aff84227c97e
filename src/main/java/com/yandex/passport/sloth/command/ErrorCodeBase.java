/*
 * Base for error codes; it holds the string given at construction in the final field code.
 */
package com.yandex.passport.sloth.command;

public abstract class ErrorCodeBase {
	public final String code;

	public ErrorCodeBase(String code) {
		this.code = code;
	}
}
