/*
 * Stateless cancel event, with one shared instance in Instance.
 */
package com.yandex.passport.internal.ui.challenge.delete;

public final class DeleteForeverCancelEvent implements DeleteForeverEvent {
    public static final DeleteForeverCancelEvent Instance = new DeleteForeverCancelEvent();
}
