/*
 * Describes the GetAuthorizationUrl API call. The authorization-URL properties are its only
 * argument, wrapped under the properties key, and the result is read under the url param key.
 */
package com.yandex.passport.internal.methods;

import com.yandex.passport.internal.properties.AuthorizationUrlProperties;

import java.util.List;

public final class GetAuthorizationUrlMethod extends MethodRequest {

    public final TokenParam urlParam;

    public final List paramList;

    public final ParamKey resultKind;

    public GetAuthorizationUrlMethod(AuthorizationUrlProperties properties) {
        super(ApiMethodName.GetAuthorizationUrl);
        // A token-typed argument carries the properties; its kind, not its class, names the key.
        TokenParam urlParam = new TokenParam(BaseParams.PROPERTIES, properties);
        this.urlParam = urlParam;
        this.paramList = kotlin.collections.CollectionsKt.listOf(this.urlParam);
        this.resultKind = ParamKey.URL;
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
