/*
 * One Flow type whose collect behaviour is chosen by the integer given at construction. Cases 0, 1
 * and 4 collect the source through a new k built with 12, 13 or 14, the downstream collector and
 * $arg. Cases 2 and 3 delegate to SettingsSectionsFlow with the same variant number, and any other
 * number delegates to HeadingFlow.
 */
package app.debug.settings;

import app.debugmenu.ExperimentsViewModel;

import app.debugmenu.SettingsSectionsFlow;

import app.debugmenu.SettingsViewModel;

import app.debugmenu.TimeZoneViewModel;

import kotlinx.coroutines.flow.Flow;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SwitchingFlow implements Flow {
    /**
     * $arg must have the type that the chosen case casts it to, or collect throws
     * ClassCastException. That is CustomHostsDiskDataSource for 0, TimeZoneViewModel for 1,
     * SettingsViewModel for 2 and 3, ExperimentsViewModel for 4 and SensorHolder for any other
     * number.
     */
    public final Object $arg;
    public final int $switching_field;
    public final Flow $this_flow;

    public SwitchingFlow(Flow flowSource, Object obj, int i) {
        this.$switching_field = i;
        this.$this_flow = flowSource;
        this.$arg = obj;
    }

    @Override
    public Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object result;
        switch (this.$switching_field) {
            case 0:
                result = this.$this_flow.collect(new com.yandex.passport.internal.ui.sloth.almevo.k(12, flowCollector, (CustomHostsDiskDataSource) this.$arg), continuation);
                // The suspension marker is passed back so the caller suspends. Any other result
                // means collection finished, and it becomes Unit.
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                return Unit.INSTANCE;
            case 1:
                result = this.$this_flow.collect(new com.yandex.passport.internal.ui.sloth.almevo.k(13, flowCollector, (TimeZoneViewModel) this.$arg), continuation);
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                return Unit.INSTANCE;
            case 2:
                // This flow never completes normally, so collection always reports suspension
                new SettingsSectionsFlow(this.$this_flow, (SettingsViewModel) this.$arg, 2).collect(flowCollector, continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            case 3:
                Object collect2 = new SettingsSectionsFlow(this.$this_flow, (SettingsViewModel) this.$arg, 3).collect(flowCollector, continuation);
                if (collect2 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect2;
                }
                return Unit.INSTANCE;
            case 4:
                // The result of collect is dropped, so this case reports suspension even if the
                // source completes.
                this.$this_flow.collect(new com.yandex.passport.internal.ui.sloth.almevo.k(14, flowCollector, (ExperimentsViewModel) this.$arg), continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            default:
                result = new sensing.HeadingFlow(this.$this_flow, (sensing.SensorHolder) this.$arg).collect(flowCollector, continuation);
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                return Unit.INSTANCE;
        }
    }
}
