/*
 * Builds one ContentLambda over ComposableSingletons.defaultStyleContent once, when the class
 * initialises.
 */
package app.ui.compose2;

import app.collections.ContentLambda;

public abstract class TextStyleKeys {
    public static final ContentLambda defaultStyle = new ContentLambda(743480835, ComposableSingletons.defaultStyleContent, false);
}
