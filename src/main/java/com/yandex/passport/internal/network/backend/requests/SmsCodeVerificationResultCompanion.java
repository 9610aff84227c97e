/*
 * serializer() hands out the static SmsCodeVerificationResultSerializer.INSTANCE instead of
 * building a new serializer.
 */
package com.yandex.passport.internal.network.backend.requests;

public final class SmsCodeVerificationResultCompanion {

    public final ie.a_2 serializer() {
        return SmsCodeVerificationResultSerializer.INSTANCE;
    }
}
