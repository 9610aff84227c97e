/*
 * Holds a volatile Handler field that starts null, a lock object, and a fixed pool of four threads
 * from WorkerThreadFactory(1). createHandler builds an asynchronous Handler for a given Looper
 * where the platform allows it.
 */
package app.concurrency;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import app.compat.AsyncHandlers;
import app.tasks.BaseExecutor;
import app.threading.WorkerThreadFactory;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class MainHandlerHolder extends BaseExecutor {
    public volatile Handler mainHandler;
    public final Object lock = new Object();
    public final ExecutorService executor = Executors.newFixedThreadPool(
            4,
            new WorkerThreadFactory(1)
    );

    public static Handler createHandler(Looper looper) {
        int version = Build.VERSION.SDK_INT;
        if (version >= 28) {
            return AsyncHandlers.createAsync(looper);
        }
        // Older releases reach the hidden Handler(Looper, Callback, boolean) constructor by
        // reflection, passing no callback and true for its async flag.
        try {
            Constructor<Handler> constructor = Handler.class.getDeclaredConstructor(
                    Looper.class,
                    Handler.Callback.class,
                    Boolean.TYPE
            );
            Object[] objArr = {looper, null, Boolean.TRUE};
            return constructor.newInstance(objArr);
        } catch (IllegalAccessException unused) {
        } catch (InstantiationException unused) {
        } catch (NoSuchMethodException unused) {
        } catch (InvocationTargetException unused) {
        }
        // If that constructor is absent, inaccessible or throws, a plain synchronous Handler on
        // the same looper is returned.
        return new Handler(looper);
    }
}
