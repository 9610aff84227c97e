/*
 * Builds a single composable lambda once, at class initialization, from SingletonContent.forWidget
 * under a fixed integer key.
 */
package app.calendar.ui;

public abstract class ComposableSingletons {
    public static final androidx.compose.runtime.internal.ComposableLambda contentLambda;

    static {
        SingletonContent content = SingletonContent.forWidget;
        contentLambda = p0.ComposableLambdasKt.b_2(-202510420, content, false);
    }
}
