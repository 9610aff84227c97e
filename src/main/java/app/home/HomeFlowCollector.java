package app.home;

import Sd.E_2;

import Sd.P_2;

import Sd.s0_2;

import kotlinx.coroutines.flow.FlowCollector;

import Vd.StateFlowImpl;

import app.tracking.AnalyticsTracker;

import app.tracking.HomeJob;

import kotlin.Unit;

import ic.n_2;

import kotlin.coroutines.Continuation;

import onboarding2.Onboarding;

import app.backstack.ListItem;

import ui.UiResources;

import app.navigation.HomeTab;

import java.util.List;

public final class HomeFlowCollector implements FlowCollector {

    public final int mode;
    public final MainViewModel owner;

    public HomeFlowCollector(MainViewModel owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        MainViewModel owner = this.owner;
        // Mode 0 reacts to onboarding, mode 1 to a home event, any other mode shows a toast.
        switch (this.mode) {
            case 0:
                // Only a null onboarding value clears the bar state; a non-null one is ignored.
                if (((Onboarding) value) == null) {
                    owner.barManager.state.k(null);
                }
                return unit;
            case 1:
                Unit event = (Unit) value;
                List items = MainViewModel.ITEMS;
                // Acts only when the last back stack entry is the Home tab; otherwise the event is
                // dropped.
                if (((HomeTab) ((ListItem) n_2.J0(owner.navigator.getBackStack().entries)).key) == HomeTab.Home) {
                    AnalyticsTracker tracker = owner.snowfallRepository;
                    s0_2 m = tracker.job;
                    // Any previous job is cancelled before a new one starts, so at most one
                    // tracker job runs.
                    if (m != null) {
                        m.a(null);
                    }
                    Boolean bool = Boolean.TRUE;
                    StateFlowImpl flow = tracker.active;
                    flow.getClass();
                    // Active is set to true before the new job is launched.
                    flow.l(null, bool);
                    HomeJob m2 = new HomeJob(tracker, null);
                    tracker.job = E_2.A(tracker.scope, P_2.a, null, m2, 2);
                }
                return unit;
            default:
                Unit event2 = (Unit) value;
                com.bumptech.glide.c_2.I(owner.toastManager, UiResources.eventToastMessage);
                return unit;
        }
    }
}
