package com.ag.controls.normalview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ag.common.screen.ScreenUtils;
import com.ag.controls.R;

/**
 * 设置行：左侧图标和名称，右侧数值和箭头。箭头默认显示为“›”，可用 agRightImage 换成图片。
 */
public class NormalTextImageRightView extends LinearLayout {

    private TextView mTvRight;

    public NormalTextImageRightView(Context context) {
        super(context);
        init(context, null);
    }

    public NormalTextImageRightView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NormalTextImageRightView);
        int leftImage = a.getResourceId(R.styleable.NormalTextImageRightView_agLeftImage, 0);
        String leftText = a.getString(R.styleable.NormalTextImageRightView_agLeftText);
        String rightText = a.getString(R.styleable.NormalTextImageRightView_agRightText);
        int rightImage = a.getResourceId(R.styleable.NormalTextImageRightView_agRightImage, 0);
        int textColor = a.getColor(R.styleable.NormalTextImageRightView_agTextColor, RowViews.COLOR_TEXT);
        int rightTextColor = a.getColor(R.styleable.NormalTextImageRightView_agRightTextColor, RowViews.COLOR_VALUE);
        a.recycle();

        RowViews.setupRow(this);
        setClickable(true);
        RowViews.leftImage(this, leftImage);
        RowViews.leftText(this, leftText, textColor);
        mTvRight = RowViews.rightText(this, rightText, rightTextColor);

        TextView arrow = new TextView(context);
        arrow.setTextColor(RowViews.COLOR_VALUE);
        arrow.setPadding(ScreenUtils.dip2px(context, 8), 0, 0, 0);
        if (rightImage != 0) {
            arrow.setCompoundDrawablesWithIntrinsicBounds(0, 0, rightImage, 0);
        } else {
            arrow.setTextSize(20);
            arrow.setText("\u203A");
        }
        addView(arrow);
    }

    public void setRightValue(String value) {
        mTvRight.setText(value);
    }

    public String getRightValue() {
        return mTvRight.getText().toString();
    }
}
