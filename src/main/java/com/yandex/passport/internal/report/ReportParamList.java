/*
 * Pairs an event with a list of report parameters and lets callers iterate that list directly, as
 * a read-only Kotlin view.
 */
package com.yandex.passport.internal.report;

import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class ReportParamList implements Iterable, KMappedMarker {
    public final Event parent;
    public final Object list;

    public ReportParamList(Event actionBase, List list) {
        this.parent = actionBase;
        this.list = list;
    }

    @Override
    public final Iterator iterator() {
        // The field is typed Object, but the constructor only ever stores a List, so this cast
        // holds.
        return ((List) this.list).iterator();
    }
}
