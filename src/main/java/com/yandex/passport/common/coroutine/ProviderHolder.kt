package com.yandex.passport.common.coroutine

/**
 * A shared holder the SDK keeps in static fields, one per [kind]; nothing reads them yet.
 */
class ProviderHolder(@JvmField val kind: Int)
