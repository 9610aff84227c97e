package adapters

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.yandex.passport.internal.impl.ResultContracts
import com.yandex.passport.internal.ui.router.RoadSign

/**
 * The host's contract of [kind] over the shared [contracts]: kind 1 starts the account-not-
 * authorized screen and answers whether it finished with OK.
 */
class ResultContractAdapter(
    private val kind: Int,
    private val contracts: ResultContracts,
) : ActivityResultContract<Any?, Any?>() {

    override fun createIntent(context: Context, input: Any?): Intent = when (kind) {
        1 -> contracts.intentFactory.create(context, RoadSign.ACCOUNT_NOT_AUTHORIZED, input)
        else -> throw IllegalStateException("No screen for adapter kind $kind")
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Any? = resultCode == Activity.RESULT_OK
}
