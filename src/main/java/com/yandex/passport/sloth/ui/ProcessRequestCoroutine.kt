/*
 * Passes the request string to the JS interface; a null request is ignored.
 */
package com.yandex.passport.sloth.ui

internal suspend fun processRequestCoroutine(
    jsInterface: SlothJsApi.WebAmJsInterface,
    request: String?
) {
    if (request != null) {
        jsInterface.processRequest(request)
    }
}
