/*
 * Comparator with two modes chosen by the constructor int. Mode 0 orders Mc.k nodes by the rank
 * that a returns, higher ranks first, and breaks ties by name. Any other mode casts both entries
 * to Mc.e_2 and compares the string keys reached through rd.d_2.g. b is a shared mode-0 instance.
 */
package nd;

import Mc.M_2;
import Mc.S_2;
import Mc.u_2;

import java.util.Comparator;

public final class i_2 implements Comparator {
    public static final i_2 b = new i_2(0);
    public final int a;

    public i_2(int mode) {
        a = mode;
    }

    /**
     * Returns a rank from 0 to 8 by the first check that matches. For M_2 and u_2, a null r0()
     * gives the higher rank of each pair. Checks run in order, so a node passing d_2.m gets 8
     * whatever its type.
     */
    public static int a(Mc.k node) {
        if (d_2.m(node)) {
            return 8;
        }
        if (node instanceof Mc.j_2) {
            return 7;
        }
        if (node instanceof M_2) {
            if (((M_2) node).r0() == null) {
                return 6;
            }
            return 5;
        }
        if (node instanceof u_2) {
            if (((u_2) node).r0() == null) {
                return 4;
            }
            return 3;
        }
        if (node instanceof Mc.e_2) {
            return 2;
        }
        if (node instanceof S_2) {
            return 1;
        }
        return 0;
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (a) {
            case 0:
                {
                    Mc.k node1 = (Mc.k) first;
                    Mc.k node2 = (Mc.k) second;
                    // The difference is taken second minus first, so higher ranks sort earlier.
                    // Example: first of rank 7 and second of rank 5 gives 5 - 7 = -2, so first
                    // comes before second.
                    Integer rankDiff = a(node2) - a(node1);
                    if (rankDiff == 0) {
                        // A tie where both nodes pass d_2.m keeps 0. Otherwise, equal names set
                        // rankDiff to null, which then returns 0.
                        if (d_2.m(node1) && d_2.m(node2)) {
                            // Rank is the same, skip name comparison
                        } else {
                            kd.e_2 name1 = node1.getName();
                            kd.e_2 name2 = node2.getName();
                            // Names are ordered by compareTo on their a field.
                            int cmp = name1.a.compareTo(name2.a);
                            if (cmp != 0) {
                                rankDiff = Integer.valueOf(cmp);
                            } else {
                                rankDiff = null;
                            }
                        }
                    }
                    if (rankDiff != null) {
                        return rankDiff.intValue();
                    }
                    return 0;
                }
            default:
                // Any other mode compares the string keys looked up for both entries
                return C4.a_2.o(rd.d_2.g((Mc.e_2) first).a.a, rd.d_2.g((Mc.e_2) second).a.a);
        }
    }
}
