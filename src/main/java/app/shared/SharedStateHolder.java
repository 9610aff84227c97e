/*
 * Builds one DiagnosticsRecorder at class load and applies ConfigurationAction(1) to it before
 * publishing it as defaultConfig, so every reader sees the recorder already configured.
 */
package app.shared;

import app.reporting.DiagnosticsRecorder;

import app.setup2.ConfigurationAction;

public abstract class SharedStateHolder {
    public static final DiagnosticsRecorder defaultConfig;

    static {
        ConfigurationAction config = new ConfigurationAction(1);
        DiagnosticsRecorder recorder = new DiagnosticsRecorder(false);
        config.invoke(recorder);
        defaultConfig = recorder;
    }
}
