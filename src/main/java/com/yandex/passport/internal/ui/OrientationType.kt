package com.yandex.passport.internal.ui

/** The screens that hold the activity's orientation while they are shown. */
enum class OrientationType {
    SLOTH,
    WEBCASE,
    ERROR_SLAB,
}
