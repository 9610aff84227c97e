/*
 * Runs GetQrLinkPerformer over a DeviceCodeRequest against the stub server and checks the QR link
 * it builds. The link should hold the track id and user code the stub issues, the requested
 * environment, and a check URL on the server's own address. A second test stops the server first
 * and expects the network failure converted to PassportIoException.
 */
package com.yandex.passport.internal.methods.performer

import android.os.Bundle
import com.yandex.passport.api.exception.PassportIoException
import com.yandex.passport.internal.Environment2
import com.yandex.passport.internal.core.accounts.SdkCore
import com.yandex.passport.internal.methods.GetQrLinkMethod
import com.yandex.passport.internal.methods.ParamFunctions
import com.yandex.passport.internal.network.backend.requests.DeviceCodeRequest
import com.yandex.passport.internal.network.backend.requests.DeviceCodeRequestFactory
import com.yandex.passport.internal.report.reporters.FeatureFlagReporter
import exceptions.PassportExceptionConverter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.SignInStub
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class QrLinkJobTest {
    private val server = StubServer.start()
    private val signIn = SignInStub.install(server)
    private val core = SdkCore(server)
    private val performer = GetQrLinkPerformer(
        DeviceCodeRequest(core.dispatchers, core.call, core.networkReporter, DeviceCodeRequestFactory(core.requests, core.query)),
        PassportExceptionConverter(),
        FeatureFlagReporter(core.reporter, core.feature),
    )
    /**
     * The Bundle carries just the environment, written through ParamFunctions.environment.
     */
    private val request = GetQrLinkMethod(Bundle().also { ParamFunctions.environment.write(it, Environment2.TEAM_PRODUCTION) })

    @After
    fun stop() = server.stop()

    @Test
    fun qrLinkCarriesTheServiceTrack() {
        val link = performer.perform(request).getOrThrow()

        // The stub lists every track it issued, so one entry means the performer asked for exactly
        // one device code.
        assertEquals(listOf("qr-track-1"), signIn.qrTracks)
        assertEquals("qr-track-1", link.trackId)
        assertEquals("QR1", link.userCode)
        assertEquals(Environment2.TEAM_PRODUCTION, link.environment)
        // The expected URL is built from the stub's own base URL, so it holds whatever port the
        // server started on.
        assertEquals(server.url() + "/am/qr?track_id=qr-track-1", link.checkLinkUrl)
    }

    @Test
    fun unreachableServiceFailsAsIoError() {
        // Stopping the server before the call makes the connection fail rather than return a
        // service error.
        server.stop()

        val error = performer.perform(request).exceptionOrNull()

        assertTrue(error.toString(), error is PassportIoException)
    }
}
