/*
 * Returns CounterBadgeSerializer.INSTANCE; CounterBadge.Companion holds an instance of this class.
 */
package app.model3;

import kotlinx.serialization.KSerializer;

public final class CounterBadgeCompanion {
    public final KSerializer serializer() {
        return CounterBadgeSerializer.INSTANCE;
    }
}
