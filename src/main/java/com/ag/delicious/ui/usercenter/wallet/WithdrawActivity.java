/*
 * Runs the withdrawal screen: on start it fetches the withdrawable balance and shows it, lets the
 * user pick Weixin or Alipay as payout channel, and submits an amount. The two check boxes act as
 * a pair that keeps mPayType in step with the checked one. The fetched response kept in
 * mWithdrawCashViewRes is shared by the balance label and the withdraw-all action, which does
 * nothing until that fetch has returned. Clicks on the two action views reach
 * setOnDoubleClickListener, which dispatches by view id.
 */
package com.ag.delicious.ui.usercenter.wallet;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.ag.common.other.StringUtils;
import com.ag.controls.normalview.NormalCheckboxView;
import com.ag.delicious.R;
import com.ag.delicious.http.ServiceFactory;
import com.ag.delicious.model.order.PayType;
import com.ag.delicious.model.usercenter.WithdrawCashViewRes;
import com.ag.delicious.model.usercenter.WithdrawalsReq;
import com.ag.delicious.ui.common.BaseActivity;
import com.ag.http.subscribers.ProgressSubscriber;
import com.flyco.roundview.RoundTextView;

import java.util.Locale;

public class WithdrawActivity extends BaseActivity {

    @BindView(R.id.layout_chk_weixin)
    NormalCheckboxView mLayoutChkWeixin;
    @BindView(R.id.layout_chk_alipay)
    NormalCheckboxView mLayoutChkAlipay;
    @BindView(R.id.layout_tv_tooltip)
    TextView mLayoutTvTooltip;
    @BindView(R.id.layout_tv_money_dol)
    TextView mLayoutTvMoneyDol;
    @BindView(R.id.layout_et_money)
    EditText mLayoutEtMoney;
    @BindView(R.id.layout_tv_can_withdraw_money)
    TextView mLayoutTvCanWithdrawMoney;
    @BindView(R.id.layout_tv_all_withdraw)
    TextView mLayoutTvAllWithdraw;
    @BindView(R.id.layout_apply_withdraw)
    RoundTextView mLayoutApplyWithdraw;

    /**
     * Null until getWithdrawData receives a non-null response; allWithdraw relies on that to
     * decide whether it can fill the amount.
     */
    private WithdrawCashViewRes mWithdrawCashViewRes;
    /**
     * Defaults to WeiXinPay to match the Weixin box checked in initPageView.
     */
    private PayType mPayType = PayType.WeiXinPay;

    @Override
    protected int initPageLayoutID() {
        return R.layout.activity_withdraw;
    }

    @Override
    protected void initPageView() {
        mLayoutChkWeixin.setVisibility(View.VISIBLE);
        // Starts with Weixin checked so the screen agrees with the default mPayType.
        mLayoutChkWeixin.setChecked(true, false);
    }

    @Override
    protected void initPageViewListener() {
        // Clicking either box unchecks the other; mPayType only changes when the clicked box ends
        // up checked, so unchecking it leaves the previous channel in place.
        mLayoutChkWeixin.setCheckedClickListener(view->{
            mLayoutChkAlipay.setChecked(false);
            if (mLayoutChkWeixin.isChecked())
                mPayType = PayType.WeiXinPay;
        });
        mLayoutChkAlipay.setCheckedClickListener(view->{
            mLayoutChkWeixin.setChecked(false);
            if (mLayoutChkAlipay.isChecked())
                mPayType = PayType.Alipay;
        });
        mLayoutTvAllWithdraw.setOnClickListener(mDoubleClickListener);
        mLayoutApplyWithdraw.setOnClickListener(mDoubleClickListener);
    }

    @Override
    protected void process(Bundle bundle) {
        getWithdrawData();
    }

    /**
     * 获取提现页面信息
     */
    private void getWithdrawData() {
        // The lambda parameter shadows the field of the same name, hence the explicit this.
        // assignment; a null response leaves both the field and the label unchanged.
        ServiceFactory.getInstance().getRxUserHttp().getWithdrawCashView(new ProgressSubscriber<>(mWithdrawCashViewRes -> {
            if (mWithdrawCashViewRes == null)
                return;
            this.mWithdrawCashViewRes = mWithdrawCashViewRes;
            // Formats to two decimals, e.g. an amount of 12.5 shows as 12.50 inside the label.
            mLayoutTvCanWithdrawMoney.setText(String.format(Locale.CHINA, "可提现金额：%.2f元", this.mWithdrawCashViewRes.getAmount()));
        }, mContext));
    }

    @Override
    protected void setOnDoubleClickListener(View v) {
        // Base handling runs first, then the click is routed by view id; any other id falls
        // through with no action.
        super.setOnDoubleClickListener(v);
        switch (v.getId()) {
            case R.id.layout_apply_withdraw:
                applyWithdraw();
                break;
            case R.id.layout_tv_all_withdraw:
                allWithdraw();
                break;
        }
    }

    /**
     * 提取全部
     */
    private void allWithdraw() {
        if (mWithdrawCashViewRes == null)
            return;
        // Locale.CHINA gives a dot decimal separator, so the text written here, e.g. 30.00 for 30,
        // is in the form applyWithdraw later parses back.
        mLayoutEtMoney.setText(String.format(Locale.CHINA, "%.2f", mWithdrawCashViewRes.getAmount()));
    }

    /**
     * 申请提现
     */
    private void applyWithdraw() {
        // Whitespace is trimmed first, so input made only of spaces counts as empty.
        String etMoney = mLayoutEtMoney.getText().toString().trim();
        if (TextUtils.isEmpty(etMoney)) {
            toast("请输入金额");
            return;
        }
        // Input that converts to 0 or less is refused with a toast before any request is sent.
        double money = StringUtils.SafeDouble(etMoney, 0);
        if (money <= 0) {
            toast("提现金额必须大于0");
            return;
        }
        WithdrawalsReq req = new WithdrawalsReq();
        // The request carries the channel's type code from PayType and the parsed amount; the
        // success callback calls updateFinish and ignores the response body.
        req.setPayType(mPayType.getType());
        req.setAmount(money);
        ServiceFactory.getInstance().getRxUserHttp().withdrawals(req, new ProgressSubscriber<>(commonRes -> {
            updateFinish();
        }, mContext));
    }


}
