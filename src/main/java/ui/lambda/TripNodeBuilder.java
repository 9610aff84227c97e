/*
 * Turns approver records into avatar view objects. buildNode makes an avatar request for the
 * person's login and wraps it in person info. It converts any nested approvers into NESTED child
 * views, then attaches a TripFeedbackAction built from the same list and callbacks. The dispatcher
 * store is prepared before each person info is built.
 */
package ui.lambda;

import animation.DelegatingFunction;
import app.coroutine.AuthSessionManager;
import app.quarirel.GapStore;
import app.preferences.ActionRunner;
import app.tray.AvatarApproverVO;
import app.tray.TrayPersonInfo;
import app.ui.callbacks.ViewFactory;
import app.ui.compose2.AuthorizedImage;
import app.util4.AppUtils;
import collections.CollectionUtils3;
import java.util.ArrayList;
import java.util.Iterator;
import reporting.StatusReporter;
import tray.domain.TrayApproverPersonInfo;
import tray.domain.TrayApproverRole;

public final class TripNodeBuilder {
    public final AuthSessionManager resources;
    public final GapStore dispatcher;

    public TripNodeBuilder(GapStore dispatcher, AuthSessionManager resources) {
        this.resources = resources;
        this.dispatcher = dispatcher;
    }

    /**
     * A non-null list marks the node as having children. A null list yields no child views, and an
     * action that passes only the login to the callback.
     */
    public final AvatarApproverVO buildNode(TrayApproverPersonInfo person, ViewFactory role, ArrayList list, DelegatingFunction callback, StatusReporter onLink, boolean needsArrowAfter) {
        SyncValueContinuation syncValueContinuation = new SyncValueContinuation(this, null);
        String str = person.login;
        AuthorizedImage createAvatarRequest = AppUtils.createAvatarRequest(str, syncValueContinuation);
        GapStore store = this.dispatcher;
        store.prepare();
        String str2 = person.fullName;
        // Every person info built here gets an empty string as its last argument.
        TrayPersonInfo trayPersonInfo = new TrayPersonInfo(createAvatarRequest, str, str2, "");
        ArrayList arrayList = null;
        if (list != null) {
            // The capacity comes from collectionSizeOrDefault, with 10 passed as its default
            // argument.
            ArrayList arrayList2 = new ArrayList(CollectionUtils3.collectionSizeOrDefault(list, 10));
            Iterator it = list.iterator();
            while (it.hasNext()) {
                TrayApproverPersonInfo trayApproverPersonInfo = (TrayApproverPersonInfo) it.next();
                AuthorizedImage createAvatarRequest2 = AppUtils.createAvatarRequest(trayApproverPersonInfo.login, new LoadValueContinuation(this, null));
                store.prepare();
                // Each child gets its own ActionRunner bound to the shared callback and to its own
                // record, with false flags and no children of its own.
                arrayList2.add(new AvatarApproverVO(new TrayPersonInfo(createAvatarRequest2, trayApproverPersonInfo.login, trayApproverPersonInfo.fullName, ""), TrayApproverRole.NESTED, false, null, false, new ActionRunner(4, callback, trayApproverPersonInfo)));
            }
            arrayList = arrayList2;
        }
        // The action receives both the original record list and the built child list, so invoking
        // it reports the children without rebuilding them.
        return new AvatarApproverVO(trayPersonInfo, role, list != null, arrayList, needsArrowAfter, new TripFeedbackAction(list, callback, trayPersonInfo, onLink, arrayList));
    }
}
