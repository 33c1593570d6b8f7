/*
 * Presents a refund request form for one order and sends the request to the order service.
 * initPageView reads an ApplyForRefundReq parcel from the launching intent, keeps its sid and
 * amount, and shows that amount as the refund ceiling. save validates the typed reason and amount
 * against that ceiling, builds a fresh request and, on success, posts an ApplyRefundSuccess
 * OrderControlEvent carrying the returned order state before calling updateFinish. save depends on
 * the two fields that initPageView sets.
 */
package com.ag.delicious.ui.usercenter.order;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.ag.common.helper.BundleHelper;
import com.ag.common.other.AGActivity;
import com.ag.common.other.StringUtils;
import com.ag.delicious.R;
import com.ag.delicious.http.ServiceFactory;
import com.ag.delicious.model.event.OrderControlEvent;
import com.ag.delicious.model.order.ApplyForRefundReq;
import com.ag.delicious.ui.common.BaseActivity;
import com.ag.http.subscribers.ProgressSubscriber;
import com.flyco.roundview.RoundTextView;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class ApplyRefundActivity extends BaseActivity {
    @BindView(R.id.layout_tv_price)
    TextView mLayoutTvPrice;
    @BindView(R.id.layout_et_cause)
    EditText mLayoutEtCause;
    @BindView(R.id.layout_et_money)
    EditText mLayoutEtMoney;
    @BindView(R.id.layout_et_remark)
    EditText mLayoutEtRemark;
    @BindView(R.id.layout_tv_save)
    RoundTextView mLayoutTvSave;

    @BindView(R.id.layout_tv_refund_money)
    TextView mLayoutTvRefundMoney;

    /**
     * Sid of the order being refunded, copied from the incoming parcel and written into the
     * outgoing request.
     */
    private long mOrderId;
    /**
     * Upper bound for the refund, taken from the incoming parcel's amount and checked in save.
     */
    private double mMaxAmount;


    /**
     * Wraps the request under "Key_Params" inside a bundle passed as "Key_Bundle" and starts this
     * screen for a result with request code 1; initPageView reads the same "Key_Params" key back.
     */
    public static void showActivity(Activity mActivity, ApplyForRefundReq applyForRefunds) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("Key_Params", applyForRefunds);
        AGActivity.showActivityForResult(mActivity, ApplyRefundActivity.class, 1, "Key_Bundle", bundle);
    }

    @Override
    protected void initPageView() {
        ApplyForRefundReq applyForRefund = BundleHelper.getBundleParcelable(getIntent(),
                "Key_Params", getClass());

        // A missing parcel throws with the params-error string instead of showing a form with no
        // order behind it.
        if (applyForRefund == null) {
            throw new NullPointerException(getString(R.string.str_params_error));
        }

        mOrderId = applyForRefund.getSid();
        mMaxAmount = applyForRefund.getAmount();
        // Both labels use two decimals, so an amount of 12.5 is shown as ￥12.50.
        mLayoutTvPrice.setText(String.format(Locale.CHINA, "￥%.2f", applyForRefund.getAmount()));
        mLayoutTvRefundMoney.setText(String.format(Locale.CHINA, "退款金额  最多可退￥%.2f", applyForRefund.getAmount()));
    }

    @Override
    protected int initPageLayoutID() {
        return R.layout.activity_apply_refund;
    }

    @Override
    protected void initPageViewListener() {
        // The save button uses the inherited mDoubleClickListener; the setOnDoubleClickListener
        // override below handles the save button's id.
        mLayoutTvSave.setOnClickListener(mDoubleClickListener);
    }

    @Override
    protected void process(Bundle savedInstanceState) {

    }

    @Override
    protected void setOnDoubleClickListener(View v) {
        super.setOnDoubleClickListener(v);

        if (v.getId() == R.id.layout_tv_save) {
            save();
        }
    }

    /**
     * Checks run in a fixed order: non-empty reason, non-empty amount text, parsed amount above 0,
     * and amount not above mMaxAmount. The first check that fails shows a toast and returns
     * without sending anything.
     */
    private void save() {
        String cause = mLayoutEtCause.getText().toString().trim();

        if (TextUtils.isEmpty(cause)) {
            toast("请输入退款原因");
            return;
        }

        String sMoney = mLayoutEtMoney.getText().toString().trim();

        if (TextUtils.isEmpty(sMoney)) {
            toast("请输入退款金额");
            return;
        }

        // With 0.0 as the default, text that SafeDouble cannot parse is caught by the "must be
        // greater than 0" check below.
        double money = StringUtils.SafeDouble(sMoney, 0.0);

        if (money <= 0) {
            toast("退款金额必须大于0");
            return;
        }

        // The comparison is strict, so with a ceiling of 50.00 an entry of 50 passes and an entry
        // of 50.01 is rejected.
        if (money > mMaxAmount) {
            toast(String.format(Locale.CHINA, "退款金额不能超过￥%.2f", mMaxAmount));
            return;
        }

        String remark = mLayoutEtRemark.getText().toString().trim();

        // A new request is built rather than reusing the incoming parcel, and it carries only sid,
        // reason, remark and amount; the remark may be empty.
        ApplyForRefundReq applyForRefund = new ApplyForRefundReq();
        applyForRefund.setSid(mOrderId);
        applyForRefund.setReason(cause);
        applyForRefund.setRemarks(remark);
        applyForRefund.setAmount(money);

        ServiceFactory.getInstance().getRxOrderHttp().applyForRefund(applyForRefund, new ProgressSubscriber<>(res -> {
            // The event carries the order id plus the state id and name from the response.
            EventBus.getDefault().post(new OrderControlEvent(mOrderId,
                    OrderControlEvent.OrderControlType.ApplyRefundSuccess, res.getOrderStateId(), res.getOrderStateName()));
            updateFinish();

        }, mContext));
    }

}
