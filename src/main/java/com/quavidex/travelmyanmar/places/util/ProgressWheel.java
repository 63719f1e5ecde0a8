/*
 * Draws a white ring-shaped progress arc inside the view's bounds. setProgress stores a sweep in
 * degrees and redraws. The arc starts at the top and grows clockwise, so 90 draws a quarter ring
 * and 360 a full circle.
 */
package com.quavidex.travelmyanmar.places.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class ProgressWheel extends View {

    private int progress = 0;
    private Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF circleBounds = new RectF();

    public ProgressWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        barPaint.setColor(Color.WHITE);
        barPaint.setStyle(Paint.Style.STROKE);
        barPaint.setStrokeWidth(6);
    }

    public void setProgress(int i) {
        // Not clamped. Values over 360 still draw a full circle, and negative values sweep
        // counter-clockwise.
        progress = i;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The 3-pixel inset is half of the 6-pixel stroke, so the stroke stays inside the view
        // instead of being cut off at its edges.
        circleBounds.set(3, 3, getWidth() - 3, getHeight() - 3);
        canvas.drawArc(circleBounds, -90, progress, false, barPaint);
    }
}
