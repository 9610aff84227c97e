/*
 * Resolves TextProvider entries in an argument array inside a composer replace group. It returns
 * the input itself when no TextProvider is present, so callers must not assume they get a copy.
 */
package app.ui.compose2;

import androidx.compose.runtime.Composer;

public final class PlaceholderResolver {

    // Returns the array unchanged unless it holds a TextProvider; then a copy with those entries resolved.
    public static final Object[] resolvePlaceholders(Object[] objArr, Composer composer) {
        // Every exit path ends this group: the early return and the final return each call
        // endReplaceGroup first.
        composer.startReplaceGroup(27676478);
        boolean z = false;
        int i = 0;
        // Stops at the first TextProvider. An empty array or one with only plain or null entries
        // leaves z false.
        while (true) {
            if (i >= objArr.length) {
                break;
            }
            if (objArr[i] instanceof TextProvider) {
                z = true;
                break;
            }
            i++;
        }
        if (!z) {
            composer.endReplaceGroup();
            return objArr;
        }
        Object[] objArr2 = new Object[objArr.length];
        int length = objArr.length;
        for (int i2 = 0; i2 < length; i2++) {
            Object obj = objArr[i2];
            Object provideText = null;
            TextProvider textProvider = obj instanceof TextProvider ? (TextProvider) obj : null;
            // The inner group opens and closes for every element, even when it is not a
            // TextProvider.
            composer.startReplaceGroup(198779452);
            if (textProvider != null) {
                provideText = textProvider.provideText(composer, 0);
            }
            composer.endReplaceGroup();
            // A null from provideText, or a non-provider entry, keeps the original element. For
            // example, [a, tp, b] with tp yielding "x" gives [a, "x", b].
            if (provideText == null) {
                provideText = objArr[i2];
            }
            objArr2[i2] = provideText;
        }
        composer.endReplaceGroup();
        return objArr2;
    }
}
