package app.calendar.ui;

/**
 * Preview lambdas built once at class load, each with its own fixed key.
 */
public abstract class PreviewSingletons {
    public static final p0.b_2 firstLambda;
    public static final p0.b_2 secondLambda;
    public static final p0.b_2 thirdLambda;

    static {
        // SingletonContent must be initialised before this block, since its value is captured
        // here.
        SingletonContent content = SingletonContent.forPreview;
        firstLambda = new p0.b_2(849071408, content, false);
        PreviewContent first = PreviewContent.firstPreview;
        secondLambda = new p0.b_2(-1540412614, first, false);
        PreviewContent second = PreviewContent.secondPreview;
        thirdLambda = new p0.b_2(-1928144797, second, false);
    }
}
