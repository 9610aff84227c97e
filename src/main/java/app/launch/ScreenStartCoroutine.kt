package app.launch

import Vd.V_2
import androidx.lifecycle.d0_2
import ru.yandex.team.app.clean.app.AppActivity

/**
 * Hands a DaysLimitException built from source, with a null middle argument, to d0_2.k on
 * hostActivity.
 */
suspend fun screenStartCoroutine(hostActivity: AppActivity, source: V_2, activity: AppActivity) {
    d0_2.k(hostActivity, DaysLimitException(source, null, activity))
}
