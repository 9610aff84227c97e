package com.yandex.passport.internal.sloth

/** The licence pages WebAmEulaSupport recognises; [key] names each page's URL to the web pages. */
internal enum class ConstraintClickListener(val key: String) {
    UserAgreementUrl("user_agreement_url"),
    PrivacyPolicyUrl("privacy_policy_url"),
    TaxiAgreementUrl("taxi_agreement_url"),
}
