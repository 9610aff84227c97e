/*
 * Builds, once at class load, a lookup table from each WebView console message level's ordinal to
 * a small case number from 1 to 5, so that a switch over MessageLevel can pick its branch by
 * index.
 */
package app.console;

import android.webkit.ConsoleMessage;

public abstract class ConsoleLevelMapping {
    // Switch index for each console message level
    public static final int[] $SwitchMap$android$webkit$ConsoleMessage$MessageLevel;

    static {
        // The array is sized from the enum itself, so every ordinal is a valid index; a slot never
        // assigned keeps Java's default 0.
        int[] levels = new int[ConsoleMessage.MessageLevel.values().length];
        try {
            // Each entry is set in its own try block, so a level missing at run time raises
            // NoSuchFieldError for that entry only and the other entries are still filled.
            levels[ConsoleMessage.MessageLevel.TIP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            levels[ConsoleMessage.MessageLevel.DEBUG.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            levels[ConsoleMessage.MessageLevel.WARNING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            levels[ConsoleMessage.MessageLevel.LOG.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            levels[ConsoleMessage.MessageLevel.ERROR.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$android$webkit$ConsoleMessage$MessageLevel = levels;
    }
}
