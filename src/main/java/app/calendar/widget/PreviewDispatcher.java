/*
 * Replays one of eleven parameterless composable screens as a two-argument Composer callback, so
 * one class serves as the restart body for all of them. The kind fixed at construction chooses the
 * screen, and changed carries the caller's flags. invoke casts the first argument to Composer,
 * checks that the second is an Integer without using its value, and passes the adjusted flags
 * followed by the composer to the chosen screen. Every branch returns Unit.
 */
package app.calendar.widget;

import app.screen.state.ComposeLifecycleKt;
import common.CommonKt;
import contextutil.ContextUtils;
import core.Unit;
import credentials.CredentialsKt2;
import functions.Function2;
import parcels.StringParcels;
import results.ResultConverter;
import runtime.Composer;
import runtime.ComposerUtils;
import spirit.SpiritAnimalComponent;

public final class PreviewDispatcher implements Function2 {
    public final int kind;

    public final int changed;

    /**
     * Arguments arrive as changed, then kind; both are ints, so swapping them still compiles and
     * silently routes to another screen.
     */
    public PreviewDispatcher(int changed, int kind) {
        this.kind = kind;
        this.changed = changed;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Kinds 0 to 9 each name one screen. Kind 10, and any other value including negatives,
        // falls to the default branch.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Setting the lowest bit of the captured flags before updateChangedFlags turns
                // changed 6 into 7, for example. Here the flags come first and the composer
                // second, the reverse of PreviewRouter.
                CredentialsKt2.credentialsScreen(ComposerUtils.updateChangedFlags(this.changed | 1), composer);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                CredentialsKt2.credentialsList(ComposerUtils.updateChangedFlags(this.changed | 1), composer2);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                ContextUtils.contextScreen(ComposerUtils.updateChangedFlags(this.changed | 1), composer3);
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Kinds 3 and 5 both call into SpiritAnimalComponent but reach different entry
                // points.
                SpiritAnimalComponent.evdeBexScreen(ComposerUtils.updateChangedFlags(this.changed | 1), composer4);
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).intValue();
                StringParcels.parcelScreen(ComposerUtils.updateChangedFlags(this.changed | 1), composer5);
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).intValue();
                SpiritAnimalComponent.evdeBexList(ComposerUtils.updateChangedFlags(this.changed | 1), composer6);
                return Unit.INSTANCE;
            case 6:
                Composer composer7 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Kinds 6 and 7 both call into ComposeLifecycleKt, one rendering a screen and the
                // other running a back effect.
                ComposeLifecycleKt.lifecycleScreen(ComposerUtils.updateChangedFlags(this.changed | 1), composer7);
                return Unit.INSTANCE;
            case 7:
                Composer composer8 = (Composer) obj;
                ((Integer) obj2).intValue();
                ComposeLifecycleKt.activityBackEffect(ComposerUtils.updateChangedFlags(this.changed | 1), composer8);
                return Unit.INSTANCE;
            case 8:
                Composer composer9 = (Composer) obj;
                ((Integer) obj2).intValue();
                CommonKt.commonScreen(ComposerUtils.updateChangedFlags(this.changed | 1), composer9);
                return Unit.INSTANCE;
            case 9:
                Composer composer10 = (Composer) obj;
                ((Integer) obj2).intValue();
                com.bumptech.glide.d_2.a(ComposerUtils.updateChangedFlags(this.changed | 1), composer10);
                return Unit.INSTANCE;
            // Catches kind 10 and every unmatched value, so a wrong kind renders resultScreen
            // instead of failing.
            default:
                Composer composer11 = (Composer) obj;
                ((Integer) obj2).intValue();
                ResultConverter.resultScreen(ComposerUtils.updateChangedFlags(this.changed | 1), composer11);
                return Unit.INSTANCE;
        }
    }
}
