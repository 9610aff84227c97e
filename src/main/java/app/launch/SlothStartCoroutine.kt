package app.launch

import Vd.d_2
import androidx.lifecycle.d0_2
import com.yandex.passport.sloth.ui.dependencies.l_2
import ru.yandex.team.app.clean.app.AppActivity

/**
 * Runs slothDependencyCoroutine inside the d0_2.k block bound to hostActivity, so collection
 * starts from there.
 */
suspend fun slothStartCoroutine(hostActivity: AppActivity, source: d_2, dependencies: l_2) {
    d0_2.k(hostActivity) {
        slothDependencyCoroutine(source, dependencies);
    }
}
