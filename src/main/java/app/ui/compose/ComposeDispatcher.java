/*
 * Single two-argument callback class that sends a captured receiver to one of thirty render
 * functions, chosen by the int kind fixed at construction. invoke casts the first argument to
 * UiComposer and null-checks the second. It then casts the receiver to the type the chosen branch
 * expects and passes it with the composer and adjusted change bits. Kinds 0 to 28 map to fixed
 * functions, and default catches every other kind. Kind and receiver type must agree when an
 * instance is built, because a mismatch only shows up as ClassCastException at invoke time. Every
 * branch returns Unit.INSTANCE.
 */
package app.ui.compose;

import app.main.ContextChecks;

import functions.Function2;

import gap.PerformActionContinuation;

import java.util.List;

import app.unsigned.Unit;

import app.promo.PromoAction;
import app.promo.PromoCardKt;
import app.promo.PromoSource;

import runtime.ChangeFlags;
import runtime.UiComposer;

import statuses.StatusModel;

import app.ui.support.UiHelpers;

import tray.SessionLogger;

import trip.TripViewRow;

public final class ComposeDispatcher implements Function2 {
    /**
     * Branch selector read on each invoke: values 0 to 28 pick a labeled case, and anything else,
     * such as 29 or -1, falls to default.
     */
    public final int kind;
    /**
     * Object handed to the selected render function. Its runtime type must match the cast in that
     * kind's case, e.g. kind 1 needs a PromoAction and kind 6 a List.
     */
    public final Object receiver;
    /**
     * Change bits captured at construction and forwarded on every call; the code never reassigns
     * them.
     */
    public final int changedBits;

    /**
     * Arguments come as receiver, bits, kind, which is not the field order. Swapping the two ints
     * still compiles, since both are int, so callers must keep this order.
     */
    public ComposeDispatcher(Object receiver, int changedBits, int kind) {
        this.kind = kind;
        this.receiver = receiver;
        this.changedBits = changedBits;
    }

    /**
     * The receiver decides what is drawn; the arguments supply only the composer and a flags value
     * that is never read as a number.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        int kind = this.kind;
        UiComposer composer = (UiComposer) p1;
        // Only null-checked below: intValue or getClass throws NullPointerException when it is
        // null, and a non-Integer fails this cast.
        Integer flags = (Integer) p2;
        switch (kind) {
            case 0:
                {
                    flags.intValue();
                    // Example: changedBits 6 gives 6 | 1 = 7 before ChangeFlags.update, while a
                    // value that is already odd stays the same.
                    int changed = ChangeFlags.update(this.changedBits | 1);
                    // The receiver must be a BadgeBalanceState here; any other type throws
                    // ClassCastException before ShowContent runs.
                    app.util5.ErrorUtils.ShowContent((badgestate.BadgeBalanceState) this.receiver, composer, changed);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    flags.intValue();
                    int changed = ChangeFlags.update(this.changedBits | 1);
                    // Kinds 1 and 2 both target PromoCardKt: 1 expects a PromoAction and 2 a
                    // PromoSource, so swapping the kinds fails at the cast.
                    PromoCardKt.PromoActionItem((PromoAction) this.receiver, composer, changed);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    flags.intValue();
                    int changed = ChangeFlags.update(this.changedBits | 1);
                    PromoCardKt.PromoImageItem((PromoSource) this.receiver, composer, changed);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    flags.intValue();
                    int changed = ChangeFlags.update(this.changedBits | 1);
                    approvers.ApproverViews.ApproverCard((app.tray.TrayApproverView) this.receiver, composer, changed);
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    flags.intValue();
                    int changed = ChangeFlags.update(this.changedBits | 1);
                    context.ContextUtils.Group((groups.GroupModel) this.receiver, composer, changed);
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    flags.intValue();
                    int changed = ChangeFlags.update(this.changedBits | 1);
                    // Kinds 5, 13 and 14 all call ViewExtensions, with TrayListSection,
                    // SessionLogger and ListingModel receivers respectively.
                    app.core4.ViewExtensions.SectionList((app.tray.TrayListSection) this.receiver, composer, changed);
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    // Here, and in kinds 15 and 27, the flags are null-checked through getClass
                    // instead of intValue. Either way the value is ignored, and null throws
                    // NullPointerException.
                    flags.getClass();
                    int changed = ChangeFlags.update(this.changedBits | 1);
                    // The receiver is cast to a raw List, so its element types are not checked
                    // here.
                    app.ui4.EntryPoints.EntryList((List) this.receiver, composer, changed);
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    flags.intValue();
                    int changed = ChangeFlags.update(this.changedBits | 1);
                    sections.SectionViews.SectionItem((app.tray.TrayListSectionItem) this.receiver, composer, changed);
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    flags.intValue();
                    int changed = ChangeFlags.update(this.changedBits | 1);
                    // Kinds 8, 19 and 25 all use UiHelpers, taking BannerModel, TripNewComingSoon
                    // and StatusModel receivers respectively.
                    UiHelpers.Banner((banners.BannerModel) this.receiver, composer, changed);
                    return Unit.INSTANCE;
                }
            case 9:
                {
                    flags.intValue();
                    int changed = ChangeFlags.update(this.changedBits | 1);
                    // The receiver is cast to AvatarApproverVO and passed on with the composer and
                    // the adjusted bits.
                    com.bumptech.glide.c_2.e((app.tray.AvatarApproverVO) this.receiver, composer, changed);
                    return Unit.INSTANCE;
                }
            case 10:
                {
                    flags.intValue();
                    int changed = ChangeFlags.update(this.changedBits | 1);
                    // Kinds 10 and 11 both go to AnalyticsParams, with TraySheetApproveView and
                    // EventColorViewModel receivers.
                    app.session.AnalyticsParams.ApproveSheet((app.tray.TraySheetApproveView) this.receiver, composer, changed);
                    return Unit.INSTANCE;
                }
            case 11:
                {
                    flags.intValue();
                    int changed = ChangeFlags.update(this.changedBits | 1);
                    app.session.AnalyticsParams.EventColorSection((app.ui.actions.EventColorViewModel) this.receiver, composer, changed);
                    return Unit.INSTANCE;
                }
            case 12:
                {
                    flags.intValue();
                    int changed = ChangeFlags.update(this.changedBits | 1);
                    // Kinds 12 and 27 both call CredentialsKt2, with TrayBadgeModel and
                    // BeaconTracker receivers.
                    app.util6.CredentialsKt2.TrayBadge((tray.TrayBadgeModel) this.receiver, composer, changed);
                    return Unit.INSTANCE;
                }
            case 13:
                {
                    flags.intValue();
                    int changed = ChangeFlags.update(this.changedBits | 1);
                    app.core4.ViewExtensions.SessionContent((SessionLogger) this.receiver, composer, changed);
                    return Unit.INSTANCE;
                }
            case 14:
                {
                    flags.intValue();
                    int changed = ChangeFlags.update(this.changedBits | 1);
                    app.core4.ViewExtensions.Listing((listings.ListingModel) this.receiver, composer, changed);
                    return Unit.INSTANCE;
                }
            case 15:
                {
                    flags.getClass();
                    int changed = ChangeFlags.update(this.changedBits | 1);
                    // The receiver here is itself a ContentLambda object, handed to
                    // UrlCommand.Content as data.
                    commands.UrlCommand.Content((app.collections.ContentLambda) this.receiver, composer, changed);
                    return Unit.INSTANCE;
                }
            case 16:
                {
                    flags.intValue();
                    int changed = ChangeFlags.update(this.changedBits | 1);
                    // Kinds 16 and 17 both call DocumentViews: a TripSummary goes to the summary
                    // card and a DocumentItem to a single row.
                    documents.DocumentViews.TripSummaryCard((trip.TripSummary) this.receiver, composer, changed);
                    return Unit.INSTANCE;
                }
            case 17:
                {
                    flags.intValue();
                    int changed = ChangeFlags.update(this.changedBits | 1);
                    documents.DocumentViews.DocumentRow((trip.DocumentItem) this.receiver, composer, changed);
                    return Unit.INSTANCE;
                }
            case 18:
                {
                    flags.intValue();
                    int changed = ChangeFlags.update(this.changedBits | 1);
                    // Kinds 18 and 24 both use ScreenParts, taking TripDocuments and ResultStatus
                    // receivers.
                    screens.ScreenParts.DocumentsList((trip.TripDocuments) this.receiver, composer, changed);
                    return Unit.INSTANCE;
                }
            case 19:
                {
                    flags.intValue();
                    int changed = ChangeFlags.update(this.changedBits | 1);
                    UiHelpers.ComingSoon((trip.TripNewComingSoon) this.receiver, composer, changed);
                    return Unit.INSTANCE;
                }
            case 20:
                {
                    flags.intValue();
                    int changed = ChangeFlags.update(this.changedBits | 1);
                    rows.RowViews.TripRow((TripViewRow) this.receiver, composer, changed);
                    return Unit.INSTANCE;
                }
            case 21:
                {
                    flags.intValue();
                    int changed = ChangeFlags.update(this.changedBits | 1);
                    tiles.TileViews.Tile((tiles.TileModel) this.receiver, composer, changed);
                    return Unit.INSTANCE;
                }
            case 22:
                {
                    flags.intValue();
                    int changed = ChangeFlags.update(this.changedBits | 1);
                    // Kinds 6 and 22 both use EntryPoints: a whole List goes to EntryList and a
                    // single EntryItem to Entry.
                    app.ui4.EntryPoints.Entry((entries.EntryItem) this.receiver, composer, changed);
                    return Unit.INSTANCE;
                }
            case 23:
                {
                    flags.intValue();
                    int changed = ChangeFlags.update(this.changedBits | 1);
                    // Kinds 7 and 23 both call SectionViews, with TrayListSectionItem and
                    // SectionCardModel receivers.
                    sections.SectionViews.SectionCard((cardmodels.SectionCardModel) this.receiver, composer, changed);
                    return Unit.INSTANCE;
                }
            case 24:
                {
                    flags.intValue();
                    int changed = ChangeFlags.update(this.changedBits | 1);
                    screens.ScreenParts.ResultStatusView((app.search2.ResultStatus) this.receiver, composer, changed);
                    return Unit.INSTANCE;
                }
            case 25:
                {
                    flags.intValue();
                    int changed = ChangeFlags.update(this.changedBits | 1);
                    UiHelpers.StatusBlock((StatusModel) this.receiver, composer, changed);
                    return Unit.INSTANCE;
                }
            case 26:
                {
                    flags.intValue();
                    int changed = ChangeFlags.update(this.changedBits | 1);
                    ContextChecks.MainContent((app.home.HomeCallbacks) this.receiver, composer, changed);
                    return Unit.INSTANCE;
                }
            case 27:
                {
                    flags.getClass();
                    int changed = ChangeFlags.update(this.changedBits | 1);
                    app.util6.CredentialsKt2.BeaconContent((app.positioning.BeaconTracker) this.receiver, composer, changed);
                    return Unit.INSTANCE;
                }
            case 28:
                {
                    flags.intValue();
                    int changed = ChangeFlags.update(this.changedBits | 1);
                    authui.GapViews.GapContent((gap.GapModel) this.receiver, composer, changed);
                    return Unit.INSTANCE;
                }
            // Catches kind 29 and every value outside 0 to 28, e.g. 30 or -1, so the receiver must
            // then be a PerformActionContinuation.
            default:
                {
                    flags.intValue();
                    int changed = ChangeFlags.update(this.changedBits | 1);
                    app.security.AuthSdkArgsReader.ContinuationContent((PerformActionContinuation) this.receiver, composer, changed);
                    return Unit.INSTANCE;
                }
        }
    }
}
