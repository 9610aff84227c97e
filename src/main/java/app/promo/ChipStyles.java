/*
 * Holds two shared ContentLambda instances, default and selected, each built once with a fixed
 * integer and a SpacerItem kind.
 */
package app.promo;

import app.collections.ContentLambda;

public abstract class ChipStyles {

    public static final ContentLambda defaultStyle;
    public static final ContentLambda selectedStyle;

    static {
        defaultStyle = new ContentLambda(920380062, SpacerItem.KIND_0, false);

        selectedStyle = new ContentLambda(457580373, SpacerItem.KIND_1, false);
    }
}
