package app.navigation3

import Q5.makeMemberKey
import android.net.Uri
import app.launch.Player
import app.launch.Onboarding
import app.navigation.EventBus
import app.navigation.Navigator
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sb.NavController
import sb.l_2
import testing.idleMainAfterTest

/**
 * The video-stream links' handlers: a link of neither form is left to the others, a template or a
 * stream link opens the stream page with its id, and a further stream link replaces the page on top
 * instead of stacking another (the page's own job: StreamLinkStartTest).
 */
@RunWith(RobolectricTestRunner::class)
class StreamLinkTest {
    @After
    fun idle() = idleMainAfterTest()

    @Test
    fun streamLinksOpenTheirPageAndAFurtherOneReplacesIt() {
        val pages = NavController<Onboarding>(emptyList(), l_2.a)
        val navigator = Navigator(EventBus()).also { it.screens[makeMemberKey(Onboarding::class, "")] = pages }
        val handler = IxbedorUrlHandler(0)

        runBlocking {
            assertFalse(handler.handleUri(navigator, Uri.parse("https://vconf.intranet.example/calls/42"), false))
            assertTrue(IxbedorUrlHandler(1).handleUri(navigator, Uri.parse("https://ixbedor.intranet.example/template/5/stream"), false))
            assertEquals(Player("5", null), pages.a().a.single().b)
            assertTrue(handler.handleUri(navigator, Uri.parse("https://vconf.intranet.example/streams/41"), false))
            assertTrue(handler.handleUri(navigator, Uri.parse("https://vconf.intranet.example/streams/42"), false))
        }
        assertEquals(Player(null, "42"), pages.a().a.single().b)
    }

    @Test
    fun aStreamLinksQueryIsNotPartOfItsId() {
        val pages = NavController<Onboarding>(emptyList(), l_2.a)
        val navigator = Navigator(EventBus()).also { it.screens[makeMemberKey(Onboarding::class, "")] = pages }

        runBlocking {
            assertTrue(IxbedorUrlHandler(0).handleUri(navigator, Uri.parse("https://vconf.intranet.example/streams/42?from=mail#chat"), false))
        }
        assertEquals(Player(null, "42"), pages.a().a.single().b)
    }
}
