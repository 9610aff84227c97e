/*
 * serializer returns the shared InputDataSerializer.INSTANCE on every call.
 */
package com.yandex.passport.sloth.command.data;

import kotlinx.serialization.KSerializer;

public final class InputData {
	public KSerializer serializer() {
		return InputDataSerializer.INSTANCE;
	}
}
