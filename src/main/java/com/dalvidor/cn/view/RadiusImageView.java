/*
 * ImageView that clips its drawing to a rounded rectangle before the normal image drawing runs,
 * with the corner size set in dp through setRadiusSize.
 */
package com.dalvidor.cn.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * android 圆角 ImageView
 */
public class RadiusImageView extends AppCompatImageView {
    /**
     * Field initializers run after the super constructor, so getContext() is already available
     * here; the default radius is 5dp.
     */
    private int radiusSize = dip2px(getContext(), 5);

    public RadiusImageView(Context context) {
        super(context, null);
    }

    public RadiusImageView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public RadiusImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
    }

    public void setRadiusSize(int dp) {
        radiusSize = dip2px(getContext(), dp);
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The clip is skipped when either side is not larger than the radius, and the image is
        // then drawn with square corners.
        if (getWidth() > radiusSize && getHeight() > radiusSize) {
            Path path = new Path();
            path.moveTo(radiusSize, 0);
            path.lineTo(getWidth() - radiusSize, 0);
            // Each corner is a quadratic curve whose control point is the corner itself, joining
            // the points radiusSize away along both edges.
            path.quadTo(getWidth(), 0, getWidth(), radiusSize);
            path.lineTo(getWidth(), getHeight() - radiusSize);
            path.quadTo(getWidth(), getHeight(), getWidth() - radiusSize, getHeight());
            path.lineTo(radiusSize, getHeight());
            path.quadTo(0, getHeight(), 0, getHeight() - radiusSize);
            path.lineTo(0, radiusSize);
            path.quadTo(0, 0, radiusSize, 0);
            canvas.clipPath(path);
        }
        super.onDraw(canvas);
    }

    public int dip2px(Context context, float dipValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel: 5dp at density 2.75 gives
        // 13.75 + 0.5 = 14.25, so 14 px.
        return (int) (dipValue * scale + 0.5f);
    }

}
