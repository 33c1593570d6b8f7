/*
 * Recharge screen: the user types an amount and picks WeChat Pay or Alipay from two checkboxes
 * that uncheck each other, with WeChat selected at the start. recharge checks the amount, sends a
 * RechargeReq, and hands the server response to OrderHelper.appPay with iPayResult as the
 * callback. A successful payment shows a toast and closes the page, an error shows its message,
 * and a cancel does nothing. mPayType records the chosen method.
 */
package com.ag.delicious.ui.usercenter.wallet;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.ag.common.other.StringUtils;
import com.ag.common.other.Toast;
import com.ag.controls.normalview.NormalCheckboxView;
import com.ag.delicious.R;
import com.ag.delicious.http.ServiceFactory;
import com.ag.delicious.model.order.PayType;
import com.ag.delicious.model.usercenter.RechargeReq;
import com.ag.delicious.ui.common.BaseActivity;
import com.ag.delicious.utils.helper.OrderHelper;
import com.ag.http.subscribers.ProgressSubscriber;
import com.ag.pay.common.bean.AGPayResult;
import com.ag.pay.common.interfaces.IPayResult;
import com.flyco.roundview.RoundTextView;

/**
 * 描述：充值界面
 */

public class RechargeActivity extends BaseActivity {

    @Override
    protected int initPageLayoutID() {
        return R.layout.activity_recharge;
    }

    @BindView(R.id.layout_et_money)
    EditText mLayoutEtMoney;
    @BindView(R.id.layout_chk_weixin)
    NormalCheckboxView mLayoutChkWeixin;
    @BindView(R.id.layout_chk_alipay)
    NormalCheckboxView mLayoutChkAlipay;
    @BindView(R.id.layout_recharge)
    RoundTextView mLayoutRecharge;

    @Override
    protected void initPageViewListener() {
        // Tapping either box always unchecks the other, but mPayType changes only if the tapped
        // box ends up checked; if both end up unchecked, mPayType keeps its previous value.
        mLayoutChkWeixin.setCheckedClickListener(v -> {
            mLayoutChkAlipay.setChecked(false);
            if (mLayoutChkWeixin.isChecked()) {
                mPayType = PayType.WeiXinPay;
            }
        });
        mLayoutChkAlipay.setCheckedClickListener(v -> {
            mLayoutChkWeixin.setChecked(false);
            if (mLayoutChkAlipay.isChecked()) {
                mPayType = PayType.Alipay;
            }
        });
        mLayoutRecharge.setOnClickListener(mDoubleClickListener);
    }

    @Override
    protected void initPageView() {
        // Starts with WeChat checked, matching the initial value of mPayType.
        mLayoutChkWeixin.setChecked(true, false);
    }

    @Override
    protected void process(Bundle savedInstanceState) {

    }

    @Override
    protected void setOnDoubleClickListener(View view) {
        super.setOnDoubleClickListener(view);
        // Only the recharge button is routed here.
        if (view.getId() == R.id.layout_recharge) {
            recharge();
        }
    }

    private void recharge() {
        // Trimming makes input of only spaces count as empty.
        String money = mLayoutEtMoney.getText().toString().trim();
        if (TextUtils.isEmpty(money)) {
            toast("请输入充值金额");
            return;
        }
        // 0 is the fallback value here, so the check below rejects it along with real zeros and
        // negatives; for example, "0.00" is rejected and "12.5" passes.
        double m = StringUtils.SafeDouble(money, 0);
        if (m <= 0) {
            toast("充值金额必须大于0");
            return;
        }
        RechargeReq req = new RechargeReq();
        // The parsed double is sent without rounding, so "10.005" goes out as 10.005.
        req.setAmount(m);
        ServiceFactory.getInstance()
                .getRxUserHttp()
                .recharge(req, new ProgressSubscriber<>(res -> {
                    if (res == null) {
                        return;
                    }
                    // A null response starts no payment, and the page stays open.
                    OrderHelper.appPay(res, iPayResult);
                }, mContext));
    }

    /***微信支付*/
    PayType mPayType = PayType.WeiXinPay;
    /**
     * One callback instance serves every recharge attempt made from this page.
     */
    private IPayResult iPayResult = new IPayResult() {
        @Override
        public void paySuccess(AGPayResult agPayResult) {
            Toast.ToastMessage(mContext, "充值成功");
            // When the page was opened from MineWalletActivity, finishing returns there, and its
            // onResume fetches the balance again.
            finishActivity();
        }

        @Override
        public void payError(AGPayResult agPayResult, String s) {
            // The message string from the payment result is shown as given.
            Toast.ToastMessage(mContext, s);
        }

        // A cancelled payment leaves the page open with the typed amount kept.
        @Override
        public void payCancel(AGPayResult agPayResult) {

        }
    };
}
