package app.settings;

import app.reporting.DiagnosticsRecorder;
import app.setup.SetupLambda;

/**
 * Holds a {@link DiagnosticsRecorder} that {@link SetupLambda} configures once at class load.
 */
public abstract class DefaultSettings {

  public static final DiagnosticsRecorder defaultConfig;

  static {
    // The recorder is built and configured fully before it is published through defaultConfig.
    SetupLambda setup = new SetupLambda(2);
    DiagnosticsRecorder config = new DiagnosticsRecorder(false);
    setup.invoke(config);
    defaultConfig = config;
  }
}
