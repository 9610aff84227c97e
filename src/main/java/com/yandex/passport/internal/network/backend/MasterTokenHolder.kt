package com.yandex.passport.internal.network.backend

import com.yandex.passport.common.account.MasterToken

/**
 * Request params that carry the master token the request is made with.
 */
interface MasterTokenHolder {
    val masterToken: MasterToken
}
