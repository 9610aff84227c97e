/*
 * Combines le.c_2 and le.a_2, adding access to a d_2 and an n_2.
 */
package ne;

public interface l_2 extends le.c_2, le.a_2 {
    d_2 d();

    n_2 h();
}
