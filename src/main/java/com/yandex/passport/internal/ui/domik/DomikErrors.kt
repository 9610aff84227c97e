package com.yandex.passport.internal.ui.domik

import com.yandex.passport.internal.ui.ErrorMapper

/**
 * The error texts of the sign-in flow's screens; each screen's view model has its own, and it is
 * the mapper its interactions turn failures into error codes with.
 */
class DomikErrors : ErrorMapper()
