package com.yandex.passport.internal.ui.sloth.almevo

import com.yandex.passport.sloth.data.SlothParams

/**
 * What the web card's component is made from: its activity and the session's params (read by
 * [AlmeVoProvider]).
 */
internal class AlmeVoDependencyHolder(
    @JvmField val activity: AlmeVoSlothActivity,
    @JvmField val params: SlothParams,
)
