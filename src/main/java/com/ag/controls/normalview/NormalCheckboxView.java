package com.ag.controls.normalview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ag.common.screen.ScreenUtils;
import com.ag.controls.R;

/**
 * 可勾选的行：左侧图标和名称，右侧数值文字和勾选图片。
 * 点击整行先切换勾选状态，再回调 setCheckedClickListener 设置的监听。
 */
public class NormalCheckboxView extends LinearLayout {

    private TextView mTvRight;
    private ImageView mImgCheck;
    private int mCheckedImage;
    private int mUnCheckedImage;
    private boolean mChecked;
    private OnClickListener mCheckedClickListener;

    public NormalCheckboxView(Context context) {
        super(context);
        init(context, null);
    }

    public NormalCheckboxView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NormalCheckboxView);
        int leftImage = a.getResourceId(R.styleable.NormalCheckboxView_agLeftImage, 0);
        String leftText = a.getString(R.styleable.NormalCheckboxView_agLeftText);
        String rightText = a.getString(R.styleable.NormalCheckboxView_agRightText);
        mChecked = a.getBoolean(R.styleable.NormalCheckboxView_agChecked, false);
        mCheckedImage = a.getResourceId(R.styleable.NormalCheckboxView_agCheckedImage, android.R.drawable.checkbox_on_background);
        mUnCheckedImage = a.getResourceId(R.styleable.NormalCheckboxView_agUnCheckedImage, android.R.drawable.checkbox_off_background);
        int textColor = a.getColor(R.styleable.NormalCheckboxView_agTextColor, RowViews.COLOR_TEXT);
        int rightTextColor = a.getColor(R.styleable.NormalCheckboxView_agRightTextColor, RowViews.COLOR_VALUE);
        a.recycle();

        RowViews.setupRow(this);
        RowViews.leftImage(this, leftImage);
        RowViews.leftText(this, leftText, textColor);
        mTvRight = RowViews.rightText(this, rightText, rightTextColor);

        mImgCheck = new ImageView(context);
        LayoutParams lp = new LayoutParams(ScreenUtils.dip2px(context, 22), ScreenUtils.dip2px(context, 22));
        lp.leftMargin = ScreenUtils.dip2px(context, 10);
        addView(mImgCheck, lp);
        refreshCheckImage();

        setClickable(true);
        super.setOnClickListener(v -> {
            setChecked(!mChecked);
            if (mCheckedClickListener != null) {
                mCheckedClickListener.onClick(this);
            }
        });
    }

    public boolean isChecked() {
        return mChecked;
    }

    public void setChecked(boolean checked) {
        setChecked(checked, false);
    }

    /**
     * @param notify 为 true 时同时回调 setCheckedClickListener 设置的监听
     */
    public void setChecked(boolean checked, boolean notify) {
        mChecked = checked;
        refreshCheckImage();
        if (notify && mCheckedClickListener != null) {
            mCheckedClickListener.onClick(this);
        }
    }

    /**
     * 点击回调，回调时勾选状态已切换
     */
    public void setCheckedClickListener(View.OnClickListener listener) {
        mCheckedClickListener = listener;
    }

    public void setRightValue(String value) {
        mTvRight.setText(value);
    }

    private void refreshCheckImage() {
        mImgCheck.setImageResource(mChecked ? mCheckedImage : mUnCheckedImage);
    }
}
