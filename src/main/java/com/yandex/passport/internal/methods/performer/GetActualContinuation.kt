/*
 * Asks the owner's upgrade-status use case about one account, passing the stored flags as the
 * request source, and logs the account first when logging is enabled.
 */
package com.yandex.passport.internal.methods.performer

import com.yandex.passport.internal.entities.Uid2 as Uid
import com.yandex.passport.internal.upgrader.UpgradeParams
import app.logging.PassportLog

internal class GetActualContinuation(
    private val owner: UpgradeStatusPerformer,
    private val uid: Uid,
    private val flags: Int,
) {
    suspend operator fun invoke(): Result<Any?> {
        if (PassportLog.logger.isEnabled) {
            PassportLog.log(level = 2, tag = null, message = "getActual for Uid=$uid")
        }
        // The flags value goes into the source field unchanged.
        return owner.upgradeStatusUseCase(UpgradeParams(
            uid = uid,
            source = flags,
        ))
    }
}
