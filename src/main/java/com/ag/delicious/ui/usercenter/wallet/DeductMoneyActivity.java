/*
 * Shows a breakdown of the user's stored-value money. When process runs, it requests a withdrawal
 * summary through the user HTTP service and writes a total plus four sub-amounts, each formatted
 * to two decimals. Two tappable rows open either the withdrawal record list or the withdrawal
 * application page. Both rows share mDoubleClickListener, and the override at the end branches on
 * the tapped view's id.
 */
package com.ag.delicious.ui.usercenter.wallet;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ag.controls.normalview.NormalPriceView;
import com.ag.controls.normalview.NormalTextImageRightView;
import com.ag.delicious.R;
import com.ag.delicious.http.ServiceFactory;
import com.ag.delicious.ui.common.BaseActivity;
import com.ag.http.subscribers.ProgressSubscriber;
import com.flyco.roundview.RoundTextView;

import java.util.Locale;

/**
 * 描述：储值金管理 页面控制器
 */

public class DeductMoneyActivity extends BaseActivity {

    @Override
    protected int initPageLayoutID() {
        // The fields bound below are looked up in this layout by id, so each of those ids has to
        // exist here.
        return R.layout.activity_deduct_money;
    }

    @BindView(R.id.layout_tv_money)
    TextView mLayoutTvMoney;
    @BindView(R.id.layout_unconfirmed)
    NormalPriceView mLayoutUnconfirmed;
    @BindView(R.id.layout_confirmed)
    NormalPriceView mLayoutConfirmed;
    @BindView(R.id.layout_price_apply)
    NormalPriceView mLayoutPriceApply;
    @BindView(R.id.layout_price_get)
    NormalPriceView mLayoutPriceGet;
    @BindView(R.id.layout_withdraw_record)
    NormalTextImageRightView mLayoutWithdrawRecord;
    @BindView(R.id.layout_apply_withdraw)
    RoundTextView mLayoutApplyWithdraw;

    @Override
    protected void initPageViewListener() {
        mLayoutWithdrawRecord.setOnClickListener(mDoubleClickListener);
        mLayoutApplyWithdraw.setOnClickListener(mDoubleClickListener);
    }

    @Override
    protected void initPageView() {

    }

    @Override
    protected void process(Bundle savedInstanceState) {
        // The summary is fetched once here, not in onResume as MineWalletActivity does, so the
        // amounts are not re-read when the user comes back from a withdrawal page.
        initData();
    }

    private void initData() {
        ServiceFactory.getInstance()
                .getRxUserHttp()
                .getWithdrawlsView(new ProgressSubscriber<>(res -> {
                    // On a null response every view keeps whatever text the layout gave it.
                    if (res == null) {
                        return;
                    }
                    // The total carries no unit, while the four rows below append 元; for example,
                    // 3.5 becomes "3.50" here and "3.50元" in a row.
                    mLayoutTvMoney.setText(String.format(Locale.CHINA, "%.2f", res.getTotalAmount()));
                    mLayoutUnconfirmed.setPriceValue(String.format(Locale.CHINA, "%.2f元", res.getUnsureAmount()));
                    mLayoutConfirmed.setPriceValue(String.format(Locale.CHINA, "%.2f元", res.getSureAmount()));
                    mLayoutPriceApply.setPriceValue(String.format(Locale.CHINA, "%.2f元", res.getApplyAmount()));
                    mLayoutPriceGet.setPriceValue(String.format(Locale.CHINA, "%.2f元", res.getEffectAmount()));
                }, mContext));
    }

    @Override
    protected void setOnDoubleClickListener(View view) {
        super.setOnDoubleClickListener(view);
        // The base handler runs first, then only the two known ids launch a page; any other id
        // does nothing.
        switch (view.getId()) {
            case R.id.layout_withdraw_record:
                // 提现记录
                launchActivity(WithdrawRecordActivity.class);
                break;
            case R.id.layout_apply_withdraw:
                // 立即申请
                launchActivity(WithdrawActivity.class);
                break;
        }
    }
}
