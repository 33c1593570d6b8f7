// Stand-in for SimpleRatingBar (com.iarcuschin.simpleratingbar, not served by any registry): five
// star outlines, filled up to the rating (fractions fill part of a star). A tap or drag sets the
// rating in whole stars, from 1 to 5.
package com.iarcuschin.simpleratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.ag.common.screen.ScreenUtils;

/**
 * 星级评分控件
 */
public class SimpleRatingBar extends View {
    private static final int NUMBER_OF_STARS = 5;
    private static final int STAR_COLOR = 0xFFFFA000;

    private float mRating;
    private float mStarBorderWidth;
    private final int mStarSize;
    private final int mStarsSeparation;
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mStarPath = new Path();

    public SimpleRatingBar(Context context) {
        this(context, null);
    }

    /**
     * The layout's attributes reach only View: this stub reads none of the library's srb_
     * attributes (star count, star size, colours, step size), unlike SimpleRatingBar, which styles
     * the bar from them, so here the bar always has five 16dp stars in one fixed colour.
     */
    public SimpleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mStarSize = ScreenUtils.dip2px(context, 16);
        mStarsSeparation = ScreenUtils.dip2px(context, 4);
        mStarBorderWidth = getResources().getDisplayMetrics().density;
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeJoin(Paint.Join.ROUND);
        mBorderPaint.setColor(STAR_COLOR);
        mFillPaint.setStyle(Paint.Style.FILL);
        mFillPaint.setColor(STAR_COLOR);
    }

    public float getRating() {
        return mRating;
    }

    /**
     * 设置评分，限定在 0 到 5 之间
     */
    public void setRating(float rating) {
        mRating = Math.max(0, Math.min(NUMBER_OF_STARS, rating));
        invalidate();
    }

    /**
     * 星星边框宽度（px）
     */
    public void setStarBorderWidth(float starBorderWidth) {
        mStarBorderWidth = starBorderWidth;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getPaddingLeft() + getPaddingRight() + NUMBER_OF_STARS * mStarSize
                + (NUMBER_OF_STARS - 1) * mStarsSeparation;
        int height = getPaddingTop() + getPaddingBottom() + mStarSize;
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    /** Star edge in px for the current size. */
    private float getStarSize() {
        float byWidth = (getWidth() - getPaddingLeft() - getPaddingRight()
                - (NUMBER_OF_STARS - 1) * mStarsSeparation) / (float) NUMBER_OF_STARS;
        float byHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        return Math.max(0, Math.min(byWidth, byHeight));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = getStarSize();
        if (size <= 0) {
            return;
        }
        mBorderPaint.setStrokeWidth(mStarBorderWidth);
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2;
        for (int i = 0; i < NUMBER_OF_STARS; i++) {
            float left = getPaddingLeft() + i * (size + mStarsSeparation);
            buildStar(left, top, size);
            float fill = Math.max(0, Math.min(1, mRating - i));
            if (fill > 0) {
                canvas.save();
                canvas.clipRect(left, top, left + size * fill, top + size);
                canvas.drawPath(mStarPath, mFillPaint);
                canvas.restore();
            }
            canvas.drawPath(mStarPath, mBorderPaint);
        }
    }

    /** Five-pointed star inside the square at (left, top). */
    private void buildStar(float left, float top, float size) {
        mStarPath.reset();
        float cx = left + size / 2;
        float cy = top + size / 2;
        float outer = size / 2 - mStarBorderWidth / 2;
        float inner = outer * 0.4f;
        for (int k = 0; k < 10; k++) {
            double angle = Math.PI / 5 * k - Math.PI / 2;
            float radius = k % 2 == 0 ? outer : inner;
            float x = cx + (float) (radius * Math.cos(angle));
            float y = cy + (float) (radius * Math.sin(angle));
            if (k == 0) {
                mStarPath.moveTo(x, y);
            } else {
                mStarPath.lineTo(x, y);
            }
        }
        mStarPath.close();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                setRatingAt(event.getX());
                return true;
            case MotionEvent.ACTION_UP:
                setRatingAt(event.getX());
                performClick();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void setRatingAt(float x) {
        float size = getStarSize();
        if (size <= 0) {
            return;
        }
        // A touch always sets a whole star here, by the column the finger is in, where the library
        // rounds the touched rating to its configurable srb_stepSize.
        int star = (int) ((x - getPaddingLeft()) / (size + mStarsSeparation)) + 1;
        setRating(Math.max(1, Math.min(NUMBER_OF_STARS, star)));
    }
}
