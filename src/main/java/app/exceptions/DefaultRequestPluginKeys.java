/*
 * Holds a single shared logger named for the DefaultRequest plugin.
 */
package app.exceptions;

import logging.Log;
import logs.LogUtils;

public abstract class DefaultRequestPluginKeys {
    public static final Log KEY = LogUtils.logger("io.ktor.client.plugins.DefaultRequest");
}
