/*
 * Tracks a scroll offset for a viewport over longer content and moves that offset to keep a
 * changed anchor rectangle in view. updateAnchor stores content size minus viewport size as the
 * scroll range. It recomputes the offset only when the rectangle's a or b coordinate differs from
 * the last rectangle seen. Afterwards it bounds the offset with 0 and that range through hf.l_2.v
 * and records the viewport size in index.
 */
package app.ui;

import K.q0_2;

import h0.S_2;
import h0.b0_2;
import h0.c0_2;
import h0.f0_2;

import z0.f_2;

import z5.m_2;

public final class AnchoredOffsetState {
    public final b0_2 anchor;

    public final b0_2 containerSize;
    public final c0_2 index;

    public f_2 anchorRect = f_2.e;
    public long anchorSize = d1.N_2.b;

    public final f0_2 anchorState;

    public AnchoredOffsetState(q0_2 orientation, float anchor) {
        this.anchor = new b0_2(anchor);
        this.containerSize = new b0_2(0.0f);
        this.index = new c0_2(0);

        this.anchorState = new f0_2(orientation, S_2.f);
    }

    public final void updateAnchor(q0_2 orientation, f_2 rect, int viewportSize, int contentSize) {
        boolean vertical = true;

        // The range goes negative when the content is smaller than the viewport, for example
        // content 80 and viewport 100 give -20.
        float baseSize = (float) (contentSize - viewportSize);
        this.containerSize.i(baseSize);

        float anchorStart = rect.a;
        float anchorPrevious = this.anchorRect.a;

        b0_2 anchor = this.anchor;
        float anchorEnd = rect.b;

        if (anchorStart != anchorPrevious || anchorEnd != this.anchorRect.b) {
            if (orientation != q0_2.Vertical) {
                vertical = false;
            }

            // A vertical orientation uses the b and d edges of the rectangle; any other
            // orientation uses a and c.
            float start = vertical ? anchorEnd : anchorStart;
            float end = vertical ? rect.d : rect.c;

            float step;
            float endMoved = anchor.h() + viewportSize;
            // Take a viewport of 100 with anchor.h() at 0 and a rectangle with start 150 and end
            // 170: the end exceeds 100, so the step is 70. With anchor.h() at 200 and edges 50 and
            // 70, the span of 20 fits and start is before 200, so the step is -150.
            boolean accommodates = end > endMoved || (start < anchor.h() && (end - start) > viewportSize);
            boolean fits = start < anchor.h() && (end - start) <= viewportSize;
            if (accommodates) {
                step = end - endMoved;
            } else if (fits) {
                step = start - anchor.h();
            } else {
                step = 0.0f;
            }

            anchor.i(anchor.h() + step);
            this.anchorRect = rect;
        }

        anchor.i(hf.l_2.v(anchor.h(), 0.0f, baseSize));
        this.index.i(viewportSize);
    }

    public static final y3.j_2 saver = m_2.k0(OffsetStateSaver.save, GetGapInfoContinuation.restoreOffsetState);
}
