/*
 * Checks how BrowserEventMiddleware turns a ProcessFallbackResultAction into the next bouncer
 * action. Each test emits one action into a MutableSharedFlow with replay = 1, so the middleware's
 * collector still receives it after the emit has returned. The test then takes the first action
 * the middleware emits, within a 30 second timeout, and compares it. A successful result carrying
 * a DomikRequest leads to a client token request with the account and the saver's phone number. A
 * failure result ends with the exception taken from the intent.
 */
package com.yandex.passport.internal.ui.bouncer.model.middleware

import android.app.Activity
import android.content.Intent
import com.yandex.passport.internal.core.accounts.SdkCore
import com.yandex.passport.internal.report.EventTimer
import com.yandex.passport.internal.report.reporters.AccountsFeatureReporter
import com.yandex.passport.internal.ui.bouncer.model.AdditionalInfoSaver
import com.yandex.passport.internal.ui.bouncer.model.BouncerAction
import com.yandex.passport.internal.ui.bouncer.model.BrowserEventReporter
import com.yandex.passport.internal.ui.bouncer.model.ClientTokenRequired
import com.yandex.passport.internal.ui.bouncer.model.ExceptionResult
import com.yandex.passport.internal.ui.bouncer.model.LoginAction
import com.yandex.passport.internal.ui.bouncer.model.OnResultAction
import com.yandex.passport.internal.ui.bouncer.model.ProcessFallbackResultAction
import com.yandex.passport.internal.ui.bouncer.model.SuccessResult
import com.yandex.passport.internal.ui.domik.DomikRequest
import com.yandex.passport.internal.ui.domik.FinishRegistrationActivities
import java.util.EnumSet
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class BrowserEventMiddlewareTest {
    private val server = StubServer.start()
    private val core = SdkCore(server)

    @After
    fun stop() = server.stop()

    @Test
    fun signInOfTheFallbackScreenGoesOnToItsClientToken() = runBlocking {
        // Stores account 21 with its master token, so the result refers to an account that really
        // exists.
        val account = core.signIn(21L, "mt-21")
        // The phone number held by this saver must come out in the SuccessResult, so the same
        // saver goes into the reporter.
        val saver = AdditionalInfoSaver().apply { phoneNumber = "+79990000021" }
        val events = events(saver)
        val actions = MutableSharedFlow<BouncerAction>(replay = 1)
        // The request is serialized with toBundle into the intent's extras, which is where the
        // middleware reads it back.
        val domikResult = DomikRequest(account, null, 2, null, null, EnumSet.noneOf(FinishRegistrationActivities::class.java))
        actions.emit(ProcessFallbackResultAction(Activity.RESULT_OK, Intent().putExtras(domikResult.toBundle())))

        // withTimeout turns a middleware that never emits into a failed test instead of a hang.
        val next = withTimeout(30_000) { BrowserEventMiddleware(events).process(actions).first() }

        assertEquals(ClientTokenRequired(SuccessResult(account, null, LoginAction.PASSWORD, phoneNumber = "+79990000021")), next)
    }

    /** The fallback screen's failure (code 13) ends the bouncer with the screen's exception. */
    @Test
    fun failureOfTheFallbackScreenEndsWithItsException() = runBlocking {
        val exception = IllegalStateException("fallback failed")
        val actions = MutableSharedFlow<BouncerAction>(replay = 1)
        // The exception goes in as a Serializable extra under the key exception.
        actions.emit(ProcessFallbackResultAction(13, Intent().putExtra("exception", exception)))

        val next = withTimeout(30_000) { BrowserEventMiddleware(events()).process(actions).first() }

        assertEquals(OnResultAction(ExceptionResult(exception)), next)
    }

    /**
     * Builds the reporter the middleware needs; by default its saver holds no additional info.
     */
    private fun events(saver: AdditionalInfoSaver = AdditionalInfoSaver()) =
        BrowserEventReporter(saver, EventTimer(), core.context, AccountsFeatureReporter(core.reporter, core.feature, core.retriever))
}
