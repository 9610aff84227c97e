/*
 * Single shared D_2 whose d(), and so toString(), returns the four-letter text "null". It is
 * serialized with x, and its serializer() returns x.a.
 */
package ne;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable(with = x.class)
public final class w_2 extends D_2 {
    public static final w_2 INSTANCE = new w_2();

    public final KSerializer serializer() {
        return x.a;
    }

    @Override
    public final String d() {
        return "null";
    }
}
