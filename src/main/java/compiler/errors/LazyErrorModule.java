package compiler.errors;

import kotlin.jvm.functions.Function0;

import modules.DefaultModule;

public final class LazyErrorModule implements Function0 {
    /**
     * Holds no state, so one shared instance serves every caller.
     */
    public static final LazyErrorModule INSTANCE = new LazyErrorModule();

    @Override
    public final Object invoke() {
        // Reading the field makes sure ErrorTypes is initialized first
        ErrorTypes errorTypes = ErrorTypes.INSTANCE;
        // The cast throws ClassCastException if the lazy value is not a DefaultModule.
        return (DefaultModule) DefaultModule.lazyInstance.getValue();
    }
}
