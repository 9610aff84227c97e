package app.dialog;

public abstract class EmptyContentHolder {
    public static final p0.b_2 emptyContent;

    static {
        EmptyContentFunction emptyContentFunction = EmptyContentFunction.INSTANCE;
        // Single shared empty composable, keyed by a fixed group id.
        emptyContent = new p0.b_2(-1175930386, emptyContentFunction, false);
    }
}
