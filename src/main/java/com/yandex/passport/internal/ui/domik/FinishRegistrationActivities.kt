package com.yandex.passport.internal.ui.domik

/** The steps that may follow a sign-in before the result goes back (a set of them travels with a DomikResult). */
enum class FinishRegistrationActivities {
    BIND_PHONE,
}
