/*
 * Stateless submit event, with one shared instance in Instance.
 */
package com.yandex.passport.internal.ui.challenge.delete;

public final class DeleteForeverSubmitEvent implements DeleteForeverEvent {
    public static final DeleteForeverSubmitEvent Instance = new DeleteForeverSubmitEvent();
}
