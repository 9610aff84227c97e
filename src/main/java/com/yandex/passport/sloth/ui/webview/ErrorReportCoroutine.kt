/*
 * Reports a load failure to the controller as a SlothError that carries the failure's code and
 * URL.
 */
package com.yandex.passport.sloth.ui.webview

import com.yandex.passport.sloth.SlothActionHandler
import com.yandex.passport.sloth.ui.SlothError
import com.yandex.passport.sloth.ui.UiState

internal suspend fun errorReportCoroutine(controller: UiState, result: LoadError2) {
    result as OtherError
    (controller as SlothActionHandler).handle(
        SlothError(result.code, result.url)
    )
}
