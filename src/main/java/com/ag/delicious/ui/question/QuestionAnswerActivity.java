/*
 * Screen for writing or editing an answer. It receives a SaveAnswerReq. If the request already has
 * text, the screen is in edit mode, so it retitles itself and pre-fills the editor. Submitting
 * trims the input, rejects empty text and writes the text back into the same request before
 * saving. On success it hides the keyboard, posts AnswerAddEvent so other screens can refresh, and
 * closes.
 */
package com.ag.delicious.ui.question;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.ag.common.helper.BundleHelper;
import com.ag.common.other.AGActivity;
import com.ag.common.other.KeyboardUtils;
import com.ag.delicious.R;
import com.ag.delicious.http.ServiceFactory;
import com.ag.delicious.model.common.CommonRes;
import com.ag.delicious.model.event.AnswerAddEvent;
import com.ag.delicious.model.question.SaveAnswerReq;
import com.ag.delicious.ui.common.BaseActivity;
import com.ag.http.subscribers.ProgressSubscriber;

import org.greenrobot.eventbus.EventBus;

/**
 * 回答
 */
//回答(编辑)
public class QuestionAnswerActivity extends BaseActivity {

    @BindView(R.id.layout_tv_cancel)
    TextView mLayoutTvCancel;
    @BindView(R.id.layout_tv_title)
    TextView mLayoutTvTitle;
    @BindView(R.id.layout_tv_next)
    TextView mLayoutTvNext;
    @BindView(R.id.layout_et_content)
    EditText mLayoutEtContent;

    /**
     * Request passed in by the caller; only its text is set here, other fields go to the server
     * unchanged.
     */
    private SaveAnswerReq mSaveAnswerReq;

    public static void showActivity(Activity mContext, SaveAnswerReq mParams) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("Key_Object", mParams);
        AGActivity.showActivityForResult(mContext, QuestionAnswerActivity.class, 1, "Key_Bundle", bundle);
    }

    @Override
    protected int initPageLayoutID() {
        return R.layout.activity_question_answer;
    }

    @Override
    protected void initPageView() {
        mSaveAnswerReq = BundleHelper.getBundleParcelable(getIntent(), "Key_Object", getClass());
        // Without a request there is nothing to answer, so the screen closes at once.
        if (mSaveAnswerReq == null) {
            backActivity();
            return;
        }

        // Non-empty existing text marks an edit; a new answer keeps the layout's default title and
        // an empty editor.
        if (!TextUtils.isEmpty(mSaveAnswerReq.getText())) {
            mNormalTitleView.setTitleName("编辑回答");
            mLayoutEtContent.setText(mSaveAnswerReq.getText());
        }
    }

    @Override
    protected void initPageViewListener() {
        mLayoutTvCancel.setOnClickListener(mDoubleClickListener);
        mLayoutTvNext.setOnClickListener(mDoubleClickListener);
    }

    @Override
    protected void process(Bundle savedInstanceState) {
    }

    @Override
    protected void setOnDoubleClickListener(View v) {
        super.setOnDoubleClickListener(v);
        switch (v.getId()) {
            case R.id.layout_tv_cancel:
                backActivity();
                break;
            case R.id.layout_tv_next:
                submit();
                break;
        }
    }

    private void submit() {
        // Trimming means input of only spaces counts as empty and triggers the prompt.
        String content = mLayoutEtContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            toast("请填写你的回答");
            return;
        }
        // The trimmed text overwrites any earlier answer text in the request.
        mSaveAnswerReq.setText(content);
        ServiceFactory.getInstance().getRxQuestionHttp().saveAnswer(mSaveAnswerReq, new ProgressSubscriber<>((CommonRes res) -> {
            // The keyboard is hidden only after a successful save; on failure the editor stays
            // open with its text.
            KeyboardUtils.hideKeyboard(mContext, mLayoutEtContent);
            EventBus.getDefault().post(new AnswerAddEvent());
            backActivity();
        }, mContext));
    }
}
