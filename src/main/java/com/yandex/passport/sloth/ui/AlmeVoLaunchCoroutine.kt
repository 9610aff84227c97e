/*
 * Hands the flow's b an AlmeVoSlothCollector built from 2, the SlothPresenter and the UiState.
 */
package com.yandex.passport.sloth.ui

import Vd.c0_2
import com.yandex.passport.internal.ui.sloth.almevo.AlmeVoSlothCollector

suspend fun AlmeVoLaunchCoroutine(
    flow: c0_2<*>,
    presentation: SlothPresenter,
    presenter: UiState
) {
    flow.b(AlmeVoSlothCollector(2, presentation, presenter));
}
