/*
 * serializer returns the shared HeaderDataSerializer.INSTANCE on every call.
 */
package com.yandex.passport.sloth.command.data;

import kotlinx.serialization.KSerializer;

public final class HeaderData {
	public KSerializer serializer() {
		return HeaderDataSerializer.INSTANCE;
	}
}
