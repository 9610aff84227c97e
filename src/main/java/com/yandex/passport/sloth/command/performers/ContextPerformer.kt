/*
 * Asks the UI to show a phone number picker and suspends until the picker reports back, returning
 * that reply as the command result. It first checks Google Play services availability and fails
 * fast with a phone-hint-not-available error when the check does not return zero.
 */
package com.yandex.passport.sloth.command.performers

import android.content.Context
import com.google.android.gms.common.GoogleApiAvailability
import com.yandex.passport.sloth.SlothEventSender
import com.yandex.passport.sloth.ShowPhoneNumber
import com.yandex.passport.sloth.command.CommandErrorCode
import com.yandex.passport.sloth.command.CommandPerformer
import com.yandex.passport.sloth.command.ErrorCodeBase
import com.yandex.passport.sloth.command.SimpleNamedCommand
import D4.c_2 as Either
import kotlinx.coroutines.CompletableDeferred

internal class ContextPerformer(
    private val context: Context,
    private val eventSender: SlothEventSender,
) : CommandPerformer<Unit> {

    override suspend fun perform(data: Unit): Either<SimpleNamedCommand, ErrorCodeBase> {
        return performWithContext()
    }

    private suspend fun performWithContext(): Either<SimpleNamedCommand, ErrorCodeBase> {
        // A non-zero code means the required services version is not available
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context, 220000000) != 0) {
            return CommandErrorCode.PHONE_HINT_NOT_AVAILABLE.toResult()
        }
        // The deferred is completed from the ShowPhoneNumber callback, and await suspends until
        // then, so if the callback never runs, this call waits until its coroutine is cancelled.
        val deferred = CompletableDeferred<Any?>()
        eventSender.sendUiEvent(
            ShowPhoneNumber { deferred.complete(it) }
        )
        return deferred.await().toResult()
    }
}
