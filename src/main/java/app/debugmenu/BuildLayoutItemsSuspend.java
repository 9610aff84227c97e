/*
 * Builds the host settings rows for CustomHostsViewModel from three inputs: invoke copies the
 * service list, the saved-value map and the switch flag into a fresh instance and runs
 * invokeSuspend at once, which never suspends and returns the row list. Each row carries a
 * callback bound to the view model, so user edits go back to it.
 */
package app.debugmenu;

import app.gap.GapDeleteCallback;
import app.ui.compose2.StringText;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function4;
import listitems.InputItem;
import listitems.SwitchItem;
import app.services.visibility.ServiceModel;

// Combines the services, the saved values (by service id) and the switch state
// into rows: a switch row first, then one input row per service.
public final class BuildLayoutItemsSuspend extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {

    public List items;
    public Map labels;
    public boolean enabled;
    public final CustomHostsViewModel owner;

    public BuildLayoutItemsSuspend(CustomHostsViewModel owner, Continuation continuation) {
        // Arity 4 covers the three inputs plus the continuation.
        super(4, continuation);
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        // A fresh instance per call keeps each combination's inputs apart, so two calls never
        // share fields.
        BuildLayoutItemsSuspend instance = new BuildLayoutItemsSuspend(owner, (Continuation) p4);
        instance.items = (List) p1;
        instance.labels = (Map) p2;
        // Unboxing throws a NullPointerException if the flag is null.
        instance.enabled = ((Boolean) p3).booleanValue();
        Unit unit = Unit.INSTANCE;
        return instance.invokeSuspend(unit);
    }

    @Override
    public final Object invokeSuspend(Object input) {
        ResultKt.throwOnFailure(input);
        List services = this.items;
        Map savedHosts = this.labels;
        boolean useNative = this.enabled;
        ArrayList rows = new ArrayList();

        // Switch row at the top.
        CustomHostsViewModel vm = this.owner;
        GapDeleteCallback onToggle = new GapDeleteCallback(vm, useNative, 1);
        SwitchItem toggleRow = new SwitchItem(new StringText("Layout Manager Testing"), useNative, null, false, onToggle);
        rows.add(toggleRow);

        // One input row per service; the title depends on the current language.
        for (Object o : services) {
            ServiceModel svc = (ServiceModel) o;
            // Only the exact tag "ru" picks the Russian title; "ru-RU" or "en" both give the
            // English one.
            String langTag = vm.getLocaleProvider().currentLanguage();
            String title = langTag.equals("ru") ? svc.getTitleRu() : svc.getTitleEn();
            String userValue = svc.getMainHost();
            String id = svc.getKey();
            String saved = (String) savedHosts.get(id);
            // A service without a saved value gets an empty string, never null, in its row.
            if (saved == null) {
                saved = "";
            }
            HostInputAction onChange = new HostInputAction(vm, svc);
            InputItem row = new InputItem(new StringText(title), userValue, saved, onChange);
            rows.add(row);
        }
        // One switch row plus one row per service: three services give four rows.
        return rows;
    }
}
