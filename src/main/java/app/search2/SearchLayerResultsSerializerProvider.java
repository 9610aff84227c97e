/*
 * Returns the single shared SearchLayerResultsSerializer instance on every call; keeps no state.
 */
package app.search2;

import serialization.Serializer;

/** @noinspection unused*/
public final class SearchLayerResultsSerializerProvider {
    public SearchLayerResultsSerializerProvider() {}

    public final Serializer serializer() {
        return SearchLayerResultsSerializer.INSTANCE;
    }
}
