/*
 * Describes the GetAccountUpgradeStatus API call. A uid argument and an upgrade state keyed by the
 * upgrader kind go into a fixed-size list, with the uid first. getResultKind returns the shared
 * PassportApiSerializer instance, so the result kind is that serializer object rather than a named
 * key.
 */
package com.yandex.passport.internal.methods;

import com.yandex.passport.internal.entities.Uid2;
import com.yandex.passport.internal.upgrader.UpgradeState;

import java.util.List;

public final class GetAccountUpgradeStatusMethod extends MethodRequest {

    public final UidArgument account;

    public final CredentialParam upgraderParam;

    public final List paramList;

    public final PassportApiSerializer resultKind;

    public GetAccountUpgradeStatusMethod(Uid2 uid, UpgradeState upgradeState) {
        super(ApiMethodName.GetAccountUpgradeStatus);
        UidArgument accountParam = new UidArgument(uid);
        // The upgrade state travels as a credential-typed argument under the upgrader kind.
        CredentialParam upgraderParam = new CredentialParam(UpgraderKind.UPGRADER, upgradeState);
        this.account = accountParam;
        this.upgraderParam = upgraderParam;
        this.paramList = kotlin.collections.ArraysKt.asList(new MethodArgument[]{this.account, this.upgraderParam});
        this.resultKind = PassportApiSerializer.INSTANCE;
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
