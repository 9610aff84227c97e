package app

import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import app.home.MainViewModel
import app.main.MainContent
import app.navigation.HomeTab
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.yandex.team.app.clean.app.AppActivity
import ru.yandex.team.app.clean.application.YandexTeamApplication
import testing.idleMainUntil
import testing.texts

/**
 * The main activity as the manifest starts it: the application's graph, the activity's component
 * and the view models that the screens get through Hilt's factory from the view-model table.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = YandexTeamApplication::class)
class AppActivityTest {

    @org.junit.After
    fun stop() = org.koin.core.context.stopKoin()

    @Test
    fun theAppStartsOnTheLoginScreenWithoutAnAccount() {
        val activity = Robolectric.buildActivity(AppActivity::class.java).setup().get()
        idleMainUntil { "Sign in with your staff account" in activity.texts() }
        assertTrue(activity.texts().toString(), "Sign in with your staff account" in activity.texts())
    }
}
