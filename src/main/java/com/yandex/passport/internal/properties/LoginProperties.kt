package com.yandex.passport.internal.properties

import android.os.Bundle
import android.os.Parcelable
import com.yandex.passport.api.AccountOrigin
import com.yandex.passport.api.AccountType
import com.yandex.passport.api.PassportTheme
import com.yandex.passport.internal.AnimationTheme
import com.yandex.passport.internal.entities.AccountBundle
import com.yandex.passport.internal.entities.TurboAuthParams
import com.yandex.passport.internal.entities.Uid2
import kotlinx.parcelize.Parcelize

/**
 * What a sign-in is asked for: the calling application, the accounts it may offer (filter), the
 * looks, the account to preselect or log in again, the social registration, visual and web
 * settings, the phone binding, analytics parameters and extras. The order of the fields is the
 * order of the parcel.
 */
@Parcelize
data class LoginProperties(
    val applicationPackageName: String,
    val isDebug: Boolean = false,
    val returnUrl: String? = null,
    val filter: AccountBundle,
    val theme: PassportTheme = PassportTheme.LIGHT,
    val animationTheme: AnimationTheme? = null,
    val selectedUid: Uid2? = null,
    val isAdditionOnlyRequired: Boolean = false,
    val isRegistrationOnlyRequired: Boolean = false,
    val socialConfiguration: AccountOrigin? = null,
    val loginHint: String? = null,
    val forceRelogin: Boolean = false,
    val reloginUid: Uid2? = null,
    val accountDetails: Parcelable? = null,
    val socialRegistrationProperties: ClientProperties,
    val visualProperties: ContactProperties,
    val bindPhoneProperties: BindPhoneProperties? = null,
    val source: String? = null,
    val analyticsParams: Map<String, String> = emptyMap(),
    val turboAuthParams: TurboAuthParams? = null,
    val webAmProperties: SessionProperties? = null,
    val isBackButtonShown: Boolean = false,
    val additionalActionRequest: String? = null,
    val setAsCurrent: Boolean = false,
    val extras: Map<String, String> = emptyMap(),
    val isFullScreen: Boolean = false,
    /** Leaves out the check of the SDK's properties when the accounts are loaded for the list. */
    val skipValidation: Boolean = false,
    /** What the account list offers besides the filter. */
    val accountListOptions: AccountListOptions = AccountListOptions(),
) : Parcelable {

    /** The account to preselect. */
    val uid: Uid2? get() = selectedUid

    /** The login to preselect an account by. */
    val login: String? get() = loginHint

    val contactProperties: ContactProperties get() = visualProperties

    val requestedVisualProperties: ContactProperties get() = visualProperties

    /** The visual properties (account list, progress) as the bouncer's roundabout reads them. */
    val passportProperties: ContactProperties get() = visualProperties

    /** A phonish sign-in: the filter asks for phonish accounts. */
    val isPhonish: Boolean get() = filter.includes(AccountType.PHONISH)

    val bindPhone: BindPhoneProperties? get() = bindPhoneProperties

    /** The properties as the extras of an intent, under [KEY]. */
    fun toBundle(): Bundle = Bundle().also { it.putParcelable(KEY, this) }

    companion object {
        const val KEY = "passport-login-properties"
    }
}
