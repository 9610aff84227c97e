/*
 * Describes the SetCurrentAccount call with one uid argument, held in an immutable single-item
 * list built in the constructor. Its result kind is SimpleResultKind.DEFAULT, the same one
 * PlainMethod reports.
 */
package com.yandex.passport.internal.methods;

import com.yandex.passport.internal.entities.Uid2;

import java.util.List;

public final class SetCurrentAccountMethod extends MethodRequest {

    public final UidArgument account;

    public final List paramList;

    public final SimpleResultKind resultKind;

    public SetCurrentAccountMethod(Uid2 uid) {
        super(ApiMethodName.SetCurrentAccount);
        UidArgument accountParam = new UidArgument(uid);
        this.account = accountParam;
        this.paramList = kotlin.collections.CollectionsKt.listOf(this.account);
        this.resultKind = SimpleResultKind.DEFAULT;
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
