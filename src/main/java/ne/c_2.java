/*
 * Concrete d_2 with no added members; it only forwards configuration and factory to d_2.
 */
package ne;

import com.yandex.passport.internal.network.backend.requests.j2_2;

public final class c_2 extends d_2 {
    public c_2(k configuration, j2_2 factory) {
        super(configuration, factory);
    }
}
