/*
 * Holds one shared ProviderHolder, built with argument 9 when the class loads.
 */
package com.yandex.passport.internal.ui.sloth.menu;

import com.yandex.passport.common.coroutine.ProviderHolder;

public abstract class UserMenuConstants {

    public static final ProviderHolder providerHolder = new ProviderHolder(9);
}
