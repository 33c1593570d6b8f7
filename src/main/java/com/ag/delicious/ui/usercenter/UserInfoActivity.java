/*
 * Shows and edits the user's profile. It fetches user data, fills the avatar, name, ID and three
 * editable rows, and lets the user change sex, birthday and signature through dialogs. Tapping the
 * title's right text posts the edits. The fetched user is kept in mUserInfo, and row taps and
 * submit do nothing until it is set. Dialogs change only the row text and mSex, and submit reads
 * those back, so the rows hold the state that gets sent.
 */
package com.ag.delicious.ui.usercenter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ag.common.other.StringUtils;
import com.ag.controls.common.dialog.ChoiceItemDialog;
import com.ag.controls.common.dialog.DateTimeDialog;
import com.ag.controls.common.dialog.EditDialog;
import com.ag.controls.customview.CircleImageView;
import com.ag.controls.normalview.NormalTextImageRightView;
import com.ag.delicious.R;
import com.ag.delicious.http.ServiceFactory;
import com.ag.delicious.model.common.CommonRes;
import com.ag.delicious.model.usercenter.EditUserReq;
import com.ag.delicious.model.usercenter.UserInfo;
import com.ag.delicious.ui.common.BaseActivity;
import com.ag.delicious.utils.helper.AppHelper;
import com.ag.delicious.utils.helper.ImageHelper;
import com.ag.http.subscribers.ProgressSubscriber;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 个人资料
 */
public class UserInfoActivity extends BaseActivity {

    @BindView(R.id.layout_img_head)
    CircleImageView mLayoutImgHead;
    @BindView(R.id.layout_tv_name)
    TextView mLayoutTvName;
    @BindView(R.id.layout_tv_account)
    TextView mLayoutTvAccount;

    @BindView(R.id.layout_sex)
    NormalTextImageRightView mLayoutSex;
    @BindView(R.id.layout_birthday)
    NormalTextImageRightView mLayoutBirthday;
    @BindView(R.id.layout_msg)
    NormalTextImageRightView mLayoutMsg;

    /**
     * Stays null until the fetch in initData returns a non-null user, and it gates editing and
     * submit.
     */
    private UserInfo mUserInfo;

    /**
     * Sex code sent on submit. It starts at the fetched value and changes when a dialog item is
     * picked; picking 女 sets it to 2.
     */
    private long mSex = 0;

    @Override
    protected int initPageLayoutID() {
        return R.layout.activity_user_info;
    }

    @Override
    protected void initPageView() {
        // The title's right text is the save action.
        mNormalTitleView.setRightTextClick(view -> {
            submit();
        });
    }

    @Override
    protected void initPageViewListener() {
        mLayoutSex.setOnClickListener(mDoubleClickListener);
        mLayoutBirthday.setOnClickListener(mDoubleClickListener);
        mLayoutMsg.setOnClickListener(mDoubleClickListener);
    }

    @Override
    protected void process(Bundle savedInstanceState) {
        initData();
    }

    private void initData() {
        // The lambda parameter shares the field's name, so this.mUserInfo is needed to store it.
        ServiceFactory.getInstance().getRxUserHttp().getUserCenter(new ProgressSubscriber<UserInfo>((mUserInfo) -> {
            if (mUserInfo == null)
                return;
            this.mUserInfo = mUserInfo;
            mSex = this.mUserInfo.getSex();
            ImageHelper.loadHeadImage(mContext, mUserInfo.getAvatar(), mLayoutImgHead);
            // Shows the numeric sid; for example, 1024 becomes ID：1024.
            mLayoutTvAccount.setText(String.format(Locale.CHINA, "ID：%d", mUserInfo.getSid()));
            mLayoutTvName.setText(mUserInfo.getNickName());
            // getSexName takes a string, so the numeric sex code is converted first.
            mLayoutSex.setRightValue(AppHelper.getSexName(String.valueOf(mUserInfo.getSex())));
            mLayoutBirthday.setRightValue(mUserInfo.getBirthday());
            mLayoutMsg.setRightValue(mUserInfo.getPersonalizedSign());
        }));
    }

    @Override
    protected void setOnDoubleClickListener(View v) {
        super.setOnDoubleClickListener(v);
        // Taps on the rows are ignored until the profile has loaded.
        if (mUserInfo == null)
            return;
        switch (v.getId()) {
            case R.id.layout_sex:
                showSex();
                break;
            case R.id.layout_birthday:
                showBirthday();
                break;
            case R.id.layout_msg:
                showMsg();
                break;
        }
    }

    private void showSex() {
        ChoiceItemDialog dialog = new ChoiceItemDialog(mContext, mSex);
        dialog.setDialogListener(item -> {
            mSex = item.sid;
            mLayoutSex.setRightValue(item.name);
        });
        dialog.setItemImg(R.drawable.checked, R.drawable.list_checkbox_off);
        dialog.show();
        // Items are added after show(). Their ids 1 and 2 are the codes copied into mSex.
        List<ChoiceItemDialog.ChoiceItem> mData = new ArrayList<>();
        mData.add(new ChoiceItemDialog.ChoiceItem(1, "男"));
        mData.add(new ChoiceItemDialog.ChoiceItem(2, "女"));
        dialog.addData(mData);
        dialog.setTitleView("选择性别");
    }

    private void showBirthday() {
        DateTimeDialog dateTimeDialog = new DateTimeDialog(mContext, false, new DateTimeDialog.IDialogDateResult() {
            @Override
            public void onResult(String date) {
                // Only the row text changes here; submit later splits this string on hyphens.
                mLayoutBirthday.setRightValue(date);
            }

            @Override
            public boolean onCheckDate(String date) {
                return false;
            }
        });
        dateTimeDialog.show();
        dateTimeDialog.setTitle("请选择出生日期");
        dateTimeDialog.setSelectTextColor(R.color.color_orange_red);
    }

    private void showMsg() {
        EditDialog dialog = new EditDialog(mContext, (msg) -> {
            // The signature goes only into the row text, which submit sends.
            mLayoutMsg.setRightValue(msg);
        });
        dialog.show();
        dialog.setTitle("个性签名");
        dialog.setHintContext("请输入");
        dialog.setMaxLeng(20);
    }

    private void submit() {
        if (mUserInfo == null)
            return;
        EditUserReq mReq = new EditUserReq();
        // Values come from the row texts, not mUserInfo, so rows that were not edited resend what
        // initData displayed.
        mReq.setPersonalizedSign(mLayoutMsg.getRightValue());
        mReq.setSex(mSex);
        // The birthday fields stay unset in the request when the row is empty.
        if (!TextUtils.isEmpty(mLayoutBirthday.getRightValue())) {
            // For example, "1990-05-12" splits into 1990, 5 and 12, with 0 passed to SafeInt as
            // the fallback.
            String[] data = mLayoutBirthday.getRightValue().split("-");
            mReq.setBirthdayYear(StringUtils.SafeInt(data[0], 0));
            mReq.setBirthdayMonth(StringUtils.SafeInt(data[1], 0));
            mReq.setBirthdayDay(StringUtils.SafeInt(data[2], 0));
        }
        // The callback ignores res and just calls updateFinish.
        ServiceFactory.getInstance().getRxUserHttp().editUserInfo(mReq, new ProgressSubscriber<CommonRes>((res) -> {
            updateFinish();
        }, mContext));

    }
}
