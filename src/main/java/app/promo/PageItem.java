/*
 * Read-only view of one promo entry; ListItemContent checks icon and trailing for null before
 * drawing them.
 */
package app.promo;

import app.functions.Function0;

import app.ui.compose2.Image;
import app.ui.compose2.TextProvider;

public interface PageItem {

    Function0 getAction();

    TextProvider getDescription();

    Image getIcon();

    String getName();

    Image getTrailing();

    int getId();
}
