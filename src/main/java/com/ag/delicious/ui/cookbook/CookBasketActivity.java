/*
 * Shows the user's basket as a paged pull-to-refresh list, in one of two modes chosen by the
 * launcher's boolean. In pick mode a tap returns the tapped entry to the caller and closes the
 * screen. Otherwise taps toggle entries into mIDs, and the title bar's delete action removes every
 * toggled entry on the server and then from the adapter. requestListData fetches each page using
 * the pager from BaseListRefreshActivity, and the results go through its loadDataList.
 */
package com.ag.delicious.ui.cookbook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.ListView;

import butterknife.BindView;

import com.ag.common.helper.BundleHelper;
import com.ag.common.other.AGActivity;
import com.ag.controls.common.adapter.BaseAdapterHelper;
import com.ag.controls.common.adapter.QuickAdapter;
import com.ag.controls.pullrefreshview.PullToRefreshListView;
import com.ag.delicious.R;
import com.ag.delicious.http.ServiceFactory;
import com.ag.delicious.model.common.IDListReq;
import com.ag.delicious.model.common.IDsReq;
import com.ag.delicious.model.usercenter.BasketRes;
import com.ag.delicious.ui.common.BaseListRefreshActivity;
import com.ag.delicious.utils.ParamConfig;
import com.ag.delicious.utils.helper.ImageHelper;
import com.ag.delicious.widgets.NormalNullDataView;
import com.ag.http.subscribers.ProgressSubscriber;

import java.util.ArrayList;
import java.util.List;

public class CookBasketActivity extends BaseListRefreshActivity<BasketRes, ListView> {
    @BindView(R.id.layout_listview)
    PullToRefreshListView layoutListview;
    @BindView(R.id.layout_null_data_view)
    NormalNullDataView layoutNullDataView;

    /**
     * Sids of entries ticked for deletion; this stays empty in pick mode because setItemClick
     * returns before touching it.
     */
    private List<Long> mIDs = new ArrayList<Long>();
    private boolean mReturnValue;

    /**
     * Always uses request code 1; a returnValue of true selects pick mode.
     */
    public static void showActivity(Activity activity, boolean returnValue) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("Key_Params", returnValue);
        AGActivity.showActivityForResult(activity, CookBasketActivity.class, 1, "Key_Bundle", bundle);
    }

    @Override
    protected int initPageLayoutID() {
        return R.layout.activity_pull_listview;
    }

    @Override
    protected void initPageView() {
        mReturnValue = BundleHelper.getBundleBoolean(getIntent(), "Key_Params", false);

        mNormalTitleView.setTitleName("菜篮子");
        // The delete action exists only in edit mode, so ticked ids can only be acted on there.
        if (!mReturnValue)
            mNormalTitleView.setRightText("删除", view -> delete());

        setPullRefreshView(layoutListview, layoutNullDataView);

        initListView(1, R.color.color_line_gray, ParamConfig.Page_Size_20);
        mAdapter = new QuickAdapter<BasketRes>(mContext, R.layout.item_basket) {
            @Override
            protected void convert(BaseAdapterHelper helper, BasketRes item) {
                ImageHelper.loadImage(mContext, item.getPic(), helper.getView(R.id.item_img));
                helper.setText(R.id.item_tv_title, item.getName());
                final CheckBox chkItem = helper.getView(R.id.item_chk);
                // The checkbox calls the same handler as a row tap, so both gestures toggle or
                // pick in the same way.
                chkItem.setOnClickListener(view -> setItemClick(helper.getPosition()));
                // In edit mode the check state is set again from mIDs on every bind, so a recycled
                // row never shows another entry's state.
                if (!mReturnValue)
                    chkItem.setChecked(mIDs.contains(item.getSid()));
            }
        };
        setListViewAdapter(mAdapter, (adapterView, view, i, l) -> setItemClick(i));
    }

    @Override
    protected void initPageViewListener() {

    }

    @Override
    protected void process(Bundle savedInstanceState) {

    }

    @Override
    public void requestListData() {
        IDListReq req = new IDListReq();
        req.setPagerIn(getDataPager());
        ServiceFactory.getInstance().getRxUserHttp().getMyVegetableBasket(req, new ProgressSubscriber<>(value -> loadDataList(value), getErrorListener(), null));
    }

    private void setItemClick(int pos) {
        // Pick mode: the tapped entry goes back under Key_Object with Get_Data_Success, and the
        // screen finishes without touching mIDs.
        if (mReturnValue) {
            Intent intent = new Intent();
            intent.putExtra("Key_Object", mAdapter.getItem(pos));
            setResult(ParamConfig.Get_Data_Success, intent);
            finishActivity();
            return;
        }

        BasketRes item = mAdapter.getItem(pos);
        // Wrapping the sid in Long makes remove use its Object overload, so the value itself is
        // removed instead of being read as a list index.
        if (mIDs.contains(item.getSid()))
            mIDs.remove(Long.valueOf(item.getSid()));
        else
            mIDs.add(Long.valueOf(item.getSid()));

        mAdapter.notifyDataSetChanged();
    }

    private void delete() {
        // With nothing ticked, delete returns without sending any request.
        if (mIDs.size() <= 0) return;
        IDsReq req = new IDsReq();
        req.setSid(mIDs);
        ServiceFactory.getInstance().getRxUserHttp().delVegetableBasket(req, new ProgressSubscriber<>(value -> {
            // After the server confirms, rows whose sid was ticked are collected first and then
            // removed in one call, so the adapter is not changed while it is being indexed.
            List<BasketRes> mDeleteObjects = new ArrayList<BasketRes>();
            for (int i = 0; i < mAdapter.getCount(); i++) {
                BasketRes item = mAdapter.getItem(i);
                if (mIDs.contains(item.getSid()))
                    mDeleteObjects.add(item);
            }
            mAdapter.remove(mDeleteObjects);
            // When the deletion empties the list, loadDataList is given null, so the emptied list
            // goes through the same path as a loaded page.
            if (mAdapter.getCount() <= 0)
                loadDataList(null);

            // The ticked set is cleared only inside the success callback, so ticks stay in place
            // if that callback does not run.
            mIDs.clear();
        }, mContext));
    }

}
