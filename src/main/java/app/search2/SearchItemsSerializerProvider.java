/*
 * Returns the single shared SearchItemsSerializer instance on every call; holds no state.
 */
package app.search2;

import serialization.Serializer;

/**
 * @noinspection unused
 */
public final class SearchItemsSerializerProvider {
    public SearchItemsSerializerProvider() {
    }

    public final Serializer serializer() {
        return SearchItemsSerializer.INSTANCE;
    }
}
