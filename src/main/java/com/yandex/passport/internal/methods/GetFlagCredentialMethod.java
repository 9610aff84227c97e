/*
 * Describes the call for the credential-manager-for-autologin flag through one shared static
 * instance; its result kind is that flag's own key.
 */
package com.yandex.passport.internal.methods;

public final class GetFlagCredentialMethod extends MethodRequest {

    public static final GetFlagCredentialMethod INSTANCE = new GetFlagCredentialMethod(ApiMethodName.GetFlagCredentialManagerForAutoLogin);

    public static final FlagKey RESULT_KIND = FlagKey.FLAG_CREDENTIAL_MANAGER_FOR_AUTOLOGIN;

    public GetFlagCredentialMethod(ApiMethodName apiName) {
        super(apiName);
    }

    @Override
    public final MethodParam getResultKind() {
        return RESULT_KIND;
    }
}
