/*
 * Shows the logged-in user's QR code image and reloads it when the refresh button is tapped.
 * process loads the image from the stored login data and throws when that data is absent; the
 * refresh click goes through the base class's double-click listener.
 */
package com.ag.delicious.ui.usercenter;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.ag.delicious.R;
import com.ag.delicious.model.usercenter.LoginRes;
import com.ag.delicious.ui.common.BaseActivity;
import com.ag.delicious.utils.helper.DataHelper;
import com.ag.delicious.utils.helper.ImageHelper;
import com.flyco.roundview.RoundTextView;

/**
 * 我的二维码
 */
public class MineQRCodeActivity extends BaseActivity {
    @BindView(R.id.layout_img_qrcode)
    ImageView layoutImgQrcode;

    @BindView(R.id.layout_tv_refresh)
    RoundTextView layoutTvRefresh;

    @Override
    protected int initPageLayoutID() {
        return R.layout.activity_mine_qrcode;
    }

    @Override
    protected void initPageView() {

    }

    @Override
    protected void initPageViewListener() {
        // Routes the click through mDoubleClickListener, so handling arrives in
        // setOnDoubleClickListener and not in a plain click listener.
        layoutTvRefresh.setOnClickListener(mDoubleClickListener);
    }

    @Override
    protected void process(Bundle savedInstanceState) {
        LoginRes mLoginRes = DataHelper.getInstance().getLoginRes();
        // Without login data there is no QR code URL, so the page stops with a
        // NullPointerException carrying the param-error string.
        if (null == mLoginRes) {
            throw new NullPointerException(getString(R.string.str_param_error));
        }
        ImageHelper.loadBigImage(mContext, mLoginRes.getQrcodeUrl(), layoutImgQrcode);
    }

    @Override
    protected void setOnDoubleClickListener(View v) {
        // Calls the base handler first, then branches on the clicked view's id.
        super.setOnDoubleClickListener(v);
        switch (v.getId()) {
            case R.id.layout_tv_refresh:
                LoginRes mLoginRes = DataHelper.getInstance().getLoginRes();
                // Fetches the login data again at click time, so the URL is read from the stored
                // value current at that moment.
                ImageHelper.loadBigImage(mContext, mLoginRes.getQrcodeUrl(), layoutImgQrcode);
                break;
        }
    }
}
