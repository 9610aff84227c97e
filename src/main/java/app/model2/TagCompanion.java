package app.model2;

import kotlinx.serialization.KSerializer;

/**
 * Companion that provides the generated serializer.
 */
public final class TagCompanion {
    public final KSerializer serializer() {
        // Returns the single shared serializer instance for this companion's class.
        return EmitChallengeEventContinuation.INSTANCE;
    }
}
