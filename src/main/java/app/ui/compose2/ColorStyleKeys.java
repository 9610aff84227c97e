/*
 * Builds ContentLambda wrappers over ComposableSingletons content once, when the class
 * initialises, and exposes three of them as primary, secondary and tertiary styles.
 */
package app.ui.compose2;

import app.collections.ContentLambda;

public abstract class ColorStyleKeys {
    public static final ContentLambda primaryStyle;
    public static final ContentLambda secondaryStyle;
    public static final ContentLambda tertiaryStyle;

    static {
        // These two are built but not kept.
        new ContentLambda(1958511431, ComposableSingletons.extraStyleContent, false);
        new ContentLambda(792889761, ComposableSingletons.alternateStyleContent, false);
        // Each wrapper pairs its own integer key with its content, and all five pass false as the
        // third argument.
        primaryStyle = new ContentLambda(1640146463, ComposableSingletons.primaryStyleContent, false);
        secondaryStyle = new ContentLambda(-935014279, ComposableSingletons.secondaryStyleContent, false);
        tertiaryStyle = new ContentLambda(1633044744, ComposableSingletons.tertiaryStyleContent, false);
    }
}
