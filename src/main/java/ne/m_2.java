/*
 * Companion holder whose serializer() returns p_2.a, the serializer named on n_2.
 */
package ne;

import kotlinx.serialization.KSerializer;

public final class m_2 {
    public final KSerializer serializer() {
        return p_2.a;
    }
}
