/*
 * Describes the AuthByQrLink API call. The constructor wraps the environment, the track id and a
 * request parcelable as arguments. getParams returns them as one list in that order, and
 * getResultKind reports a passport account.
 */
package com.yandex.passport.internal.methods;

import com.yandex.passport.internal.Environment2;
import com.yandex.passport.internal.network.backend.requests.BaseRequestParcelable;

import java.util.List;

public final class AuthByQrLinkMethod extends MethodRequest {

    public final EnvironmentParam environmentParam;

    public final ValueArgument trackIdParam;

    public final ValueArgument trackStateParam;

    public final List paramList;

    public final PassportAccountTarget resultKind;

    public AuthByQrLinkMethod(Environment2 environment, String trackId, BaseRequestParcelable baseRequestParcelable) {
        super(ApiMethodName.AuthByQrLink);
        EnvironmentParam environmentParam = new EnvironmentParam(BaseParams.ENVIRONMENT, environment);
        ValueArgument trackIdParam = new ValueArgument(ParamKey.TRACK_ID, trackId);
        // The parcelable is keyed by the track-from-magic-state kind, not by a ParamKey.
        ValueArgument trackStateParam = new ValueArgument(TrackFromMagicStateKind.TRACK_FROM_MAGIC_STATE, baseRequestParcelable);
        this.environmentParam = environmentParam;
        this.trackIdParam = trackIdParam;
        this.trackStateParam = trackStateParam;
        // asList over an array gives a fixed-size list, so callers cannot add or remove arguments.
        // The order environment, track id, state is what getParams exposes.
        this.paramList = kotlin.collections.ArraysKt.asList(new MethodArgument[]{this.environmentParam, this.trackIdParam, this.trackStateParam});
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
