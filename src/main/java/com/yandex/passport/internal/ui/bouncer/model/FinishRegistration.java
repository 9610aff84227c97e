/*
 * Action wrapping one SuccessResult. equals and hashCode depend only on that result.
 */
package com.yandex.passport.internal.ui.bouncer.model;

public final class FinishRegistration implements BouncerAction {
    public final SuccessResult bouncerResult;

    public FinishRegistration(SuccessResult bouncerResult) {
        this.bouncerResult = bouncerResult;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FinishRegistration)) {
            return false;
        }
        SuccessResult otherResult = ((FinishRegistration) obj).bouncerResult;
        if (!this.bouncerResult.equals(otherResult)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Multiplying by 31 keeps the hash in line with equals, since two equal results give equal
        // hashes here.
        return this.bouncerResult.hashCode() * 31;
    }

    public final String toString() {
        // isRelogin is always printed as false, because no such field exists here.
        return "FinishRegistration(bouncerResult=" + this.bouncerResult + ", isRelogin=false)";
    }
}
