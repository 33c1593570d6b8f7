/*
 * Shows the user's delivery addresses in a pull-to-refresh list, where each row can be set as
 * default, edited or deleted, and a title action adds a new address. requestListData loads the
 * list through the address service into the base class's loadDataList. Setting a default, or a
 * child screen returning Update_Success, resets the list and fetches it again. When opened with
 * returnAddressItem true, tapping a row sends that AreaRes back to the caller and closes the
 * screen.
 */
package com.ag.delicious.ui.usercenter.address;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.widget.CheckBox;
import android.widget.ListView;

import butterknife.BindView;

import com.ag.common.helper.BundleHelper;
import com.ag.common.other.AGActivity;
import com.ag.controls.common.adapter.BaseAdapterHelper;
import com.ag.controls.common.adapter.QuickAdapter;
import com.ag.controls.common.dialog.ConfirmDialog;
import com.ag.controls.pullrefreshview.PullToRefreshListView;
import com.ag.delicious.R;
import com.ag.delicious.http.ServiceFactory;
import com.ag.delicious.model.common.CommonRes;
import com.ag.delicious.model.common.IDParamsReq;
import com.ag.delicious.model.usercenter.AreaRes;
import com.ag.delicious.ui.common.BaseListRefreshActivity;
import com.ag.delicious.utils.ParamConfig;
import com.ag.delicious.widgets.NormalNullDataView;
import com.ag.http.subscribers.ProgressSubscriber;

import java.util.List;

/**
 * 收货地址列表
 *
 */
public class AddressManageActivity extends BaseListRefreshActivity<AreaRes, ListView> {
    @BindView(R.id.layout_listview)
    PullToRefreshListView layoutListview;
    @BindView(R.id.layout_null_data_view)
    NormalNullDataView layoutNullDataView;

    /**
     * When true the screen acts as a picker and a row tap returns the address; otherwise a row tap
     * does nothing.
     */
    private boolean mReturnAddressItem;

    public static void showActivity(Activity activity, int requestCode, boolean returnAddressItem) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("Key_Params", returnAddressItem);
        AGActivity.showActivityForResult(activity, AddressManageActivity.class, requestCode, "Key_Bundle", bundle);
    }

    @Override
    protected void initPageView() {
        mReturnAddressItem = BundleHelper.getBundleBoolean(getIntent(), "Key_Params", false);
        mNormalTitleView.setTitleName("管理收货地址");
        mNormalTitleView.setRightText("新增", view -> launchActivity(AddressAddActivity.class));

        setPullRefreshView(layoutListview, layoutNullDataView);
        initListView(12, ParamConfig.Page_Size_20);
        mAdapter = new QuickAdapter<AreaRes>(this, R.layout.item_address_manage) {
            @Override
            protected void convert(BaseAdapterHelper helper, AreaRes item) {
                helper.setText(R.id.item_tv_name, String.format("%s  %s", item.getReceiptPerson(), item.getMobile()));
                // Area name and street detail are joined with no separator between them.
                helper.setText(R.id.item_tv_address, item.getArea() + item.getDetail());
                helper.setChecked(R.id.item_chk, item.isDefault());
                // The default label passes no checkbox; the checkbox passes its own view so that
                // setDefault can force it back on.
                helper.setOnClickListener(R.id.item_default, view -> setDefault(null, item));
                helper.setOnClickListener(R.id.item_chk, view -> setDefault(helper.getView(R.id.item_chk), item));
                // If the form finishes with Update_Success, onActivityResult reloads the list.
                helper.setOnClickListener(R.id.layout_edit, view -> AddressAddActivity.showActivity(AddressManageActivity.this, item));
                helper.setOnClickListener(R.id.layout_delete, view -> deleteAddress(item));
            }
        };
        setListViewAdapter(mAdapter, (parent, view, position, id) -> {
            if (mReturnAddressItem) {
                Intent intent = new Intent();
                // The cast requires AreaRes to be Parcelable, matching how AddressAddActivity
                // receives it under the same key.
                intent.putExtra("Key_Object", (Parcelable) mAdapter.getItem(position));
                setResult(ParamConfig.Update_Success, intent);
                finishActivity();
            }
        });
    }

    @Override
    protected void process(Bundle savedInstanceState) {

    }

    @Override
    protected void initPageViewListener() {

    }

    @Override
    public void requestListData() {
        ServiceFactory.getInstance().getRxAddressHttp().getAddressList(
                new ProgressSubscriber<List<AreaRes>>(list -> loadDataList(list), getErrorListener(), null));
    }

    /**
     * 设置为默认
     */
    private void setDefault(CheckBox box, AreaRes item) {
        // Tapping an address that is already default would visibly uncheck its box, so the box is
        // re-checked and no request is sent.
        if (item.isDefault()) {
            if (box != null) {
                box.setChecked(true);
            }
        } else {
            // On success the whole list is reset and reloaded, so every row's default flag matches
            // the server rather than changing just one row locally.
            IDParamsReq req = new IDParamsReq();
            req.setSid(item.getSid());
            ServiceFactory.getInstance().getRxAddressHttp().setDefault(req,
                    new ProgressSubscriber<CommonRes>(response -> {
                        resetListView();
                        requestListData();
                    }, this));
        }
    }

    /**
     * 删除收货地址
     */
    private void deleteAddress(final AreaRes item) {
        ConfirmDialog dialog = new ConfirmDialog(this, new ConfirmDialog.IConfirmDialog() {
            @Override
            public void onOKClick() {
                IDParamsReq req = new IDParamsReq();
                req.setSid(item.getSid());
                // On success only the local row is removed; the list is not fetched again.
                ServiceFactory.getInstance().getRxAddressHttp().deleteAddress(req,
                        new ProgressSubscriber<CommonRes>(response -> mAdapter.remove(item), AddressManageActivity.this));
            }

            @Override
            public void onCancelClick() {

            }
        });
        dialog.show();
        dialog.setTitle("确定要删除该收货地址吗？");
        dialog.setMsg(null);
        dialog.setOKText(getString(R.string.str_ok));
        dialog.setCancelText(getString(R.string.str_cancel));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads after any child screen returns Update_Success, whatever its request code.
        if (resultCode == ParamConfig.Update_Success) {
            resetListView();
            requestListData();
        }
    }

    @Override
    protected int initPageLayoutID() {
        return R.layout.activity_pull_listview;
    }
}
