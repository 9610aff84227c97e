/*
 * Companion holder whose serializer() returns E_2.a, the serializer named on D_2.
 */
package ne;

import kotlinx.serialization.KSerializer;

public final class C_2 {
    public final KSerializer serializer() {
        return E_2.a;
    }
}
