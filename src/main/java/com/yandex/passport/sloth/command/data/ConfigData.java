package com.yandex.passport.sloth.command.data;

import serialization.KSerializer;

/**
 * Exposes the serializer for this data type through an instance method.
 */
public final class ConfigData {
	public KSerializer serializer() {
		return ConfigDataSerializer.INSTANCE;
	}
}
