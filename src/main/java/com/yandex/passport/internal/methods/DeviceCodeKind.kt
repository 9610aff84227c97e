package com.yandex.passport.internal.methods

import kinds.NamedKind

/** The result param of a device code request: the code the backend issued. */
object DeviceCodeKind : NamedKind("device_code", true, 1)
