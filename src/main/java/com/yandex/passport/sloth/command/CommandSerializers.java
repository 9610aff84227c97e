/*
 * serializer returns the JsRequestSerializer singleton, the same object on every call.
 */
package com.yandex.passport.sloth.command;

import kotlinx.serialization.KSerializer;

public final class CommandSerializers {
	public KSerializer serializer() {
		return JsRequestSerializer.INSTANCE;
	}
}
