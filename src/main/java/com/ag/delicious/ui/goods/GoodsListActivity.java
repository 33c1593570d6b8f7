/*
 * Shows a paged, pull-to-refresh grid of goods, chosen by the sid, type and title passed in
 * through showActivity. initPageView reads those parameters back from the intent and builds the
 * grid and the item adapter. requestListData then fetches pages, sending the stored sid and type
 * with the current pager state and handing results to loadDataList. A tap on a tile opens the
 * goods detail screen for that item's sid.
 */
package com.ag.delicious.ui.goods;

import android.app.Activity;
import android.os.Bundle;
import android.widget.GridView;
import android.widget.ImageView;

import butterknife.BindView;

import com.ag.common.helper.BundleHelper;
import com.ag.common.other.AGActivity;
import com.ag.common.screen.ScreenUtils;
import com.ag.controls.common.adapter.BaseAdapterHelper;
import com.ag.controls.common.adapter.QuickAdapter;
import com.ag.controls.pullrefreshview.PullToRefreshBase;
import com.ag.controls.pullrefreshview.PullToRefreshGridView;
import com.ag.delicious.R;
import com.ag.delicious.http.ServiceFactory;
import com.ag.delicious.model.goods.GoodsListParams;
import com.ag.delicious.model.goods.GoodsListReq;
import com.ag.delicious.model.goods.GoodsRes;
import com.ag.delicious.ui.common.BaseListRefreshActivity;
import com.ag.delicious.utils.ParamConfig;
import com.ag.delicious.utils.helper.ImageHelper;
import com.ag.delicious.widgets.NormalNullDataView;
import com.ag.http.subscribers.ProgressSubscriber;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.Locale;

/**
 * 商品列表
 */
public class GoodsListActivity extends BaseListRefreshActivity<GoodsRes, GridView> {

    /**
     * Read from the intent in initPageView; requestListData depends on it for the request's sid
     * and type.
     */
    private GoodsListParams mListParams;

    @BindView(R.id.layout_listView)
    PullToRefreshGridView layoutListview;

    @BindView(R.id.layout_null_data_view)
    NormalNullDataView layoutNullDataView;

    @Override
    protected int initPageLayoutID() {
        return R.layout.activity_shop_list;
    }

    @Override
    protected void initPageViewListener() {

    }

    @Override
    protected void process(Bundle savedInstanceState) {

    }

    /**
     * Wraps params in a Bundle under "Key_Object", then starts the activity for a result with
     * request code 1 under "Key_Bundle". initPageView reads the same "Key_Object" key back, so the
     * two keys must stay in step.
     */
    public static void showActivity(Activity target, GoodsListParams params) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("Key_Object", params);
        AGActivity.showActivityForResult(target, GoodsListActivity.class, 1, "Key_Bundle", bundle);
    }

    @Override
    protected void initPageView() {
        mListParams = BundleHelper.getBundleParcelable(getIntent(), "Key_Object", this.getClass());
        // Without parameters there is nothing to query, so the page closes and skips all grid
        // setup.
        if (mListParams == null) {
            backActivity();
            return;
        }

        this.mNormalTitleView.setTitleName(mListParams.getTitle());
        setPullRefreshView(layoutListview, layoutNullDataView);

        // Sets the grid up with the values shown, the shared page size and refresh mode BOTH.
        initGridView(12, 2, ParamConfig.Page_Size_20, PullToRefreshBase.Mode.BOTH);
        setGridViewPadding(ScreenUtils.dip2px(mContext, 12));

        mAdapter = new QuickAdapter<GoodsRes>(mContext, R.layout.item_shop) {
            @Override
            protected void convert(BaseAdapterHelper helper, GoodsRes item) {
                ImageHelper.loadImage(mContext, item.getPic(), helper.getView(R.id.item_img));
                helper.setText(R.id.item_tv_title, item.getName());
                // Locale.CHINA pins the decimal point and %.2f rounds to two places, so a price of
                // 12.5 shows as "￥12.50".
                helper.setText(R.id.item_tv_price, String.format(Locale.CHINA, "￥%.2f", item.getPrice()));
            }
        };
        // Computed once, outside the callback, so every item view reuses the same pixel height. It
        // is ScreenUtils.getItemHeight, given 36dp and 2, 1, 1, plus a fixed 30dp.
        int itemImgHeight = ScreenUtils.getItemHeight(mContext, ScreenUtils.dip2px(mContext, 36), 2, 1, 1) + ScreenUtils.dip2px(mContext, 30);
        mAdapter.setiAutoView(view -> {
            AutoUtils.auto(view);
            ImageView imageView = view.findViewById(R.id.item_img);
            // Written after AutoUtils.auto(view), so this computed height is the last value set on
            // the image's layout params.
            imageView.getLayoutParams().height = itemImgHeight;
        });
        //item点击事件
        setListViewAdapter(mAdapter, (parent, view, position, id) -> GoodsDetailActivity.showActivity(this, mAdapter.getItem(position).getSid()));

    }

    /**
     * Each call sends the pager state from getDataPager, so the page fetched follows the base
     * class's paging. Successful results go to loadDataList, and failures go to the listener from
     * getErrorListener.
     */
    @Override
    public void requestListData() {
        GoodsListReq req = new GoodsListReq();
        req.setSid(mListParams.getSid());
        req.setType(mListParams.getType());
        req.setPagerIn(getDataPager());
        ServiceFactory.getInstance().getRxGoodsHttp()
                .getGoodsList(req, new ProgressSubscriber<>(this::loadDataList, getErrorListener(), null));

    }


}
