package com.ag.controls.normalview;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.content.res.AppCompatResources;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ag.common.screen.ScreenUtils;
import com.ag.controls.R;

/**
 * 标题栏：左侧返回图片，中间标题，右侧文字或图片（各自可设置点击事件）
 */
public class NormalTitleView extends RelativeLayout {

    private ImageView mImgLeft;
    private TextView mTvTitle;
    private TextView mTvRight;
    private ImageView mImgRight;

    public NormalTitleView(Context context) {
        super(context);
        init(context, null);
    }

    public NormalTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NormalTitleView);
        String title = a.getString(R.styleable.NormalTitleView_agTitleText);
        int leftImage = a.getResourceId(R.styleable.NormalTitleView_agLeftImage, 0);
        String rightText = a.getString(R.styleable.NormalTitleView_agRightText);
        int rightImage = a.getResourceId(R.styleable.NormalTitleView_agRightImage, 0);
        int textColor = a.getColor(R.styleable.NormalTitleView_agTextColor, 0xFF333333);
        a.recycle();

        setMinimumHeight(dp(48));
        int padding = dp(12);

        mImgLeft = new ImageView(context);
        mImgLeft.setPadding(padding, padding, padding, padding);
        mImgLeft.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        if (leftImage != 0) {
            mImgLeft.setImageResource(leftImage);
        } else {
            mImgLeft.setImageDrawable(AppCompatResources.getDrawable(context, android.support.v7.appcompat.R.drawable.abc_ic_ab_back_material));
            mImgLeft.setColorFilter(textColor);
        }
        LayoutParams lpLeft = new LayoutParams(dp(48), ViewGroup.LayoutParams.MATCH_PARENT);
        lpLeft.addRule(ALIGN_PARENT_LEFT);
        lpLeft.addRule(CENTER_VERTICAL);
        addView(mImgLeft, lpLeft);

        mTvTitle = new TextView(context);
        mTvTitle.setTextSize(18);
        mTvTitle.setTextColor(textColor);
        mTvTitle.setSingleLine(true);
        mTvTitle.setEllipsize(TextUtils.TruncateAt.END);
        mTvTitle.setGravity(Gravity.CENTER);
        mTvTitle.setText(title);
        LayoutParams lpTitle = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lpTitle.addRule(CENTER_IN_PARENT);
        lpTitle.leftMargin = dp(56);
        lpTitle.rightMargin = dp(56);
        addView(mTvTitle, lpTitle);

        mTvRight = new TextView(context);
        mTvRight.setTextSize(15);
        mTvRight.setTextColor(textColor);
        mTvRight.setGravity(Gravity.CENTER);
        mTvRight.setPadding(padding, 0, padding, 0);
        LayoutParams lpRight = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lpRight.addRule(ALIGN_PARENT_RIGHT);
        lpRight.addRule(CENTER_VERTICAL);
        addView(mTvRight, lpRight);

        mImgRight = new ImageView(context);
        mImgRight.setPadding(padding, padding, padding, padding);
        mImgRight.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        LayoutParams lpRightImg = new LayoutParams(dp(48), ViewGroup.LayoutParams.MATCH_PARENT);
        lpRightImg.addRule(ALIGN_PARENT_RIGHT);
        lpRightImg.addRule(CENTER_VERTICAL);
        addView(mImgRight, lpRightImg);

        setRightText(rightText);
        if (rightImage != 0) {
            mImgRight.setImageResource(rightImage);
            mImgRight.setVisibility(VISIBLE);
        } else {
            mImgRight.setVisibility(GONE);
        }
    }

    private int dp(float dp) {
        return ScreenUtils.dip2px(getContext(), dp);
    }

    public void setTitleName(String title) {
        mTvTitle.setText(title);
    }

    public void setLeftImageClick(View.OnClickListener listener) {
        mImgLeft.setOnClickListener(listener);
    }

    /**
     * 显示右侧图片（隐藏右侧文字）
     */
    public void setRightImage(int resId, View.OnClickListener listener) {
        mImgRight.setImageResource(resId);
        mImgRight.setVisibility(VISIBLE);
        mImgRight.setOnClickListener(listener);
        mTvRight.setVisibility(GONE);
    }

    /**
     * 右侧文字，为空时隐藏
     */
    public void setRightText(String text) {
        mTvRight.setText(text);
        mTvRight.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
        if (!TextUtils.isEmpty(text)) {
            mImgRight.setVisibility(GONE);
        }
    }

    public void setRightText(String text, View.OnClickListener listener) {
        setRightText(text);
        setRightTextClick(listener);
    }

    public void setRightTextClick(View.OnClickListener listener) {
        mTvRight.setOnClickListener(listener);
    }
}
