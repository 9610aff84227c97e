/*
 * Describes the GetDebugJSon call through one shared static instance; its result is read under the
 * debug-json param key.
 */
package com.yandex.passport.internal.methods;

public final class GetDebugJsonMethod extends MethodRequest {

    public static final GetDebugJsonMethod INSTANCE = new GetDebugJsonMethod(ApiMethodName.GetDebugJSon);

    public static final ParamKey RESULT_KIND = ParamKey.DEBUG_JSON;

    public GetDebugJsonMethod(ApiMethodName apiName) {
        super(apiName);
    }

    @Override
    public final MethodParam getResultKind() {
        return RESULT_KIND;
    }
}
