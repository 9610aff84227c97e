/*
 * Describes the UploadDiary call through one shared static instance. Its result kind is a separate
 * SimpleResultKind built with 4 rather than DEFAULT.
 */
package com.yandex.passport.internal.methods;

public final class UploadDiaryMethod extends MethodRequest {

    public static final SimpleResultKind RESULT = new SimpleResultKind(4);

    public static final UploadDiaryMethod INSTANCE = new UploadDiaryMethod(ApiMethodName.UploadDiary);

    public UploadDiaryMethod(ApiMethodName apiName) {
        super(apiName);
    }

    @Override
    public final MethodParam getResultKind() {
        return RESULT;
    }
}
