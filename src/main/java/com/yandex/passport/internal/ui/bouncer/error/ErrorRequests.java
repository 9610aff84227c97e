/*
 * Holds one shared RequestFactory3, built once with argument 6.
 */
package com.yandex.passport.internal.ui.bouncer.error;

import com.yandex.passport.internal.network.backend.requests.RequestFactory3;

public abstract class ErrorRequests {
    public static final RequestFactory3 errorRequest = new RequestFactory3(6);
}
