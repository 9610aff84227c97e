/*
 * API exception for the Gimap flow that carries an ErrorInfo and ErrorDetails, fixed at
 * construction, beside the message.
 */
package com.yandex.passport.internal.ui.social.gimap;

import errors.ErrorInfo;

import com.yandex.passport.internal.network.exception.ApiException;

public final class GimapException extends ApiException {
    public final ErrorInfo errorInfo;
    public final ErrorDetails errorDetails;

    public GimapException(String message, ErrorInfo errorInfo, ErrorDetails errorDetails) {
        super(message);
        this.errorInfo = errorInfo;
        this.errorDetails = errorDetails;
    }
}
