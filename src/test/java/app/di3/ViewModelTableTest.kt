/*
 * Builds ApplicationComponent by hand, over the application's generated singleton component and a
 * ServiceComponent made from that same component. It then opens, through the Navigator the table
 * hands out, a link that no screen takes. The test checks that the link comes back out on the
 * app's result channel.
 */
package app.di3

import android.app.Application
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import app.navigation.Navigator
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.idleMainUntil

/**
 * The screens' view models as the view-model table (ComponentProvider) builds them over the
 * application's graph (runs once the start set is in the build).
 */
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(application = ru.yandex.team.app.clean.application.YandexTeamApplication::class)
class ViewModelTableTest {

    @org.junit.After
    fun stop() = org.koin.core.context.stopKoin()
    /**
     * The table is built lazily, so it is made inside the test, after Robolectric has created the
     * application.
     */
    private val table by lazy {
        val singleton = (ApplicationProvider.getApplicationContext<Application>() as GeneratedComponentManager<*>)
            .generatedComponent() as AppComponent2
        ApplicationComponent(singleton, ServiceComponent(singleton))
    }

    @Test
    fun aLinkThatNoScreenTakesIsHandedOnAsAResult() {
        // The cast fails if loginOwner's provider yields anything other than a Navigator.
        val navigator = table.loginOwner.get() as Navigator
        var opened: Boolean? = null
        // The second argument is true here; with it, the unhandled link is expected to report true
        // and also to land on app.resultChannel.
        CoroutineScope(Dispatchers.Main).launch { opened = navigator.open(Uri.parse("https://example.org/page"), true) }
        idleMainUntil { opened != null }
        assertEquals(true, opened)
        // tryReceive doesn't suspend. If nothing was sent, getOrNull gives null and the comparison
        // fails.
        assertEquals("https://example.org/page", navigator.app.resultChannel.tryReceive().getOrNull())
    }
}
