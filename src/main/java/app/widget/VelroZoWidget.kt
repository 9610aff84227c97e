package app.widget

import Dc.J_2
import android.content.Context
import app.media.support.ServiceHelper
import com.bumptech.glide.c_2
import q2.GlanceId
import q2.O0_2
import q2.U_2
import q2.g0_2
import q3.p_2

class VelroZoWidget : U_2() {
    
    /**
     * The widget advertises exactly these two sizes, built from the companion values below; adding
     * a size here also needs a matching entry there.
     */
    val supportedSizes = O0_2(setOf(q1.h_2(singleCandleSize), q1.h_2(doubleCandleSize)))
    
    val exactMode: A2.i_2 = A2.i_2.a
    
    override fun b(): O0_2 = supportedSizes
    
    override fun c(): A2.i_2 = exactMode
    
    override suspend fun d(context: Context) {
        // The parent cleanup runs first, so the instance check below sees the state after this
        // widget was removed.
        super.d(context)
        // Cancels the background balance work once no instance of this widget is left.
        if (g0_2(context).a(VelroZoWidget::class.java).isEmpty()) {
            p_2.O(context).M("BADGE_BALANCE_WORK")
        }
    }
    
    override suspend fun e(context: Context, id: GlanceId) {
        // Content is built for the given id on each update request.
        c_2.D {
            WidgetContent(context, id)
        }
    }
    
    companion object {
        
        val serviceHelper: ServiceHelper = ServiceHelper()
        
        val defaultRequest: ne.c_2 = ne.d_2.d
        
        val TAG: g2.f_2 = m3.a_2.i0("badge_balance_widget_v2")
        
        val singleCandleSize: Long = J_2.e(110f, 110f)
        
        val doubleCandleSize: Long = J_2.e(300f, 110f)
        
    }
}
