package app.launch

import Vd.d_2
import ru.yandex.team.app.clean.app.AppActivity

/**
 * Passes source.b an ApiException with tag 3, which sets it apart from the other collectors.
 */
suspend fun flowCollectCoroutine(source: d_2, activity: AppActivity) {
    source.b(ApiException(activity, 3));
}
