// Stand-in for FlycoRoundView (com.flyco.roundview, not served by any registry): sets the solid
// colour, corner radius and stroke colour of a view's shape background. A shape (GradientDrawable)
// background from the layout is kept and changed; any other background is replaced by a new shape.
package com.flyco.roundview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.ag.common.screen.ScreenUtils;

/**
 * 圆角背景设置
 */
public class RoundViewDelegate {
    private final View mView;
    private final Context mContext;
    /** Stroke width used when a stroke colour is set, 1dp. */
    private final int mStrokeWidth;

    public RoundViewDelegate(View view, Context context) {
        mView = view;
        mContext = context;
        mStrokeWidth = ScreenUtils.dip2px(context, 1);
    }

    /**
     * 背景色
     */
    public void setBackgroundColor(int backgroundColor) {
        getShape().setColor(backgroundColor);
    }

    /**
     * 圆角半径（dp）
     */
    public void setCornerRadius(int cornerRadius) {
        getShape().setCornerRadius(ScreenUtils.dip2px(mContext, cornerRadius));
    }

    /**
     * 边框颜色
     */
    public void setStrokeColor(int strokeColor) {
        getShape().setStroke(mStrokeWidth, strokeColor);
    }

    private GradientDrawable getShape() {
        Drawable background = mView.getBackground();
        if (background instanceof GradientDrawable) {
            // mutate() keeps the change to this view only; the drawable itself is returned.
            return (GradientDrawable) background.mutate();
        }
        GradientDrawable shape = new GradientDrawable();
        mView.setBackground(shape);
        return shape;
    }
}
