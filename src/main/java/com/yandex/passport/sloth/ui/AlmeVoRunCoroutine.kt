/*
 * Hands the flow's b a ConstraintClickListener that wraps the presenter with 1.
 */
package com.yandex.passport.sloth.ui

import Vd.c0_2

suspend fun AlmeVoRunCoroutine(
    flow: c0_2<*>,
    dialog: SlothPresenter
) {
    flow.b(ConstraintClickListener(dialog, 1));
}
