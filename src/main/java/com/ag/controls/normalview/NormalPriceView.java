package com.ag.controls.normalview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ag.controls.R;

/**
 * 名称与金额行：左侧名称，右侧已格式化的金额文字
 */
public class NormalPriceView extends LinearLayout {

    private TextView mTvPrice;

    public NormalPriceView(Context context) {
        super(context);
        init(context, null);
    }

    public NormalPriceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NormalPriceView);
        String leftText = a.getString(R.styleable.NormalPriceView_agLeftText);
        String rightText = a.getString(R.styleable.NormalPriceView_agRightText);
        int textColor = a.getColor(R.styleable.NormalPriceView_agTextColor, RowViews.COLOR_TEXT);
        int priceColor = a.getColor(R.styleable.NormalPriceView_agRightTextColor, RowViews.COLOR_TEXT);
        a.recycle();

        RowViews.setupRow(this);
        RowViews.leftText(this, leftText, textColor);
        mTvPrice = RowViews.rightText(this, rightText, priceColor);
    }

    public void setPriceValue(String value) {
        mTvPrice.setText(value);
    }
}
