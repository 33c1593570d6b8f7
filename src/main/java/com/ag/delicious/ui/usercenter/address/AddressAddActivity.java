/*
 * Collects a recipient name, mobile number, region and street detail for a delivery address, then
 * submits it either as a new address or as an update to an existing one. A caller may pass an
 * existing AreaRes through showActivity; process then fetches the full record by its sid, fills
 * the form and copies its fields into mAreaUpdateReq. The region picker writes province, city and
 * district ids into that same request. save checks the inputs, copies the text fields in, and
 * chooses add or update by whether the request carries a positive sid, and both server calls end
 * in updateFinish.
 */
package com.ag.delicious.ui.usercenter.address;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.ag.common.helper.BundleHelper;
import com.ag.common.other.AGActivity;
import com.ag.common.other.KeyboardUtils;
import com.ag.common.other.StringUtils;
import com.ag.controls.normalview.NormalTextImageRightView;
import com.ag.delicious.R;
import com.ag.delicious.http.ServiceFactory;
import com.ag.delicious.model.common.CommonRes;
import com.ag.delicious.model.common.IDParamsReq;
import com.ag.delicious.model.usercenter.AreaRes;
import com.ag.delicious.model.usercenter.AreaUpdateReq;
import com.ag.delicious.ui.common.BaseActivity;
import com.ag.delicious.utils.helper.AreaHelper;
import com.ag.http.subscribers.ProgressSubscriber;
import com.flyco.roundview.RoundTextView;

/**
 * 新增收货地址
 *
 */
public class AddressAddActivity extends BaseActivity {
    @BindView(R.id.layout_et_truename)
    EditText mLayoutEtTruename;
    @BindView(R.id.layout_et_mobile)
    EditText mLayoutEtMobile;
    @BindView(R.id.layout_address_select)
    NormalTextImageRightView mLayoutAddressSelect;
    @BindView(R.id.layout_et_address)
    EditText mLayoutEtAddress;
    @BindView(R.id.layout_btn_save)
    RoundTextView mLayoutBtnSave;
    @BindView(R.id.layout_popwindow)
    View layout_popwindow;

    /**
     * Holds the address passed in by the caller, which is then replaced by the detail returned
     * from the server; null means the screen creates a new address.
     */
    private AreaRes mAreaRes;
    /**
     * Built up over the screen's lifetime: region ids come from the picker or the loaded detail,
     * and text fields are copied in only at save time. Its sid decides add versus update.
     */
    private AreaUpdateReq mAreaUpdateReq;

    /**
     * Opens the form for a result with request code 1; pass null to create an address, or an
     * existing item to edit it.
     */
    public static void showActivity(Activity activity, AreaRes item) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("Key_Object", item);
        AGActivity.showActivityForResult(activity, AddressAddActivity.class, 1, "Key_Bundle", bundle);
    }

    @Override
    protected void initPageView() {
        // Read here, before process runs, so that process can decide whether to load an existing
        // address.
        mAreaRes = BundleHelper.getBundleParcelable(getIntent(), "Key_Object", getClass());
        mAreaUpdateReq = new AreaUpdateReq();
    }

    @Override
    protected void initPageViewListener() {
        mLayoutAddressSelect.setOnClickListener(mDoubleClickListener);
        mLayoutBtnSave.setOnClickListener(mDoubleClickListener);
    }

    @Override
    protected void process(Bundle savedInstanceState) {
        if (mAreaRes != null) {
            IDParamsReq req = new IDParamsReq();
            req.setSid(mAreaRes.getSid());
            // The lambda parameter shadows the field of the same name, which is why the lines
            // below qualify it with AddressAddActivity.this.
            ServiceFactory.getInstance().getRxAddressHttp().getAddressDetail(req,
                    new ProgressSubscriber<AreaRes>(mAreaRes -> {
                        // A null detail closes the screen rather than leaving an empty edit form.
                        if (mAreaRes == null) {
                            finishActivity();
                        } else {
                            AddressAddActivity.this.mAreaRes = mAreaRes;
                            mLayoutEtTruename.setText(AddressAddActivity.this.mAreaRes.getReceiptPerson());
                            mLayoutEtMobile.setText(AddressAddActivity.this.mAreaRes.getMobile());
                            mLayoutEtAddress.setText(AddressAddActivity.this.mAreaRes.getDetail());
                            mLayoutAddressSelect.setRightValue(AddressAddActivity.this.mAreaRes.getArea());
                            // Copying the ids and sid makes a later save an update (positive sid),
                            // and it meets the region check in save without reopening the picker.
                            mAreaUpdateReq.setCityId(AddressAddActivity.this.mAreaRes.getCityId());
                            mAreaUpdateReq.setDetail(AddressAddActivity.this.mAreaRes.getDetail());
                            mAreaUpdateReq.setDistrictId(AddressAddActivity.this.mAreaRes.getDistrictId());
                            mAreaUpdateReq.setMobile(AddressAddActivity.this.mAreaRes.getMobile());
                            mAreaUpdateReq.setReceiptPerson(AddressAddActivity.this.mAreaRes.getReceiptPerson());
                            mAreaUpdateReq.setStateId(AddressAddActivity.this.mAreaRes.getStateId());
                            mAreaUpdateReq.setSid(AddressAddActivity.this.mAreaRes.getSid());
                        }
                    }, this));
        }
    }

    @Override
    protected void setOnDoubleClickListener(View v) {
        super.setOnDoubleClickListener(v);
        switch (v.getId()) {
            case R.id.layout_address_select:// 所在地区
                showAreaDialog();
                break;
            case R.id.layout_btn_save:// 保存
                save();
                break;
        }
    }

    /**
     * 展示省、市、区选择
     */
    private void showAreaDialog() {
        // Hides the soft keyboard so it does not cover the picker shown over layout_popwindow.
        KeyboardUtils.hideKeyboard(this);
        AreaHelper.getInstance().showAreaDialog(this, layout_popwindow, mDialog, false, (areaName, areaIds) -> {
            mLayoutAddressSelect.setRightValue(areaName);
            // areaIds is read as comma-separated ids in province, city, district order, so
            // "11,1101,110105" sets state 11, city 1101 and district 110105. Parts that do not
            // parse become 0 through SafeInt's fallback. Every index from 2 up goes to district,
            // so the last extra part wins. A shorter list leaves the earlier city and district ids
            // untouched.
            String[] ids = areaIds.split(",");
            for (int i = 0, size = ids.length; i < size; i++) {
                int id = StringUtils.SafeInt(ids[i], 0);
                if (i == 0) {// 省
                    mAreaUpdateReq.setStateId(id);
                } else if (i == 1) {// 市
                    mAreaUpdateReq.setCityId(id);
                } else {// 区
                    mAreaUpdateReq.setDistrictId(id);
                }
            }
        });
    }

    private void save() {
        // Checks run in form order and stop at the first failure, so only one toast is shown. Only
        // the province id is checked, so a region without a city or district passes.
        String truename = mLayoutEtTruename.getText().toString().trim();
        if (TextUtils.isEmpty(truename)) {
            toast("请输入收件人姓名");
            return;
        }
        String mobile = mLayoutEtMobile.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            toast("请输入手机号码");
            return;
        }
        // Requires a positive province id, which is set either by the picker or by the loaded
        // detail.
        if (mAreaUpdateReq.getStateId() <= 0) {
            toast("请选择所在地区");
            return;
        }
        String detail = mLayoutEtAddress.getText().toString().trim();
        if (TextUtils.isEmpty(detail)) {
            toast("请输入详细地址");
            return;
        }
        // Text fields are copied only after all checks pass, so a rejected save leaves the
        // request's earlier values in place.
        mAreaUpdateReq.setReceiptPerson(truename);
        mAreaUpdateReq.setMobile(mobile);
        mAreaUpdateReq.setDetail(detail);

        // A request with sid 0 or less goes to the add endpoint; a loaded address with a positive
        // sid goes to the update endpoint.
        if (mAreaUpdateReq.getSid() <= 0) {
            ServiceFactory.getInstance().getRxAddressHttp().setAddressAdd(mAreaUpdateReq,
                    new ProgressSubscriber<CommonRes>(response -> updateFinish(), this));
        } else {
            ServiceFactory.getInstance().getRxAddressHttp().setAddressUpdate(mAreaUpdateReq,
                    new ProgressSubscriber<CommonRes>(response -> updateFinish(), this));
        }
    }

    @Override
    protected int initPageLayoutID() {
        return R.layout.activity_address_add;
    }
}
