package app.home;

import kotlinx.coroutines.BuildersKt;

import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.CoroutineStart;

import kotlinx.coroutines.Job;

import kotlinx.coroutines.flow.Flow;

import kotlinx.coroutines.flow.FlowCollector;

import kotlinx.coroutines.flow.MutableStateFlow;

import ug.AnalyticsTracker;

import app.tracking.HomeJob;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlin.coroutines.Continuation;

import onboarding2.OnboardingVO;

import sb.t_2;

import ui.UiResources;

import app.navigation.HomeTab;

import java.util.List;

/**
 * The home screen's collectors (modes 0-2 and the toast), and, built with a source and a target,
 * the two flows of the time zone alert: 12 the alert of each pending prompt of the source (the
 * target is the view model that formats it), 7 the source with the target (a suspend action) run
 * on each value before it is passed on (HomeFlows.kt).
 */
public final class HomeFlowCollector implements FlowCollector, Flow {

    public final int mode;
    public final MainViewModel owner;

    public HomeFlowCollector(MainViewModel owner, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.source = null;
        this.target = null;
    }

    public final Object source;
    public final Object target;

    public HomeFlowCollector(int mode, Object source, Object target) {
        this.mode = mode;
        this.owner = null;
        this.source = source;
        this.target = target;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        return HomeFlowsKt.collectHomeFlow(this, collector, continuation);
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        MainViewModel owner = this.owner;
        // Mode 0 reacts to onboarding, mode 1 to a home event, any other mode shows a toast.
        switch (this.mode) {
            case 0:
                // Only a null onboarding value clears the bar state; a non-null one is ignored.
                if (((OnboardingVO) value) == null) {
                    owner.barManager.getState().setValue(null);
                }
                return unit;
            case 1:
                Unit event = (Unit) value;
                List items = MainViewModel.ITEMS;
                // Acts only when the last back stack entry is the Home tab; otherwise the event is
                // dropped.
                if (((HomeTab) ((t_2) CollectionsKt.last(owner.getSelectedState().getBackstack().getEntries())).getKey()) == HomeTab.Home) {
                    AnalyticsTracker tracker = owner.snowfallRepository;
                    Job m = tracker.getJob();
                    // Any previous job is cancelled before a new one starts, so at most one
                    // tracker job runs.
                    if (m != null) {
                        m.cancel(null);
                    }
                    Boolean bool = Boolean.TRUE;
                    MutableStateFlow flow = tracker.getActive();
                    flow.getClass();
                    // Active is set to true before the new job is launched.
                    flow.setValue(bool);
                    HomeJob m2 = new HomeJob(tracker, null);
                    tracker.setJob(BuildersKt.launch(tracker.getScope(), Dispatchers.getDefault(), CoroutineStart.DEFAULT, m2));
                }
                return unit;
            default:
                Unit event2 = (Unit) value;
                owner.toastManager.post(UiResources.eventToastMessage, null);
                return unit;
        }
    }
}
