package com.yandex.passport.internal.core.accounts;

/**
 * Callback for account operations.
 */
public interface AccountOperationCallback {
    /**
     * Callback in case of operation success.
     */
    public void onSuccess();

    /**
     * Callback in case of an exception.
     *
     * @param e exception causing the failure
     */
    public void onFailure(Exception e);

}
