package com.yandex.passport.internal.di.module;

import android.content.Context;
import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.internal.database.auth_cookie.AuthCookieDao;
import com.yandex.passport.internal.database.auth_cookie.AuthCookieDatabase;
import com.yandex.passport.internal.report.reporters.MessageReporter;
import com.yandex.passport.internal.sloth.credentialmanager.CredentialManagerDelegate;
import javax.inject.Provider;

/**
 * Switch provider over two modules' bindings: the database module's auth cookie store on its data
 * access object and the dispatchers (id 0), the network module's credential manager interface on
 * its reporter and the context (id 1).
 */
public final class ModuleProviderFactory implements Provider<Object> {
    private final Object module;
    private final Provider<?> first;
    private final Provider<?> second;
    private final int id;

    public ModuleProviderFactory(Object module, Provider<?> first, Provider<?> second, int id) {
        this.module = module;
        this.first = first;
        this.second = second;
        this.id = id;
    }

    @Override
    public Object get() {
        switch (id) {
            case 0:
                return new AuthCookieDao((AuthCookieDatabase) first.get(), (CoroutineDispatchers) second.get());
            case 1:
                return new CredentialManagerDelegate((MessageReporter) first.get(), (Context) second.get());
            default:
                throw new AssertionError(id);
        }
    }
}
