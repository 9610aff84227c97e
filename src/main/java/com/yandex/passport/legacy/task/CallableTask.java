/*
 * Wraps a Callable as a parentless Task whose execute returns the call's value and rethrows any
 * throwable unchanged, checked ones included.
 */
package com.yandex.passport.legacy.task;

import java.util.concurrent.Callable;

public final class CallableTask extends Task {

    @Override
    public final Object execute() {
        try {
            return callable.call();
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw only lets execute end on this path without a
            // return value.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions from the callable without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public final Callable callable;

    public CallableTask(Callable callable) {
        super(null);
        this.callable = callable;
    }
}
