/*
 * Builds three composable lambdas once, at class initialization, each under its own fixed key. The
 * first wraps SingletonContent.forPreview, and the second and third wrap PreviewContent's kind 0
 * and kind 1 instances. PreviewContent kind 0 reads firstLambda only when invoked, not while
 * either class initializes.
 */
package app.calendar.ui;

public abstract class PreviewSingletons {
    public static final androidx.compose.runtime.internal.ComposableLambda firstLambda;
    public static final androidx.compose.runtime.internal.ComposableLambda secondLambda;
    public static final androidx.compose.runtime.internal.ComposableLambda thirdLambda;

    static {
        SingletonContent content = SingletonContent.forPreview;
        firstLambda = p0.ComposableLambdasKt.b_2(849071408, content, false);
        PreviewContent first = PreviewContent.firstPreview;
        secondLambda = p0.ComposableLambdasKt.b_2(-1540412614, first, false);
        PreviewContent second = PreviewContent.secondPreview;
        thirdLambda = p0.ComposableLambdasKt.b_2(-1928144797, second, false);
    }
}
