package app.model3;

import java.util.List;

import serialization.a_2;
import serialization.h_2;

import me.b0_2;
import me.d_2;
import me.q0_2;

@h_2
public final class SheetList {
    public static final SheetListCompanion Companion = new SheetListCompanion();
    /**
     * There is one serializer slot, for the items list.
     */
    public static final a_2[] serializers = new a_2[]{
            new d_2(q0_2.a, 0)};
    public final List items;

    public SheetList(int i, List list) {
        // Bit 0 must be set because items is required, so a missing list throws.
        if (1 != (i & 1)) {
            b0_2.m(i, 1, 
                SheetListSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.items = list;
    }
}
