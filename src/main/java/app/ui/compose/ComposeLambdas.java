package app.ui.compose;

import app.collections.ContentLambda;

public abstract class ComposeLambdas {
    /**
     * Created once when the class loads, so every use shares this instance.
     */
    public static final ContentLambda BADGE_BALANCE_LAMBDA = new ContentLambda(-1810167107, VelroZoRefreshContent.INSTANCE, false);
}
