/*
 * Hands out HeaderTitleSerializer.INSTANCE, one shared serializer, each time it is asked.
 */
package app.model3;

import kotlinx.serialization.KSerializer;

public final class HeaderTitleCompanion {
    public final KSerializer serializer() {
        return HeaderTitleSerializer.INSTANCE;
    }
}
