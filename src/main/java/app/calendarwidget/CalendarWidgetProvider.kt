package app.calendarwidget

import android.content.Context
import q2.O0_2
import q2.U_2
import q2.g0_2
import q2.g_2
import app.calendar.widget.CalendarWidgetContent

class CalendarWidgetProvider : U_2() {
    val stateDefinition: O0_2 = O0_2(Le.i_2.V(q1.h_2(widgetSize)))

    override fun b(): O0_2 = stateDefinition

    // Cancels the periodic work once no widget is left
    override suspend fun d(context: Context) {
        val hasWidgets = !g0_2(context).a(CalendarWidgetProvider::class.java).isEmpty()
        if (!hasWidgets) {
            q3.p_2.O(context).M("CALENDAR_WIDGET_WORK")
        }
    }

    override suspend fun e(context: Context, id: g_2) {
        val content = CalendarWidgetContent(context, id, this, 1)
        val lambda = p0.b_2(185025213, content, true)
        com.bumptech.glide.c_2.D(lambda)
    }

    companion object {
        /**
         * Changing this name leaves previously stored widget state behind.
         */
        val prefsStore: g2.f_2 = m3.a_2.i0("calendar_widget_v1")
        val widgetSize: Long = Dc.J_2.e(110f, 110f)

        /**
         * Process-wide and not persisted, so it is lost when the process dies and the next refresh
         * loads again.
         */
        var lastUpdateKey: String? = null

        /**
         * Single shared updater, so lastUpdateKey and the refresh logic see the same state.
         */
        val scheduler: WidgetUpdater = WidgetUpdater()
    }
}
