/*
 * Builds the mall home tab: a pull-to-refresh scroll page holding a carousel, a goods-type grid, a
 * recommended-goods grid and a config list, each filled from its own HTTP call. A refresh runs the
 * four requests one after another. Each callback starts the next request whether it succeeded or
 * failed, and the last one ends the refresh indicator. Taps on items open goods detail, goods list
 * or web pages. While registered with EventBus, the fragment redraws its location label on each
 * RefreshLocationEvent; it registers in onResume and unregisters in onDestroy.
 */
package com.ag.delicious.ui.index.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.ag.common.other.StringUtils;
import com.ag.common.screen.ScreenUtils;
import com.ag.controls.common.adapter.BaseAdapterHelper;
import com.ag.controls.common.adapter.QuickAdapter;
import com.ag.controls.customview.MyGridView;
import com.ag.controls.customview.MyListView;
import com.ag.controls.pullrefreshview.PullToRefreshBase;
import com.ag.controls.pullrefreshview.PullToRefreshScrollView;
import com.ag.delicious.R;
import com.ag.delicious.http.ServiceFactory;
import com.ag.delicious.model.common.DataPager;
import com.ag.delicious.model.common.IDListReq;
import com.ag.delicious.model.common.WebViewParams;
import com.ag.delicious.model.event.RefreshLocationEvent;
import com.ag.delicious.model.goods.GoodsCarouseRes;
import com.ag.delicious.model.goods.GoodsConfigRes;
import com.ag.delicious.model.goods.GoodsListParams;
import com.ag.delicious.model.goods.GoodsRes;
import com.ag.delicious.model.goods.GoodsTypeReq;
import com.ag.delicious.model.goods.GoodsTypeRes;
import com.ag.delicious.ui.WebViewActivity;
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
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MallFragment extends BaseFragment {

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

    ScrollView layoutScrollView;
    MyGridView mLayoutGridViewMenu;
    Banner mBanner;
    TextView mLayoutTvRecommend;
    MyGridView mLayoutGridViewCook;
    MyListView mLayoutListView;

    /**
     * Last carousel list received. Banner click positions index into it, because initCarouses
     * builds the banner images from this same list in the same order. It stays null until the
     * first successful carousel response.
     */
    List<GoodsCarouseRes> mBannerList;
    QuickAdapter<GoodsTypeRes> mMenuAdapter;//商品类型
    QuickAdapter<GoodsRes> mCookAdapter;//推荐商品
    QuickAdapter<GoodsConfigRes> mListAdapter;//配置列表

    @Override
    protected int initPageLayoutId() {
        return R.layout.fragment_mall;
    }

    @Override
    protected void initPageView(View rootView) {
        layoutScrollView = mLayoutScrollView.getRefreshableView();
        // Inflated with a null parent because it is attached by hand just below. A ScrollView may
        // hold only one direct child, so all page content goes inside this single LinearLayout.
        LinearLayout layout = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.layout_mall,null);
        mLayoutGridViewMenu = layout.findViewById(R.id.layout_gridView_menu);
        mBanner = layout.findViewById(R.id.banner);
        mLayoutTvRecommend = layout.findViewById(R.id.layout_tv_recommend);
        mLayoutGridViewCook = layout.findViewById(R.id.layout_gridView_cook);
        mLayoutListView = layout.findViewById(R.id.layout_listView);

        layoutScrollView.addView(layout);

        //轮播图
        mBanner.setIndicatorGravity(6);
        mBanner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // path is one of the picture strings that initCarouses passed to setImages.
                ImageHelper.loadBigImage(context,path.toString(),imageView);
            }
        });
        mBanner.setOnBannerListener(position -> {
            // Clicks before any carousel data has arrived are ignored.
            if(mBannerList == null || mBannerList.size()== 0)return;
            GoodsCarouseRes res = mBannerList.get(position);
            if(res == null)return;
            // Jump type 4 opens goods detail for targetId. Type 2 opens the url in a web view with
            // no title and is skipped when the url is empty. Any other type does nothing.
            if(res.getJumpType() == 4){
                GoodsDetailActivity.showActivity(getActivity(),res.getTargetId());
            }else if(res.getJumpType()==2){
                if(TextUtils.isEmpty(res.getUrl()))return;
                WebViewActivity.showActivity(getActivity(),new WebViewParams(res.getUrl(),null));
            }
        });

        //商品类型
        mMenuAdapter = new QuickAdapter<GoodsTypeRes>(mContext, R.layout.item_type) {
            @Override
            protected void convert(BaseAdapterHelper helper, GoodsTypeRes item) {
                ImageHelper.loadImage(mContext,item.getPic(),helper.getView(R.id.item_img));
                helper.setText(R.id.item_tv_title,item.getName());
            }
        };
        mMenuAdapter.setiAutoView(ViewAdapterHelper.getIAutoView());
        mLayoutGridViewMenu.setAdapter(mMenuAdapter);
        // Opens the goods list for the tapped type, passing its sid, its name as the page title,
        // and type 1.
        mLayoutGridViewMenu.setOnItemClickListener((parent, view, position, id) -> {
            GoodsTypeRes res = mMenuAdapter.getItem(position);
            GoodsListParams params = new GoodsListParams();
            params.setSid(res.getSid());
            params.setType(1);
            params.setTitle(res.getName());
            GoodsListActivity.showActivity(getActivity(),params);
        });

        //推荐商品
        mCookAdapter = new QuickAdapter<GoodsRes>(mContext, R.layout.item_shop_recommend) {
            @Override
            protected void convert(BaseAdapterHelper helper, GoodsRes item) {
                ImageHelper.loadImage(mContext,item.getPic(),helper.getView(R.id.item_img));
                helper.setText(R.id.item_tv_title,item.getName());
                // Two decimals with a yuan sign; for example, a price of 12.5 shows as "￥12.50".
                helper.setText(R.id.item_tv_price,String.format(Locale.CHINA,"￥%.2f",item.getPrice()));
                helper.setText(R.id.item_tv_tooltip, StringUtils.SafeString(item.getSubName()));
            }
        };
        // Worked out once here, so every recommended-item cell gets the same image height. The
        // hook below sets that height on each item's image before AutoUtils scales the view.
        int gridWidth = AutoUtils.getPercentWidthSize(40)+ ScreenUtils.dip2px(mContext, 24);
        final int imgHeight = ScreenUtils.getItemHeight(mContext,gridWidth,3,1.0f,1.0f);
        mCookAdapter.setiAutoView(view -> {
            ImageView imageView = view.findViewById(R.id.item_img);
            ViewGroup.LayoutParams params = imageView.getLayoutParams();
            params.height = imgHeight;
            AutoUtils.auto(view);
        });
        mLayoutGridViewCook.setAdapter(mCookAdapter);
        mLayoutGridViewCook.setOnItemClickListener((parent, view, position, id) -> {
            // Opens the detail page by the tapped item's own sid, unlike the banner and config
            // list, which use targetId.
            GoodsDetailActivity.showActivity(mContext,mCookAdapter.getItem(position).getSid());
        });

        //配置列表
        mListAdapter = new QuickAdapter<GoodsConfigRes>(mContext, R.layout.item_cookbook_activity) {
            @Override
            protected void convert(BaseAdapterHelper helper, GoodsConfigRes item) {
                ImageHelper.loadBigImage(mContext,item.getPic(),helper.getView(R.id.item_img));
                helper.setText(R.id.item_tv_title,item.getTitle());
                helper.setText(R.id.item_tv_msg,item.getSmallTitle());
            }
        };
        mListAdapter.setiAutoView(ViewAdapterHelper.getIAutoView());
        mLayoutListView.setAdapter(mListAdapter);
        // Same jump rules as the banner, except the web view gets the item title and there is no
        // empty-list guard, since a tap implies the adapter has that position.
        mLayoutListView.setOnItemClickListener((parent, view, position, id) -> {
            GoodsConfigRes res = mListAdapter.getItem(position);
            if(res.getJumpType() == 4){
                GoodsDetailActivity.showActivity(getActivity(),res.getTargetId());
            }else if(res.getJumpType()==2){
                if(TextUtils.isEmpty(res.getUrl()))return;
                WebViewActivity.showActivity(getActivity(),new WebViewParams(res.getUrl(),res.getTitle()));
            }
        });

        // Fills the location label at setup; refreshLocation repeats this whenever the location
        // changes.
        MyApplication.getInstance().setLocation(mLayoutTvLocation);
    }

    @Override
    protected void initPageViewListener() {
        mLayoutLocation.setOnClickListener(mDoubleClickListener);
        mLayoutSearch.setOnClickListener(mDoubleClickListener);

        // Only pull-down is enabled, which is why onPullUpToRefresh is left empty and only one
        // page of config items is ever loaded.
        mLayoutScrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        mLayoutScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Entry to the chained load: types, then carousel, then recommended goods, then
                // config list.
                initClassList();
            }
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {}
        });
    }

    @Override
    protected void process(Bundle savedInstanceState) {
        // Switches the view into its refreshing state 500 ms after setup. Data is loaded only
        // through onPullDownToRefresh, never called directly here.
        mLayoutScrollView.postDelayed(() -> mLayoutScrollView.setRefreshing(true),500);
    }

    /**获取商品分类**/
    private void initClassList(){
        GoodsTypeReq goodsTypeReq = new GoodsTypeReq();
        goodsTypeReq.setType(1);
        // The error handler still calls initCarouses, so one failed request does not stop the rest
        // of the chain or leave the indicator spinning.
        ServiceFactory.getInstance().getRxGoodsHttp().getGoodsTypes(goodsTypeReq, new ProgressSubscriber<>
                (resList -> {
            // A null result keeps whatever types were shown before.
            if(resList != null) {
                mMenuAdapter.clear();
                mMenuAdapter.addAll(resList);
            }
            initCarouses();
        },throwable -> initCarouses(),null));
    }

    /**获取商品轮播图**/
    private void initCarouses(){
        ServiceFactory.getInstance().getRxCommonHttp().getGoodsCarouses(null,new ProgressSubscriber<>
                (resList -> {
                    // Hidden first and shown again only for a non-null result. An empty but
                    // non-null list still makes the banner visible.
                    mBanner.setVisibility(View.GONE);
                    if(resList != null){
                        mBanner.setVisibility(View.VISIBLE);
                        mBannerList = resList;
                        List<String> list = new ArrayList<>();
                        for (GoodsCarouseRes item : resList){
                            list.add(item.getPic());
                        }
                        mBanner.setImages(list);
                        mBanner.start();
                    }
                    initRecommendList();
                },throwable -> initRecommendList(),null));
    }

    /**获取推荐商品**/
    private void initRecommendList(){
        GoodsTypeReq goodsTypeReq = new GoodsTypeReq();
        goodsTypeReq.setType(1);
        ServiceFactory.getInstance().getRxGoodsHttp().getRecommendList(goodsTypeReq, new ProgressSubscriber<>
                (resList -> {
                    // The recommend heading appears only when a non-null list came back. A null
                    // list keeps the old grid items but hides the heading.
                    mLayoutTvRecommend.setVisibility(View.GONE);
                    if(resList != null) {
                        mCookAdapter.clear();
                        mCookAdapter.addAll(resList);
                        mLayoutTvRecommend.setVisibility(View.VISIBLE);
                    }
                    initGoodsConfigList();
                },throwable -> initGoodsConfigList(),null));
    }

    /**获取配置列表**/
    private void initGoodsConfigList(){
        IDListReq req = new IDListReq();
        // Always asks for the first page (first argument 0) with ParamConfig.Page_Size_10 items.
        // Since pull-up is disabled, no later page is requested.
        DataPager dataPager = new DataPager(0,ParamConfig.Page_Size_10);
        req.setPagerIn(dataPager);
        ServiceFactory.getInstance().getRxGoodsHttp().getConfigList(req, new ProgressSubscriber<>
                (resList -> {
                    // Ends the refresh in both the success and error handlers. This is the last
                    // step of the chain, so it is the only place the indicator stops.
                    mLayoutScrollView.onRefreshComplete();
                    if(resList != null) {
                        mListAdapter.clear();
                        mListAdapter.addAll(resList);
                    }
                },throwable -> mLayoutScrollView.onRefreshComplete(),null));
    }

    @Override
    protected void setOnDoubleClickListener(View view) {
        super.setOnDoubleClickListener(view);
        // Called through mDoubleClickListener, which initPageViewListener attached to both views.
        switch (view.getId()){
            case R.id.layout_location:
                ((MainActivity)getActivity()).choiceCity(mLayoutTvLocation);
                break;
            case R.id.layout_search:
                SearchGoodsActivity.showActivity(getActivity(),1);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume runs on every return to the fragment, and EventBus throws if the same
        // subscriber is registered twice.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onResume, so events stop reaching a destroyed fragment.
        EventBus.getDefault().unregister(this);//取消监听
    }

    //定位变化时刷新位置显示
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshLocation(RefreshLocationEvent event) {
        // Runs on the main thread because it writes to a TextView.
        MyApplication.getInstance().setLocation(mLayoutTvLocation);
    }

}
