package app.debug.settings;

import app.debugmenu.ExperimentsViewModel;

import app.debugmenu.SettingsItemsFlow;

import app.debugmenu.SettingsViewModel;

import app.debugmenu.TimeZoneViewModel;

import hc.Unit;

import lc.Continuation;

import mc.CoroutineSingletons;

/**
 * One class covers six flow shapes; the switching field picks which source to collect and which
 * collector to wrap.
 */
public final class SwitchingFlow implements Vd.i_2 {
    public final Object $arg;
    public final int $switching_field;
    public final Vd.i_2 $this_flow;

    public SwitchingFlow(Vd.i_2 flowSource, Object obj, int i) {
        this.$switching_field = i;
        this.$this_flow = flowSource;
        this.$arg = obj;
    }

    @Override
    public Object b(Vd.j_2 flowCollector, Continuation continuation) {
        Object result;
        // Each case casts the source and argument to its own type, so the number must match what
        // was passed in.
        switch (this.$switching_field) {
            case 0:
                result = this.$this_flow.b(new com.yandex.passport.internal.ui.sloth.almevo.k(12, flowCollector, (CustomHostsDiskDataSource) this.$arg), continuation);
                // Suspension passes straight up; otherwise completion is reported as Unit.
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                return Unit.INSTANCE;
            case 1:
                result = ((E3.p_2) this.$this_flow).b(new com.yandex.passport.internal.ui.sloth.almevo.k(13, flowCollector, (TimeZoneViewModel) this.$arg), continuation);
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                return Unit.INSTANCE;
            case 2:
                // This flow never completes normally, so collection always reports suspension
                ((Vd.q0_2) this.$this_flow).b(new SettingsItemsFlow(flowCollector, (SettingsViewModel) this.$arg, 0), continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            case 3:
                Object collect2 = ((If.e_2) this.$this_flow).b(new SettingsItemsFlow(flowCollector, (SettingsViewModel) this.$arg, 1), continuation);
                if (collect2 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect2;
                }
                return Unit.INSTANCE;
            case 4:
                ((Vd.q0_2) this.$this_flow).b(new com.yandex.passport.internal.ui.sloth.almevo.k(14, flowCollector, (ExperimentsViewModel) this.$arg), continuation);
                // Like case 2, this source is treated as never completing, so suspension is always
                // returned.
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            default:
                result = ((Vd.c_2) this.$this_flow).b(new com.yandex.passport.internal.ui.sloth.almevo.k(15, flowCollector, (tf.h_2) this.$arg), continuation);
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                return Unit.INSTANCE;
        }
    }
}
