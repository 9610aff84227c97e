package com.yandex.passport.internal.ui.sloth

import com.yandex.passport.sloth.data.SlothParams

/**
 * What the standalone sloth screen's component is made from: its activity and the session's
 * params (read by [SlothProvider]).
 */
internal class StandaloneSlothDependencies(
    @JvmField val activity: StandaloneSlothActivity,
    @JvmField val params: SlothParams,
)
