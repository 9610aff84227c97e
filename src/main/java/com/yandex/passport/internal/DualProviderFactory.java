package com.yandex.passport.internal;

import com.yandex.passport.internal.ui.bouncer.model.BrowserEventReporter;
import com.yandex.passport.internal.ui.bouncer.model.middleware.SlothSessionFactory;
import com.yandex.passport.internal.ui.bouncer.model.middleware.SlothSessionMiddleware;
import javax.inject.Provider;

/**
 * Two-provider switch of the bouncer's activity component: the middleware that starts the sloth
 * session (id 5) on the session factory and the bouncer's events.
 */
public final class DualProviderFactory implements Provider<Object> {
    private final Provider<?> first;
    private final Provider<?> second;
    private final int id;

    public DualProviderFactory(Provider<?> first, Provider<?> second, int id) {
        this.first = first;
        this.second = second;
        this.id = id;
    }

    @Override
    public Object get() {
        if (id != 5) {
            throw new AssertionError(id);
        }
        return new SlothSessionMiddleware((SlothSessionFactory) first.get(), (BrowserEventReporter) second.get());
    }
}
