/*
 * Shows the signed-in user's shopping cart and lets them tick lines, change quantities and then
 * either check out or delete the ticked lines. requestListData fetches the whole cart into the
 * adapter, and each row's checkbox and +/- buttons write straight onto its CartRes item.
 * setTotalPrice then rereads every item to refresh the bottom total and the button label. The
 * mEdit flag, toggled from the title bar, decides whether the bottom button calls toBuy or
 * deleteCarts and whether it reads 结算 or 删除. The fragment registers with EventBus in onResume and
 * unregisters in onDestroy; cart, login, logout and bind-mobile events reload or clear the list.
 */
package com.ag.delicious.ui.index.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ag.controls.common.adapter.BaseAdapterHelper;
import com.ag.controls.common.adapter.QuickAdapter;
import com.ag.controls.normalview.NormalTitleView;
import com.ag.controls.pullrefreshview.PullToRefreshBase;
import com.ag.controls.pullrefreshview.PullToRefreshListView;
import com.ag.delicious.R;
import com.ag.delicious.http.ServiceFactory;
import com.ag.delicious.model.event.AddCartEvent;
import com.ag.delicious.model.event.LoginAndBindEvent;
import com.ag.delicious.model.event.LogoutEvent;
import com.ag.delicious.model.event.ReLoginEvent;
import com.ag.delicious.model.goods.CartRes;
import com.ag.delicious.model.goods.DelCartReq;
import com.ag.delicious.model.goods.UpdateCartReq;
import com.ag.delicious.model.order.OrderConfirmParams;
import com.ag.delicious.ui.common.BaseListRefreshFragment;
import com.ag.delicious.ui.goods.GoodsDetailActivity;
import com.ag.delicious.ui.usercenter.order.OrderConfirmActivity;
import com.ag.delicious.utils.MyApplication;
import com.ag.delicious.utils.ParamConfig;
import com.ag.delicious.utils.helper.ImageHelper;
import com.ag.delicious.widgets.NormalNullDataView;
import com.ag.http.subscribers.ProgressSubscriber;
import com.flyco.roundview.RoundTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 购物车
 */
public class CartFragment extends BaseListRefreshFragment<CartRes, ListView> {

    @BindView(R.id.layout_title_view)
    NormalTitleView mLayoutTitleView;
    @BindView(R.id.layout_listView)
    PullToRefreshListView mLayoutListView;
    @BindView(R.id.layout_null_data_view)
    NormalNullDataView mLayoutNullDataView;
    /**
     * Select-all box in the bottom bar; its listener in initPageView pushes its state onto every
     * row.
     */
    @BindView(R.id.item_chk)
    CheckBox mItemChk;
    @BindView(R.id.layout_tv_price)
    TextView mLayoutTvPrice;
    @BindView(R.id.layout_tv_buy)
    RoundTextView mLayoutTvBuy;
    @BindView(R.id.layout_bottom_view)
    RelativeLayout mLayoutBottomView;

    /**
     * 是否处于编辑模式
     */
    private boolean mEdit;

    @Override
    protected int initPageLayoutId() {
        return R.layout.fragment_cart;
    }

    @Override
    protected void initPageView(View view) {
        // Both views are handed to the base class, which switches between the list and the
        // empty-data view.
        setPullRefreshView(mLayoutListView, mLayoutNullDataView);
        initListView(12, ParamConfig.Page_Size_20);
        // Only pull-from-start is enabled, so the list refreshes from the top but has no
        // pull-to-load-more at the end; requestListData also sends no pager.
        setPullListViewMode(PullToRefreshBase.Mode.PULL_FROM_START);

        mAdapter = new QuickAdapter<CartRes>(mContext, R.layout.item_cart) {
            @Override
            protected void convert(BaseAdapterHelper helper, CartRes item) {
                CheckBox checkBox = helper.getView(R.id.item_chk);
                // The listener is replaced before setChecked below because row views are recycled.
                // Setting the state first would fire the previous item's listener and copy this
                // row's state onto that other item.
                checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    item.setChecked(isChecked);
                    setTotalPrice();
                });
                helper.setChecked(R.id.item_chk, item.isChecked());
                ImageHelper.loadImage(mContext, item.getPic(), helper.getView(R.id.item_img));
                helper.setText(R.id.item_tv_title, item.getName());
                helper.setText(R.id.item_tv_attr, item.getSubName());
                helper.setText(R.id.item_tv_price, String.format(Locale.CHINA, "￥%.2f", item.getPrice()));
                helper.setText(R.id.item_tv_count, String.valueOf(item.getCount()));

                RoundTextView tvSub = helper.getView(R.id.item_tv_sub);
                RoundTextView tvAdd = helper.getView(R.id.item_tv_add);
                tvSub.setOnClickListener(v -> {
                    // The quantity never drops below 1; removing a line takes edit mode and
                    // delete.
                    if (item.getCount() <= 1) {
                        return;
                    }
                    item.setCount(item.getCount() - 1);
                    // Only the count text is updated here, with no full notifyDataSetChanged, so
                    // the row keeps its current view.
                    helper.setText(R.id.item_tv_count, String.valueOf(item.getCount()));
                    updateCart(item);
                });
                tvAdd.setOnClickListener(v -> {
                    // The quantity is capped at 99; a tap at the cap does nothing and sends no
                    // request.
                    if (item.getCount() >= 99) {
                        return;
                    }
                    item.setCount(item.getCount() + 1);
                    helper.setText(R.id.item_tv_count, String.valueOf(item.getCount()));
                    updateCart(item);
                });
            }
        };
        // Tapping a row, rather than its buttons, opens the goods detail for that item's goodsId.
        setListViewAdapter(mAdapter, false, (parent, itemView, position, id) -> {
            CartRes item = mAdapter.getItem(position);
            GoodsDetailActivity.showActivity(mContext, item.getGoodsId());
        });

        // CompoundButton calls this only when the state really changes, so the setChecked calls in
        // the title-bar handler tick or untick every row only if the box was in the other state.
        mItemChk.setOnCheckedChangeListener((buttonView, isChecked) -> {
            setAllChecked(isChecked);
            setTotalPrice();
        });

        // Shows 合计：￥0.00 until the first load calls setTotalPrice.
        mLayoutTvPrice.setText(String.format(Locale.CHINA, "合计：￥%.2f", 0f));
    }

    @Override
    protected void initPageViewListener() {
        mLayoutTvBuy.setOnClickListener(mDoubleClickListener);
        mLayoutTitleView.setRightTextClick(view -> {
            // Leaving edit mode unticks everything and shows the price again. Entering it ticks
            // everything and hides the price, since the button then deletes instead of paying.
            if (mEdit) {
                mLayoutTitleView.setRightText("编辑");
                mItemChk.setChecked(false);
                mLayoutTvPrice.setVisibility(View.VISIBLE);
            } else {
                mLayoutTitleView.setRightText("完成");
                mItemChk.setChecked(true);
                mLayoutTvPrice.setVisibility(View.GONE);
            }
            // This flip happens after setChecked above, so any setTotalPrice fired by the
            // select-all listener still used the old mode's label; the call below corrects it.
            mEdit = !mEdit;
            // The button counts the checked lines under the new mode's label.
            setTotalPrice();
        });
    }

    @Override
    protected void process(Bundle savedInstanceState) {
        // The first load is passed as the callback to checkLoginAndBindMobile rather than called
        // directly.
        MyApplication.getInstance().checkLoginAndBindMobile(mContext, CartFragment.this::loadFirstData);
    }

    private void setAllChecked(boolean checked) {
        // With no rows there is nothing to mark or redraw.
        if (mAdapter.getCount() == 0) {
            return;
        }
        for (int i = 0; i < mAdapter.getCount(); i++) {
            mAdapter.getItem(i).setChecked(checked);
        }
        // Redraws every row so its checkbox shows the new flag; convert sets the new listener
        // first, so this does not write onto other items.
        mAdapter.notifyDataSetChanged();
    }

    @Nullable
    private List<CartRes> getCheckedCarts() {
        if (mAdapter.getCount() == 0) {
            return null;
        }
        List<CartRes> cartResList = new ArrayList<>();
        for (int i = 0; i < mAdapter.getCount(); i++) {
            CartRes item = mAdapter.getItem(i);
            if (item.isChecked()) {
                cartResList.add(item);
            }
        }
        return cartResList;
    }

    @Nullable
    private List<Long> getCheckedCartIDs() {
        if (mAdapter.getCount() == 0) {
            return null;
        }
        List<Long> cartIDList = new ArrayList<>();
        for (int i = 0; i < mAdapter.getCount(); i++) {
            CartRes item = mAdapter.getItem(i);
            if (item.isChecked()) {
                cartIDList.add(item.getSid());
            }
        }
        return cartIDList;
    }

    @Override
    public void requestListData() {
        // Fetches the whole cart in one call. Totals are recomputed after loading because the
        // loaded items may arrive already ticked.
        ServiceFactory.getInstance().getRxGoodsHttp().getCartList(new ProgressSubscriber<>(cartList -> {
            loadDataList(cartList);
            setTotalPrice();
        }, getErrorListener(), null));
    }

    @Override
    protected void setOnDoubleClickListener(View view) {
        super.setOnDoubleClickListener(view);
        switch (view.getId()) {
            case R.id.layout_tv_buy:
                // The same button pays in normal mode and deletes in edit mode.
                if (!mEdit) {
                    toBuy();
                } else {
                    deleteCarts();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 结算
     */
    private void toBuy() {
        List<CartRes> cartResList = getCheckedCarts();
        // Nothing ticked, or an empty cart, makes the tap a no-op.
        if (cartResList == null || cartResList.size() == 0) {
            return;
        }
        OrderConfirmParams orderConfirmParams = new OrderConfirmParams();
        orderConfirmParams.mCartResList = cartResList;
        // Marks the order as coming from the cart and passes the ticked CartRes objects along.
        orderConfirmParams.mIsFromCart = true;
        OrderConfirmActivity.showActivity(getActivity(), orderConfirmParams);
    }

    /**
     * 删除购物车
     */
    private void deleteCarts() {
        List<Long> cartIDList = getCheckedCartIDs();
        // Nothing is sent when no line is ticked.
        if (cartIDList == null || cartIDList.size() == 0) {
            return;
        }
        DelCartReq delCartReq = new DelCartReq();
        delCartReq.setSid(cartIDList);
        ServiceFactory.getInstance().getRxGoodsHttp().delCart(delCartReq, new ProgressSubscriber<>(commonRes -> {
            // After the server accepts, the ticked rows are looked up again and removed locally,
            // then the total and count are refreshed.
            mAdapter.remove(getCheckedCarts());
            setTotalPrice();
        }, mContext));
    }

    /**
     * 修改购物车数量后更新合计并同步到服务器
     */
    private void updateCart(CartRes item) {
        // Totals are refreshed locally before the request is sent, so the screen does not wait for
        // the server.
        setTotalPrice();
        UpdateCartReq updateCartReq = new UpdateCartReq();
        updateCartReq.setSid(item.getSid());
        updateCartReq.setCount(item.getCount());
        updateCartReq.setChecked(item.isChecked());
        // Sends the line's new count and ticked state; the success callback does nothing.
        ServiceFactory.getInstance().getRxGoodsHttp().updateCart(updateCartReq, new ProgressSubscriber<>(commonRes -> {
        }));
    }

    private void setTotalPrice() {
        // Adds price times count for ticked lines, but totalCount counts ticked lines, not units.
        // Example: ticked lines at 12.50×2 and 3.00×1 give 合计：￥28.00 and 结算(2).
        double totalPrice = 0;
        int totalCount = 0;
        for (int i = 0; i < mAdapter.getCount(); i++) {
            CartRes item = mAdapter.getItem(i);
            if (item.isChecked()) {
                totalPrice += item.getPrice() * item.getCount();
                totalCount++;
            }
        }
        mLayoutTvPrice.setText(String.format(Locale.CHINA, "合计：￥%.2f", totalPrice));
        mLayoutTvBuy.setText(String.format(Locale.CHINA, "%s(%d)", mEdit ? "删除" : "结算", totalCount));
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume runs on every return to the fragment, so the check stops a second registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering only here means events are still received while the fragment is paused.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshCarts(AddCartEvent event) {
        // An item added elsewhere reloads the cart from the first page.
        loadFirstData();
    }

    /**
     * 重新登录成功
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reLogin(ReLoginEvent event) {
        // A relogin reloads the list only when the event reports success.
        if (event != null && event.mLoginSuccess) {
            loadFirstData();
        }
    }

    /**
     * 退出登录
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void logout(LogoutEvent event) {
        // Logout hands loadDataList null without sending a request.
        loadDataList(null);
    }

    /**
     * 绑定手机成功回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void bindMobileSuccess(LoginAndBindEvent.BindMobileSuccessEvent event) {
        // After binding a mobile number, the cart loads in the same way as after login.
        loadFirstData();
    }
}
