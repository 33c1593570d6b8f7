/*
 * Builds the side menu from an already inflated view tree, fills its header from two user-center
 * requests, and turns taps on its rows into navigation or logout. The constructor looks up each
 * view by id and attaches one shared tap listener; initData must be called separately to load the
 * avatar, nickname, earnings and version text. The listener switches on the tapped view's id: most
 * rows open an activity for result, the person-center row waits for the loaded user, and logout
 * clears stored login data, posts a LogoutEvent and closes the drawer. The context is cast to
 * Activity for navigation and to MainActivity on logout, so it must be a MainActivity.
 */
package com.ag.delicious.ui.index;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ag.common.listener.NoDoubleClickListener;
import com.ag.common.other.AGActivity;
import com.ag.common.res.AGPackage;
import com.ag.controls.customview.CircleImageView;
import com.ag.controls.normalview.NormalTextImageRightView;
import com.ag.delicious.R;
import com.ag.delicious.http.ServiceFactory;
import com.ag.delicious.model.common.WebViewParams;
import com.ag.delicious.model.event.LogoutEvent;
import com.ag.delicious.model.usercenter.LoginRes;
import com.ag.delicious.model.usercenter.UserInfo;
import com.ag.delicious.ui.WebViewActivity;
import com.ag.delicious.ui.cookbook.CookBasketActivity;
import com.ag.delicious.ui.cookbook.CookDraftActivity;
import com.ag.delicious.ui.usercenter.AuthorDetailActivity;
import com.ag.delicious.ui.usercenter.FeedbackActivity;
import com.ag.delicious.ui.usercenter.MessageActivity;
import com.ag.delicious.ui.usercenter.MineAttentionActivity;
import com.ag.delicious.ui.usercenter.MineSubUsersActivity;
import com.ag.delicious.ui.usercenter.UserInfoActivity;
import com.ag.delicious.ui.usercenter.address.AddressManageActivity;
import com.ag.delicious.ui.usercenter.order.MineOrderActivity;
import com.ag.delicious.ui.usercenter.wallet.DeductMoneyActivity;
import com.ag.delicious.ui.usercenter.wallet.MineWalletActivity;
import com.ag.delicious.ui.usercenter.wallet.WithdrawlsListActivity;
import com.ag.delicious.utils.helper.DataHelper;
import com.ag.delicious.utils.helper.ImageHelper;
import com.ag.http.subscribers.ProgressSubscriber;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class MainMenuHolder {
    CircleImageView mLayoutImgHead;
    TextView mLayoutTvName;
    TextView mLayoutTvTurnover;
    TextView mLayoutTvMoney;
    NormalTextImageRightView mLayoutPersonCenter;
    NormalTextImageRightView mLayoutAttention;
    NormalTextImageRightView mLayoutMessage;
    NormalTextImageRightView mLayoutWallet;
    NormalTextImageRightView mLayoutDrafts;
    NormalTextImageRightView mLayoutBasket;
    NormalTextImageRightView mLayoutAddressManage;
    NormalTextImageRightView mLayoutOrder;
    NormalTextImageRightView mLayoutOrder2;
    NormalTextImageRightView mLayoutFeedback;
    TextView layout_tv_logout;
    TextView layout_tv_version;
    NormalTextImageRightView mLayoutQrcode;
    NormalTextImageRightView mLayoutSubUsers;//下级用户列表

    private View mRootView;
    /**
     * Stays null until the user-center request delivers a non-null result; until then a tap on the
     * person-center row does nothing.
     */
    private UserInfo mUserInfo;
    /**
     * Cast to Activity whenever a screen is opened and to MainActivity on logout, so a plain
     * Context or another Activity type throws ClassCastException on those taps.
     */
    private Context mContext;

    public MainMenuHolder(Context context, View rootView) {
        mContext = context;
        mRootView = rootView;
        // None of the view fields carry binding annotations, so the findViewById calls in initView
        // are what actually fill them.
        ButterKnife.bind(rootView);

        // Runs in the constructor after mRootView is assigned, so every view field is set before
        // initData or any click handler can read it.
        initView();
    }

    private void initView() {
        // If an id is missing from the inflated layout, findViewById returns null and the matching
        // setOnClickListener call below throws.
        mLayoutImgHead = mRootView.findViewById(R.id.layout_img_head);
        mLayoutTvName = mRootView.findViewById(R.id.layout_tv_name);
        mLayoutTvTurnover = mRootView.findViewById(R.id.layout_tv_turnover);
        mLayoutTvMoney = mRootView.findViewById(R.id.layout_tv_money);
        mLayoutPersonCenter = mRootView.findViewById(R.id.layout_person_center);
        mLayoutAttention = mRootView.findViewById(R.id.layout_attention);
        mLayoutMessage = mRootView.findViewById(R.id.layout_message);
        mLayoutWallet = mRootView.findViewById(R.id.layout_wallet);
        mLayoutDrafts = mRootView.findViewById(R.id.layout_drafts);
        mLayoutBasket = mRootView.findViewById(R.id.layout_basket);
        mLayoutAddressManage = mRootView.findViewById(R.id.layout_address_manage);
        mLayoutOrder = mRootView.findViewById(R.id.layout_order);
        mLayoutOrder2 = mRootView.findViewById(R.id.layout_order2);
        mLayoutFeedback = mRootView.findViewById(R.id.layout_feedback);
        layout_tv_logout = mRootView.findViewById(R.id.layout_tv_logout);
        layout_tv_version = mRootView.findViewById(R.id.layout_tv_version);
        mLayoutQrcode = mRootView.findViewById(R.id.layout_qrcode);
        mLayoutSubUsers = mRootView.findViewById(R.id.layout_sub_users);

        // All clickable rows share the one listener and are told apart by view id. The name,
        // turnover and version texts get no listener, so tapping them does nothing.
        mLayoutImgHead.setOnClickListener(mDoubleClickListener);
        mLayoutTvMoney.setOnClickListener(mDoubleClickListener);
        mLayoutPersonCenter.setOnClickListener(mDoubleClickListener);
        mLayoutAttention.setOnClickListener(mDoubleClickListener);
        mLayoutMessage.setOnClickListener(mDoubleClickListener);
        mLayoutWallet.setOnClickListener(mDoubleClickListener);
        mLayoutDrafts.setOnClickListener(mDoubleClickListener);
        mLayoutBasket.setOnClickListener(mDoubleClickListener);
        mLayoutAddressManage.setOnClickListener(mDoubleClickListener);
        mLayoutOrder.setOnClickListener(mDoubleClickListener);
        mLayoutOrder2.setOnClickListener(mDoubleClickListener);
        mLayoutFeedback.setOnClickListener(mDoubleClickListener);
        layout_tv_logout.setOnClickListener(mDoubleClickListener);
        mLayoutQrcode.setOnClickListener(mDoubleClickListener);
        mLayoutSubUsers.setOnClickListener(mDoubleClickListener);
    }

    /**
     * The two requests are independent and their callbacks may finish in either order; each one
     * updates only its own views. A null response returns early and leaves the views unchanged.
     * The version text is set at once, without waiting for either request.
     */
    public void initData() {
        // Caches the user for the person-center row before loading the avatar into the round head
        // image and showing the nickname.
        ServiceFactory.getInstance().getRxUserHttp().getUserCenter(new ProgressSubscriber<>(userInfo -> {
            if (userInfo == null) return;
            mUserInfo = userInfo;
            ImageHelper.loadHeadImage(mContext, userInfo.getAvatar(), mLayoutImgHead);
            mLayoutTvName.setText(userInfo.getNickName());
        }));

        ServiceFactory.getInstance().getRxUserHttp().getUserProfit(new ProgressSubscriber<>(userProfitRes -> {
            if (userProfitRes == null) return;
            // With %.2f an amount of 1234.5 shows as "1234.50", and the embedded newline puts the
            // label on a second line below it. Locale.CHINA keeps '.' as the decimal separator.
            mLayoutTvMoney.setText(String.format(Locale.CHINA, "%.2f\n营业收入", userProfitRes.getPromotionAmount()));
            mLayoutTvTurnover.setText(String.format(Locale.CHINA, "%.2f\n营业额", userProfitRes.getTotalTransactionAmount()));
        }));

        // Inserts the installed package's version string after the label.
        layout_tv_version.setText(String.format(Locale.CHINA, "版本号：%s", AGPackage.getPackageVersion(mContext)));
    }

    /**
     * As a field initializer this runs before the constructor body, so the listener already exists
     * when initView attaches it to the views.
     */
    NoDoubleClickListener mDoubleClickListener = new NoDoubleClickListener() {
        @Override
        public void onNoDoubleClick(View v) {
            // Ids not listed here fall through with no action.
            switch (v.getId()) {
                case R.id.layout_img_head:
                    launchActivity(UserInfoActivity.class);
                    break;
                case R.id.layout_tv_money:
                    launchActivity(DeductMoneyActivity.class);
                    break;
                case R.id.layout_person_center:
                    // 用户信息尚未加载时不跳转
                    if (mUserInfo == null) break;
                    // Opens the author page for the loaded user's sid.
                    AuthorDetailActivity.showActivity((Activity) mContext, mUserInfo.getSid());
                    break;
                case R.id.layout_attention:
                    launchActivity(MineAttentionActivity.class);
                    break;
                case R.id.layout_message:
                    launchActivity(MessageActivity.class);
                    break;
                case R.id.layout_wallet:
                    launchActivity(MineWalletActivity.class);
                    break;
                case R.id.layout_drafts:
                    launchActivity(CookDraftActivity.class);
                    break;
                case R.id.layout_basket:
                    launchActivity(CookBasketActivity.class);
                    break;
                case R.id.layout_address_manage:
                    launchActivity(AddressManageActivity.class);
                    break;
                case R.id.layout_order:
                    launchActivity(MineOrderActivity.class);
                    break;
                case R.id.layout_order2:
                    launchActivity(WithdrawlsListActivity.class);
                    break;
                case R.id.layout_feedback:
                    launchActivity(FeedbackActivity.class);
                    break;
                case R.id.layout_tv_logout:
                    // Stored login data is cleared before the event is posted, so anything that
                    // reads DataHelper once the event arrives finds no login.
                    DataHelper.getInstance().clearLoginInfo();
                    EventBus.getDefault().post(new LogoutEvent());
                    ((MainActivity) mContext).closeDrawerLayout();
                    break;
                case R.id.layout_qrcode: {
                    // The QR page URL is taken from the stored login response; the page opens with
                    // a back control and may load from cache.
                    LoginRes loginRes = DataHelper.getInstance().getLoginRes();
                    WebViewParams params = new WebViewParams(loginRes.getWebQrCode(), null);
                    params.mShowBackView = true;
                    params.mCanLoadCache = true;
                    WebViewActivity.showActivity((Activity) mContext, params);
                }
                break;
                case R.id.layout_sub_users: //我的推广下级用户
                    launchActivity(MineSubUsersActivity.class);
                    break;
            }
        }
    };

    /**
     * Every plain menu target is opened for result with request code 1 through the hosting
     * Activity.
     */
    private void launchActivity(Class<? extends Activity> cls) {
        AGActivity.showActivityForResult((Activity) mContext, cls, 1);
    }
}
