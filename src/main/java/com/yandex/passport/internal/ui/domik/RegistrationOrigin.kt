package com.yandex.passport.internal.ui.domik

/**
 * Where a registration started: a registration track carries it (stored by name in its parcel) and
 * the sign-in flow's analytics report it, lowercased, as reg_origin. The code names no origin yet.
 */
enum class RegistrationOrigin
