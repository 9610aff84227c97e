/*
 * Passes SlothLoading.TERTIARY to sendResult to report a loading state.
 */
package com.yandex.passport.sloth

internal suspend fun FinishProcessor.showLoading() {
    e.sendResult(SlothLoading.TERTIARY)
}
