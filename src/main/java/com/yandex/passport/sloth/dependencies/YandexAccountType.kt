package com.yandex.passport.sloth.dependencies

import com.yandex.passport.api.AccountType

/** The kinds of account a sign-in page may offer (the SDK's account types). */
typealias YandexAccountType = AccountType
