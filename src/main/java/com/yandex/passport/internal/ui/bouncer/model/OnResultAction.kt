/*
 * Bouncer action wrapping a UiEventType; toString prints it under the label OnResult.
 */
package com.yandex.passport.internal.ui.bouncer.model

data class OnResultAction(val bouncerResult: UiEventType) : BouncerAction {

    override fun toString(): String = "OnResult(bouncerResult=$bouncerResult)"
}
