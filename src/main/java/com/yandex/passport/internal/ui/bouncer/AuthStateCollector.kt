/*
 * Suspends until an OnChallengeResult, pairing selectedUid with banSupport.checker.check(), is
 * emitted into the dispatcher's wishes flow.
 */
package com.yandex.passport.internal.ui.bouncer

import com.yandex.passport.internal.entities.Uid2
import com.yandex.passport.internal.ui.bouncer.model.OnChallengeResult
import com.yandex.passport.internal.ui.common.web.DeleteWebCase

internal suspend fun WishDispatcher.collectAuthState(selectedUid: Uid2, banSupport: DeleteWebCase) = wishes.emit(
    OnChallengeResult(
        selectedUid,
        banSupport.checker.check()
    )
)
