/*
 * Draws debug lines over a RecyclerView whose layout manager must be a CarouselLayoutManager. Each
 * onDrawOver pass runs the two-argument overload and sets the shared paint's stroke width from a
 * dimension resource. Then, for each entry in lines, it sets a computed color and draws a vertical
 * line at x = 0.
 */
package app.carousel;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.carousel.CarouselLayoutManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CarouselDebugDecoration extends RecyclerView.ItemDecoration {
    public final Paint paint;

    /**
     * Read-only view: adding or removing through it throws UnsupportedOperationException.
     */
    public final List<DebugLine> lines = Collections.unmodifiableList(new ArrayList());

    public CarouselDebugDecoration() {
        Paint paint2 = new Paint();
        this.paint = paint2;
        // Starting width only; onDrawOver overwrites it from a resource on every pass.
        paint2.setStrokeWidth(5.0f);
        paint2.setColor(-65281);
    }

    @Override
    public final void onDrawOver(Canvas canvas, RecyclerView recyclerView, RecyclerView.State state) {
        onDrawOver(canvas, recyclerView);
        Paint paint2 = this.paint;
        paint2.setStrokeWidth(recyclerView.getResources().getDimension(2131165475));
        for (DebugLine line : this.lines) {
            // Blend magenta towards blue with a fraction of 0
            float inverse = 1.0f - 0.0f;
            // With a fraction of 0, inverse is 1, so each channel equals the first color's channel
            // and the second color adds 0. The argb result is therefore the first color unchanged.
            float alphaStart = Color.alpha(-65281) * inverse;
            float alpha = Color.alpha(-16776961) * 0.0f + alphaStart;
            float redStart = Color.red(-65281) * inverse;
            float red = Color.red(-16776961) * 0.0f + redStart;
            float greenStart = Color.green(-65281) * inverse;
            float green = Color.green(-16776961) * 0.0f + greenStart;
            float blueStart = Color.blue(-65281) * inverse;
            paint2.setColor(Color.argb((int) alpha, (int) red, (int) green, (int) (Color.blue(-16776961) * 0.0f + blueStart)));
            // Both casts throw ClassCastException if the recycler uses any other layout manager.
            float top = ((CarouselLayoutManager) recyclerView.getLayoutManager()).E();
            RecyclerView.LayoutManager layoutManager = (CarouselLayoutManager) recyclerView.getLayoutManager();
            canvas.drawLine(0.0f, top, 0.0f, layoutManager.o - layoutManager.B(), paint2);
        }
    }
}
