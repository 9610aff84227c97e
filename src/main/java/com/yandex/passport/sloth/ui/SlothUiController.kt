package com.yandex.passport.sloth.ui

import com.yandex.passport.sloth.ui.string.SlothStringProvider

/**
 * The sloth screen's controller as the service module builds it (ServiceProviderFactory case 4):
 * the page's content view, its strings and the handler of the page's interactor requests.
 */
internal class SlothUiController(
    val contentView: SlothContentView,
    val stringProvider: SlothStringProvider,
    val requestHandler: InteractorRequestHandler,
)
