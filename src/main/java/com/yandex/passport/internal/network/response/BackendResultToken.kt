package com.yandex.passport.internal.network.response

/** A backend answer kept whole: [token] is the body as it came (the badges specification). */
class BackendResultToken(val token: String)
