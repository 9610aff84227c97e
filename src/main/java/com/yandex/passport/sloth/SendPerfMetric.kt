/*
 * UI state carrying a metric event name; sendUiEvent emits it without logging it.
 */
package com.yandex.passport.sloth

data class SendPerfMetric(val event: String) : SlothState
