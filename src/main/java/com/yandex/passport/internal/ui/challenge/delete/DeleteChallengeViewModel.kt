package com.yandex.passport.internal.ui.challenge.delete

import androidx.lifecycle.ViewModel

/**
 * The delete-forever challenge screen's view model: its scope holds the deletion's work
 * (DeleteChallengeController launches in a child of it), so the work ends with the screen.
 */
internal class DeleteChallengeViewModel : ViewModel()
