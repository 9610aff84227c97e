/*
 * Holds one ContentLambda, created during class initialization, that wraps the shared
 * AnimatedNavHostRenderer instance.
 */
package app.launch;

import app.collections.ContentLambda;

public abstract class NavHostLambdas {

    public static final ContentLambda content;

    static {
        AnimatedNavHostRenderer animatedNavHostRenderer = AnimatedNavHostRenderer.INSTANCE;
        content = new ContentLambda(-52168519, animatedNavHostRenderer, false);
    }
}
