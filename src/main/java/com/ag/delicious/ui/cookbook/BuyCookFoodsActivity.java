/*
 * Shows the ingredients of one recipe grouped by food, lets the user change how many of each goods
 * item to buy, and passes the chosen items to order confirmation. The recipe id arrives in the
 * intent bundle, and initPageView rejects a missing one. process then fetches the one-key-buy
 * data, adds a header image and an optional footer, and fills the outer adapter. Each food row
 * holds a nested list of goods whose plus and minus buttons edit the GoodsItem objects in place.
 * The total price and the order list built on the buy click both read the current counts from
 * those objects.
 */
package com.ag.delicious.ui.cookbook;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.ag.common.helper.BundleHelper;
import com.ag.common.other.AGActivity;
import com.ag.controls.common.adapter.BaseAdapterHelper;
import com.ag.controls.common.adapter.QuickAdapter;
import com.ag.delicious.R;
import com.ag.delicious.http.ServiceFactory;
import com.ag.delicious.model.common.IDParamsReq;
import com.ag.delicious.model.goods.CartRes;
import com.ag.delicious.model.order.OrderConfirmParams;
import com.ag.delicious.model.recipes.OneKeyBuyRes;
import com.ag.delicious.ui.common.BaseActivity;
import com.ag.delicious.ui.usercenter.order.OrderConfirmActivity;
import com.ag.delicious.utils.helper.ImageHelper;
import com.ag.delicious.utils.helper.ViewAdapterHelper;
import com.ag.http.subscribers.ProgressSubscriber;
import com.flyco.roundview.RoundTextView;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 食谱一键购买
 */

public class BuyCookFoodsActivity extends BaseActivity {

    @BindView(R.id.layout_listView)
    ListView mLayoutListView;
    @BindView(R.id.layout_tv_price)
    TextView mLayoutTvPrice;
    @BindView(R.id.layout_tv_buy)
    RoundTextView mLayoutTvBuy;
    @BindView(R.id.layout_bottom_view)
    LinearLayout mLayoutBottomView;

    private long mRecipeId;

    /**
     * Stores the recipe id under "Key_Params" in a bundle passed as "Key_Bundle", and opens the
     * screen for result with request code 1; initPageView reads the same key back.
     */
    public static void showActivity(Activity activity, long recipeId) {
        Bundle bundle = new Bundle();
        bundle.putLong("Key_Params", recipeId);
        AGActivity.showActivityForResult(activity, BuyCookFoodsActivity.class, 1, "Key_Bundle", bundle);
    }

    QuickAdapter<OneKeyBuyRes.FoodItem> mAdapter;

    @Override
    protected void initPageView() {
        // A missing id reads as 0, so any id that is not positive stops the screen with an
        // exception before the views are set up.
        mRecipeId = BundleHelper.getBundleLong(getIntent(), "Key_Params", 0);
        if (mRecipeId <= 0) {
            throw new NullPointerException("参数为空");
        }

        // Outer adapter of food items; the total price and the order list both iterate over it.
        mAdapter = new QuickAdapter<OneKeyBuyRes.FoodItem>(mContext, R.layout.item_foods_list) {
            @Override
            protected void convert(BaseAdapterHelper helper, OneKeyBuyRes.FoodItem foodItem) {
                helper.setText(R.id.item_tv_title, foodItem.getName());

                ListView listView = helper.getView(R.id.item_listView);
                // A new goods adapter is built every time a food row is bound, so a recycled row
                // never keeps the previous food's goods.
                QuickAdapter<OneKeyBuyRes.GoodsItem> quickAdapterGoods = new QuickAdapter<OneKeyBuyRes.GoodsItem>(mContext, R.layout.item_cookbook_count) {
                    @Override
                    protected void convert(BaseAdapterHelper helper, OneKeyBuyRes.GoodsItem goodsItem) {
                        ImageHelper.loadImage(mContext, goodsItem.getPic(), helper.getView(R.id.item_img));
                        helper.setText(R.id.item_tv_count, String.valueOf(goodsItem.getCount()));
                        helper.setText(R.id.item_tv_title, goodsItem.getName());
                        // Prices show two decimals after a yuan sign, so 3.5 becomes "￥3.50".
                        helper.setText(R.id.item_tv_price, String.format(Locale.CHINA, "￥%.2f", goodsItem.getPrice()));
                        helper.setOnClickListener(R.id.item_sub, v -> {
                            // Minus stops at 1, so a goods line cannot drop to zero from this
                            // screen.
                            if (goodsItem.getCount() <= 1) {
                                return;
                            }
                            // The count is written into the goods object itself. Only this row's
                            // count text and the overall total are then refreshed, without
                            // rebinding the list.
                            goodsItem.setCount(goodsItem.getCount() - 1);
                            helper.setText(R.id.item_tv_count, String.valueOf(goodsItem.getCount()));
                            setTotalPriceView();
                        });
                        helper.setOnClickListener(R.id.item_add, v -> {
                            // Plus stops at 99.
                            if (goodsItem.getCount() >= 99) {
                                return;
                            }
                            goodsItem.setCount(goodsItem.getCount() + 1);
                            helper.setText(R.id.item_tv_count, String.valueOf(goodsItem.getCount()));
                            setTotalPriceView();
                        });
                    }
                };

                quickAdapterGoods.setiAutoView(ViewAdapterHelper.getIAutoView());
                listView.setAdapter(quickAdapterGoods);
                quickAdapterGoods.clear();
                quickAdapterGoods.addAll(foodItem.getGoods());

            }
        };
        mAdapter.setiAutoView(ViewAdapterHelper.getIAutoView());
        mLayoutListView.setAdapter(mAdapter);
    }

    @Override
    protected void initPageViewListener() {
        // Clicks go through the base class's double-click listener; the purchase is handled in
        // setOnDoubleClickListener by the button's id.
        mLayoutTvBuy.setOnClickListener(mDoubleClickListener);
    }

    @Override
    protected void process(Bundle savedInstanceState) {
        initData();
    }

    private void initData() {
        IDParamsReq req = new IDParamsReq();
        // The recipe id is sent as the request's sid; a null response leaves the screen without
        // header, items or total.
        req.setSid(mRecipeId);
        ServiceFactory.getInstance().getRxRecipeHttp().oneKeyBuy(req,
                new ProgressSubscriber<OneKeyBuyRes>(res -> {
                    if (res == null) {
                        return;
                    }

                    ImageView mHeaderImg = new ImageView(mContext);
                    ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // The header height comes from AutoUtils' percentage scaling of 200, and the
                    // image is cropped to fill that height across the full width.
                    params.height = AutoUtils.getPercentHeightSize(200);
                    mHeaderImg.setLayoutParams(params);
                    mHeaderImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    ImageHelper.loadBigImage(mContext, res.getPic(), mHeaderImg);
                    mLayoutListView.addHeaderView(mHeaderImg);

                    // The footer with the other-foods text is added only when that text is
                    // non-empty.
                    if (!TextUtils.isEmpty(res.getOtherFood())) {
                        LinearLayout footerView = (LinearLayout) View.inflate(mContext, R.layout.layout_onekeybuy_footer, null);
                        AutoUtils.auto(footerView);
                        TextView tvFoods = footerView.findViewById(R.id.layout_tv_foods);
                        tvFoods.setText(res.getOtherFood());
                        mLayoutListView.addFooterView(footerView);
                    }

                    mAdapter.addAll(res.getFood());

                    // The total is computed only after the food items are in the adapter, because
                    // setTotalPriceView reads them from there.
                    setTotalPriceView();

                }, mContext));
    }


    @Override
    protected void setOnDoubleClickListener(View view) {
        super.setOnDoubleClickListener(view);
        switch (view.getId()) {
            case R.id.layout_tv_buy:
                OrderConfirmParams orderConfirmParams = new OrderConfirmParams();
                // Marks the order as coming from a recipe rather than the cart; the recipe id is
                // attached below.
                orderConfirmParams.mIsFromCart = false;
                List<CartRes> list = new ArrayList<>();
                // Each goods item of each food becomes one CartRes carrying its current count, so
                // plus and minus edits reach the order. Items are read from the adapter rather
                // than by list position, so the header and footer do not shift the indexes.
                for (int i = 0; i < mAdapter.getCount(); i++) {
                    OneKeyBuyRes.FoodItem foodItem = mAdapter.getItem(i);
                    for (int j = 0; j < foodItem.getGoods().size(); j++) {
                        OneKeyBuyRes.GoodsItem goodsItem = foodItem.getGoods().get(j);

                        CartRes cartRes = new CartRes();
                        cartRes.setSpecification(goodsItem.getSpecification());
                        cartRes.setCount(goodsItem.getCount());
                        cartRes.setPrice(goodsItem.getPrice());
                        cartRes.setPic(goodsItem.getPic());
                        cartRes.setSubName(goodsItem.getSubName());
                        cartRes.setName(goodsItem.getName());
                        cartRes.setGoodsId(goodsItem.getGoodsId());

                        list.add(cartRes);
                    }
                }

                orderConfirmParams.mCartResList = list;
                orderConfirmParams.mRecipeId = mRecipeId;

                OrderConfirmActivity.showActivity(this, orderConfirmParams);

                break;
        }
    }

    private void setTotalPriceView() {
        // With no food items the price text is left as it was.
        if (mAdapter.getCount() == 0) {
            return;
        }
        double price = 0;
        for (int i = 0; i < mAdapter.getCount(); i++) {
            OneKeyBuyRes.FoodItem foodItem = mAdapter.getItem(i);
            // Foods without goods add nothing. For example, 2 × 3.50 plus 1 × 10.00 gives 17.00,
            // shown as "￥17.00".
            if (foodItem.getGoods() == null || foodItem.getGoods().size() == 0) {
                continue;
            }
            for (int j = 0; j < foodItem.getGoods().size(); j++) {
                OneKeyBuyRes.GoodsItem goodsItem = foodItem.getGoods().get(j);
                price = price + goodsItem.getCount() * goodsItem.getPrice();
            }
        }
        mLayoutTvPrice.setText(String.format(Locale.CHINA, "￥%.2f", price));
    }

    @Override
    protected int initPageLayoutID() {
        return R.layout.activity_buy_foods;
    }
}
