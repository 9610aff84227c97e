/*
 * Builds one component per get() call, choosing its type by kind and giving it a nested provider
 * for the next level. Only kinds 0 and 2 have their own branches, so the nested kinds 7, 4 and 1
 * all produce ChainComponent wrappers when asked.
 */
package com.yandex.pulse.mvi;

import callback.ValueSupplier;
import components.BranchComponent;
import components.ChainComponent;
import components.LeadComponent;

public final class ComponentProvider implements ValueSupplier {
    public final int kind;
    public final StoreLifecycleTask owner;

    public ComponentProvider(StoreLifecycleTask owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object get() {
        StoreLifecycleTask target;
        switch(kind) {
        case 0:
            target = owner;
            // getClass() throws NullPointerException here when owner is null, before any component
            // is built.
            target.getClass();
            return new LeadComponent(new ComponentProvider(target, 7));
        case 2:
            target = owner;
            target.getClass();
            return new BranchComponent(new ComponentProvider(target, 4));
        default:
            target = owner;
            target.getClass();
            return new ChainComponent(new ComponentProvider(target, 1));
        }
    }
}
