/*
 * Holds a single ProviderHolder, created once when the class loads and shared through a static
 * field.
 */
package com.yandex.passport.sloth.command.performers;

import com.yandex.passport.common.coroutine.ProviderHolder;

public abstract class PerformerDefaults {
    public static final ProviderHolder dispatcher = new ProviderHolder(11);
}
