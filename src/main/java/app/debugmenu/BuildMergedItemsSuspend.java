/*
 * Builds the experiments screen rows for ExperimentsViewModel: invoke copies the experiment list,
 * the enabled-key set and the toggle state into a new instance and runs invokeSuspend straight
 * away, which does not suspend. The header row's switch reports to ExperimentsToggle and each
 * experiment row to its own ExperimentClick, both bound to the same view model.
 */
package app.debugmenu;

import app.ui.compose2.StringText;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function4;
import listitems.SwitchItem;
import app.services3.ServiceVO;
import settings.ToggleState;
import app.screen.state.AndroidStringResource;

// Combines the experiments, the enabled keys and the toggle state into rows:
// a header switch row first, then one switch row per experiment.
public final class BuildMergedItemsSuspend extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {

    public List items;
    public Set keys;
    public ToggleState toggle;
    public final ExperimentsViewModel owner;

    public BuildMergedItemsSuspend(ExperimentsViewModel owner, Continuation continuation) {
        super(4, continuation);
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        BuildMergedItemsSuspend instance = new BuildMergedItemsSuspend(owner, (Continuation) p4);
        instance.items = (List) p1;
        instance.keys = (Set) p2;
        // toggle must not be null, because its enabled field is read without a check.
        instance.toggle = (ToggleState) p3;
        Unit unit = Unit.INSTANCE;
        return instance.invokeSuspend(unit);
    }

    @Override
    public final Object invokeSuspend(Object input) {
        // throwOnFailure rethrows the exception if the resume input holds a failure.
        ResultKt.throwOnFailure(input);
        List experiments = this.items;
        Set enabledKeys = this.keys;
        ToggleState toggleState = this.toggle;

        // Header switch row.
        AndroidStringResource emptyLabel = new AndroidStringResource();
        boolean currentToggle = toggleState.enabled;
        ExperimentsViewModel vm = this.owner;
        ExperimentsToggle onToggle = new ExperimentsToggle(vm);
        SwitchItem headerRow = new SwitchItem(emptyLabel, currentToggle, null, false, onToggle);
        Collection header = (Collection) kotlin.collections.CollectionsKt.listOf(headerRow);

        // Each experiment becomes a switch row, checked when its key is enabled.
        Iterable experimentsIter = experiments;
        // Pre-sizes the list with the collection's size, or with 10 when the iterable is not a
        // Collection.
        ArrayList rows = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(experimentsIter, 10));
        for (Object o : experimentsIter) {
            ServiceVO exp = (ServiceVO) o;
            String title = exp.getTitle();
            // Matching is by key only; keys in the set with no matching experiment produce no row.
            boolean checked = enabledKeys.contains(exp.getKey());
            ExperimentClick onClick = new ExperimentClick(vm, exp);
            SwitchItem row = new SwitchItem(new StringText(title), checked, null, false, onClick);
            rows.add(row);
        }

        // plus returns a new list with the header first: two experiments give three rows.
        Object result = kotlin.collections.CollectionsKt.plus(header, (Iterable) rows);
        return result;
    }
}
