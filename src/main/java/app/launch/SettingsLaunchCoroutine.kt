package app.launch

import Vd.d_2
import androidx.lifecycle.d0_2
import ru.yandex.team.app.clean.app.AppActivity

/**
 * Starts settingsCollectCoroutine through d0_2.k, with hostActivity as the host of the block.
 */
suspend fun settingsLaunchCoroutine(hostActivity: AppActivity, source: d_2, activity: AppActivity) {
    d0_2.k(hostActivity) {
        settingsCollectCoroutine(source, activity);
    }
}
