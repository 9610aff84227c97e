package theming;

import app.ktor.client.ClientModuleLambda;
import app.reporting.DiagnosticsRecorder;

public abstract class ThemeHolder {
    public static final DiagnosticsRecorder themeConfig;

    static {
        // The configuring lambda runs once against the recorder before it is published.
        ClientModuleLambda clientModuleLambda = new ClientModuleLambda(29);
        DiagnosticsRecorder diagnosticsRecorder = new DiagnosticsRecorder(false);
        clientModuleLambda.invoke(diagnosticsRecorder);
        // The field is assigned only after configuration, so readers never get a half-built
        // recorder.
        themeConfig = diagnosticsRecorder;
    }
}
