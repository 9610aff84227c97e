/*
 * Builds one ContentLambda over ComposableSingletons.emphasisStyleContent once, when the class
 * initialises.
 */
package app.ui.compose2;

import app.collections.ContentLambda;

public abstract class TextStyleKeysAlt {
    public static final ContentLambda emphasisStyle = new ContentLambda(226816666, ComposableSingletons.emphasisStyleContent, false);
}
