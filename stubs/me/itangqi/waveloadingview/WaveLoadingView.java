/*
 * Stand-in for the WaveLoadingView library, which no registry here serves: a small working view,
 * written from this app's calls, that fills its shape up to the progress with a wavy surface.
 */
package me.itangqi.waveloadingview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class WaveLoadingView extends View {
    public enum ShapeType {
        CIRCLE
    }

    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mWavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private int mAmplitudeRatio;
    private int mProgressValue;

    public WaveLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(4);
        mBorderPaint.setColor(Color.GRAY);
        mWavePaint.setColor(Color.rgb(0x21, 0x96, 0xF3));
    }

    /**
     * CIRCLE, the only shape, is also the default.
     */
    public void setShapeType(ShapeType shapeType) {
        invalidate();
    }

    /**
     * 0 to 100: the height of the wave, in thousandths of the view's height.
     */
    public void setAmplitudeRatio(int amplitudeRatio) {
        mAmplitudeRatio = amplitudeRatio;
        invalidate();
    }

    /**
     * 0 to 100: how far up the shape is filled.
     */
    public void setProgressValue(int progressValue) {
        mProgressValue = progressValue;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth(), height = getHeight();
        float radius = Math.min(width, height) / 2 - 2;
        mPath.reset();
        mPath.addCircle(width / 2, height / 2, radius, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(mPath);
        if (mProgressValue > 0) {
            float level = height * (100 - mProgressValue) / 100f;
            float amplitude = height * mAmplitudeRatio / 1000f;
            mPath.reset();
            mPath.moveTo(0, height);
            for (int x = 0; x <= width; x += 4) {
                mPath.lineTo(x, level + amplitude * (float) Math.sin(2 * Math.PI * x / width));
            }
            mPath.lineTo(width, height);
            mPath.close();
            canvas.drawPath(mPath, mWavePaint);
        }
        canvas.restore();
        canvas.drawCircle(width / 2, height / 2, radius, mBorderPaint);
    }
}
