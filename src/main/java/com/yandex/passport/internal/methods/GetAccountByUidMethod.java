/*
 * Describes the GetAccountByUid API call with a single uid argument. getParams returns a
 * one-element list built once in the constructor, and getResultKind reports a passport account.
 */
package com.yandex.passport.internal.methods;

import com.yandex.passport.internal.entities.Uid2;

import java.util.List;

public final class GetAccountByUidMethod extends MethodRequest {

    public final UidArgument account;

    public final List paramList;

    public final PassportAccountTarget resultKind;

    public GetAccountByUidMethod(Uid2 uid) {
        super(ApiMethodName.GetAccountByUid);
        UidArgument accountParam = new UidArgument(uid);
        this.account = accountParam;
        // listOf with one element gives an immutable single-item list.
        this.paramList = kotlin.collections.CollectionsKt.listOf(this.account);
        this.resultKind = PassportAccountTarget.PASSPORT_ACCOUNT;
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
