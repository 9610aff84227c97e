package app.model3;

import app.services.ServiceFactory;

import hc.a_2;
import hc.j_2;

import serialization.h_2;

@h_2
public enum SheetSurface {
    SURFACE_0, SURFACE_100;

    public static final SheetSurfaceCompanion Companion = new SheetSurfaceCompanion();
    /**
     * The serializer is built lazily on first use, and that initialization is published safely
     * across threads.
     */
    public static final Object serializerDelegate = a_2.c(j_2.PUBLICATION,
            new ServiceFactory(17));
}
