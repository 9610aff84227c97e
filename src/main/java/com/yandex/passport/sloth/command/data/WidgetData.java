/*
 * serializer returns the shared GetXTokenClientIdDataSerializer.INSTANCE on every call.
 */
package com.yandex.passport.sloth.command.data;

import kotlinx.serialization.KSerializer;

public final class WidgetData {
	public KSerializer serializer() {
		return GetXTokenClientIdDataSerializer.INSTANCE;
	}
}
