package app.calendar.ui;

/**
 * Holds the widget content lambda built once at class load.
 */
public abstract class ComposableSingletons {
    public static final p0.b_2 contentLambda;

    static {
        SingletonContent content = SingletonContent.forWidget;
        contentLambda = new p0.b_2(-202510420, content, false);
    }
}
