package com.yandex.passport.internal

/** A linkage candidate: the account, and which of the pair owns the link and which is linked. */
data class GetGapInfoContinuation(val account: AccountInfo, val ownerAccount: AccountInfo, val linkedAccount: AccountInfo)
