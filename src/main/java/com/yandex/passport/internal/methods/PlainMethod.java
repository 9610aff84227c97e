/*
 * Describes any API method given by name whose result kind is SimpleResultKind.DEFAULT, and
 * overrides nothing else.
 */
package com.yandex.passport.internal.methods;

public final class PlainMethod extends MethodRequest {

    public PlainMethod(
            ApiMethodName methodName
    ) {
        super(methodName);
    }

    @Override
    public final MethodParam getResultKind() {
        return SimpleResultKind.DEFAULT;
    }
}
