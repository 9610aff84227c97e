/*
 * Casts the clicked dialog to AlertDialog, which throws on null or another type, and does nothing
 * else.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

internal class CancelClickListener : android.content.DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        (dialog as AlertDialog)
    }
}
