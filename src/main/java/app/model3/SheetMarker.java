package app.model3;

import app.services.ServiceFactory;

import hc.a_2;
import hc.j_2;

import serialization.h_2;

@h_2
public abstract class SheetMarker {
    public static final SheetMarkerCompanion Companion = new SheetMarkerCompanion();
    /**
     * The serializer for the marker hierarchy is created lazily, on first request.
     */
    public static final Object serializerDelegate = a_2.c(j_2.PUBLICATION,
            new ServiceFactory(19));
}
