/*
 * Adapts a LightningVO into a two-argument function that renders it through
 * ViewExtensions.Lightning with the Composer it is handed. The constructor stores the view object,
 * a changed bitmask and a kind selector for invoke to read.
 */
package app.lightning;

import common.Unit;
import app.core4.ViewExtensions;
import kotlin.jvm.functions.Function2;
import runtime.Composer;
import runtime.ComposerUtils;

public final class LightningComposable implements Function2 {
    public final int kind;
    public final LightningVO vo;
    public final int changed;

    public LightningComposable(LightningVO lightningVO, int i, int i2) {
        this.kind = i2;
        this.vo = lightningVO;
        this.changed = i;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Every kind value leads to the same call. changed | 1 sets the lowest bit before
        // updateChangedFlags sees it, so a changed of 4 is passed on as 5, and 5 stays 5.
        switch (i) {
            case 0:
                ViewExtensions.Lightning(this.vo, composer, ComposerUtils.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                ViewExtensions.Lightning(this.vo, composer, ComposerUtils.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
