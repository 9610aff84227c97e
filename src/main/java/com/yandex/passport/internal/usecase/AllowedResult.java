/*
 * Stateless allowed outcome for UseCaseResult, shared through the INSTANCE singleton.
 */
package com.yandex.passport.internal.usecase;

public final class AllowedResult implements UseCaseResult {

    public static final AllowedResult INSTANCE = new AllowedResult();

    public AllowedResult() {
    }
}
