/*
 * Describes the GetCurrentAccount call through one shared static instance and overrides only the
 * result kind.
 */
package com.yandex.passport.internal.methods;

public final class GetCurrentAccountMethod extends MethodRequest {

    /**
     * Uses PassportAccountKind, keyed passport-account with id 1, unlike the methods here that
     * report PassportAccountTarget with id 3.
     */
    public static final PassportAccountKind RESULT_KIND = PassportAccountKind.PASSPORT_ACCOUNT;

    public static final GetCurrentAccountMethod INSTANCE = new GetCurrentAccountMethod(ApiMethodName.GetCurrentAccount);

    public GetCurrentAccountMethod(ApiMethodName apiName) {
        super(apiName);
    }

    @Override
    public final MethodParam getResultKind() {
        return RESULT_KIND;
    }
}
