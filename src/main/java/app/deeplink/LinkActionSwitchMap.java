/*
 * Maps each LinkAction ordinal to a switch case number. OPEN_URL gets 1, and SEARCH keeps the
 * default 0.
 */
package app.deeplink;

public abstract class LinkActionSwitchMap {
    public static final int[] $SwitchMap$app$deeplink$LinkAction;

    static {
        int[] iArr = new int[LinkAction.values().length];
        $SwitchMap$app$deeplink$LinkAction = iArr;
        try {
            // NoSuchFieldError is swallowed so the table still loads if the enum at run time lacks
            // this constant.
            iArr[LinkAction.OPEN_URL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
    }
}
