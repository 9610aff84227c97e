/*
 * Names the seven fixed error codes a command can report; each constant is built once, when the
 * class loads, and carries its snake_case string in ErrorCodeBase.code.
 */
package com.yandex.passport.sloth.command;

public final class CommandErrorCode extends ErrorCodeBase {
	public static final CommandErrorCode BAD_TYPES = new CommandErrorCode("bad_types");
	public static final CommandErrorCode INVALID_MESSAGE = new CommandErrorCode("invalid_message");
	public static final CommandErrorCode NO_SECRETS = new CommandErrorCode("no_secrets");
	public static final CommandErrorCode NO_CODE_IN_SMS = new CommandErrorCode("no_code_in_sms");
	public static final CommandErrorCode PHONE_HINT_NOT_AVAILABLE = new CommandErrorCode("phone_hint_not_available");
	public static final CommandErrorCode SAVE_ERROR = new CommandErrorCode("save_error");
	public static final CommandErrorCode UNSUPPORTED_PROVIDER = new CommandErrorCode("unsupported_provider");

	/**
	 * Public, so codes beyond the seven constants can also be made from any string.
	 */
	public CommandErrorCode(String code) {
		super(code);
	}
}
