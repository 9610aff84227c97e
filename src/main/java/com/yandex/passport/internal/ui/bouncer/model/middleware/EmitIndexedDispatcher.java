/*
 * A Flow that passes an upstream source to a downstream collector through a ModelFilterCollector
 * wrapper whose integer variant is chosen by classId. collect() wraps the given collector,
 * collects the upstream with that wrapper, and then either hands back the suspension marker or
 * reports completion with Unit. Beyond the two final fields set at construction, nothing is kept
 * between calls, and each collect builds a new wrapper.
 */
package com.yandex.passport.internal.ui.bouncer.model.middleware;

import app.bouncer.filter.ModelFilterCollector;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class EmitIndexedDispatcher implements Flow
{
    /**
     * Picks the wrapper variant: ids 0 to 18 map to classId + 6, and any other value, 19 and up or
     * negative, maps to 25.
     */
    public final int classId;
    /**
     * Source flow; it is collected with the wrapper, never with the caller's collector directly.
     */
    public final Vd.V_2 upstream;

    public EmitIndexedDispatcher(final Vd.V_2 upstream, final int classId) {
        this.classId = classId;
        this.upstream = upstream;
    }

    // Wraps the downstream collector in the collector variant picked by classId (offset by 6).
    @Override
    public final Object collect(final FlowCollector flowCollector, final Continuation continuation) {
        // Cases differ only in the constant: classId 0 gives 6, classId 3 gives 9, classId 18
        // gives 24. An unexpected id does not fail; it falls to the default variant.
        switch (this.classId) {
            case 0: {
                final ModelFilterCollector collector = new ModelFilterCollector(flowCollector, 6);
                // The caller's continuation is passed straight through, so a suspension inside
                // upstream suspends this collect as well.
                final Object o = this.upstream.collect(collector, continuation);
                // COROUTINE_SUSPENDED must be returned as-is so the caller suspends; any other
                // return means collection finished, so its value is dropped and Unit returned, the
                // result Flow.collect promises.
                return o != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : o;
            }
            case 1: {
                final ModelFilterCollector collector = new ModelFilterCollector(flowCollector, 7);
                final Object o = this.upstream.collect(collector, continuation);
                return o != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : o;
            }
            case 2: {
                final ModelFilterCollector collector = new ModelFilterCollector(flowCollector, 8);
                final Object o = this.upstream.collect(collector, continuation);
                return o != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : o;
            }
            case 3: {
                final ModelFilterCollector collector = new ModelFilterCollector(flowCollector, 9);
                final Object o = this.upstream.collect(collector, continuation);
                return o != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : o;
            }
            case 4: {
                final ModelFilterCollector collector = new ModelFilterCollector(flowCollector, 10);
                final Object o = this.upstream.collect(collector, continuation);
                return o != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : o;
            }
            case 5: {
                final ModelFilterCollector collector = new ModelFilterCollector(flowCollector, 11);
                final Object o = this.upstream.collect(collector, continuation);
                return o != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : o;
            }
            case 6: {
                final ModelFilterCollector collector = new ModelFilterCollector(flowCollector, 12);
                final Object o = this.upstream.collect(collector, continuation);
                return o != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : o;
            }
            case 7: {
                final ModelFilterCollector collector = new ModelFilterCollector(flowCollector, 13);
                final Object o = this.upstream.collect(collector, continuation);
                return o != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : o;
            }
            case 8: {
                final ModelFilterCollector collector = new ModelFilterCollector(flowCollector, 14);
                final Object o = this.upstream.collect(collector, continuation);
                return o != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : o;
            }
            case 9: {
                final ModelFilterCollector collector = new ModelFilterCollector(flowCollector, 15);
                final Object o = this.upstream.collect(collector, continuation);
                return o != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : o;
            }
            // Example: classId 10 gives variant 16.
            case 10: {
                final ModelFilterCollector collector = new ModelFilterCollector(flowCollector, 16);
                final Object o = this.upstream.collect(collector, continuation);
                return o != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : o;
            }
            case 11: {
                final ModelFilterCollector collector = new ModelFilterCollector(flowCollector, 17);
                final Object o = this.upstream.collect(collector, continuation);
                return o != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : o;
            }
            // Example: classId 12 gives variant 18.
            case 12: {
                final ModelFilterCollector collector = new ModelFilterCollector(flowCollector, 18);
                final Object o = this.upstream.collect(collector, continuation);
                return o != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : o;
            }
            case 13: {
                final ModelFilterCollector collector = new ModelFilterCollector(flowCollector, 19);
                final Object o = this.upstream.collect(collector, continuation);
                return o != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : o;
            }
            case 14: {
                final ModelFilterCollector collector = new ModelFilterCollector(flowCollector, 20);
                final Object o = this.upstream.collect(collector, continuation);
                return o != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : o;
            }
            case 15: {
                final ModelFilterCollector collector = new ModelFilterCollector(flowCollector, 21);
                final Object o = this.upstream.collect(collector, continuation);
                return o != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : o;
            }
            case 16: {
                final ModelFilterCollector collector = new ModelFilterCollector(flowCollector, 22);
                final Object o = this.upstream.collect(collector, continuation);
                return o != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : o;
            }
            case 17: {
                final ModelFilterCollector collector = new ModelFilterCollector(flowCollector, 23);
                final Object o = this.upstream.collect(collector, continuation);
                return o != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : o;
            }
            case 18: {
                final ModelFilterCollector collector = new ModelFilterCollector(flowCollector, 24);
                final Object o = this.upstream.collect(collector, continuation);
                return o != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : o;
            }
            // Catches every id outside 0 to 18; for example classId 19 or -1 both get variant 25.
            default: {
                final ModelFilterCollector collector = new ModelFilterCollector(flowCollector, 25);
                final Object o = this.upstream.collect(collector, continuation);
                return o != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : o;
            }
        }
    }
}
