/*
 * Describes the GetToken API call with three arguments: uid, client credentials and payment auth,
 * in that order. The result is read under BaseParams.RESULT. The getters read back from the stored
 * argument objects, so they return whatever was given at construction.
 */
package com.yandex.passport.internal.methods;

import com.yandex.passport.internal.credentials.ClientCredentials;
import com.yandex.passport.internal.entities.Uid2;
import com.yandex.passport.internal.network.response.PaymentAuth;

import java.util.List;

public final class GetTokenMethod extends MethodRequest {

    public final UidArgument account;

    public final ValueArgument credentialParam;

    public final List paramList;

    public final MethodParam resultKind;

    public GetTokenMethod(Uid2 uid, ClientCredentials credentials, PaymentAuth paymentAuth) {
        super(ApiMethodName.GetToken);
        UidArgument accountParam = new UidArgument(uid);
        ValueArgument credentialParam = new ValueArgument(ClientCredentialsKind.CLIENT_CREDENTIALS, credentials);
        // Payment auth is kept in no field of its own; it can only be reached through the
        // parameter list.
        ValueArgument paymentAuthParam = new ValueArgument(ClientCredentialsKind.PAYMENT_AUTH_ARGUMENTS, paymentAuth);

        this.account = accountParam;
        this.credentialParam = credentialParam;
        // A fixed-size list, so the three arguments and their order cannot change after
        // construction.
        this.paramList = kotlin.collections.ArraysKt.asList(new MethodArgument[]{this.account, this.credentialParam, paymentAuthParam});
        this.resultKind = BaseParams.RESULT;
    }

    /** The account the token is asked for. */
    public final Uid2 getUid() {
        return this.account.getValue();
    }

    /** The client the token is asked for; null means the credentials the SDK was set up with. */
    public final ClientCredentials getClientCredentials() {
        // The stored value is cast to ClientCredentials; a null value passes the cast and is
        // returned as null.
        return (ClientCredentials) this.credentialParam.getValue();
    }

    @Override
    public final List getParams() {
        return this.paramList;
    }

    @Override
    public final MethodParam getResultKind() {
        return this.resultKind;
    }
}
