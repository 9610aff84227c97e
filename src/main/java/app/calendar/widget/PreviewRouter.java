/*
 * Replays one of thirteen composable calls, each taking two captured values, as a Composer
 * callback. The kind fixed at construction selects the target. first and second are stored untyped
 * and cast only inside invoke, so a kind that does not match its argument types fails with
 * ClassCastException at recomposition rather than at construction. Each branch passes the composer
 * and the captured flags, with the lowest bit set, through updateChangedFlags and returns Unit.
 */
package app.calendar.widget;

import actions.ActionRowKt;
import app.collections.ContentLambda;
import app.norvalio.EditGapContentVO;
import app.norvalio.OfficeItem2;
import app.preferences.ActionRunner;
import app.screen.state.ComposeLifecycleKt;
import app.search2.OpenLinkRequest;
import app.ui.search.SearchResultItem;
import app.services3.ServiceInfo2;
import app.session.AnalyticsParams;
import app.support.AppUtils;
import app.ui.callbacks.ViewFactory;
import app.ui.search.SearchResultItemKt;
import contextutil.ContextUtils;
import core.Unit;
import drawables.DrawableResourceRef;
import functions.Callback;
import functions.Function0;
import functions.Function2;
import home.vo.HomeWidgetCloudVO;
import icons.SerializersKt;
import labels.LabelValueKt;
import logging.Logger2;
import modifier.ModifierChain;
import prompts.PromptItem;
import runtime.Composer;
import runtime.ComposerUtils;

import java.util.ArrayList;

public final class PreviewRouter implements Function2 {
    public final int kind;

    public final Object first;

    public final Object second;

    public final int changed;

    /**
     * Arguments arrive as first, second, changed, kind. changed and kind are both ints, so
     * swapping them compiles and silently picks another target.
     */
    public PreviewRouter(Object first, Object second, int changed, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.changed = changed;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Kinds 0 to 11 each name one target. Kind 12 and any other unmatched value reach
        // labelValue, which expects two Strings.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Setting the lowest bit turns changed 2 into 3, for example, before
                // updateChangedFlags adjusts it. The composer precedes the flags in every branch.
                ActionRowKt.actionRow((String) this.first, (ActionRunner) this.second, composer, ComposerUtils.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                // Kinds 1, 3 and 9 expect second to be a ModifierChain, so the same two slots hold
                // data-plus-modifier as well as data-plus-callback pairs.
                ContextUtils.cloudWidget((HomeWidgetCloudVO) this.first, (ModifierChain) this.second, composer2, ComposerUtils.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                ViewFactory.openLinkView((OpenLinkRequest) this.first, (Callback) this.second, composer3, ComposerUtils.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).getClass();
                SearchResultItemKt.ResultCard((SearchResultItem) this.first, (ModifierChain) this.second, composer4, ComposerUtils.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Kinds 4, 7 and 10 take a Function0 as second, and kind 8 takes one as first; the
                // router only forwards these and never calls them.
                AppUtils.BackTopBar((EditGapContentVO) this.first, (Function0) this.second, composer5, ComposerUtils.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).getClass();
                // Kinds 5 and 6 cast second to a boxed Integer without unboxing it, so a null
                // second reaches the target as null instead of throwing here.
                app.util2.AppUtils.renderItemList((ArrayList) this.first, (Integer) this.second, composer6, ComposerUtils.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 6:
                Composer composer7 = (Composer) obj;
                ((Integer) obj2).intValue();
                app.util2.AppUtils.renderServiceItem((OfficeItem2) this.first, (Integer) this.second, composer7, ComposerUtils.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 7:
                Composer composer8 = (Composer) obj;
                ((Integer) obj2).intValue();
                Logger2.promptRow((PromptItem) this.first, (Function0) this.second, composer8, ComposerUtils.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 8:
                Composer composer9 = (Composer) obj;
                ((Integer) obj2).getClass();
                AnalyticsParams.trackedContent((Function0) this.first, (ContentLambda) this.second, composer9, ComposerUtils.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 9:
                Composer composer10 = (Composer) obj;
                ((Integer) obj2).getClass();
                SerializersKt.drawableIcon((DrawableResourceRef) this.first, (ModifierChain) this.second, composer10, ComposerUtils.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 10:
                Composer composer11 = (Composer) obj;
                ((Integer) obj2).intValue();
                ComposeLifecycleKt.lifecycleEffect((androidx.lifecycle.o_2) this.first, (Function0) this.second, composer11, ComposerUtils.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 11:
                Composer composer12 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Kinds 2 and 11 pass a Callback as second, alongside a link request or service
                // info as first.
                app.util2.AppUtils.renderSearchField((ServiceInfo2) this.first, (Callback) this.second, composer12, ComposerUtils.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                Composer composer13 = (Composer) obj;
                ((Integer) obj2).getClass();
                // Both captured values are cast to String, so a null passes the cast and reaches
                // labelValue unchanged.
                LabelValueKt.labelValue((String) this.first, (String) this.second, composer13, ComposerUtils.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
