package com.yandex.passport.sloth.data

import com.yandex.passport.common.account.Uid
import com.yandex.passport.sloth.dependencies.SlothLoginProperties

/**
 * The web engine's variant that asks the account for an OAuth client's scopes (the authorization
 * page of [clientId]).
 */
internal data class SlothKeyed(
    val clientId: String,
    val responseType: String,
    val properties: SlothLoginProperties,
    val forceConfirm: Boolean,
    val uid: Uid,
    val callerAppId: String?
)
