/*
 * Holds one shared b_2 value, built once with NavHostTabContent.INSTANCE.
 */
package app.home;

import app.collections.b_2;

public abstract class ThemeDefaults {

    public static final b_2 defaultStyle = new b_2(362271098, NavHostTabContent.INSTANCE, false);
}
