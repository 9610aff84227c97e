package loginresults

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.yandex.passport.api.PassportResults

/**
 * The auto-login screen's OK result (written from its caller, AutoLoginContract case 1): its
 * extras carry the signed-in account as the SDK's login result does, and read as that result.
 */
object LoginResults {
    fun fromExtras(extras: Bundle?): Result<Any?> =
        Result.success(PassportResults.parseLoginResult(Activity.RESULT_OK, Intent().apply { extras?.let(::putExtras) }))
}
