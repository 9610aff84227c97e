package com.yandex.passport.sloth.ui

/** Whether the device has a connected network, as the sloth screens are told it. */
enum class ConnectionStatus : Event2 { CONNECTED, DISCONNECTED }
