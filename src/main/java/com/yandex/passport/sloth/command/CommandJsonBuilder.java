/*
 * buildJson passes a fresh JSONObject to f to fill, ignores what f returns, and wraps the filled
 * object in JSONObjectResult.
 */
package com.yandex.passport.sloth.command;

import org.json.JSONObject;
import kotlin.jvm.functions.Function1;

public abstract class CommandJsonBuilder {
	public static final CommandFactory FACTORY = new CommandFactory();

	public static final JSONObjectResult buildJson(Function1 f) {
		JSONObject obj = new JSONObject();
		f.invoke(obj);
		return new JSONObjectResult(obj);
	}
}
