/*
 * Wallet home page: it shows the current balance and three rows that open the recharge, withdraw
 * and income/expense list pages. The balance is fetched in onResume, so it is read again every
 * time the page returns to the front, for example after RechargeActivity finishes. Taps on the
 * three rows are routed by view id in the override at the end.
 */
package com.ag.delicious.ui.usercenter.wallet;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ag.controls.normalview.NormalTextImageRightView;
import com.ag.delicious.R;
import com.ag.delicious.http.ServiceFactory;
import com.ag.delicious.ui.common.BaseActivity;
import com.ag.http.subscribers.ProgressSubscriber;

import java.util.Locale;

/**
 * 描述：我的钱包
 */

public class MineWalletActivity extends BaseActivity {
    @Override
    protected int initPageLayoutID() {
        return R.layout.activity_mine_wallet;
    }

    @BindView(R.id.layout_tv_money)
    TextView mLayoutTvMoney;
    @BindView(R.id.layout_recharge)
    NormalTextImageRightView mLayoutRecharge;
    @BindView(R.id.layout_withdraw)
    NormalTextImageRightView mLayoutWithdraw;
    @BindView(R.id.layout_income)
    NormalTextImageRightView mLayoutIncome;

    @Override
    protected void initPageViewListener() {
        mLayoutRecharge.setOnClickListener(mDoubleClickListener);
        mLayoutWithdraw.setOnClickListener(mDoubleClickListener);
        mLayoutIncome.setOnClickListener(mDoubleClickListener);
    }

    @Override
    protected void initPageView() {

    }

    /**
     * Left empty because loading happens in onResume instead.
     */
    @Override
    protected void process(Bundle savedInstanceState) {

    }

    private void initData() {
        ServiceFactory.getInstance()
                .getRxUserHttp()
                .getMoneyView(new ProgressSubscriber<>(res -> {
                    if (res == null) {
                        return;
                    }
                    // The balance is shown to two decimals with no unit; for example, 8.1 becomes
                    // "8.10".
                    mLayoutTvMoney.setText(String.format(Locale.CHINA, "%.2f", res.getAmount()));
                }, mContext));
    }

    @Override
    protected void onResume() {
        // Android requires the super call in onResume, and it comes before the request is started.
        super.onResume();
        initData();
    }

    @Override
    protected void setOnDoubleClickListener(View view) {
        super.setOnDoubleClickListener(view);
        // The three ids map one-to-one to the pages they open; other ids are ignored after the
        // base handler runs.
        switch (view.getId()) {
            case R.id.layout_recharge:
                // 充值
                launchActivity(RechargeActivity.class);
                break;
            case R.id.layout_withdraw:
                // 提现
                launchActivity(WithdrawActivity.class);
                break;
            case R.id.layout_income:
                // 收支明细
                launchActivity(MoneyIOListActivity.class);
                break;
        }
    }
}
