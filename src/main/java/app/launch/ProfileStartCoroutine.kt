package app.launch

import Vd.d_2
import androidx.lifecycle.d0_2
import ru.yandex.team.app.clean.app.AppActivity

/**
 * Starts screenCollectCoroutine through d0_2.k, with hostActivity as the host.
 */
suspend fun profileStartCoroutine(hostActivity: AppActivity, source: d_2, activity: AppActivity) {
    d0_2.k(hostActivity) {
        screenCollectCoroutine(source, activity);
    }
}
