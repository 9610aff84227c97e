/*
 * Defers one suspending call on the held service until run is called.
 */
package com.yandex.passport.internal.push

import Sd.A0_2

class PushSubscribeContinuation(
    val service: A0_2,
) {
    suspend fun run() {
        service.e0()
    }
}
