/*
 * One activity class serves two steps of asking a question. With hasBack false it collects the
 * title. Next then launches a second instance of itself with hasBack true and the same
 * QuestionDetailRes. That step collects the description and passes the draft on to
 * ChoiceTagsActivity. The draft object carries title and content between the steps, and either
 * step can be pre-filled from it.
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
import com.ag.delicious.model.question.QuestionDetailRes;
import com.ag.delicious.ui.common.BaseActivity;

/**
 * 提交问题--填写问题
 */

//提问
public class QuestionAskActivity extends BaseActivity {

  @BindView(R.id.layout_tv_cancel)
  TextView mLayoutTvCancel;
  @BindView(R.id.layout_tv_title)
  TextView mLayoutTvTitle;
  @BindView(R.id.layout_tv_next)
  TextView mLayoutTvNext;
  @BindView(R.id.layout_et_content)
  EditText mLayoutEtContent;
  /**
   * Selects the description step; false, the default, means the title step.
   */
  private boolean hasBack;
  private QuestionDetailRes mReq;

  public static void showActivity(Activity mContext, boolean hasBack, QuestionDetailRes mQuestion) {
    Bundle bundle = new Bundle();
    bundle.putBoolean("Key_Params", hasBack);
    bundle.putParcelable("Key_1", mQuestion);
    AGActivity.showActivityForResult(mContext, QuestionAskActivity.class, 1, "Key_Bundle", bundle);
  }

  @Override
  protected int initPageLayoutID() {
    return R.layout.activity_question_ask;
  }

  @Override
  protected void initPageView() {
    mReq = BundleHelper.getBundleParcelable(getIntent(), "Key_1", getClass());
    hasBack = BundleHelper.getBundleBoolean(getIntent(), "Key_Params", false);
    // The description step needs a draft holding the title, so without one it closes at once.
    if (hasBack) {
      if (mReq == null) {
        backActivity();
        return;
      }
      mLayoutTvCancel.setText("上一步");
      mLayoutEtContent.setHint("这个问题是否还要相关描述信息，写在这里");
      // Pre-fills any earlier description, for example when returning to this step.
      if (mReq != null && !TextUtils.isEmpty(mReq.getContent())) {
        mLayoutEtContent.setText(mReq.getContent());
      }

    } else {
      // In the title step the draft is optional; an existing title is shown for editing.
      if (mReq != null && !TextUtils.isEmpty(mReq.getTitle())) {
        mLayoutEtContent.setText(mReq.getTitle());
      }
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
      //返回上一步或取消
      case R.id.layout_tv_cancel:
        // In the description step this returns to the title screen; in the title step it cancels
        // asking.
        backActivity();
        break;

      //下一步
      case R.id.layout_tv_next:
        if (!hasBack) {
          // Input is trimmed, so whitespace-only text is rejected with a prompt.
          String content = mLayoutEtContent.getText().toString().trim();
          if (TextUtils.isEmpty(content)) {
            toast("请填写问题");
            return;
          }
          KeyboardUtils.hideKeyboard(mContext, mLayoutEtContent);
          // A new draft is made only when none was passed, so an existing draft keeps its other
          // fields.
          if (mReq == null) mReq = new QuestionDetailRes();
          mReq.setTitle(content);
          // Passing the same draft with hasBack true opens the description step over this one.
          showActivity(this, true, mReq);

        } else {
          String content = mLayoutEtContent.getText().toString().trim();
          if (TextUtils.isEmpty(content)) {
            toast("请填写问题描述信息");
            return;
          }
          KeyboardUtils.hideKeyboard(mContext, mLayoutEtContent);
          // The description is written into the draft before it is handed to the label step.
          mReq.setContent(content);
          ChoiceTagsActivity.showActivity(this, mReq);
        }
        break;
    }
  }
}
