/*
 * Builds a table, indexed by HomeTab ordinal, that turns each tab into the case number a switch
 * over HomeTab uses.
 */
package app.home;

import app.navigation.HomeDestination;

import app.navigation.HomeTab;

// Ordinal-to-case table for switches over HomeTab.
public abstract class ViewTypeMappings {

    public static final int[] $SwitchMap$app$navigation$HomeTab;

    static {
        // Slots 2, 1, 3, 0 and 4 get cases 1 to 5, so a tab with ordinal 2 maps to case 1; any
        // slot left unset stays 0.
        int[] is = new int[HomeTab.values().length];
        try {
            HomeDestination destination = HomeTab.Home;
            is[2] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            HomeDestination destination = HomeTab.Home;
            is[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            HomeDestination destination = HomeTab.Home;
            is[3] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            HomeDestination destination = HomeTab.Home;
            is[0] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            HomeDestination destination = HomeTab.Home;
            is[4] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$navigation$HomeTab = is;
    }
}
