/*
 * Drives a delegation sheet's view model against a stub HTTP server. The sheet names an approver
 * and two deputies by login. The model loads staff records through the tray loader, over a network
 * authenticated with the server's token. The test waits on the model's loading flag before it
 * reads the delegation state. Logins the stub knows get their full name and role replaced, and the
 * one it does not know keeps the text it was built with.
 */
package app.loading

import testing.idleMainUntil
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.gap.network.ApiConfig
import app.gap.network.Urls
import app.quarirel.QuariRelStorage
import app.tray.AvatarApproverVO
import app.tray.TrayPersonInfoVO
import app.tray.TraySheetDelegationViewVO
import app.ui.callbacks.ViewFactory
import app.ui.compose2.SessionInfo
import io.ktor.http.Url
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.HomeApiStub
import stubs.server.StubServer
import testing.StubNetwork
import tray.TrayPositionFetcher
import tray.TrayPositionLoader

/** The deputies' sheet of an approver through its view model and the staff look-up of the stand-in. */
@RunWith(RobolectricTestRunner::class)
class LoadingViewModelTest {
    /**
     * The token registered here is the one the network below sends, so the stub serves its
     * requests as a signed-in user.
     */
    private val server = StubServer.start().also { it.tokens["token"] = "alice" }
    private val stub = HomeApiStub.install(server)
    private val avatar = object : SessionInfo {
        @androidx.compose.runtime.Composable
        override fun Render(modifier: androidx.compose.ui.Modifier, contentScale: androidx.compose.ui.layout.ContentScale) = Unit
    }

    @After
    fun stop() = server.stop()

    @Test
    fun approverAndDeputiesShowTheirStaffNames() {
        stub.addEmployee("carol", "Carol King", "Team lead")
        stub.addEmployee("dave", "Dave Moss", "Deputy lead")
        fun person(login: String) = TrayPersonInfoVO(avatar, login, login, "")
        val sheet = TraySheetDelegationViewVO(
            AvatarApproverVO(person("carol"), ViewFactory, true, null, false) { },
            listOf(person("dave"), person("nobody")),
        )
        val loader = TrayPositionLoader(TrayPositionFetcher(StubNetwork(server, "token").requestProcessor, ApiConfig(Urls(intranet = Url(server.url())))))
        val model = LoadingViewModel(loader, QuariRelStorage(ApplicationProvider.getApplicationContext()), sheet)
        // idleMainUntil returns whether the condition came true, so a load that never ends fails
        // here instead of reading a half-filled state.
        assertTrue(idleMainUntil { !model.loadingState.value })

        val shown = model.delegationState.value
        assertEquals("Carol King" to "Team lead", shown.mainPerson.personInfo.let { it.fullName to it.role })
        assertEquals(listOf("Dave Moss", "nobody"), shown.deputies.map { it.fullName })
    }
}
