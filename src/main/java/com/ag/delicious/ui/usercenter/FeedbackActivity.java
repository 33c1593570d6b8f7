/*
 * Collects feedback text and submits it when the title bar's right-side text is tapped. submit
 * trims the input and shows a toast for empty text; otherwise it sends a FeedbackReq and closes
 * the screen after the request succeeds.
 */
package com.ag.delicious.ui.usercenter;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;

import com.ag.delicious.R;
import com.ag.delicious.http.ServiceFactory;
import com.ag.delicious.model.FeedbackReq;
import com.ag.delicious.model.common.CommonRes;
import com.ag.delicious.ui.common.BaseActivity;
import com.ag.http.subscribers.ProgressSubscriber;

/**
 * 意见反馈
 */
public class FeedbackActivity extends BaseActivity {
    @BindView(R.id.layout_et_content)
    EditText layoutEtContent;

    @Override
    protected int initPageLayoutID() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initPageView() {

    }

    @Override
    protected void initPageViewListener() {
        mNormalTitleView.setRightTextClick(v -> {
            submit();
        });
    }

    @Override
    protected void process(Bundle savedInstanceState) {
    }

    private void submit() {
        String etContent = layoutEtContent.getText().toString().trim();
        // Trimming first means input made only of whitespace is also rejected.
        if (TextUtils.isEmpty(etContent)) {
            toast("请输入内容");
            return;
        }

        FeedbackReq req = new FeedbackReq();
        req.setContent(etContent);
        // The success callback ignores the response and goes back. No error callback is given
        // here.
        ServiceFactory.getInstance().getRxCommonHttp().addFeedback(req,
                new ProgressSubscriber<CommonRes>(object -> backActivity(), mContext));
    }
}
