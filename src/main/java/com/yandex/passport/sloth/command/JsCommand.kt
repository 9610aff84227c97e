package com.yandex.passport.sloth.command

/**
 * [Eng] Command received from javascript
 * [Ru] Команда из js
 *
 * @property method - [Eng] method of command
 *                  [Ru] метод команды
 * @property requestId - [Eng] request id
 *                  [Ru] код запроса
 * @property data - [Eng] data extras
 *                  [Ru] доп. данные
 */
data class JsCommand(
    val method: Method,
    val requestId: String,
    val data: Any?,
) {
    /**
     * Methods a js command may name; each constant's name is part of the contract with the page,
     * so renaming one changes what the page must send.
     */
    enum class Method {
        Stub,
        Ready,
        GetSms,
        /**
         * Debug-only method, per its name, for fetching the SMS verification hash.
         */
        DebugOnlyGetVerificationHashForSms,
        RequestLoginCredentials,
        SaveLoginCredentials,
        SocialAuth,
        SamlSsoAuth,
        RequestMagicLinkParams,
        GetPhoneRegionCode,
        RequestSavedExperiments,
        SendMetrics,
        ShowDebugInfo,
        RequestPhoneNumberHint,
        StorePhoneNumber,
        GetCustomEulaStrings,
        SetPopupSize,
        Close,
        ChooseAccount,
        BeginChangePasswordFlow,
        PrimaryActionTriggered,
        GetXTokenClientId,
        GetOtp,
        FinishWithUrl,
        FinishWithItem,
        /**
         * Note the spelling DeletedAccountAuth here, while the effect class is DeleteAccountAuth.
         */
        DeletedAccountAuth,
        OpenExternalUrl,
        WebAuthNAuth,
        WebAuthNRegister,
        WebAuthNAvailability,
    }
}
