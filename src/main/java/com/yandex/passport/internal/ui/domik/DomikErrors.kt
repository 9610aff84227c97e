package com.yandex.passport.internal.ui.domik

/** The error texts of the sign-in flow's screens; each screen's view model has its own. */
class DomikErrors
