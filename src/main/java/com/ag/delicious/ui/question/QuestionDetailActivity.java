/*
 * Shows one question, with its labels, text and answer count, above a pull-to-refresh list of
 * answers that can be liked, deleted, commented on or added to. initPageView inflates the detail
 * layout into the pull-to-refresh ScrollView and builds the answer adapter, and then process fires
 * the question and answer requests. Answers are paged by a cursor, mLastId, which holds the sid of
 * the last answer received. Setting it back to 0 makes the next load start over and clear the
 * list. EventBus events posted by other screens reload the question, the answers or both.
 */
package com.ag.delicious.ui.question;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.ag.common.dialog.AGBottomDialog;
import com.ag.common.helper.BundleHelper;
import com.ag.common.js.bean.ShareParam;
import com.ag.common.other.AGActivity;
import com.ag.common.other.StringUtils;
import com.ag.common.screen.ScreenUtils;
import com.ag.common.ui.AGViewUtil;
import com.ag.controls.common.adapter.BaseAdapterHelper;
import com.ag.controls.common.adapter.QuickAdapter;
import com.ag.controls.customview.MyListView;
import com.ag.controls.pullrefreshview.PullToRefreshBase;
import com.ag.controls.pullrefreshview.PullToRefreshScrollView;
import com.ag.delicious.R;
import com.ag.delicious.http.ServiceFactory;
import com.ag.delicious.model.common.CommonRes;
import com.ag.delicious.model.common.DataPager;
import com.ag.delicious.model.common.IDListReq;
import com.ag.delicious.model.common.IDParamsReq;
import com.ag.delicious.model.event.AnswerAddCommentEvent;
import com.ag.delicious.model.event.AnswerAddEvent;
import com.ag.delicious.model.event.QuestionUpdateEvent;
import com.ag.delicious.model.goods.CommentAgreeRes;
import com.ag.delicious.model.question.AnswerRes;
import com.ag.delicious.model.question.LabelRes;
import com.ag.delicious.model.question.QuestionDetailRes;
import com.ag.delicious.model.question.SaveAnswerReq;
import com.ag.delicious.ui.common.BaseActivity;
import com.ag.delicious.utils.MyApplication;
import com.ag.delicious.utils.helper.ImageHelper;
import com.ag.delicious.utils.helper.ShareHelper;
import com.ag.delicious.utils.helper.ViewAdapterHelper;
import com.ag.http.subscribers.ProgressSubscriber;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QuestionDetailActivity extends BaseActivity {

  /**
   * These views live in the inflated detail layout, not the activity layout, so initPageView finds
   * them by hand and they stay null until it runs.
   */
  ScrollView layoutScrollView;
  TagFlowLayout mLayoutTagFlow;
  TextView mLayoutTvName;
  TextView mLayoutTvAskCount;
  TextView mLayoutTvQuestionContent;
  TextView mLayoutTvEdit;
  MyListView mLayoutListView;

  TagAdapter<LabelRes> mTagAdapter;
  QuickAdapter<AnswerRes> mAdapter;
  /**
   * Only these two views come from the activity layout and are bound by
   * QuestionDetailActivity_ViewBinding.
   */
  @BindView(R.id.layout_scrollView)
  PullToRefreshScrollView mLayoutScrollView;
  @BindView(R.id.layout_img_share)
  ImageView mLayoutImgShare;

  /**
   * Paging cursor: 0 means the next answer request asks for the first page; otherwise it holds the
   * sid of the last answer added to the list.
   */
  private long mLastId = 0;
  private long mQuestionId;
  /**
   * Null until the first detail response arrives; the edit and share buttons do nothing while it
   * is null.
   */
  private QuestionDetailRes mQuestionDetailRes;

  public static void showActivity(Activity activity, long questionId) {
    Bundle bundle = new Bundle();
    bundle.putLong("Key_Params", questionId);
    // The question id travels in a nested bundle (Key_Bundle, then Key_Params) with request code
    // 1; initPageView reads it back with 0 as the default.
    AGActivity.showActivityForResult(activity, QuestionDetailActivity.class, 1, "Key_Bundle", bundle);
  }

  @Override
  protected int initPageLayoutID() {
    return R.layout.activity_question_detail;
  }

  @Override
  protected void initPageView() {
    mQuestionId = BundleHelper.getBundleLong(getIntent(), "Key_Params", 0);
    // The pull-to-refresh wrapper hosts a plain ScrollView, and the whole detail layout, answer
    // list included, becomes its content, so everything scrolls together.
    layoutScrollView = mLayoutScrollView.getRefreshableView();
    LinearLayout layoutQuestionDetail = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.layout_question_detail, null);
    mLayoutTagFlow = layoutQuestionDetail.findViewById(R.id.layout_tagFlow);
    mLayoutTvName = layoutQuestionDetail.findViewById(R.id.layout_tv_name);
    mLayoutTvAskCount = layoutQuestionDetail.findViewById(R.id.layout_tv_ask_count);
    mLayoutTvQuestionContent = layoutQuestionDetail.findViewById(R.id.layout_tv_question_content);
    mLayoutTvEdit = layoutQuestionDetail.findViewById(R.id.layout_tv_edit);
    mLayoutListView = layoutQuestionDetail.findViewById(R.id.layout_listView);

    layoutScrollView.addView(layoutQuestionDetail);
    AGViewUtil.disableAutoScrollToBottom(layoutScrollView);

    // List adapter
    mAdapter = new QuickAdapter<AnswerRes>(mContext, R.layout.item_question_comment) {
      @Override
      protected void convert(BaseAdapterHelper helper, AnswerRes res) {
        ImageHelper.loadHeadImage(QuestionDetailActivity.this.mContext, res.getAvatar(), helper.getView(R.id.item_img));
        helper.setText(R.id.item_tv_name, res.getNickName());
        helper.setText(R.id.item_tv_date, res.getCreateTime());
        helper.setText(R.id.item_tv_content, res.getText());
        helper.setText(R.id.item_tv_praise_count, String.valueOf(res.getLikedCount()));
        helper.setText(R.id.item_tv_comment_count, String.valueOf(res.getFollowCount()));
        // The more button, which leads to deletion, is shown only for answers flagged
        // isShowEditUI.
        helper.setVisible(R.id.item_img_more, res.isShowEditUI());
        helper.setImageResource(R.id.item_img_like, res.isAgree() ? R.mipmap.like_pressed : R.mipmap.like);
        helper.setOnClickListener(R.id.item_img_more, it -> {
          editAnswer(res);
        });
        helper.setOnClickListener(R.id.item_praise, it -> {
          // The position is read when the click happens, so the like result is written back into
          // the row that was tapped.
          praiseAnswer(res, helper.getPosition());
        });
        helper.setOnClickListener(R.id.item_comment, it -> {
          QuestionCommentsReplyActivity.showActivity(QuestionDetailActivity.this, res.getSid());
        });
      }
    };
    mAdapter.setiAutoView(ViewAdapterHelper.getIAutoView());
    mLayoutListView.setAdapter(mAdapter);
  }

  @Override
  protected void initPageViewListener() {
    // set list refresh listener
    mLayoutScrollView.setMode(PullToRefreshBase.Mode.BOTH);
    // In BOTH mode, a pull down resets the cursor and reloads the first page, while a pull up
    // keeps mLastId and fetches the page after the last loaded answer.
    mLayoutScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
      @Override
      public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        mLastId = 0;
        loadAnswerData();
      }

      @Override
      public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        loadAnswerData();
      }
    });

    // Adding an answer first passes the login and bound-mobile check; the composer then gets this
    // question's id and sid 0.
    mNormalTitleView.setRightTextClick(view -> {
      MyApplication.getInstance().checkLoginAndBindMobile(mContext, () -> {
        SaveAnswerReq req = new SaveAnswerReq();
        req.setQuestionId(mQuestionId);
        req.setSid(0);
        QuestionAnswerActivity.showActivity(this, req);
      });
    });

    // click listener
    mLayoutTvEdit.setOnClickListener(mDoubleClickListener);
    mLayoutImgShare.setOnClickListener(mDoubleClickListener);
  }

  @Override
  protected void process(Bundle bundle) {
    loadQuestionData();
    loadAnswerData();
  }

  @Override
  protected void setOnDoubleClickListener(View view) {
    super.setOnDoubleClickListener(view);
    // Other ids are ignored here, and both handled buttons return early until loadQuestionData has
    // stored mQuestionDetailRes.
    switch (view.getId()) {
      case R.id.layout_tv_edit:
        if (mQuestionDetailRes == null) {
          return;
        }
        QuestionAskActivity.showActivity(this, false, mQuestionDetailRes);
        break;
      case R.id.layout_img_share:
        if (mQuestionDetailRes == null) {
          return;
        }
        ShareParam shareParam = new ShareParam();
        shareParam.setTitle(mQuestionDetailRes.getTitle());
        shareParam.setContent(mQuestionDetailRes.getContent());
        shareParam.setUrl(mQuestionDetailRes.getUrl());
        shareParam.setImage(mQuestionDetailRes.getShareImg());
        ShareHelper.showShareDialog(mContext, shareParam);
        break;
    }
  }

  private void praiseAnswer(AnswerRes answerRes, int position) {
    IDParamsReq req = new IDParamsReq();
    req.setSid(answerRes.getSid());
    ServiceFactory.getInstance().getRxQuestionHttp().praiseAnswer(req, new ProgressSubscriber<CommentAgreeRes>(response -> {
      // The returned count is converted with StringUtils.SafeInt, using 0 as the fallback, and
      // written into the same AnswerRes that the row shows.
      answerRes.setLikedCount(StringUtils.SafeInt(response.getAgreeCount(), 0));
      answerRes.setAgree(response.isAgree());
      // Putting the changed object back at its position makes the adapter redraw that row with the
      // new count and like icon.
      mAdapter.set(position, answerRes);
    }, mContext));
  }

  private void editAnswer(AnswerRes answerRes) {
    // The sheet has a single delete item, so any item click deletes; cancelling or touching
    // outside only closes it.
    new AGBottomDialog(mContext)
      .builder()
      .setTitle("确定删除该条评论？")
      .setCancelable(true)
      .setCanceledOnTouchOutside(true)
      .addSheetItem("删除", AGBottomDialog.SheetItemColor.Red)
      .setCancelText("取消")
      .setOnSheetItemClickListener(which -> {
        deleteAnswer(answerRes);
      })
      .show();
  }

  private void deleteAnswer(AnswerRes answerRes) {
    IDParamsReq req = new IDParamsReq();
    req.setSid(answerRes.getSid());
    ServiceFactory.getInstance().getRxQuestionHttp().delAnswer(req, new ProgressSubscriber<CommonRes>(response -> {
      // Only the local row is removed; the cursor and the header's answer count stay as they are
      // until the next reload.
      mAdapter.remove(answerRes);
    }, mContext));
  }

  private void loadQuestionData() {
    IDParamsReq req = new IDParamsReq();
    req.setSid(mQuestionId);
    // The lambda parameter shadows the field of the same name, so the field is set only by the
    // explicit this assignment below.
    ServiceFactory.getInstance().getRxQuestionHttp().getQuestionDetail(req, new ProgressSubscriber<QuestionDetailRes>(mQuestionDetailRes -> {
      if (mQuestionDetailRes == null) {
        return;
      }
      this.mQuestionDetailRes = mQuestionDetailRes;
      // A new tag adapter is built on every load, so a reload replaces the labels shown instead of
      // adding to them.
      mTagAdapter = new TagAdapter<LabelRes>(mQuestionDetailRes.getLabelList()) {
        @Override
        public View getView(FlowLayout parent, int position, LabelRes res) {
          TextView tv = (TextView) LayoutInflater.from(QuestionDetailActivity.this.mContext).inflate(R.layout.item_flow_textview,
            mLayoutTagFlow, false);
          tv.setBackgroundResource(R.drawable.normal_bg);
          tv.setTextColor(getResources().getColor(R.color.color_black));

          ViewGroup.LayoutParams layoutParams = tv.getLayoutParams();
          layoutParams.height = ScreenUtils.dip2px(QuestionDetailActivity.this.mContext, 36);
          tv.setText(res.getName());
          return tv;
        }
      };
      mLayoutTagFlow.setAdapter(mTagAdapter);
      mLayoutTagFlow.setMaxSelectCount(0);
      mLayoutTagFlow.setOnTagClickListener((view, position, parent) -> {
        // Tapping a label opens QuestionActivity for that LabelRes.
        QuestionActivity.showActivity(this, mTagAdapter.getItem(position));
        return false;
      });

      mLayoutTvName.setText(mQuestionDetailRes.getTitle());
      mLayoutTvQuestionContent.setText(mQuestionDetailRes.getContent());
      // The edit link is shown only when the question is flagged isSelf.
      mLayoutTvEdit.setVisibility(mQuestionDetailRes.isSelf() ? View.VISIBLE : View.GONE);
      // An answer count of 3 is shown as 3个回答.
      mLayoutTvAskCount.setText(String.format(Locale.CHINA, "%s个回答", mQuestionDetailRes.getAnswerCount()));
    }, mContext));
  }

  private void loadAnswerData() {
    IDListReq req = new IDListReq();
    req.setSid(mQuestionId);
    // The request carries the question id and a DataPager built from the cursor and 10; when
    // mLastId is 0, this is the first page.
    req.setPagerIn(new DataPager(mLastId, 10));
    ServiceFactory.getInstance().getRxQuestionHttp().getAnswerList(req, new ProgressSubscriber<List<AnswerRes>>(list -> {
      // The refresh indicator is stopped on both success and error; otherwise a pull would leave
      // the spinner showing.
      mLayoutScrollView.onRefreshComplete();
      if (mLastId == 0) {
        // Clearing only after the response arrives keeps the old rows visible during a pull-down
        // refresh.
        mAdapter.clear();
      }
      // An empty page leaves mLastId unchanged, so a later pull up repeats the same request.
      if (list == null || list.size() == 0) {
        return;
      }
      // The cursor becomes the sid of the last answer received: if a page ends with sid 57, the
      // next pull up sends 57.
      mLastId = list.get(list.size() - 1).getSid();
      mAdapter.addAll(list);
    }, error -> {
      // A failed load leaves the list and the cursor as they were, so the same page can be
      // retried.
      mLayoutScrollView.onRefreshComplete();
    }, null));
  }


  //region eventbus
  @Override
  protected void onResume() {
    super.onResume();
    // onResume runs on every return to the foreground, and EventBus rejects a second registration
    // of the same subscriber, so the check is needed.
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Because unregistering happens only in onDestroy, the subscriptions stay active while another
    // screen covers this one, and events posted there are handled here on the main thread.
    EventBus.getDefault().unregister(this);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void reloadData(QuestionUpdateEvent event) {
    loadQuestionData();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void refreshAnswers(AnswerAddEvent event) {
    // A new answer resets the cursor, so the list reloads from the first page and includes it.
    mLastId = 0;
    loadAnswerData();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void refreshAddComment(AnswerAddCommentEvent event) {
    // QuestionCommentsReplyActivity posts this event after a reply is accepted; the header and the
    // answer list then both reload, the list from its first page.
    loadQuestionData();
    mLastId = 0;
    loadAnswerData();
  }
  //endregion
}
