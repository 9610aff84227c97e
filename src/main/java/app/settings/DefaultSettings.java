package app.settings;

import org.koin.core.module.Module;
import app.setup.SetupLambda;

/**
 * Holds a Koin {@link Module} that {@link SetupLambda} configures once at class load.
 */
public abstract class DefaultSettings {

  public static final Module defaultConfig;

  static {
    // The recorder is built and configured fully before it is published through defaultConfig.
    SetupLambda setup = new SetupLambda(2);
    Module config = new Module(false);
    setup.invoke(config);
    defaultConfig = config;
  }
}
