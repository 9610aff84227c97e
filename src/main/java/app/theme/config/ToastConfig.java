package app.theme.config;

import app.metrica.ModuleLambda;

public abstract class ToastConfig {
    public static final Xe.a_2 defaultConfig;

    static {
        // Built once at class load: a default config is created and then configured by the module
        // lambda.
        ModuleLambda moduleLambda = new ModuleLambda(12);
        Xe.a_2 target = new Xe.a_2(false);
        moduleLambda.invoke(target);
        defaultConfig = target;
    }
}
