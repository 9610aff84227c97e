package com.yandex.passport.internal.usecase

import credentials.MasterCredentialsRequest

/**
 * Master credentials request that selects by a known client id.
 */
data class ByKnownClientId(val clientId: String) : MasterCredentialsRequest()
