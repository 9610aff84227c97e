/*
 * Lazily creates one AppSingleton, each holding its own MainHandlerHolder, using double-checked
 * locking on the class object.
 */
package app.concurrency;

import app.dispatch.Dispatcher;
import app.tasks.BaseExecutor;

/**
 * Global singleton
 */
public final class AppSingleton extends BaseExecutor {
    /**
     * Volatile so the unlocked fast-path read sees a fully constructed instance.
     */
    public static volatile AppSingleton instance;
    public static final Dispatcher lock = new Dispatcher(1);

    public final MainHandlerHolder helper = new MainHandlerHolder();

    public static AppSingleton getInstance() {
        if (instance != null) {
            return instance;
        }

        synchronized (AppSingleton.class) {
            if (instance == null) {
                instance = new AppSingleton();
            }
        }

        return instance;
    }
}
