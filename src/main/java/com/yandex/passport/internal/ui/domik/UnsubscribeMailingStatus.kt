package com.yandex.passport.internal.ui.domik

/** Whether the registration screen showed the mailing opt-out and how the user left it (parcelled by name). */
enum class UnsubscribeMailingStatus {
    NOT_SHOWED,
    SHOWED_CHECKED,
    SHOWED_UNCHECKED,
}
