/*
 * Suspends while flow's b runs an AlmeVoParamsCollector built from 0, the activity and the sloth
 * params.
 */
package com.yandex.passport.internal.ui.sloth.almevo

import Vd.V_2
import com.yandex.passport.sloth.data.SlothParams

internal class CollectParamsCoroutine(
    val flow: V_2<*>,
    val activity: AlmeVoSlothActivity,
    val params: SlothParams
) {
    suspend operator fun invoke() {
        flow.b(AlmeVoParamsCollector(0, activity, params))
    }
}
