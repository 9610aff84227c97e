package testing

import org.junit.After
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.yandex.team.app.clean.application.YandexTeamApplication
import stubs.server.StubServer

/** A start test's frame: the manifest's application, a stand-in server of the test's own, both stopped after it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = YandexTeamApplication::class)
abstract class AppStart {
    protected val server = StubServer.start()

    @After
    fun stop() {
        server.stop()
        org.koin.core.context.stopKoin()
    }
}
