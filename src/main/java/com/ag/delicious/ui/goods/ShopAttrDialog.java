/*
 * Bottom-sheet dialog for choosing a goods specification and a quantity before confirming. After
 * construction, onCreate inflates the layout, binds the views, styles the window and wires the
 * close, minus, plus and OK buttons. initData then fills in the picture, name and price. If the
 * goods has specifications, it also builds tappable tags whose selection updates the price and the
 * OK button's state. OK reports the chosen specification and count to the registered listener,
 * then closes the dialog.
 */
package com.ag.delicious.ui.goods;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ag.common.screen.ScreenUtils;
import com.ag.delicious.R;
import com.ag.delicious.model.goods.GoodsDetailRes;
import com.ag.delicious.model.goods.GoodsSpecRes;
import com.ag.delicious.utils.helper.ImageHelper;
import com.flyco.roundview.RoundTextView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * 点击选择商品规格的弹框(dialog_shop_attr.xml)
 */
public class ShopAttrDialog extends Dialog {

    private GoodsDetailRes mGoodsDetailRes;
    /**
     * Set only when a tag is selected, so it stays null for goods shown without specifications.
     */
    private GoodsSpecRes mGoodsSpecRes;
    private OnShopAttrListener mOnShopAttrListener;
    TagAdapter<GoodsSpecRes> mAdapter;
    /**
     * Quantity, kept between 1 and 99 by the minus and plus handlers. It is not reset by initData.
     */
    private int mCount = 1;
    /**
     * Kept for image loading, tag inflation and color lookups in initData.
     */
    private Context mContext;

    @BindView(R.id.layout_img)
    ImageView mLayoutImg;   //商品图片

    @BindView(R.id.layout_tv_title)
    TextView mLayoutTvTitle;    //Title

    @BindView(R.id.layout_tv_price)
    TextView mLayoutTvPrice;    //价格

    @BindView(R.id.layout_img_close)
    ImageView mLayoutImgClose;  //关闭按钮

    @BindView(R.id.layout_tv_attr_title)
    TextView mLayoutTvAttrTitle;    //规格文字

    @BindView(R.id.layout_flowLayout)
    TagFlowLayout mLayoutFlowLayout;    //规格FlowLayout

    @BindView(R.id.layout_tv_ok)
    RoundTextView mLayoutTvOk;  //确定文字

    @BindView(R.id.layout_tv_sub)
    RoundTextView mLayoutTvSub; //减号文字

    @BindView(R.id.layout_tv_count)
    RoundTextView mLayoutTvCount;   //数量文字

    @BindView(R.id.layout_tv_add)
    RoundTextView mLayoutTvAdd; //加号文字

    public ShopAttrDialog(Context context) {
        super(context, R.style.DialogBottomStyle);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_shop_attr);
        // The bound fields are null until this line runs. initData writes to them, so it must be
        // called only after the dialog has been created, for example after show().
        ButterKnife.bind(this);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        getWindow().setGravity(Gravity.BOTTOM);
        // Width MATCH_PARENT, bottom gravity and zero decor padding make the dialog span the full
        // screen width at the bottom edge.
        getWindow().getDecorView().setPadding(0, 0, 0, 0);

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);

        setCancelable(true);
        setCanceledOnTouchOutside(true);

        initDialog();
    }


    private void initDialog() {
        mLayoutImgClose.setOnClickListener(view -> dismiss());
        mLayoutTvSub.setOnClickListener(view -> {
            // At 1, minus does nothing, so the count never drops below 1.
            if (mCount <= 1) {
                return;
            }
            mCount--;
            mLayoutTvCount.setText(String.valueOf(mCount));
        });
        mLayoutTvAdd.setOnClickListener(v -> {
            // At 99, plus does nothing, so the count tops out at 99.
            if (mCount >= 99) {
                return;
            }
            mCount++;
            mLayoutTvCount.setText(String.valueOf(mCount));
        });
        mLayoutTvOk.setOnClickListener(v -> {
            // The dialog closes whether or not a listener is set. goodsSpecRes is null when no tag
            // was ever selected.
            if (mOnShopAttrListener != null) {
                mOnShopAttrListener.onResult(mGoodsSpecRes, mCount);
            }
            dismiss();
        });
    }

    public void initData(GoodsDetailRes goodsDetailRes) {
        // A null argument returns before any view changes, leaving the previous content in place.
        if (goodsDetailRes == null) {
            return;
        }
        mGoodsDetailRes = goodsDetailRes;
        String imageUrl = "";
        if (mGoodsDetailRes.getPics() != null && mGoodsDetailRes.getPics().size() > 0) {
            imageUrl = goodsDetailRes.getPics().get(0);
        }
        ImageHelper.loadImage(mContext, imageUrl, mLayoutImg);
        mLayoutTvTitle.setText(mGoodsDetailRes.getName());
        mLayoutTvPrice.setText(String.format("￥%s", mGoodsDetailRes.getPrice()));
        // No specifications means there is nothing to pick. The spec area is hidden, and OK is
        // enabled in the active color straight away.
        if (!mGoodsDetailRes.isHasSpecification() || mGoodsDetailRes.getSpecificationList() == null
                || mGoodsDetailRes.getSpecificationList().size() == 0) {
            mLayoutTvAttrTitle.setVisibility(View.GONE);
            mLayoutFlowLayout.setVisibility(View.GONE);

            mLayoutTvOk.setEnabled(true);
            mLayoutTvOk.getDelegate().setBackgroundColor(mContext.getResources().getColor(R.color.color_orange_red));
            return;
        }
        mAdapter = new TagAdapter<GoodsSpecRes>(mGoodsDetailRes.getSpecificationList()) {

            @Override
            public View getView(FlowLayout parent, int position, GoodsSpecRes specRes) {
                // Inflated with the flow layout as parent so layout params exist for the height
                // change, but not attached, because TagFlowLayout adds the returned view itself.
                TextView textView = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_flow_textview, mLayoutFlowLayout, false);
                textView.getLayoutParams().height = ScreenUtils.dip2px(mContext, 36);
                textView.setText(specRes.getName());
                return textView;
            }
        };
        mLayoutFlowLayout.setAdapter(mAdapter);
        mLayoutFlowLayout.setOnTagClickListener((view, position, parent) -> {
            // An empty selection means the tap cleared the choice. The price reverts to the goods'
            // own price and OK is disabled in the paler color. mGoodsSpecRes keeps the old spec,
            // but the disabled button stops OK from reporting it.
            if (mLayoutFlowLayout.getSelectedList() == null || mLayoutFlowLayout.getSelectedList().size() == 0) {
                mLayoutTvPrice.setText(String.format("￥%s", mGoodsDetailRes.getPrice()));
                mLayoutTvOk.setEnabled(false);
                mLayoutTvOk.getDelegate().setBackgroundColor(mContext.getResources().getColor(R.color.color_orange_red2));
            } else {
                // position is the tapped tag, which also becomes the selected spec. Its price
                // replaces the goods price in the header.
                mGoodsSpecRes = mAdapter.getItem(position);
                mLayoutTvPrice.setText(String.format("￥%s", mGoodsSpecRes.getPrice()));
                mLayoutTvOk.setEnabled(true);
                mLayoutTvOk.getDelegate().setBackgroundColor(mContext.getResources().getColor(R.color.color_orange_red));
            }
            return false;
        });
    }

    // region 设置选中监听

    public void setOnShopAttrListener(OnShopAttrListener shopAttrListener) {
        mOnShopAttrListener = shopAttrListener;
    }

    /**
     * Receives the chosen spec, possibly null, and a count from 1 to 99.
     */
    public interface OnShopAttrListener {
        void onResult(GoodsSpecRes goodsSpecRes, int count);
    }
    //endregion
}
