/*
 * Shows the kitchenware tab: a location header, a search entry, a grid of kitchenware categories
 * and a grid of recommended goods, all inside a pull-to-refresh scroll view. process starts a
 * refresh after a short delay. Pulling down runs initClassList, which loads the categories and
 * then calls initWareList whether that request succeeds or fails. initWareList loads the goods and
 * ends the refresh state. The location text is set during setup and again on each
 * RefreshLocationEvent, with event-bus registration tied to onResume and onDestroy.
 */
package com.ag.delicious.ui.index.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.ag.common.other.StringUtils;
import com.ag.common.screen.ScreenUtils;
import com.ag.controls.common.adapter.BaseAdapterHelper;
import com.ag.controls.common.adapter.QuickAdapter;
import com.ag.controls.pullrefreshview.PullToRefreshBase;
import com.ag.controls.pullrefreshview.PullToRefreshScrollView;
import com.ag.delicious.R;
import com.ag.delicious.http.ServiceFactory;
import com.ag.delicious.model.common.DataPager;
import com.ag.delicious.model.event.RefreshLocationEvent;
import com.ag.delicious.model.goods.GoodsListParams;
import com.ag.delicious.model.goods.GoodsListReq;
import com.ag.delicious.model.goods.GoodsRes;
import com.ag.delicious.model.goods.GoodsTypeReq;
import com.ag.delicious.model.goods.GoodsTypeRes;
import com.ag.delicious.ui.common.BaseFragment;
import com.ag.delicious.ui.goods.GoodsDetailActivity;
import com.ag.delicious.ui.goods.GoodsListActivity;
import com.ag.delicious.ui.index.MainActivity;
import com.ag.delicious.ui.index.search.SearchGoodsActivity;
import com.ag.delicious.utils.MyApplication;
import com.ag.delicious.utils.ParamConfig;
import com.ag.delicious.utils.helper.ImageHelper;
import com.ag.delicious.utils.helper.ViewAdapterHelper;
import com.ag.http.subscribers.ProgressSubscriber;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @description 厨具
 */
public class KitchenWareFragment extends BaseFragment {
    @BindView(R.id.layout_img_head)
    ImageView mLayoutImgHead;
    @BindView(R.id.layout_tv_location)
    TextView mLayoutTvLocation;
    @BindView(R.id.layout_location)
    LinearLayout mLayoutLocation;
    @BindView(R.id.layout_img_scan)
    ImageView mLayoutImgScan;
    @BindView(R.id.layout_search)
    LinearLayout mLayoutSearch;
    @BindView(R.id.layout_scrollView)
    PullToRefreshScrollView mLayoutScrollView;

    /**
     * These three views are not bound by annotation; initPageView takes the scroll view from the
     * pull-to-refresh wrapper and the grids from a separately inflated layout.
     */
    ScrollView layoutScrollView;
    GridView mLayoutGridView;
    GridView mLayoutGridView2;

    QuickAdapter<GoodsTypeRes> mMenuAdapter;
    QuickAdapter<GoodsRes> mAdapter;

    /**
     * A paging cursor passed to DataPager. This class only ever assigns 0, so each goods load
     * clears the list before adding the new items.
     */
    private long mLastId;

    @Override
    protected int initPageLayoutId() {
        return R.layout.fragment_kitchen_ware;
    }

    @Override
    protected void initPageView(View view) {
        layoutScrollView = mLayoutScrollView.getRefreshableView();

        // The content is inflated without a parent and then added as the scroll view's child, so
        // the root's XML layout_ attributes are not applied.
        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.layout_kitchen_ware, null);
        mLayoutGridView = linearLayout.findViewById(R.id.layout_gridView);
        mLayoutGridView2 = linearLayout.findViewById(R.id.layout_gridView2);
        layoutScrollView.addView(linearLayout);

        // 厨具类别
        mMenuAdapter = new QuickAdapter<GoodsTypeRes>(mContext, R.layout.item_type) {
            @Override
            protected void convert(BaseAdapterHelper helper, GoodsTypeRes item) {
                // 图片
                ImageHelper.loadImage(mContext, item.getPic(), helper.getView(R.id.item_img));
                // 名称
                helper.setText(R.id.item_tv_title, item.getName());
            }
        };
        mMenuAdapter.setiAutoView(ViewAdapterHelper.getIAutoView());
        mLayoutGridView.setAdapter(mMenuAdapter);
        // item点击事件
        mLayoutGridView.setOnItemClickListener((parent, itemView, position, id) -> {
            // A category tap opens the goods list filtered by that category's sid, with the same
            // type value 2 used by both requests and the category name as the page title.
            GoodsTypeRes item = mMenuAdapter.getItem(position);
            // 跳转商品列表页面
            GoodsListParams goodsListParams = new GoodsListParams();
            goodsListParams.setSid(item.getSid());
            goodsListParams.setType(2);
            goodsListParams.setTitle(item.getName());
            GoodsListActivity.showActivity(getActivity(), goodsListParams);
        });

        // 商品推荐
        int itemHeight = ScreenUtils.getItemHeight(getContext(), ScreenUtils.dip2px(getContext(), 30), 2, 1, 1);
        mAdapter = new QuickAdapter<GoodsRes>(mContext, R.layout.item_cook_tool) {
            @Override
            protected void convert(BaseAdapterHelper helper, GoodsRes item) {
                // 图片
                ImageHelper.loadImage(mContext, item.getPic(), helper.getView(R.id.item_img));
                // 名称
                helper.setText(R.id.item_tv_title, item.getName());
                // 类型
                helper.setText(R.id.item_tv_type, StringUtils.SafeString(item.getSubName()));
                // 价格
                helper.setText(R.id.item_tv_price, String.format(Locale.CHINA, "￥%.2f", item.getPrice()));
                // 销量
                helper.setText(R.id.item_tv_count, String.format(Locale.CHINA, "已售%s", item.getTotalSale()));
            }
        };
        // 设置图片宽高相等
        mAdapter.setiAutoView(myView -> {
            ImageView imageView = myView.findViewById(R.id.item_img);
            imageView.getLayoutParams().height = itemHeight;
        });
        mLayoutGridView2.setAdapter(mAdapter);
        // item点击事件
        mLayoutGridView2.setOnItemClickListener((parent, itemView, position, id) -> GoodsDetailActivity.showActivity(getActivity(), mAdapter.getItem(position).getSid()));

        // 设置位置
        MyApplication.getInstance().setLocation(mLayoutTvLocation);
    }

    @Override
    protected void initPageViewListener() {
        mLayoutLocation.setOnClickListener(mDoubleClickListener);
        mLayoutSearch.setOnClickListener(mDoubleClickListener);

        // 下拉刷新，上拉只结束刷新状态
        mLayoutScrollView.setMode(PullToRefreshBase.Mode.BOTH);
        mLayoutScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                initClassList();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                mLayoutScrollView.onRefreshComplete();
            }
        });
    }

    @Override
    protected void process(Bundle savedInstanceState) {
        // The first load is started by putting the view into its refreshing state after 500 ms,
        // not by calling initClassList directly.
        mLayoutScrollView.postDelayed(() -> mLayoutScrollView.setRefreshing(true), 500);
    }

    /**
     * 厨具类别列表
     */
    private void initClassList() {
        // Reset before the chain starts, so the goods request that follows is treated as a fresh
        // first page and clears the old items.
        mLastId = 0;
        GoodsTypeReq goodsTypeReq = new GoodsTypeReq();
        goodsTypeReq.setType(2);
        // The arguments are a success callback, an error callback and null. A null list keeps the
        // old categories, and the goods list is loaded on both paths so the refresh state can end.
        ServiceFactory.getInstance().getRxGoodsHttp().getGoodsTypes(goodsTypeReq, new ProgressSubscriber<>(list -> {
            if (list != null) {
                mMenuAdapter.clear();
                mMenuAdapter.addAll(list);
            }
            // 初始化推荐列表
            initWareList();
        }, errorMsg -> initWareList(), null));
    }

    /**
     * 商品列表
     */
    private void initWareList() {
        GoodsListReq goodsListReq = new GoodsListReq();
        // The values sid 0 and type 2, together with a page size of 10, form the recommendation
        // request; the type matches the value sent for categories.
        goodsListReq.setSid(0);
        goodsListReq.setType(2);
        DataPager dataPager = new DataPager(mLastId, ParamConfig.Page_Size_10);
        goodsListReq.setPagerIn(dataPager);
        ServiceFactory.getInstance().getRxGoodsHttp().getGoodsList(goodsListReq, new ProgressSubscriber<>(list -> {
            // The refresh indicator is stopped on both success and error; without this the
            // pull-to-refresh view would stay in its refreshing state.
            mLayoutScrollView.onRefreshComplete();
            if (mLastId == 0) {
                mAdapter.clear();
            }
            if (list != null) {
                mAdapter.addAll(list);
            }
        }, errorMsg -> mLayoutScrollView.onRefreshComplete(), null));
    }

    @Override
    protected void setOnDoubleClickListener(View v) {
        super.setOnDoubleClickListener(v);
        switch (v.getId()) {
            case R.id.layout_location:
                // 城市切换
                ((MainActivity) getActivity()).choiceCity(mLayoutTvLocation);
                break;
            case R.id.layout_search:
                // 搜索页面
                SearchGoodsActivity.showActivity(getActivity(), 2);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // 注册EventBus
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 解除注册
        EventBus.getDefault().unregister(this);
    }

    /**
     * 刷新地址
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshLocation(RefreshLocationEvent event) {
        // Re-applies the current location to the header text, running on the main thread because
        // it touches a view.
        MyApplication.getInstance().setLocation(mLayoutTvLocation);
    }

}
