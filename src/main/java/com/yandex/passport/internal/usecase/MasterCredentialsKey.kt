package com.yandex.passport.internal.usecase

/** Which master client credentials a token was issued to: named by client id, or those of an account. */
internal sealed interface MasterCredentialsKey

/** The credentials whose client id is known: [ByKnownClientId]. */
internal typealias MasterCredentialsByUid = ByKnownClientId

/** The credentials of a stored account: [ByAccount]. */
internal typealias MasterCredentialsByAccount = ByAccount
