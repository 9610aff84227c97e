/*
 * Builds one Koin Module during class initialization and publishes it as themeConfig.
 */
package theming;

import app.ktor.client.ClientModuleLambda;
import org.koin.core.module.Module;

public abstract class ThemeHolder {
    public static final Module themeConfig;

    static {
        ClientModuleLambda clientModuleLambda = new ClientModuleLambda(29);
        Module diagnosticsRecorder = new Module(false);
        // The lambda fills the module before it is assigned, so readers of themeConfig see it
        // already populated.
        clientModuleLambda.invoke(diagnosticsRecorder);
        themeConfig = diagnosticsRecorder;
    }
}
