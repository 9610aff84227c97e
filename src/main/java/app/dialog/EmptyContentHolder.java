/*
 * Holds one shared composable lambda around EmptyContentFunction.INSTANCE, created once when the
 * class is first initialised.
 */
package app.dialog;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class EmptyContentHolder {
    public static final ComposableLambdaImpl emptyContent;

    static {
        EmptyContentFunction emptyContentFunction = EmptyContentFunction.INSTANCE;
        emptyContent = new ComposableLambdaImpl(-1175930386, false, emptyContentFunction);
    }
}
