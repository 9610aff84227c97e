/*
 * Lists three flow styles and keeps a map from their lowercase names to integer codes: spread 0,
 * spread_inside 1 and packed 2, which match each constant's ordinal.
 */
package app.layout.constraint;

import app.bridge.AppEventHandler;

import app.stdlib.CollectionUtils;

import app.unsigned.Pair;

import java.util.HashMap;

public enum FlowStyle {

    SPREAD,
    SPREAD_INSIDE,
    PACKED;
    public static final AppEventHandler converter;
    public static final HashMap valueByName;

    static {
        converter = new AppEventHandler();

        CollectionUtils.hashMapOf(
                new Pair("packed", FlowStyle.PACKED),
                new Pair("spread_inside", FlowStyle.SPREAD_INSIDE),
                new Pair("spread", FlowStyle.SPREAD)
        );

        // A name that is unknown, or cased differently from these keys, gets null from get.
        valueByName = CollectionUtils.hashMapOf(
                new Pair("packed", 2),
                new Pair("spread_inside", 1),
                new Pair("spread", 0)
        );
    }
}
