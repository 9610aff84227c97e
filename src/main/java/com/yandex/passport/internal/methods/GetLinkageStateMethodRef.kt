package com.yandex.passport.internal.methods

import android.os.Bundle

/**
 * Holds a shared function object that wraps a Bundle in a new GetLinkageStateMethod on each
 * invoke.
 */
internal class GetLinkageStateMethodRef : (Bundle) -> GetLinkageStateMethod {
    companion object {
        val instance = GetLinkageStateMethodRef()
    }

    override fun invoke(p1: Bundle): GetLinkageStateMethod = GetLinkageStateMethod(p1)
}
