/*
 * Image view that can be pinch-zoomed. Every touch goes to a ScaleGestureDetector, whose listener
 * multiplies the image matrix around the pinch focus point. saveScale holds the total zoom, and
 * each step is clamped so the total stays between 1x and 4x. Only zooming is handled: there is no
 * panning or double-tap.
 */
package com.quavidex.travelmyanmar.places.util;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

public class TouchImageView extends ImageView {

    private static final float MIN_SCALE = 1f;
    private static final float MAX_SCALE = 4f;

    private Matrix matrix = new Matrix();
    private float saveScale = 1f;
    private ScaleGestureDetector mScaleDetector;

    public TouchImageView(Context context) {
        super(context);
        init(context);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        mScaleDetector = new ScaleGestureDetector(context, new ScaleListener());
        setScaleType(ScaleType.MATRIX);
        // The view uses MATRIX scaling, so its drawing follows this matrix, which starts as the
        // identity.
        setImageMatrix(matrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mScaleDetector.onTouchEvent(event);
        // Returning true claims the whole gesture, so later move and up events keep arriving here.
        return true;
    }

    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            float factor = detector.getScaleFactor();
            // Clamps the total zoom, not the step. For example, with saveScale 3 and a factor of
            // 2, 6 is clamped to 4, and the factor applied becomes 4/3.
            float newScale = Math.max(MIN_SCALE, Math.min(MAX_SCALE, saveScale * factor));
            factor = newScale / saveScale;
            saveScale = newScale;
            // postScale around the focus point keeps the spot under the fingers in place while
            // zooming.
            matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
            setImageMatrix(matrix);
            return true;
        }
    }
}
