/*
 * Holds the request lifecycle logger and a shared plugin object named RequestLifecycle, which the
 * static block builds by c_2.q from a DependencyFactory and a configure lambda.
 */
package app.exceptions;

import app.callbacks.DependencyFactory;
import app.core5.SharedHolder;
import app.ktor.client.ClientModuleLambda;
import logging.Log;
import logging.LogManager;

public abstract class RequestLifecyclePluginKeys {
    /**
     * This logger comes from the LogManager factory, not from LogUtils.
     */
    public static final Log KEY = LogManager.getInstance().getFactory().getLog("io.ktor.client.plugins.HttpRequestLifecycle");
    public static final SharedHolder PLUGIN;

    static {
        ClientModuleLambda configure = new ClientModuleLambda(15);
        PLUGIN = com.bumptech.glide.c_2.q("RequestLifecycle", new DependencyFactory(2), configure);
    }
}
