package com.yandex.passport.internal.methods.performer

import com.yandex.passport.internal.account.PassportAccountImpl

/** What a sign-in performer answers with: the account it signed in. */
typealias AuthorizeResult = PassportAccountImpl
