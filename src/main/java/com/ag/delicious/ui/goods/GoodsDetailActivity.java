/*
 * Shows one product's details, loaded by the id passed in through showActivity, and lets the user
 * add it to the cart or a basket, buy it now, read its comments or contact support. initPageView
 * reads the id and sets up the banner, the comment row and the web view; process then calls
 * initData, which requests the detail once and fills every section from the response. The response
 * is stored in mGoodsDetailRes, which the spec dialog and the buy-now conversion later read. Cart,
 * buy and basket actions all go through showShopAttrDialog, whose listener receives the chosen
 * spec (possibly null, mapped to id 0) and a count.
 */
package com.ag.delicious.ui.goods;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ag.common.helper.BundleHelper;
import com.ag.common.other.AGActivity;
import com.ag.common.other.StringUtils;
import com.ag.common.screen.ScreenUtils;
import com.ag.controls.common.adapter.BaseAdapterHelper;
import com.ag.controls.common.adapter.QuickAdapter;
import com.ag.controls.customview.HorizontalListView;
import com.ag.controls.customview.MyGridView;
import com.ag.controls.viewpager.GuidePageAdapter;
import com.ag.delicious.R;
import com.ag.delicious.http.ServiceFactory;
import com.ag.delicious.model.common.CommonRes;
import com.ag.delicious.model.common.IDParamsReq;
import com.ag.delicious.model.event.AddCartEvent;
import com.ag.delicious.model.goods.AddCartReq;
import com.ag.delicious.model.goods.CartRes;
import com.ag.delicious.model.goods.GoodsCommentRes;
import com.ag.delicious.model.goods.GoodsDetailRes;
import com.ag.delicious.model.goods.GoodsRecommendRes;
import com.ag.delicious.model.order.OrderConfirmParams;
import com.ag.delicious.model.question.LabelRes;
import com.ag.delicious.model.recipes.AddBasketReq;
import com.ag.delicious.ui.common.BaseActivity;
import com.ag.delicious.ui.usercenter.order.OrderConfirmActivity;
import com.ag.delicious.utils.MyApplication;
import com.ag.delicious.utils.helper.AppHelper;
import com.ag.delicious.utils.helper.ImageHelper;
import com.ag.delicious.utils.helper.ViewAdapterHelper;
import com.ag.delicious.widgets.GradationScrollView;
import com.ag.delicious.widgets.ScrollViewContainer;
import com.ag.http.subscribers.ProgressSubscriber;
import com.flyco.roundview.RoundTextView;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.meiqia.meiqiasdk.util.MQIntentBuilder;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;
import com.zhy.autolayout.utils.AutoUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GoodsDetailActivity extends BaseActivity {

    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.layout_tv_old_price)
    TextView mLayoutTvOldPrice;
    @BindView(R.id.layout_tv_price)
    TextView mLayoutTvPrice;
    @BindView(R.id.layout_tv_title)
    TextView mLayoutTvTitle;
    @BindView(R.id.layout_scrollViewContainer)
    ScrollViewContainer mLayoutScrollViewContainer;
    @BindView(R.id.layout_tv_buy)
    RoundTextView mLayoutTvBuy;
    @BindView(R.id.layout_tv_add_cart)
    RoundTextView mLayoutTvAddCart;
    @BindView(R.id.layout_bottom_view)
    RelativeLayout mLayoutBottomView;
    @BindView(R.id.layout_tv_distpach)
    TextView mLayoutTvDistpach;
    @BindView(R.id.layout_listView_comment)
    HorizontalListView mLayoutListViewComment;
    @BindView(R.id.layout_viewPager_shop)
    ViewPager mLayoutViewPagerShop;
    @BindView(R.id.layout_customer)
    LinearLayout layoutCustomer;
    @BindView(R.id.layout_tv_ranting_count)
    TextView mLayoutTvRantingCount;
    @BindView(R.id.layout_ratingBar)
    SimpleRatingBar layoutRatingBar;

    @BindView(R.id.layout_comment_view)
    LinearLayout mLayoutCommentView;

    @BindView(R.id.layout_tv_comment_count)
    TextView mLayoutTvCommentCount;

    @BindView(R.id.layout_tv_look_commentList)
    RoundTextView mLayoutTvLookCommentList;
    @BindView(R.id.scrollview)
    GradationScrollView mScrollview;
    @BindView(R.id.layout_tv_scope)
    TextView mLayoutTvScope;
    @BindView(R.id.layout_tv_scope2)
    TextView mLayoutTvScope2;
    @BindView(R.id.layout_tv_total_count)
    TextView mLayoutTvTotalCount;
    @BindView(R.id.layout_goods_tag)
    TagFlowLayout mLayoutGoodsTag;


    @BindView(R.id.layout_webView)
    WebView mLayoutWebView;

    @BindView(R.id.layout_tv_tooltip)
    TextView mLayoutTvTooltip;
    @BindView(R.id.layout_tv_buy_together)
    TextView mLayoutTvBuyTogether;

    // 同买商品分页指示点
    @BindView(R.id.layout_dot_view)
    LinearLayout layoutDotView;

    @BindView(R.id.layout_bottom_blank_view)
    View mLayoutBottomBlankView;

    // 副标题
    @BindView(R.id.layout_tv_title_top)
    TextView mLayoutTvTitleTop;

    private QuickAdapter<GoodsCommentRes> mCommentAdapter;
    /**
     * Product id read from the intent extra "Key_Params"; stays 0 when the extra is absent, and is
     * sent as the sid of every request made here.
     */
    private long mGoodsId;
    /**
     * Null until the detail request succeeds; the spec dialog and buy-now conversion read it, so
     * they depend on initData having completed.
     */
    private GoodsDetailRes mGoodsDetailRes;

    /**
     * Wraps the id in a Bundle under "Key_Params", stored under "Key_Bundle" and started with
     * request code 1; initPageView reads the same key back through BundleHelper with 0 as default.
     */
    public static void showActivity(Activity activity, long shopId) {
        Bundle bundle = new Bundle();
        bundle.putLong("Key_Params", shopId);
        AGActivity.showActivityForResult(activity, GoodsDetailActivity.class, 1, "Key_Bundle", bundle);
    }

    /**
     * Holds the recommendation pages built in initBuyList; assigned only when there is at least
     * one recommended item.
     */
    private GuidePageAdapter pageAdapter;

    @Override
    protected void initPageView() {
        // Runs before any URL is loaded, so the settings and client below are in place when
        // initData later calls loadUrl.
        initWebView();

        mGoodsId = BundleHelper.getBundleLong(getIntent(), "Key_Params", 0);

        // banner
        mBanner.setIndicatorGravity(6);


        //设置图片加载器
        mBanner.setImageLoader(new ImageLoader() {

            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // Banner items are the picture entries from the detail response; each is turned
                // into a string with toString before loading, so a null entry would fail here.
                ImageHelper.loadBigImage(context, path.toString(), imageView);
            }
        });
        // 设置点击事件
        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {

            }
        });


        // setFlags replaces all paint flags, so anti-aliasing is set again together with the
        // strike-through for the old price.
        mLayoutTvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中划线

        // Gap between comment cards, scaled to screen width.
        mLayoutListViewComment.setDividerWidth(AutoUtils.getPercentWidthSize(12));

        mCommentAdapter = new QuickAdapter<GoodsCommentRes>(mContext,
                R.layout.item_shop_detail_comment) {
            @Override
            protected void convert(BaseAdapterHelper helper, GoodsCommentRes item) {
                // A comment without a background image hides both the image and its blank spacer,
                // so the card collapses instead of showing an empty frame.
                if (TextUtils.isEmpty(item.getBg())) {
                    helper.setVisible(R.id.item_blank, false);
                    helper.setVisible(R.id.item_img, false);
                } else {
                    helper.setVisible(R.id.item_blank, true);
                    helper.setVisible(R.id.item_img, true);
                    ImageView imageView = helper.getView(R.id.item_img);
                    ImageHelper.loadImage(mContext, item.getBg(), imageView);
                }

                ImageView imgHead = helper.getView(R.id.item_img_head);
                ImageHelper.loadImage(mContext, item.getAvatar(), imgHead);
                helper.setText(R.id.item_tv_name, item.getNickName());

                //设置RatingBar的borderwidth
                SimpleRatingBar ratingBar = helper.getView(R.id.item_ratingBar);
                ratingBar.setStarBorderWidth(AutoUtils.getPercentWidth1px());
                // Star value of the individual comment, independent of the product's overall
                // rating set in initData.
                ratingBar.setRating(item.getStar());

                helper.setText(R.id.item_tv_msg, item.getComment());
                helper.setText(R.id.item_tv_time, item.getCreateTime());
            }
        };
        mCommentAdapter.setiAutoView(ViewAdapterHelper.getIAutoView());
        mLayoutListViewComment.setAdapter(mCommentAdapter);
        // Comment item clicks are handled with an empty listener, so tapping a card does nothing;
        // the full list opens from layout_tv_look_commentList.
        mLayoutListViewComment.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });


        //设置RatingBar的borderwidth
        layoutRatingBar.setStarBorderWidth(AutoUtils.getPercentWidth1px());
    }

    @Override
    protected void initPageViewListener() {
        // All four clickable views share mDoubleClickListener, and setOnDoubleClickListener tells
        // them apart by view id.
        mLayoutTvAddCart.setOnClickListener(mDoubleClickListener);
        mLayoutTvBuy.setOnClickListener(mDoubleClickListener);
        mLayoutTvLookCommentList.setOnClickListener(mDoubleClickListener);
        layoutCustomer.setOnClickListener(mDoubleClickListener);
    }

    @Override
    protected int initPageLayoutID() {
        return R.layout.activity_shop_detail;
    }

    @Override
    protected void process(Bundle savedInstanceState) {
        // The detail request is made from process, after initPageView has read mGoodsId and built
        // the views it fills.
        initData();
    }

    private void initWebView() {
        //WebSettings的方法
        WebSettings settings = mLayoutWebView.getSettings();
        //设置支持JavaScript
        settings.setJavaScriptEnabled(true);
        // Wide viewport plus overview mode below lets the detail page lay out at its own width and
        // then zoom out to fit the screen.
        settings.setUseWideViewPort(true);    //将图片调整到适合webview的大小

        settings.setLoadWithOverviewMode(true);  // 缩放至屏幕的大小

        // DOM storage is enabled so pages using localStorage or sessionStorage work inside this
        // view.
        settings.setDomStorageEnabled(true);

        //设置WebViewClient类
        mLayoutWebView.setWebViewClient(new WebViewClient() {

            // Loading the URL here and returning true keeps link navigation inside this WebView
            // instead of handing it to an external browser.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //重写此方法表明点击网页里面的链接还是在当前的webView里跳转，不跳到浏览器那边
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });


        //mix content
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            WebSettings webSettings = mLayoutWebView.getSettings();
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
    }

    private void initData() {
        IDParamsReq req = new IDParamsReq();
        req.setSid(mGoodsId);
        // The request runs with a ProgressSubscriber; everything below runs in its success
        // callback, and a null response returns early, leaving all sections at their layout
        // defaults.
        ServiceFactory.getInstance().getRxGoodsHttp().getGoodsDetail(req, new ProgressSubscriber<GoodsDetailRes>(goodsDetailRes -> {
            if (goodsDetailRes == null)
                return;

            mGoodsDetailRes = goodsDetailRes;

            // 标题栏右侧按钮
            if (mGoodsDetailRes.isShowVegetableBasket()) {
                mNormalTitleView.setRightImage(R.mipmap.basket, view -> {
                    addBasket();
                });
            }

            // Banner images are set and started only when the picture list is non-null; otherwise
            // the banner stays empty.
            if (goodsDetailRes.getPics() != null) {
                mBanner.setImages(goodsDetailRes.getPics());
                mBanner.start();
            }

            // Each figure is wrapped in a red font tag and rendered with Html.fromHtml, so only
            // the number shows in red after its label.
            mLayoutTvScope.setText(Html.fromHtml(String.format("评分 <font color='#ff0000'>%s</font>", goodsDetailRes.getStar())));
            mLayoutTvScope2.setText(Html.fromHtml(String.format("月销 <font color='#ff0000'>%s件</font>", goodsDetailRes.getMonthSale())));
            mLayoutTvTotalCount.setText(Html.fromHtml(String.format("总销售 <font color='#ff0000'>%s件</font>", goodsDetailRes.getTotalSale())));


            // The subtitle, tooltip and web detail below are each shown only when their text is
            // non-empty; otherwise the view is left untouched.
            if (!TextUtils.isEmpty(goodsDetailRes.getSubName())) {
                mLayoutTvTitleTop.setVisibility(View.VISIBLE);
                mLayoutTvTitleTop.setText(goodsDetailRes.getSubName());
            }


            mLayoutTvTitle.setText(goodsDetailRes.getName());
            mLayoutTvPrice.setText("\uffe5" + goodsDetailRes.getPrice());
            mLayoutTvOldPrice.setText("\uffe5" + goodsDetailRes.getOldPrice());
            mLayoutTvDistpach.setText(goodsDetailRes.getDeliveryDesc());

            if (goodsDetailRes.getLabels() != null && goodsDetailRes.getLabels().size() > 0) {
                mLayoutGoodsTag.setVisibility(View.VISIBLE);

                // Each label is inflated into its own orange-bordered text view with a fixed
                // height of 30dp converted to pixels, and added to the flow layout through the tag
                // adapter.
                TagAdapter tagAdapter = new TagAdapter<LabelRes>(goodsDetailRes.getLabels()) {
                    @Override
                    public View getView(FlowLayout parent, int position, LabelRes labelRes) {
                        TextView tagText = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_flow_textview,
                                mLayoutGoodsTag, false);
                        tagText.setBackgroundResource(R.drawable.rect_layout_border_orange);
                        tagText.setTextColor(getResources().getColor(R.color.color_orange_red));
                        tagText.getLayoutParams().height = ScreenUtils.dip2px(mContext, 30);
                        tagText.setText(labelRes.getName());
                        return tagText;
                    }
                };
                mLayoutGoodsTag.setAdapter(tagAdapter);
            }

            if (!TextUtils.isEmpty(goodsDetailRes.getShortDesc())) {
                mLayoutTvTooltip.setVisibility(View.VISIBLE);
                mLayoutTvTooltip.setText(goodsDetailRes.getShortDesc());
            }


            if (!TextUtils.isEmpty(goodsDetailRes.getDetailUrl())) {
                mLayoutWebView.loadUrl(goodsDetailRes.getDetailUrl());
            }

            // The comment section, its count, the overall star rating and the comment cards are
            // filled only when at least one comment came back; the rating bar and star text use
            // the product's overall star value.
            if (goodsDetailRes.getCommentList() != null && goodsDetailRes.getCommentList().size() > 0) {
                mLayoutCommentView.setVisibility(View.VISIBLE);

                mLayoutTvCommentCount.setText(String.format("%d人评论", goodsDetailRes.getCommentCount()));
                layoutRatingBar.setRating(StringUtils.SafeFloat(goodsDetailRes.getStar(), 0));
                mLayoutTvRantingCount.setText(String.format("%s星", goodsDetailRes.getStar()));

                mCommentAdapter.addAll(goodsDetailRes.getCommentList());
            }

            if (goodsDetailRes.getRecommendList() != null && goodsDetailRes.getRecommendList().size() > 0) {
                initBuyList(goodsDetailRes.getRecommendList());
            }


            // When there are neither comments nor recommendations, the bottom blank view is given
            // a fixed height of 100 percent-scaled units so the page keeps space at its end.
            if ((goodsDetailRes.getCommentList() == null || goodsDetailRes.getCommentList().size() == 0) &&
                    (goodsDetailRes.getRecommendList() == null || goodsDetailRes.getRecommendList().size() == 0)) {
                mLayoutBottomBlankView.getLayoutParams().height = AutoUtils.getPercentHeightSize(100);
            }

        }, mContext));
    }

    @Override
    protected void setOnDoubleClickListener(View v) {
        super.setOnDoubleClickListener(v);
        // Cart and buy actions run only through checkLoginAndBindMobile, which takes the action as
        // a callback; comments and customer support open directly.
        switch (v.getId()) {
            case R.id.layout_tv_add_cart:
                MyApplication.getInstance().checkLoginAndBindMobile(mContext, () -> addCart());
                break;
            case R.id.layout_tv_buy:
                MyApplication.getInstance().checkLoginAndBindMobile(mContext, () -> buyShop());
                break;
            case R.id.layout_tv_look_commentList:
                GoodsCommentsActivity.showActivity(GoodsDetailActivity.this, mGoodsId);
                break;
            case R.id.layout_customer:
                // 客服点击事件
                startActivity(new MQIntentBuilder(mContext).build());
                break;
        }
    }

    /**
     * 添加到购物篮
     */
    private void addBasket() {
        // Only the chosen spec is sent; the count from the dialog is not part of the basket
        // request.
        showShopAttrDialog((goodsSpecRes, count) -> {
            AddBasketReq req = new AddBasketReq();
            req.setSid(mGoodsId);
            // A null spec means no specification was chosen, and is sent as id 0.
            req.setSpecificationId(goodsSpecRes == null ? 0 : goodsSpecRes.getSid());
            ServiceFactory.getInstance().getRxUserHttp().addVegetableBasket(req, new ProgressSubscriber<CommonRes>(commonRes -> {

            }, mContext));
        });
    }

    /**
     * 加入购物车 {@link #buyShop()}
     */
    private void addCart() {
        // Same spec handling as addBasket, but the cart request also carries the count chosen in
        // the dialog.
        showShopAttrDialog((goodsSpecRes, count) -> {
            AddCartReq req = new AddCartReq();
            req.setCount(count);
            req.setGoodsId(mGoodsId);
            req.setSpecificationId(goodsSpecRes == null ? 0 : goodsSpecRes.getSid());
            ServiceFactory.getInstance().getRxGoodsHttp().addCart(req, new ProgressSubscriber<CommonRes>(commonRes -> {
                // After the server accepts the item, an AddCartEvent is posted on the default
                // EventBus for any subscriber that tracks the cart.
                EventBus.getDefault().post(new AddCartEvent());
            }, mContext));
        });
    }

    /**
     * 立即购买 将当前商品转换为购物车项,并跳转到订单确认页面
     */
    private void buyShop() {
        showShopAttrDialog((goodsSpecRes, count) -> {
            OrderConfirmParams params = new OrderConfirmParams();
            List<CartRes> resList = new ArrayList<>();
            // The product, spec and count become a single cart entry, so the order confirmation
            // screen receives a one-item list.
            resList.add(AppHelper.convert2Cart(mGoodsDetailRes, goodsSpecRes, count));
            params.mCartResList = resList;
            OrderConfirmActivity.showActivity((Activity) mContext, params);
        });
    }

    /**
     * 显示选择规格的弹出窗口
     */
    private void showShopAttrDialog(ShopAttrDialog.OnShopAttrListener onShopAttrListener) {
        // The dialog is shown first, then filled from mGoodsDetailRes, and the listener is
        // attached last; the listener receives the chosen spec and count.
        ShopAttrDialog dialog = new ShopAttrDialog(this);
        dialog.show();
        dialog.initData(mGoodsDetailRes);
        dialog.setOnShopAttrListener(onShopAttrListener);
    }

    // 每页显示3个推荐商品
    private void initBuyList(List<GoodsRecommendRes> list) {
        // Returns at once for a null or empty list, so no views, dots or adapter are created.
        if (list == null || list.size() == 0)
            return;

        mLayoutTvBuyTogether.setVisibility(View.VISIBLE);
        mLayoutViewPagerShop.setVisibility(View.VISIBLE);
        layoutDotView.setVisibility(View.VISIBLE);


        // Rounds the page count up so a final partial page still gets its own page; for example 7
        // items give (7 + 2) / 3 = 3 pages holding 3, 3 and 1 items.
        int dotSize = (list.size() + 2) / 3;

        int vSpacing, w, h, space;
        vSpacing = AutoUtils.getPercentWidthSize(6);
        // Dot width, height and the gap between dots are each 8dp in pixels.
        w = ScreenUtils.dip2px(mContext, 8);
        h = ScreenUtils.dip2px(mContext, 8);
        space = ScreenUtils.dip2px(mContext, 8);


        // 将推荐商品每3个分组添加到页面
        List<View> pageViews = new ArrayList<>();
        // Each page is a three-column grid with its own adapter holding at most three items.
        for (int i = 0; i < dotSize; i++) {
            MyGridView gridView = new MyGridView(mContext);
            gridView.setNumColumns(3);
            gridView.setVerticalSpacing(vSpacing);
            gridView.setHorizontalSpacing(vSpacing);

            QuickAdapter itemAdapter = new QuickAdapter<GoodsRecommendRes>(mContext,
                    R.layout.item_shop_buy_together) {
                @Override
                protected void convert(BaseAdapterHelper helper, GoodsRecommendRes item) {
                    ImageHelper.loadImage(mContext, item.getPic(), helper.getView(R.id.item_img));

                    helper.setText(R.id.item_tv_title, item.getName());
                    helper.setText(R.id.item_tv_price, item.getPrice());
                }
            };
            itemAdapter.setiAutoView(ViewAdapterHelper.getIAutoView());
            gridView.setAdapter(itemAdapter);
            // Tapping a recommendation opens a new detail screen for that item's sid, stacked on
            // top of this one.
            gridView.setOnItemClickListener((parent, view, position, id) -> {
                GoodsRecommendRes item = (GoodsRecommendRes) itemAdapter.getItem(position);
                showActivity(this, item.getSid());
            });

            // Takes items i*3 up to the smaller of (i+1)*3 and the list size; with 7 items, page 2
            // is subList(6, 7).
            List<GoodsRecommendRes> pageList = list.subList(i * 3, (i + 1) * 3 > list.size() ? list.size() : (i + 1) * 3);
            itemAdapter.addAll(pageList);

            pageViews.add(gridView);

            // 如果当前显示超过1页显示标识
            if (dotSize > 1) {
                RoundTextView dot = new RoundTextView(mContext);
                // The first dot starts highlighted because the ViewPager opens on page 0.
                if (i == 0) {
                    dot.getDelegate().setBackgroundColor(getResources().getColor(R.color.color_orange_red));
                } else {
                    dot.getDelegate().setBackgroundColor(getResources().getColor(R.color.color_bg_thin_gray));
                }
                // A radius this large on an 8dp square dot draws it as a circle.
                dot.getDelegate().setCornerRadius(60);
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(w, h);
                dot.setLayoutParams(layoutParams);
                layoutDotView.addView(dot);
                if (i != dotSize - 1) {
                    View view = new View(mContext);
                    ViewGroup.LayoutParams spacerLayoutParams = new ViewGroup.LayoutParams(space, ViewGroup.LayoutParams.WRAP_CONTENT);
                    view.setLayoutParams(spacerLayoutParams);
                    layoutDotView.addView(view);
                }
            }

        }

        //绑定适配器
        pageAdapter = new GuidePageAdapter(pageViews);
        mLayoutViewPagerShop.setAdapter(pageAdapter);


        // The listener only recolours dots on onPageSelected; the scroll callbacks are left empty.
        mLayoutViewPagerShop.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // 指示点与间隔视图交替排列，指示点位于偶数下标
                for (int i = 0; i < layoutDotView.getChildCount(); i += 2) {
                    RoundTextView roundTextView = (RoundTextView) layoutDotView.getChildAt(i);
                    if (i / 2 == position) {
                        roundTextView.getDelegate().setBackgroundColor(getResources().getColor(R.color.color_orange_red));
                    } else {
                        roundTextView.getDelegate().setBackgroundColor(getResources().getColor(R.color.color_bg_thin_gray));
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}
