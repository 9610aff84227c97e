/*
 * Holds one ContentLambda, built once during class initialization, that wraps the shared
 * PlaceholderContent body with a fixed integer and false.
 */
package app.calendar.widget;

import app.collections.ContentLambda;

public abstract class SurfaceStyleHolder {
    public static final ContentLambda surfaceStyle;

    static {
        PlaceholderContent placeholderContent = PlaceholderContent.INSTANCE;
        surfaceStyle = new ContentLambda(15653439, placeholderContent, false);
    }
}
