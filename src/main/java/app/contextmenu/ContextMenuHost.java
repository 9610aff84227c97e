/*
 * Keeps an ordered list of three-argument entries and, when rendering, invokes each one with a
 * ContextMenuColors and a composer; addLabeledContent appends one entry wrapping a
 * LabeledComposable.
 */
package app.contextmenu;

import G.g_2;

import H.u0_2;

import h0.n0_2;
import h0.o_2;

import app.collections.b_2;

import app.snapshot.p_2;

import t0.n_2;

import wc.Function0;

import wc.Function3;

public final class ContextMenuHost {
    public final p_2 content = new p_2();

    public static void addLabeledContent(ContextMenuHost host, g_2 item, Function0 action) {
        n_2 mode = n_2.a;
        LabeledComposable labeled = new LabeledComposable(item, true, mode, null, action);
        // The entry is appended, so entries render in the order they were added, and duplicates
        // are kept.
        b_2 lambda = new b_2(262103052, labeled, true);
        host.content.add(lambda);
    }

    public final void renderContent(ContextMenuColors colors, o_2 composer, int changed) {
        int dirty;
        composer.W(1320309496);
        // If the bits in mask 6 of changed are clear, 4 or 2 is chosen by composer.g(colors) and
        // merged in. The bits in mask 48 are filled the same way from this, with 32 or 16.
        if ((changed & 6) == 0) {
            dirty = (composer.g(colors) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }

        if ((changed & 48) == 0) {
            dirty |= composer.g(this) ? 32 : 16;
        }

        int i = 0;
        if (composer.K(dirty & 1, (dirty & 19) != 18)) {
            p_2 items = this.content;
            int size = items.size();
            // Each entry gets the colors, the composer and only the colors bits, dirty & 14.
            for (; i < size; i++) {
                ((Function3) items.get(i)).invoke(colors, composer, dirty & 14);
            }
        } else {
            composer.N();
        }

        n0_2 scope = composer.r();
        if (scope != null) {
            scope.d = new u0_2(this, colors, changed, 2);
        }

    }
}
