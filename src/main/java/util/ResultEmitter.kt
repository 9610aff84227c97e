package util

import androidx.activity.result.ActivityResultCallback
import com.yandex.passport.sloth.ui.dependencies.PassportActivityResults
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * An activity-result callback of [kind] (18: a result passed on as it is) that emits the result
 * into [results] in the owner's lifecycle scope.
 */
class ResultEmitter(
    private val kind: Int,
    private val results: MutableSharedFlow<Any?>,
    private val owner: PassportActivityResults,
) : ActivityResultCallback<Any?> {

    override fun onActivityResult(result: Any?) {
        owner.lifecycleScope.launch { results.emit(result) }
    }
}
