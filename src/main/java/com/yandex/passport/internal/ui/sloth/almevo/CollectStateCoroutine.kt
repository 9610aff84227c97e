/*
 * Suspends while flow's b runs an AlmeVoEventCollector for the activity with argument 1.
 */
package com.yandex.passport.internal.ui.sloth.almevo

import Vd.V_2

internal class CollectStateCoroutine(
    val flow: V_2<*>,
    val activity: AlmeVoSlothActivity
) {
    suspend operator fun invoke() {
        flow.b(AlmeVoEventCollector(activity, 1))
    }
}
