package com.yandex.passport.internal.network.backend.requests

import com.yandex.passport.common.account.Uid
import com.yandex.passport.internal.Environment

/** What ProfileRequest.sendRequest sends: the environment and the account's uid. */
data class ProfileRequestParams(val environment: Environment, val uid: Uid)
