// Stand-in for the experiments service client (Varioqub): why a fetch failed.
package com.yandex.varioqub.config

enum class FetchError { EMPTY_RESULT, NETWORK_ERROR, PARSE_ERROR, REQUEST_THROTTLED, INTERNAL_ERROR }
