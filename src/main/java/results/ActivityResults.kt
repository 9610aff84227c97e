package results

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult
import com.yandex.passport.api.AuthSdkApiCancelled
import com.yandex.passport.api.AuthSdkApiFailedWithException
import com.yandex.passport.api.AuthSdkApiForbidden
import com.yandex.passport.api.AuthSdkApiOpenUrl
import com.yandex.passport.api.AuthSdkApiResult
import com.yandex.passport.api.AuthSdkApiSuccess
import com.yandex.passport.api.exception.ForbiddenActionException

/**
 * The activity result a sign-in screen hands back for [this] (written from BouncerSlabs, its caller),
 * in the layout PassportResults.parseLoginResult reads: OK with the uid's bundle, CANCELED, or 13 with
 * the failure under "exception". A forbidden action is the failure ForbiddenActionException; a link
 * to open goes back as OK with the link under "url" and no uid.
 */
fun AuthSdkApiResult.toActivityResult(): ActivityResult = when (this) {
    is AuthSdkApiSuccess -> ActivityResult(Activity.RESULT_OK, Intent().putExtras(a.toBundle()))
    AuthSdkApiCancelled -> ActivityResult(Activity.RESULT_CANCELED, null)
    is AuthSdkApiFailedWithException -> ActivityResult(13, Intent().putExtra("exception", exception))
    AuthSdkApiForbidden -> ActivityResult(13, Intent().putExtra("exception", ForbiddenActionException()))
    is AuthSdkApiOpenUrl -> ActivityResult(Activity.RESULT_OK, Intent().putExtra("url", url))
}
