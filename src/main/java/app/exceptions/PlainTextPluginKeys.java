/*
 * Holds the plain-text plugin logger and a shared plugin object named HttpPlainText, built by
 * c_2.q from its config factory and a configure lambda.
 */
package app.exceptions;

import app.core5.SharedHolder;
import app.ktor.client.ClientModuleLambda;
import logging.Log;
import logs.LogUtils;

public abstract class PlainTextPluginKeys {
    public static final Log KEY = LogUtils.logger("io.ktor.client.plugins.HttpPlainText");
    public static final SharedHolder PLUGIN = com.bumptech.glide.c_2.q("HttpPlainText", PlainTextConfigFactory.INSTANCE, new ClientModuleLambda(13));
}
