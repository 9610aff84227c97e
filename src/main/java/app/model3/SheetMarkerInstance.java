package app.model3;

import app.services.ServiceFactory;

import hc.i_2;
import hc.j_2;

import serialization.a_2;
import serialization.h_2;

@h_2
public final class SheetMarkerInstance extends SheetMarker {
    public static final SheetMarkerInstance INSTANCE = new SheetMarkerInstance();
    /**
     * The serializer is built lazily on first use and shared by this single instance.
     */
    public static final Object serializerDelegate = hc.a_2.c(j_2.PUBLICATION,
            new ServiceFactory(20));

    public final a_2 serializer() {
        return (a_2) ((i_2) serializerDelegate).getValue();
    }
}
