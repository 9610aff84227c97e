/*
 * Stateless retry event, with one shared instance in Instance.
 */
package com.yandex.passport.internal.ui.challenge.delete;

public final class DeleteForeverRetryEvent implements DeleteForeverEvent {
    public static final DeleteForeverRetryEvent Instance = new DeleteForeverRetryEvent();
}
