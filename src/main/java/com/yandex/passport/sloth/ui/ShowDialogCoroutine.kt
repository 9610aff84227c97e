/*
 * Calls the channel's b with a lambda that shows each received dialog through the presenter.
 */
package com.yandex.passport.sloth.ui

import Vd.Y_2

private suspend fun showDialogCoroutine(
    channel: Y_2<SlothDialogState>,
    owner: SlothPresenter,
) {
    channel.b { dialog -> owner.showDialog(dialog) }
}
