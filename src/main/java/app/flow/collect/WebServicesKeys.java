/*
 * Holds one shared SerialKey that pairs the ItemListResponse serializer with the name
 * "webServices".
 */
package app.flow.collect;

import keys.SerialKey;

import search.dto.ItemListResponse;

public abstract class WebServicesKeys {
    public static final SerialKey webServicesKey = new SerialKey(ItemListResponse.Companion.serializer(), "webServices");
}
