/*
 * Builds two static p0.b_2 values at class load, pairing ContentLambda.SurfaceContent and
 * ContentLambda.ProgressContent each with its own fixed number and false.
 */
package app.filters.ui;

public abstract class ToggleStyles {

    public static final p0.b_2 toggleOnStyle;
    public static final p0.b_2 toggleOffStyle;

    static {
        ContentLambda surfaceContent = ContentLambda.SurfaceContent;
        int hash1 = 2083887636;
        toggleOnStyle = new p0.b_2(hash1, surfaceContent, false);
        ContentLambda progressContent = ContentLambda.ProgressContent;
        int hash2 = 541660892;
        toggleOffStyle = new p0.b_2(hash2, progressContent, false);
    }
}
