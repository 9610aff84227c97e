package com.yandex.passport.internal.flags.experiments

import com.yandex.passport.common.Clock2
import com.yandex.passport.common.permission.PermissionManager

/** Updates the experiments the holder keeps, through the enqueue performer [store]. */
class ExperimentsUpdater(
    val experimentsHolder: ExperimentsProvider,
    val clock: Clock2,
    val permissionManager: PermissionManager,
    val store: ExperimentsStore,
)
