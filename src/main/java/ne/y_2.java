/*
 * Companion-style holder whose serializer() returns the value B_2.a.
 */
package ne;

import kotlinx.serialization.KSerializer;

public final class y_2 {
    public final KSerializer serializer() {
        return B_2.a;
    }
}
