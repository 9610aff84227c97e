/*
 * Handles the two buttons of a dialog shown over AuthByTrackActivity, chosen by action. Action 0
 * starts authorization with the activity's track id inside the view model's coroutine scope, then
 * publishes either the account through resultEvent or a translated error through errorCodeEvent.
 * Any other action reports a cancel for that track and closes the activity.
 */
package com.yandex.passport.internal.ui.authbytrack

import android.content.DialogInterface
import androidx.lifecycle.viewModelScope
import com.yandex.passport.internal.usecase.authorize.TrackIdParams
import kotlinx.coroutines.launch
import app.logging.PassportLog

internal class AuthByTrackClickListener(
    private val activity: AuthByTrackActivity,
    private val action: Int
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (action) {
            0 -> {
                val viewModel = activity.viewModel
                val trackId = activity.trackId
                // The work runs in viewModelScope, so its lifetime is tied to the view model
                // rather than to the dialog that was clicked.
                viewModel.viewModelScope.launch {
                    viewModel.authorizeByForwardTrackUseCase.execute(TrackIdParams(trackId))
                        .onSuccess { account -> viewModel.resultEvent.setValue(account) }
                        .onFailure { e ->
                            if (PassportLog.isEnabled()) {
                                // The isEnabled guard means nothing is logged while logging is
                                // off; the failure is logged before it is translated.
                                PassportLog.log(5, null, "Error authorize by track", e)
                            }
                            // The exception is mapped through the view model's ErrorMessages table
                            // before it is posted.
                            viewModel.errorCodeEvent.setValue(viewModel.errorMessages.translate(e))
                        }
                }
            }
            else -> {
                // Every action other than 0 counts as cancel; the cancel is reported with the
                // track id before the activity finishes.
                activity.reporter.reportCancel(activity.trackId)
                activity.finish()
            }
        }
    }

}
