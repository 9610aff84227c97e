package com.yandex.passport.internal.ui.bouncer.model

internal data class ChallengeFinished(
    val bouncerParameters: BouncerParameters,
) : BouncerAction {
    // The result is always reported as true.
    override fun hashCode() = bouncerParameters.hashCode() * 31 + 1

    override fun toString() = "ChallengeFinished(bouncerParameters=$bouncerParameters, result=true)"
}
