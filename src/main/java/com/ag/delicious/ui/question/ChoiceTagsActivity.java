/*
 * Final step of asking a question: it lists the server's labels, lets the user pick some, shows
 * the picks as removable chips, then saves the question with the chosen label ids. The
 * QuestionDetailRes passed in supplies the sid, title and content. mCheckLabels is the shared
 * selection. The list adapter reads it to show check marks, the tag adapter is built over it, and
 * every add or remove refreshes the list and rebuilds the chips. On a successful save it posts
 * QuestionUpdateEvent, opens the detail page for the returned sid, closes itself and asks
 * ActivityHelper to finish QuestionAskActivity.
 */
package com.ag.delicious.ui.question;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ag.common.helper.ActivityHelper;
import com.ag.common.helper.BundleHelper;
import com.ag.common.other.AGActivity;
import com.ag.controls.common.adapter.BaseAdapterHelper;
import com.ag.controls.common.adapter.QuickAdapter;
import com.ag.delicious.R;
import com.ag.delicious.http.ServiceFactory;
import com.ag.delicious.model.event.QuestionUpdateEvent;
import com.ag.delicious.model.question.LabelRes;
import com.ag.delicious.model.question.QuestionDetailRes;
import com.ag.delicious.model.question.SaveQuestionReq;
import com.ag.delicious.model.question.SaveQuestionRes;
import com.ag.delicious.ui.common.BaseActivity;
import com.ag.delicious.utils.helper.ViewAdapterHelper;
import com.ag.http.subscribers.ProgressSubscriber;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 提交问题--添加标签
 */
public class ChoiceTagsActivity extends BaseActivity {

    /**
     * Selected labels, in the order they were picked; the list check marks and the chip row are
     * both derived from it.
     */
    private List<LabelRes> mCheckLabels = new ArrayList<>();
    /**
     * Question draft from the previous step; only its sid, title, content and label list are read
     * here.
     */
    private QuestionDetailRes mReq;
    QuickAdapter<LabelRes> mAdapter;
    TagAdapter<LabelRes> mTagAdapter;
    @BindView(R.id.layout_listView)
    ListView mLayoutListView;
    @BindView(R.id.layout_tagFlow)
    TagFlowLayout mLayoutTagFlow;

    /**
     * @param mParams  提交问题必填参数
     */
    public static void showActivity(Activity mContext, QuestionDetailRes mParams) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("Key_Object", mParams);
        AGActivity.showActivityForResult(mContext, ChoiceTagsActivity.class, 1, "Key_Bundle", bundle);
    }

    @Override
    protected int initPageLayoutID() {
        return R.layout.activity_choice_tags;
    }

    @Override
    protected void initPageView() {
        // A missing draft leaves nothing to save, so the screen closes before any adapter is
        // built.
        mReq = BundleHelper.getBundleParcelable(getIntent(), "Key_Object", getClass());
        if (mReq == null) {
            backActivity();
            return;
        }
        mAdapter = new QuickAdapter<LabelRes>(mContext, R.layout.item_tag) {
            @Override
            protected void convert(BaseAdapterHelper helper, LabelRes item) {
                helper.setText(R.id.item_tv_title, item.getName());
                // The right-hand check icon shows when the label is already selected, using
                // LabelRes equality as in contains.
                helper.setVisible(R.id.item_img_right, mCheckLabels.contains(item));
            }
        };
        mAdapter.setiAutoView(ViewAdapterHelper.getIAutoView());
        mLayoutListView.setAdapter(mAdapter);
        mLayoutListView.setOnItemClickListener((parent, view, position, id) -> {
            LabelRes label = mAdapter.getItem(position);
            // Tapping an already selected label does nothing, so the selection never holds
            // duplicates; removal happens only through a chip's close icon.
            if (mCheckLabels.contains(label)) return;
            mCheckLabels.add(label);
            mAdapter.notifyDataSetChanged();
            initTagData();
        });

        // An existing label list on the draft becomes the selection itself, not a copy, so later
        // picks and removals change the draft's list too.
        if (mReq.getLabelList() != null && mReq.getLabelList().size() > 0) {
            mCheckLabels = mReq.getLabelList();
            initTagData();
        }
    }

    @Override
    protected void initPageViewListener() {
        // The title bar's right-hand text acts as the submit button.
        mNormalTitleView.setRightTextClick(v -> {
            addQuestion();
        });
    }

    @Override
    protected void process(Bundle savedInstanceState) {
        // Fetching labels fills mAdapter, so it relies on initPageView having created the adapter.
        initListData();
    }

    /**
     * Rebuilds the chip row from scratch over mCheckLabels; it is called after every change
     * because the adapter is recreated rather than notified.
     */
    private void initTagData() {
        mTagAdapter = new TagAdapter<LabelRes>(mCheckLabels) {
            @Override
            public View getView(FlowLayout parent, int position, LabelRes label) {
                RelativeLayout mLayout = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.item_flow_tag, null);
                TextView mTextViewTitle = mLayout.findViewById(R.id.item_tv_title);
                ImageView mImageViewClose = mLayout.findViewById(R.id.item_img_close);
                mTextViewTitle.setText(label.getName());
                // Removing a chip updates the selection, clears that label's check mark in the
                // list, and then rebuilds the chips.
                mImageViewClose.setOnClickListener(v -> {
                    mCheckLabels.remove(label);
                    mAdapter.notifyDataSetChanged();
                    initTagData();
                });
                return mLayout;
            }
        };
        mLayoutTagFlow.setAdapter(mTagAdapter);
    }

    private void initListData() {
        ServiceFactory.getInstance().getRxQuestionHttp().getLabelList(new ProgressSubscriber<>((List<LabelRes> data) -> {
            mAdapter.clear();
            // The server list replaces whatever was shown, so repeated loads do not stack
            // duplicates.
            mAdapter.addAll(data);
        }, mContext));
    }

    private void addQuestion() {
        // At least one label is required. With none selected, a prompt to choose a label is shown
        // and nothing is sent.
        if (mCheckLabels == null || mCheckLabels.size() == 0) {
            toast("请选择标签");
            return;
        }

        // Only the label sids are sent. For example, picks with sids 3 and 7 become labelId [3, 7]
        // in pick order.
        List<Long> labels = new ArrayList<>();
        for (LabelRes label : mCheckLabels) {
            labels.add(label.getSid());
        }

        SaveQuestionReq mParams = new SaveQuestionReq();
        // Carrying the draft's sid over lets the same request serve an existing question as well
        // as a new one.
        mParams.setSid(mReq.getSid());
        mParams.setTitle(mReq.getTitle());
        mParams.setContent(mReq.getContent());
        mParams.setLabelId(labels);
        ServiceFactory.getInstance().getRxQuestionHttp().saveQuestioin(mParams, new ProgressSubscriber<>((SaveQuestionRes res) -> {
            // A null response is ignored, so the screen stays open and nothing is posted.
            if (res == null) return;
            // Listeners are told about the change before this screen navigates to the saved
            // question's detail and closes.
            EventBus.getDefault().post(new QuestionUpdateEvent());
            QuestionDetailActivity.showActivity(ChoiceTagsActivity.this, res.getSid());
            backActivity();
            ActivityHelper.getInstance().finishActivity(QuestionAskActivity.class);
            ActivityHelper.getInstance().finishActivity(QuestionAskActivity.class);
        }, mContext));
    }
}
