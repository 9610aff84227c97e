package com.yandex.passport.internal.network.backend.requests

/**
 * A response transformer shared by the requests of one kind: [kind] names the request it serves
 * (BridgeRequestType holds kind 28), [flag] the variant.
 */
class ResponseTransformer(@JvmField val kind: Int, @JvmField val flag: Boolean)
