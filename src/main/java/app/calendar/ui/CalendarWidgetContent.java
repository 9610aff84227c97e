/*
 * Draws the calendar widget body as up to three parts in a fixed order. When showActions is true,
 * a k.a block is drawn first, with ParticipantsChipsLambda over the actions list as its content.
 * Every item is then drawn by WidgetUi.EventItem in reverse order, each with its original index
 * and the shared extras map. Last, a non-null, non-empty title is drawn through CalendarContent
 * kind 0 as a clickable icon that opens it.
 */
package app.calendar.ui;

import app.calendar.dto.CalendarEventParticipant;

import h0.Composer;

import hc.Unit;

import ic.p_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import m3.WidgetUi;

import o2.u_2;

import wc.Function2;

import x2.t_2;

import z0.k;

import z2.K_2;

public final class CalendarWidgetContent implements Function2 {
    public final boolean showActions;
    public final List items;
    public final List actions;
    public final Map extras;
    public final String title;

    public CalendarWidgetContent(boolean z10, List items, String str, List actions, Map extras) {
        this.showActions = z10;
        this.items = items;
        this.title = str;
        this.actions = actions;
        this.extras = extras;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Keeps the low two bits; a value of 2, together with composer.x() returning true, skips
        // all drawing and still returns Unit.
        int changed = ((Number) obj2).intValue() & 3;
        Unit unit = Unit.a;
        if (changed == 2 && composer.x()) {
            composer.N();
        } else {
            composer.U(889334755);
            if (this.showActions) {
                C2.g_2 width;
                k.a(K_2.e(new x2.n_2(width = C2.g_2.a).a(new t_2(width)), WidgetUi.dimension(2, composer), 0.0F, 0.0F, 0.0F, 14), x2.c_2.c,
                        p0.c_2.e(-1773522183, composer, new ParticipantsChipsLambda(this.actions, 0)), composer, 384, 0);
            }
            composer.p(false);
            composer.U(889369312);
            List items = this.items;
            // Items are drawn in reverse order, each with its position in the original list.
            Iterable reversed = (Iterable) ic.n_2.W0((Iterable) items);
            ArrayList results = new ArrayList<>(p_2.h0(reversed, 10));
            int index = 0;
            for (Object item : reversed) {
                int next = index + 1;
                // index starts at 0 and only grows, so it goes negative only on integer overflow;
                // then ic.o_2.g0() is called and throw null raises NullPointerException.
                if (index < 0) {
                    ic.o_2.g0();
                    throw null;
                }
                // The index is mapped back to the item's original position: with 3 items, the
                // first drawn (the original last) gets 3-1-0 = 2, and the last drawn gets 0.
                WidgetUi.EventItem((CalendarEventParticipant) item, items.size() - 1 - index, this.extras, composer, 0);
                results.add(unit);
                index = next;
            }
            composer.p(false);
            String str3 = this.title;
            // A null or empty title draws no footer.
            if (str3 != null && str3.length() != 0) {
                x2.c_2 arrangement = x2.c_2.d;
                k.a(z7.i_2.b(u_2.a), arrangement, p0.c_2.e(-298317136, composer, new CalendarContent(str3, 0)), composer, 384, 0);
            }
        }
        return unit;
    }
}
