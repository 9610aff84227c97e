/*
 * Coroutine body that switches the app's own AuthSdk component on or off to match a remote flag.
 * It reads the AUTH_SDK_PACKAGES list from the flag repository and checks whether this
 * application's package name is in it. It then sets the component's enabled state through the
 * package manager. The state is written only when it differs from the current one, so repeated
 * runs with the same flag change nothing.
 */
package com.yandex.passport.internal.authsdk;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent;
import com.yandex.passport.internal.flags.Flags;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class AuthSdkEnabler extends SuspendLambda implements Function2 {
    public final PassportProcessGlobalComponent component;

    public AuthSdkEnabler(PassportProcessGlobalComponent component, Continuation continuation) {
        super(2, continuation);
        this.component = component;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AuthSdkEnabler(this.component, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // create builds a fresh instance bound to the given continuation. The body then runs once,
        // its result is discarded, and invoke always returns Unit.
        AuthSdkEnabler authSdkEnabler = (AuthSdkEnabler) create((CoroutineScope) scope, (Continuation) continuation);
        authSdkEnabler.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        PassportProcessGlobalComponent component = this.component;
        // The flag value is expected to be a List of package names, and matching is exact string
        // equality through contains.
        List list = (List) component.getFlagRepository().get(Flags.AUTH_SDK_PACKAGES);
        Context applicationContext = component.getApplicationContext();
        String packageName = applicationContext.getPackageName();
        // 1 = COMPONENT_ENABLED_STATE_ENABLED, 2 = COMPONENT_ENABLED_STATE_DISABLED
        int enabledState = 1;
        if (!list.contains(packageName)) {
            enabledState = 2;
        }
        ComponentName componentName = new ComponentName(packageName, "com.yandex.passport.AuthSdk");
        PackageManager packageManager = applicationContext.getPackageManager();
        if (packageManager.getComponentEnabledSetting(componentName) != enabledState) {
            // flag 1 = DONT_KILL_APP
            packageManager.setComponentEnabledSetting(componentName, enabledState, 1);
        }
        return Unit.INSTANCE;
    }
}
