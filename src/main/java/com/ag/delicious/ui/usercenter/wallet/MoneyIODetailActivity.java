/*
 * Shows a single income/expense record. Callers start the page through showActivity with the
 * record's sid. initPageView reads that sid back and closes the page when it is missing or not
 * positive. process then requests the detail for that id and fills six text views.
 */
package com.ag.delicious.ui.usercenter.wallet;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.ag.common.helper.BundleHelper;
import com.ag.common.other.AGActivity;
import com.ag.delicious.R;
import com.ag.delicious.http.ServiceFactory;
import com.ag.delicious.model.common.IDParamsReq;
import com.ag.delicious.ui.common.BaseActivity;
import com.ag.http.subscribers.ProgressSubscriber;

import java.util.Locale;

/**
 * 描述：收支明细-详情 页面控制器
 */

public class MoneyIODetailActivity extends BaseActivity {

    @Override
    protected int initPageLayoutID() {
        return R.layout.activity_money_iodetail;
    }

    /**
     * The sid is stored under "Key_Params" in a bundle passed as "Key_Bundle" with request code 1;
     * initPageView reads "Key_Params", so the key names must stay matching.
     */
    public static void showActivity(Activity activity, long sid) {
        Bundle bd = new Bundle();
        bd.putLong("Key_Params", sid);
        AGActivity.showActivityForResult(activity, MoneyIODetailActivity.class
                , 1, "Key_Bundle", bd);
    }

    @BindView(R.id.layout_tv_money)
    TextView mLayoutTvMoney;
    @BindView(R.id.layout_tv_type)
    TextView mLayoutTvType;
    @BindView(R.id.layout_tv_time)
    TextView mLayoutTvTime;
    @BindView(R.id.layout_tv_number)
    TextView mLayoutTvNumber;
    @BindView(R.id.layout_tv_balance)
    TextView mLayoutTvBalance;
    @BindView(R.id.layout_tv_remark)
    TextView mLayoutTvRemark;

    @Override
    protected void initPageViewListener() {

    }

    private long mSid;

    @Override
    protected void initPageView() {
        // The default of 0 makes a missing extra fall into the same rejection as an invalid id.
        mSid = BundleHelper.getBundleLong(getIntent(), "Key_Params", 0);
        if (mSid <= 0) {
            // A missing or non-positive id closes the page.
            backActivity();
            return;
        }
    }

    @Override
    protected void process(Bundle savedInstanceState) {
        initData();
    }

    private void initData() {
        IDParamsReq req = new IDParamsReq();
        // The request carries only the sid read in initPageView.
        req.setSid(mSid);
        ServiceFactory.getInstance()
                .getRxUserHttp()
                .getMoneyIODetail(req, new ProgressSubscriber<>(res -> {
                    // On a null response all six views keep their layout text.
                    if (res == null) {
                        return;
                    }
                    // A plus sign is added only for positive amounts, and negatives get their "-"
                    // from %f itself; for example, 25 becomes "+25.00", -3.5 becomes "-3.50", and
                    // 0 becomes "0.00".
                    mLayoutTvMoney.setText(String.format(Locale.CHINA, "%s%.2f"
                            , res.getAmount() > 0 ? "+" : ""
                            , res.getAmount()));
                    mLayoutTvType.setText(res.getPayTypeName());
                    mLayoutTvTime.setText(res.getCreateTime());
                    mLayoutTvNumber.setText(res.getOrderCode());
                    // The getLeftAmount value is shown to two decimals without a sign or unit.
                    mLayoutTvBalance.setText(String.format(Locale.CHINA, "%.2f", res.getLeftAmount()));
                    mLayoutTvRemark.setText(res.getRemarks());
                }, mContext));
    }
}
