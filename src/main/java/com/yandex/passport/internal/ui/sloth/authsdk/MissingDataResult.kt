package com.yandex.passport.internal.ui.sloth.authsdk

/** The sloth screen's result lacked [missingData] (a bundle, an environment, a uid, a token...). */
internal data class MissingDataResult(val missingData: String) : AuthSdkResult {
    companion object {
        fun of(missingData: String): MissingDataResult = MissingDataResult(missingData)
    }
}
