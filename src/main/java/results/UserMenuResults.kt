package results

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult
import com.yandex.passport.api.UserMenuCancelled
import com.yandex.passport.api.UserMenuFailed
import com.yandex.passport.api.UserMenuItemSelected
import com.yandex.passport.api.UserMenuOpenUrl
import com.yandex.passport.api.UserMenuResult

/**
 * The activity result the user menu screen hands back for [this], in the sign-in screens' layout
 * (see AuthSdkApiResult.toActivityResult): OK with the picked "item" and its "params", OK with the
 * "url" to open and its "purpose", CANCELED, or 13 with the failure under "exception".
 */
fun UserMenuResult.toActivityResult(): ActivityResult = when (this) {
    is UserMenuItemSelected -> ActivityResult(Activity.RESULT_OK, Intent().putExtra("item", item).putExtra("params", params))
    is UserMenuOpenUrl -> ActivityResult(Activity.RESULT_OK, Intent().putExtra("url", url).putExtra("purpose", purpose))
    UserMenuCancelled -> ActivityResult(Activity.RESULT_CANCELED, null)
    is UserMenuFailed -> ActivityResult(13, Intent().putExtra("exception", exception))
}
