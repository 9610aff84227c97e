package app.sync2

import androidx.activity.result.ActivityResultLauncher
import com.yandex.passport.api.AccountType
import com.yandex.passport.api.DefaultBranding
import com.yandex.passport.api.ShowMode
import com.yandex.passport.common.bitflag.FlagSet
import com.yandex.passport.internal.Environment2
import com.yandex.passport.internal.entities.AccountBundle
import com.yandex.passport.internal.entities.Partitions
import com.yandex.passport.internal.properties.AccountListProperties
import com.yandex.passport.internal.properties.ClientProperties
import com.yandex.passport.internal.properties.ContactProperties
import com.yandex.passport.internal.properties.LoginProperties
import com.yandex.passport.api.Fixed2AccountData
import com.yandex.passport.api.NoneSocialInfo
import com.yandex.passport.api.NoneUserInfo
import com.yandex.passport.internal.properties.ProgressProperties
import com.yandex.passport.sloth.ui.dependencies.PassportActivityResults
import kotlinx.coroutines.flow.FlowCollector

/**
 * Kind 23 of the merged EventCollector kept apart (the rest of that class waits on other parts):
 * a tap on "Sign in" starts the SDK's sign-in screen through the host's login launcher.
 */
class LoginRequestCollector(
    val kind: Int,
    val target: Any,
) : FlowCollector<Any?> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        // Builds login properties without using the emitted value; every emission starts
        // the same login flow.
        // The account filter: production accounts, and the team environment's, of the portal
        // and lite kinds.
        val flags = FlagSet(0)
        flags.setFlag(AccountType.PORTAL, true)
        flags.setFlag(AccountType.LITE, true)
        val filter = AccountBundle(Environment2.PRODUCTION, Environment2.TEAM_PRODUCTION, flags, Partitions.createDefault())
        val authMethod = "LOGIN_OR_PHONE"
        val accountList = AccountListProperties(ShowMode.FULLSCREEN, DefaultBranding, false, false)
        val progress = ProgressProperties(NoneUserInfo, Fixed2AccountData, NoneSocialInfo)
        val properties = LoginProperties(
            applicationPackageName = "",
            filter = filter,
            selectedUid = null,
            isAdditionOnlyRequired = true,
            socialRegistrationProperties = ClientProperties(null, null),
            visualProperties = ContactProperties(
                false, false, authMethod, false, "", null, null,
                null, false, false, null, accountList, progress, false,
            ),
            source = "button_login",
        )
        ((target as PassportActivityResults).loginLauncher as ActivityResultLauncher<Any?>).launch(properties)
    }
}
