/*
 * A text span that applies a DrawStyle to a TextPaint when text is drawn. Fill sets the fill
 * style. A Stroke sets the stroke style with its width, miter, join and cap, and clears any path
 * effect.
 */
package n1

import A0.H_2

import C0.DrawStyle
import C0.Fill
import C0.Stroke

import android.text.TextPaint
import android.text.style.CharacterStyle

class a_2(val a: DrawStyle) : CharacterStyle(), android.text.style.UpdateAppearance {
    override fun updateDrawState(tp: TextPaint?) {
        // A null paint is left unchanged, and so is any style that matches neither branch.
        tp?.let {
            when (a) {
                Fill -> it.style = android.graphics.Paint.Style.FILL
                is Stroke -> {
                    it.style = android.graphics.Paint.Style.STROKE
                    it.strokeWidth = a.width
                    it.strokeMiter = a.miter
                    // The join is chosen by testing a.join with H_2.r against 0, 1 and 2 in turn;
                    // any other value falls back to MITER, the same as 0.
                    it.strokeJoin = if (H_2.r(a.join, 0)) android.graphics.Paint.Join.MITER else if (H_2.r(a.join, 1))
                        android.graphics.Paint.Join.ROUND
                    else if (H_2.r(a.join, 2))
                        android.graphics.Paint.Join.BEVEL
                    else
                        android.graphics.Paint.Join.MITER
                    // The cap follows the same pattern with H_2.q, and unmatched values fall back
                    // to BUTT.
                    it.strokeCap = if (H_2.q(a.cap, 0)) android.graphics.Paint.Cap.BUTT else if (H_2.q(a.cap, 1))
                        android.graphics.Paint.Cap.ROUND
                    else if (H_2.q(a.cap, 2))
                        android.graphics.Paint.Cap.SQUARE
                    else
                        android.graphics.Paint.Cap.BUTT
                    it.pathEffect = null
                }
            }
        }
    }
}
