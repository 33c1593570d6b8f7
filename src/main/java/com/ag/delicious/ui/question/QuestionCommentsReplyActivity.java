/*
 * Shows the replies under one answer and lets the user post a new one, filling in the hooks of
 * BaseCommentsReplyActivity. Each row is drawn from an AnswerReplyRes, and pages come from the
 * question service. After the server accepts a posted reply, the input box is cleared, the list
 * reloads from its first page and AnswerAddCommentEvent is broadcast so other screens can refresh.
 */
package com.ag.delicious.ui.question;

import android.app.Activity;

import com.ag.controls.common.adapter.BaseAdapterHelper;
import com.ag.delicious.R;
import com.ag.delicious.http.ServiceFactory;
import com.ag.delicious.model.common.IDListReq;
import com.ag.delicious.model.event.AnswerAddCommentEvent;
import com.ag.delicious.model.question.AddCommentReq;
import com.ag.delicious.model.question.AnswerReplyRes;
import com.ag.delicious.ui.BaseCommentsReplyActivity;
import com.ag.delicious.utils.helper.ImageHelper;
import com.ag.http.subscribers.ProgressSubscriber;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 *
 * 回答评论列表
 */

public class QuestionCommentsReplyActivity extends BaseCommentsReplyActivity<AnswerReplyRes> {

    public static void showActivity(Activity activity, long replyId) {
        showActivity(activity, QuestionCommentsReplyActivity.class, replyId);
    }

    @Override
    protected void initItemView(BaseAdapterHelper helper, AnswerReplyRes res) {
        ImageHelper.loadHeadImage(mContext, res.getAvatar(), helper.getView(R.id.item_img));
        helper.setText(R.id.item_tv_name, res.getNickName());
        helper.setText(R.id.item_tv_date, res.getDay());
        helper.setText(R.id.item_tv_content, res.getContent());
    }


    @Override
    protected void addComment2Server(String commentContent) {
        AddCommentReq req = new AddCommentReq();
        // The sid is the base class's mReplyId, not an id held by this class.
        req.setSid(mReplyId);
        req.setContent(commentContent);
        ServiceFactory.getInstance().getRxQuestionHttp().addCommentAnswer(req, new ProgressSubscriber<>(response -> {
            mLayoutEtContent.setText("");
            // The box is cleared only after the server accepts the reply, so the typed text stays
            // if posting fails.
            loadFirstData();
            EventBus.getDefault().post(new AnswerAddCommentEvent());
        }, mContext));
    }

    @Override
    protected void getServerData(IDListReq req) {
        // Request building and paging live in the base class; this only passes the received page
        // to loadDataList and sends failures to the base error listener.
        ServiceFactory.getInstance().getRxQuestionHttp().getAnswerReplyList(req, new ProgressSubscriber<List<AnswerReplyRes>>(list -> {
            loadDataList(list);
        }, getErrorListener(), null));
    }
}
