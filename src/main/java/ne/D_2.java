/*
 * Abstract element serialized with E_2. Its toString returns the text produced by the subclass's
 * d().
 */
package ne;

import kotlinx.serialization.Serializable;

@Serializable(with = E_2.class)
public abstract class D_2 extends n_2 {
    public static final C_2 Companion = new C_2();

    public abstract String d();

    @Override
    public String toString() {
        return d();
    }
}
