/*
 * A goods search screen. The type passed to showActivity picks the hint text and goes into every
 * request. Results show in a grid under a sort bar with total, count and price controls. A tap on
 * one of them reaches setOnDoubleClickListener, which maps it to a GoodsOrderBy. setOrderByView
 * then stores the order, recolors the labels and reloads from the first page. requestListData
 * sends the keyword, type, order and pager. mGoodsOrderBy drives both the highlighted label and
 * the order sent to the server.
 */
package com.ag.delicious.ui.index.search;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ag.common.helper.BundleHelper;
import com.ag.common.other.AGActivity;
import com.ag.common.screen.ScreenUtils;
import com.ag.controls.common.adapter.BaseAdapterHelper;
import com.ag.controls.common.adapter.QuickAdapter;
import com.ag.controls.pullrefreshview.PullToRefreshBase;
import com.ag.controls.pullrefreshview.PullToRefreshGridView;
import com.ag.delicious.R;
import com.ag.delicious.http.ServiceFactory;
import com.ag.delicious.model.goods.GoodsOrderBy;
import com.ag.delicious.model.goods.GoodsRes;
import com.ag.delicious.model.goods.GoodsSearchReq;
import com.ag.delicious.ui.goods.GoodsDetailActivity;
import com.ag.delicious.utils.ParamConfig;
import com.ag.delicious.utils.helper.ImageHelper;
import com.ag.delicious.widgets.NormalNullDataView;
import com.ag.http.subscribers.ProgressSubscriber;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.Locale;

public class SearchGoodsActivity extends BaseSearchActivity<GoodsRes, GridView> {

    PullToRefreshGridView layoutListview;
    NormalNullDataView layoutNullDataView;
    TextView layout_tv_total;
    TextView layout_tv_count;
    LinearLayout layout_price;
    TextView layout_tv_price;
    ImageView layout_img_arrow;

    /**
     * Defaults to 1, the same default used when reading the extra, so both paths give the first
     * hint text.
     */
    private int mType = 1;
    /**
     * Starts as Total, which matches the total label being colored red at the end of initPageView.
     */
    private GoodsOrderBy mGoodsOrderBy = GoodsOrderBy.Total;

    public static void showActivity(Activity activity, int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("Key_Params", type);
        AGActivity.showActivityForResult(activity, SearchGoodsActivity.class, 1, "Key_Bundle", bundle);
    }

    @Override
    protected void initPageView() {
        super.initPageView();

        // Any type other than 1 selects the second hint text.
        mType = BundleHelper.getBundleInt(getIntent(), "Key_Params", 1);
        mLayoutSearch.setSearchHintText(mType == 1 ? "搜索商品" : "搜索厨具");

        // The stub holds the grid, the empty view and the sort bar, so every view below is looked
        // up in the inflated layout.
        mLayoutViewStub.setLayoutResource(R.layout.layout_search_goods);
        View inflate = mLayoutViewStub.inflate();

        layoutListview = inflate.findViewById(R.id.layout_listView);
        layoutNullDataView = inflate.findViewById(R.id.layout_null_data_view);
        layout_tv_total = inflate.findViewById(R.id.layout_tv_total);
        layout_tv_count = inflate.findViewById(R.id.layout_tv_count);
        layout_price = inflate.findViewById(R.id.layout_price);
        layout_tv_price = inflate.findViewById(R.id.layout_tv_price);
        layout_img_arrow = inflate.findViewById(R.id.layout_img_arrow);
        setPullRefreshView(layoutListview, layoutNullDataView);
        initGridView(12, 2, ParamConfig.Page_Size_20, PullToRefreshBase.Mode.BOTH);
        setGridViewPadding(ScreenUtils.dip2px(mContext, 12));

        mAdapter = new QuickAdapter<GoodsRes>(mContext, R.layout.item_shop_search) {
            @Override
            protected void convert(BaseAdapterHelper helper, GoodsRes item) {
                ImageHelper.loadImage(SearchGoodsActivity.this.mContext, item.getPic(), helper.getView(R.id.item_img));
                helper.setText(R.id.item_tv_title, item.getName());
                // %s formats the sales value through its string form, whatever its numeric type.
                helper.setText(R.id.item_tv_count, String.format("已售%s", item.getTotalSale()));
                // Locale.CHINA fixes a point as the decimal separator with two decimals. For
                // example, 12.5 shows as ￥12.50.
                helper.setText(R.id.item_tv_price, String.format(Locale.CHINA, "￥%.2f", item.getPrice()));
            }
        };

        setListViewAdapter(mAdapter, false, (parent, view, position, id) -> {
            GoodsDetailActivity.showActivity(this, mAdapter.getItem(position).getSid());
        });


        // Computed once, outside the adapter, and captured by the lambda, so every item image gets
        // the same height. The image height is this value plus 30dp.
        int itemHeight = ScreenUtils.getItemHeight(mContext, ScreenUtils.dip2px(mContext, 12 * 3), 2, 1, 1);
        int imageHeight = itemHeight + ScreenUtils.dip2px(mContext, 30);

        // Runs for each item view. It applies AutoUtils scaling, then changes the image's existing
        // layout params in place to the shared height.
        mAdapter.setiAutoView(view -> {
            AutoUtils.auto(view);
            ImageView itemImg = view.findViewById(R.id.item_img);
            ViewGroup.LayoutParams layoutParams = itemImg.getLayoutParams();
            layoutParams.height = imageHeight;
        });

        layout_tv_total.setTextColor(getResources().getColor(R.color.color_red));
    }

    @Override
    protected void initPageViewListener() {
        super.initPageViewListener();
        // All three sort controls share mDoubleClickListener, so their taps all end in
        // setOnDoubleClickListener below.
        layout_tv_total.setOnClickListener(mDoubleClickListener);
        layout_tv_count.setOnClickListener(mDoubleClickListener);
        layout_price.setOnClickListener(mDoubleClickListener);

    }

    @Override
    protected void process(Bundle savedInstanceState) {
        super.process(savedInstanceState);
    }

    @Override
    public void requestListData() {
        GoodsSearchReq req = new GoodsSearchReq();
        req.setKeyWord(mSearchContent);
        req.setType(mType);
        req.setOrderBy(mGoodsOrderBy.getType());
        req.setPagerIn(getDataPager());
        ServiceFactory.getInstance().getRxGoodsHttp()
                .searchGoods(req, new ProgressSubscriber<>(list -> loadDataList(list), getErrorListener(), null));
    }

    @Override
    protected void setOnDoubleClickListener(View v) {
        super.setOnDoubleClickListener(v);
        switch (v.getId()) {
            case R.id.layout_tv_total:
                // Total and count both show arrow_3. Only the price sort uses the two other arrow
                // images.
                layout_img_arrow.setImageResource(R.mipmap.arrow_3);
                setOrderByView(GoodsOrderBy.Total);
                break;
            case R.id.layout_tv_count:
                layout_img_arrow.setImageResource(R.mipmap.arrow_3);
                setOrderByView(GoodsOrderBy.Count);
                break;
            case R.id.layout_price:
                // The arrow is chosen from the order before the switch. From Total, the first
                // price tap sets PriceAsc with arrow_2, the second sets PriceDesc with arrow_1,
                // and the third goes back to PriceAsc with arrow_2.
                if (mGoodsOrderBy == GoodsOrderBy.PriceAsc) {
                    layout_img_arrow.setImageResource(R.mipmap.arrow_1);
                } else {
                    layout_img_arrow.setImageResource(R.mipmap.arrow_2);
                }
                setOrderByView(mGoodsOrderBy == GoodsOrderBy.PriceAsc ? GoodsOrderBy.PriceDesc : GoodsOrderBy.PriceAsc);
                break;
        }
    }

    private void setOrderByView(GoodsOrderBy goodsOrderBy) {
        // A repeat tap on total or count returns here without reloading. A price tap always
        // passes, because it always flips to the other price order.
        if (mGoodsOrderBy == goodsOrderBy) return;
        mGoodsOrderBy = goodsOrderBy;

        // All three labels are reset to black first, so exactly one ends red. layout_tv_price is
        // the label inside the price control.
        layout_tv_total.setTextColor(getResources().getColor(R.color.color_black));
        layout_tv_count.setTextColor(getResources().getColor(R.color.color_black));
        layout_tv_price.setTextColor(getResources().getColor(R.color.color_black));
        if (mGoodsOrderBy == GoodsOrderBy.Total) {
            layout_tv_total.setTextColor(getResources().getColor(R.color.color_red));
        } else if (mGoodsOrderBy == GoodsOrderBy.Count) {
            layout_tv_count.setTextColor(getResources().getColor(R.color.color_red));
        } else {
            layout_tv_price.setTextColor(getResources().getColor(R.color.color_red));
        }
        // Reloads from the first page, so requestListData sends the new mGoodsOrderBy.
        loadFirstData();
    }

}
