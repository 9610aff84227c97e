/*
 * Supplies one fixed Android string resource as a TextProvider, read with getString while
 * composing. Every instance is equal to every other and they all share one hash code, because the
 * only identity is the constant resource id that toString also reports.
 */
package app.screen.state;

import androidx.compose.runtime.Composer;

import app.ui.compose2.TextProvider;

public final class AndroidStringResource implements TextProvider {
    @Override
    public final String provideText(Composer composer, int changed) {
        app.ui.compose.ComposerCallsKt.U(composer, -1011919875);
        String string = K0.c_2.C(composer).getString(2131951904);
        app.ui.compose.ComposerCallsKt.p(composer, false);
        return string;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AndroidStringResource)) {
            return false;
        }
        ((AndroidStringResource) other).getClass();
        return true;
    }

    public final int hashCode() {
        // The hash depends only on the constant id, which matches equals treating all instances as
        // equal.
        return Integer.hashCode(2131951904);
    }

    public final String toString() {
        return "AndroidStringResource(resId=2131951904)";
    }
}
