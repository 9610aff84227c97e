/*
 * Holds two lambdas that turn a string-to-string map into UTF-8 JSON bytes and back, both using
 * the shared backend Json instance and a serializer built the same way.
 */
package com.yandex.passport.internal.push

import com.yandex.passport.internal.network.backend.BackendJson
import me.E_2
import me.P_2
import me.q0_2

internal object PushPayloadCodec {

    internal val ENCODER = { map: Map<String, String> ->
        BackendJson.json.encodeToString(E_2(q0_2.a, P_2.a, 1), map).toByteArray(Charsets.UTF_8)
    }

    internal val DECODER = { bytes: ByteArray ->
        BackendJson.json.decodeFromString(E_2(q0_2.a, P_2.a, 1), bytes.toString(Charsets.UTF_8)) as Map<String, String>
    }

}
