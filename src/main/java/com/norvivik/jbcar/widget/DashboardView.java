/*
 * Draws a speed dial sized to the view's shorter side: a grey 270-degree track, a blue arc over it
 * in proportion to the velocity, and the velocity as text in the centre. setVelocity stores the
 * value and invalidates, so onDraw repaints with it.
 */
package com.norvivik.jbcar.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Speed dial: a 270-degree arc filled in proportion to velocity (0 to MAX), with the value in
 * the middle.
 */
public class DashboardView extends View {
    private static final int MAX = 150;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int velocity;

    public DashboardView(Context context) {
        super(context);
    }

    public DashboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getVelocity() {
        return velocity;
    }

    public void setVelocity(int velocity) {
        this.velocity = velocity;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        float stroke = size / 12;
        // The dial is the largest centred square, inset by the stroke width so the thick arc stays
        // inside. For a 300x200 view: size 200, stroke about 16.7, left 66.7, top 16.7.
        float left = (getWidth() - size) / 2 + stroke, top = (getHeight() - size) / 2 + stroke;
        oval.set(left, top, left + size - 2 * stroke, top + size - 2 * stroke);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(Color.LTGRAY);
        // Starts at 135 degrees, lower left, and sweeps 270 clockwise to lower right, leaving the
        // gap at the bottom.
        canvas.drawArc(oval, 135, 270, false, paint);
        paint.setColor(Color.rgb(0x2F, 0x80, 0xED));
        // velocity is clamped to 0..MAX before scaling: 75 sweeps 135 degrees and 200 sweeps the
        // full 270, while the text still shows the raw 200.
        canvas.drawArc(oval, 135, 270f * Math.max(0, Math.min(velocity, MAX)) / MAX, false, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(size / 4);
        paint.setColor(Color.WHITE);
        canvas.drawText(String.valueOf(velocity), getWidth() / 2f, getHeight() / 2f + size / 12, paint);
    }
}
