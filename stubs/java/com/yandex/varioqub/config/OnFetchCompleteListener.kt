// Stand-in for the experiments service client (Varioqub): the fetch callback.
package com.yandex.varioqub.config

interface OnFetchCompleteListener {
    fun onSuccess()

    fun onError(message: String, error: FetchError)
}
