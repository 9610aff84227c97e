/*
 * Holds one shared logger named for the default transformers plugin.
 */
package app.exceptions;

import logging.Log;
import logs.LogUtils;

public abstract class DefaultTransformersKeys {
    public static final Log KEY = LogUtils.logger("io.ktor.client.plugins.defaultTransformers");
}
