package com.yandex.passport.internal;

import com.yandex.passport.internal.sloth.performers.almevo.AlmeVoEventSender;
import com.yandex.passport.internal.sloth.performers.almevo.BeginChangePasswordPerformer;
import com.yandex.passport.internal.usecase.ChangePasswordUseCase;
import javax.inject.Provider;

/**
 * Two-provider switch of the process component: the web card's begin-change-password performer
 * (id 4) on the card's event sender and the change password use case.
 */
public final class PassportPairFactory implements Provider<Object> {
    private final Provider<?> first;
    private final Provider<?> second;
    private final int id;

    public PassportPairFactory(Provider<?> first, Provider<?> second, int id) {
        this.first = first;
        this.second = second;
        this.id = id;
    }

    @Override
    public Object get() {
        if (id != 4) {
            throw new AssertionError(id);
        }
        return new BeginChangePasswordPerformer((AlmeVoEventSender) first.get(), (ChangePasswordUseCase) second.get());
    }
}
