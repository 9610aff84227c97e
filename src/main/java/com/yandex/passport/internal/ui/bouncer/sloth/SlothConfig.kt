package com.yandex.passport.internal.ui.bouncer.sloth

import com.yandex.passport.internal.properties.LoginProperties
import com.yandex.passport.internal.properties.PassportProperties2
import com.yandex.passport.internal.ui.sloth.SlothDependenciesFactory
import com.yandex.passport.internal.ui.sloth.SlothWebViewSettings
import com.yandex.passport.sloth.ui.SlothPresenter
import com.yandex.passport.sloth.ui.dependencies.FillSizeMode
import com.yandex.passport.sloth.ui.dependencies.NoneSizeMode

/**
 * Bundles what the sloth screen needs; the dependency graph is built from this config.
 */
internal class SlothConfig(
    val dependenciesFactory: SlothDependenciesFactory,
    val slothUiSettings: SlothDependencies,
    val wishConsumer: SlothWishHandler,
    val slothWebViewSettings: SlothWebViewSettings,
    loginProperties: LoginProperties,
    passportProperties: PassportProperties2
) {
    /**
     * Size mode as in SlothDependencies: none when the SDK's properties ask for it, else fill.
     */
    val theme: Ve.c_2 = if (passportProperties.isSizeModeNone) NoneSizeMode.instance else FillSizeMode.instance

    /**
     * The sloth screen's slab (its presenter), created on first access from the config's wish
     * handler, UI settings and web view settings.
     */
    val lazyState = lazy { SlothPresenter(dependenciesFactory.createDependencies(wishConsumer, slothUiSettings, slothWebViewSettings), wishConsumer) }

}
