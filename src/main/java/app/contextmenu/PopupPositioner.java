/*
 * Computes a popup position from a fixed packed offset, with x in the high 32 bits and y in the
 * low 32 bits.
 */
package app.contextmenu;

import P5.b_2;

import q1.k;
import q1.m_2;

import u1.u_2;

public final class PopupPositioner implements u_2 {
    public final long offset;

    public PopupPositioner(long offset) {
        this.offset = offset;
    }

    @Override
    public final long a(k anchorBounds, long windowSize, m_2 layoutDirection, long popupSize) {
        long packedOffset = this.offset;
        // Example: offset x 10, y 20 with anchorBounds.a 100 and anchorBounds.b 50 gives x 110 and
        // y 70. Each then passes through b_2.n with the popup and window size on its axis, and
        // only the x call gets the Ltr flag.
        int x = (int)(packedOffset >> 32) + anchorBounds.a;
        int y = (int)(packedOffset & 4294967295L) + anchorBounds.b;
        windowSize = (long) b_2.n(x, (int)(popupSize >> 32), (int)(windowSize >> 32), layoutDirection == m_2.Ltr) << 32 | (long) b_2.n(y, (int) (popupSize & 4294967295L), (int)(windowSize & 4294967295L), true) & 4294967295L;
        return windowSize;
    }
}
