/*
 * Builds one shared static p0.b_2 at class load from a fixed number, NavHostScreenContent.INSTANCE
 * and false.
 */
package app.filters.ui;

public abstract class ChipStyles {

    public static final p0.b_2 chipStyle;

    static {
        NavHostScreenContent content = NavHostScreenContent.INSTANCE;
        int hash = -848446377;
        chipStyle = new p0.b_2(hash, content, false);
    }
}
