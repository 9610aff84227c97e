package com.yandex.passport.internal;

import com.yandex.passport.internal.database.diary.DiaryUploadDao;
import com.yandex.passport.internal.report.diary.DiaryRepository;
import com.yandex.passport.internal.report.reporters.WebAuthnReporter;
import com.yandex.passport.internal.sloth.performers.WebAuthnRequestPerformer;
import com.yandex.passport.internal.sloth.webauthn.WebAuthN;
import javax.inject.Provider;

/**
 * Two-provider switch of the process component: the diary uploads' repository on their data
 * access object (id 2; the second provider, the dispatchers, is not read by it) and the web
 * page's WebAuthn sign-in performer on the client and its reporter (id 3).
 */
public final class InternalProviderFactory implements Provider<Object> {
    private final Provider<?> first;
    private final Provider<?> second;
    private final int id;

    public InternalProviderFactory(Provider<?> first, Provider<?> second, int id) {
        this.first = first;
        this.second = second;
        this.id = id;
    }

    @Override
    public Object get() {
        switch (id) {
            case 2:
                return new DiaryRepository((DiaryUploadDao) first.get());
            case 3:
                return new WebAuthnRequestPerformer((WebAuthN) first.get(), (WebAuthnReporter) second.get());
            default:
                throw new AssertionError(id);
        }
    }
}
