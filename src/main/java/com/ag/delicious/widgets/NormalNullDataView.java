/*
 * Provides an empty-state panel that inflates its own image, title and optional button into this
 * RelativeLayout. The image and title come from XML attributes when it is built from a layout, or
 * are changed later through the public setters. The panel starts hidden, and callers toggle it
 * with showNullDataView and hideNullDataView.
 */
package com.ag.delicious.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ag.common.listener.NoDoubleClickListener;
import com.ag.delicious.R;

/**
 * 作用：全局统一的空数据加载界面
 */

public class NormalNullDataView extends RelativeLayout {
    private Context mContext;
    //图片
    private Drawable mNullDataImage;
    //标题
    private String mNullDataTitle;

    private RelativeLayout layout_null_data_view_root;
    private ImageView layout_img_no_data;
    private TextView layout_tv_no_data;
    private Button layout_btn_no_data;

    public NormalNullDataView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public NormalNullDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public NormalNullDataView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    /**
     * Every constructor comes here; with no attributes, as from the one-argument constructor, both
     * values stay null and the layout's own image and text are kept.
     */
    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        mContext = context;
        // Load attributes
        final TypedArray a = mContext.obtainStyledAttributes(attrs, R.styleable.NormalNullDataView, defStyleAttr, 0);
        mNullDataImage = a.getDrawable(R.styleable.NormalNullDataView_nullDataImage);
        mNullDataTitle = a.getString(R.styleable.NormalNullDataView_nullDataTitle);
        // The TypedArray is recycled once both values are read, as the framework requires.
        a.recycle();

        // Inflates with this view as the parent, so the layout's views become its children and
        // findViewById can reach them.
        LayoutInflater.from(mContext).inflate(R.layout.layout_normal_null_data_view, this);

        initView();

    }

    private void initView() {
        layout_null_data_view_root = findViewById(R.id.layout_null_data_view_root);

        layout_img_no_data = findViewById(R.id.layout_img_no_data);
        layout_tv_no_data = findViewById(R.id.layout_tv_no_data);
        layout_btn_no_data = findViewById(R.id.layout_btn_no_data);

        if(mNullDataImage!=null){
            layout_img_no_data.setImageDrawable(mNullDataImage);
        }
        if(!TextUtils.isEmpty(mNullDataTitle)){
            layout_tv_no_data.setText(mNullDataTitle);
        }

        // Hidden from the start, so the empty state appears only when a caller asks for it.
        hideNullDataView();
    }



    /*************************************外部调用方法********************************************/
    //设置界面数据
    public void setNullViewData(String mNullDataTitle,int mNullDataImage){
        // The image is always replaced, but an empty title is ignored, so the old text stays.
        setNullDataImage(mNullDataImage);
        setNullDataTitle(mNullDataTitle);
    }
    //设置文字
    public void setNullDataTitle(String mNullDataTitle){
        if(!TextUtils.isEmpty(mNullDataTitle))
        layout_tv_no_data.setText(mNullDataTitle);
    }

    //设置图片
    public void setNullDataImage(int resId){
        layout_img_no_data.setImageResource(resId);
    }

    //设置按钮点击监听
    public void setNullDataButton(String text,final View.OnClickListener clickListener){
        // The button is shown only when both text and listener are given; otherwise the call
        // leaves its visibility, text and listener unchanged. The listener is wrapped in a
        // NoDoubleClickListener rather than set directly.
        if (!TextUtils.isEmpty(text) && clickListener!=null){
            layout_btn_no_data.setVisibility(VISIBLE);
            layout_btn_no_data.setText(text);
            layout_btn_no_data.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    clickListener.onClick(v);
                }
            });
        }else {
            return;
        }
    }

    //设置文本对其方式
    public void setNullDataTitleGravity(int gravity){
        layout_tv_no_data.setGravity(gravity);
    }

    public void hideNullDataButton(){
        layout_btn_no_data.setVisibility(GONE);
    }

    public void showNullDataButton(){
        layout_btn_no_data.setVisibility(VISIBLE);
    }

    public void showNullDataView(){
        // Toggles the root of the inflated layout, not this view itself, so the container keeps
        // its own visibility.
        layout_null_data_view_root.setVisibility(VISIBLE);
    }

    public void hideNullDataView(){
        layout_null_data_view_root.setVisibility(GONE);
    }
}
