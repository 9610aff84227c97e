/*
 * Holds one ContentLambda, created during class initialization, wrapping the shared ScreenContent
 * body.
 */
package app.launch;

import app.collections.ContentLambda;

public abstract class ScreenContentLambdas {

    public static final ContentLambda content;

    static {
        ScreenContent screenContent = ScreenContent.INSTANCE;
        content = new ContentLambda(-1148611402, screenContent, false);
    }
}
