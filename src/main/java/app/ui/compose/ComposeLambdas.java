/*
 * Holds one shared composable lambda wrapping the refresh-icon content, reused as a box body.
 */
package app.ui.compose;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposeLambdas {
    public static final ComposableLambdaImpl BADGE_BALANCE_LAMBDA = new ComposableLambdaImpl(-1810167107, false, VelroZoRefreshContent.INSTANCE);
}
