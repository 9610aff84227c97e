package com.yandex.passport.internal.core.linkage

import com.yandex.passport.internal.credentials.CredentialsProvider
import com.yandex.passport.internal.network.backend.requests.TransformedBackendRequest

/**
 * The linkage refresher the account synchronizer is built with: the linkage store, the linkage
 * check request and the master client's credentials it asks with. The synchronizer holds it
 * without running it (AccountSynchronizerFactory), so it has no members of its own yet.
 */
internal class LinkageProcessor(
    val linkageStore: LinkageStore,
    val checkLinkageRequest: TransformedBackendRequest,
    val credentialsProvider: CredentialsProvider,
)
