/*
 * Zero-argument callback whose behaviour depends on variant, which is set by the constructor that
 * built it. Variant 0, built by TripNodeBuilder, either passes a person's login to a callback or,
 * when a nested list exists, reports a nested approver view together with its nested items.
 * Variant 1 reports an address and a trip card for a trip. For status RATE that is a
 * final-feedback address with a RATE-tagged card; otherwise it is the builder's person URL with a
 * HEADER-tagged card. The untyped fields hold different arguments in each variant and are cast
 * back in invoke.
 */
package ui.lambda;

import animation.DelegatingFunction;
import app.analytics.AnalyticsSource;
import app.links.TripCardBuilder;
import app.preferences.ActionRunner;
import app.tray.AvatarApproverVO;
import app.tray.TrayPersonInfo;
import app.unsigned.UnitValue;
import collections.EmptyItemList;
import functions.NoArgFunction;
import java.io.Serializable;
import java.util.ArrayList;
import linking.TrayLinkTarget;
import reporting.StatusReporter;
import tray.domain.TrayApproverRole;
import trip.TripStatus;
import trip.model.Trip;

public final class TripFeedbackAction implements NoArgFunction {
    /**
     * 0 comes from the approver constructor and 1 from the trip constructor; any value other than
     * 0 runs the trip branch.
     */
    public final int variant;
    public final Serializable callback;
    public final Serializable context;
    public final Object items;
    public final Object links;
    public final Object node;

    /**
     * Field mapping for variant 1: context holds the status, callback the reporter, items the card
     * builder, node the trip, and links the link target.
     */
    public TripFeedbackAction(TripStatus status, StatusReporter statusReporter, TripCardBuilder tripCardBuilder, Trip trip, TrayLinkTarget trayLinkTarget) {
        this.variant = 1;
        this.context = status;
        this.callback = statusReporter;
        this.items = tripCardBuilder;
        this.node = trip;
        this.links = trayLinkTarget;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                ArrayList<TrayPersonInfo> arrayList = (ArrayList) this.context;
                DelegatingFunction delegatingFunction = (DelegatingFunction) this.items;
                TrayPersonInfo trayPersonInfo = (TrayPersonInfo) this.node;
                // With no nested list, only the person's login is handed to the callback.
                if (arrayList == null) {
                    delegatingFunction.invoke(trayPersonInfo.login);
                } else {
                    // The reported view gets its own ActionRunner bound to the same callback and
                    // person, with role NESTED, false flags and no children.
                    ActionRunner actionRunner = new ActionRunner(5, delegatingFunction, trayPersonInfo);
                    TrayApproverRole trayApproverRole = TrayApproverRole.NESTED;
                    StatusReporter statusReporter = (StatusReporter) this.links;
                    AvatarApproverVO avatarApproverVO = new AvatarApproverVO(trayPersonInfo, trayApproverRole, false, null, false, actionRunner);
                    ArrayList arrayList2 = (ArrayList) this.callback;
                    // A null nested list is replaced by the empty list, so the reporter does not
                    // receive null here.
                    Object nestedItems = arrayList2 == null ? EmptyItemList.INSTANCE : arrayList2;
                    statusReporter.invoke(avatarApproverVO, nestedItems);
                }
                return UnitValue.INSTANCE;
            default:
                TripStatus tripStatus = TripStatus.RATE;
                TripStatus tripStatus2 = (TripStatus) this.context;
                StatusReporter statusReporter2 = (StatusReporter) this.callback;
                TripCardBuilder tripCardBuilder = (TripCardBuilder) this.items;
                Trip trip = (Trip) this.node;
                TrayLinkTarget trayLinkTarget = (TrayLinkTarget) this.links;
                int personId = trip.personID;
                int tripId = trip.tripID;
                // Identity comparison against the RATE status.
                if (tripStatus2 == tripStatus) {
                    tripCardBuilder.getClass();
                    // Builds the feedback address by appending the trip id, then the person id,
                    // then a final-feedback query flag.
                    StringBuilder sb = new StringBuilder("https://travel.example/trips/");
                    sb.append(tripId);
                    sb.append("/person/");
                    sb.append(personId);
                    sb.append("/?show_final_feedback=1");
                    statusReporter2.invoke(sb.toString(), TripCardBuilder.buildCard(trip, trayLinkTarget, AnalyticsSource.RATE));
                } else {
                    tripCardBuilder.getClass();
                    // Statuses other than RATE use the builder's person URL and tag the card with
                    // HEADER.
                    statusReporter2.invoke(TripCardBuilder.buildPersonUrl(tripId, personId), TripCardBuilder.buildCard(trip, trayLinkTarget, AnalyticsSource.HEADER));
                }
                return UnitValue.INSTANCE;
        }
    }

    /**
     * Field mapping for variant 0: context holds the nested person list, items the callback, node
     * the person, links the reporter, and callback the nested views built for the list.
     */
    public TripFeedbackAction(ArrayList arrayList, DelegatingFunction delegatingFunction, TrayPersonInfo trayPersonInfo, StatusReporter statusReporter, ArrayList arrayList2) {
        this.variant = 0;
        this.context = arrayList;
        this.items = delegatingFunction;
        this.node = trayPersonInfo;
        this.links = statusReporter;
        this.callback = arrayList2;
    }
}
