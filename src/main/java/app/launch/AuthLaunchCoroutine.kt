package app.launch

import Vd.d_2
import androidx.lifecycle.d0_2
import ru.yandex.team.app.clean.app.AppActivity

/**
 * Starts authCollectCoroutine through d0_2.k, with hostActivity as the host.
 */
suspend fun authLaunchCoroutine(hostActivity: AppActivity, source: d_2, activity: AppActivity) {
    d0_2.k(hostActivity) {
        authCollectCoroutine(source, activity);
    }
}
