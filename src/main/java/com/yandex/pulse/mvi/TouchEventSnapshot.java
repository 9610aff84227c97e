/*
 * Copies the time, action, pointer ids and positions of a MotionEvent into plain fields, along
 * with the device's scaled touch slop. The snapshot therefore no longer depends on the event
 * object afterwards.
 */
package com.yandex.pulse.mvi;

import android.content.Context;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public final class TouchEventSnapshot {
    public final long eventTime;
    public final int action;
    public final int[] pointerIds;
    public final PointF[] points;
    public final int touchSlop;

    public TouchEventSnapshot(Context context, MotionEvent motionEvent) {
        eventTime = motionEvent.getEventTime();
        action = motionEvent.getAction();
        int pointerCount = motionEvent.getPointerCount();
        pointerIds = new int[pointerCount];
        points = new PointF[pointerCount];
        for (int i = 0; i < pointerCount; i ++) {
            pointerIds[i] = motionEvent.getPointerId(i);
            points[i] = new PointF(motionEvent.getX(i), motionEvent.getY(i));
        }
        // Scaled for the context's display density and looked up once for each snapshot.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public final int getActionMasked() {
        // Drops the pointer-index bits; for example, a pointer-down for the second pointer,
        // 0x0105, yields 5.
        return action & MotionEvent.ACTION_MASK;
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("ScreenTouch{");
        sb.append("eventTime=").append(eventTime);
        sb.append(", action=").append(action);
        // Reads slot 0 directly, so it needs at least one pointer, and it prints only the first
        // two pointers.
        sb.append(", pointerId=").append(pointerIds[0]);
        sb.append(", x=").append(points[0].x);
        sb.append(", y=").append(points[0].y);
        if (pointerIds.length > 1) {
            sb.append(" pointerId2=").append(pointerIds[1]);
            sb.append(", x2=").append(points[1].x);
            sb.append(", y2=").append(points[1].y);
        }
        sb.append(", scaledTouchSlop=").append(touchSlop);
        sb.append('}');
        return sb.toString();
    }
}
