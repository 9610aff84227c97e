/*
 * Combines le.d_2 and le.b_2, exposing a d_2 and accepting an n_2 through v.
 */
package ne;

public interface r_2 extends le.d_2, le.b_2 {
    d_2 d();

    void v(n_2 element);
}
