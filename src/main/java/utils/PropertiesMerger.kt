package utils

import com.yandex.passport.api.WhiteLabelBranding
import com.yandex.passport.internal.properties.LoginProperties
import com.yandex.passport.internal.properties.PassportProperties2

/** Joins the passport-level and the login-level settings into the one white-label flag the progress views take. */
object PropertiesMerger {

    /** White label when the passport properties say so or the login's branding is the white-label one. */
    fun merge(passportProperties: PassportProperties2, loginProperties: LoginProperties): Boolean =
        passportProperties.whiteLabel ||
            loginProperties.visualProperties.accountListProperties.branding is WhiteLabelBranding
}
