package app.theme;

import app.services.ServiceFactory;
import h0.R0_2;

public abstract class ThemeDefaults {
    /**
     * Both schemes are built eagerly when the class loads.
     */
    public static final ColorScheme light = new ColorScheme(true);
    public static final ColorScheme dark = new ColorScheme(false);
    public static final R0_2 localColorScheme;

    static {
        // Factory with mode 15 supplies the default value for localColorScheme.
        ServiceFactory factory = new ServiceFactory(15);
        localColorScheme = new R0_2(factory);
    }
}
