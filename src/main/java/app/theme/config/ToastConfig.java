/*
 * Builds one Koin Module when the class is initialised, by running ModuleLambda(12) on it, and
 * shares it as defaultConfig.
 */
package app.theme.config;

import app.metrica.ModuleLambda;

public abstract class ToastConfig {
    public static final org.koin.core.module.Module defaultConfig;

    static {
        ModuleLambda moduleLambda = new ModuleLambda(12);
        org.koin.core.module.Module target = new org.koin.core.module.Module(false);
        // The lambda fills the module before it is published, so any reader of defaultConfig sees
        // it fully configured.
        moduleLambda.invoke(target);
        defaultConfig = target;
    }
}
