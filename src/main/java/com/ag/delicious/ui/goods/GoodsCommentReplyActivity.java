/*
 * Shows the replies to one goods comment and lets the user post a new reply, on top of
 * BaseCommentsReplyActivity. The base class supplies mReplyId, the input field and paging. This
 * class fills in how a row is drawn, how a page is fetched, and how a reply is sent. A successful
 * send clears the input, reloads from the first page, and posts GoodsAddCommentEvent.
 * GoodsCommentsActivity listens for that event and refreshes its list.
 */
package com.ag.delicious.ui.goods;

import android.app.Activity;

import com.ag.controls.common.adapter.BaseAdapterHelper;
import com.ag.delicious.R;
import com.ag.delicious.http.ServiceFactory;
import com.ag.delicious.model.common.IDListReq;
import com.ag.delicious.model.event.GoodsAddCommentEvent;
import com.ag.delicious.model.goods.GoodsCommentReplyRes;
import com.ag.delicious.model.recipes.CommentReplyAddReq;
import com.ag.delicious.ui.BaseCommentsReplyActivity;
import com.ag.delicious.utils.helper.ImageHelper;
import com.ag.http.subscribers.ProgressSubscriber;

import org.greenrobot.eventbus.EventBus;

public class GoodsCommentReplyActivity extends BaseCommentsReplyActivity<GoodsCommentReplyRes> {
    /**
     * The reply id is passed through the base class launcher, which is where mReplyId comes from.
     */
    public static void showActivity(Activity activity, long replyId) {
        showActivity(activity, GoodsCommentReplyActivity.class, replyId);
    }

    @Override
    protected void initItemView(BaseAdapterHelper helper, GoodsCommentReplyRes item) {
        ImageHelper.loadHeadImage(mContext, item.getAvatar(), helper.getView(R.id.item_img));
        helper.setText(R.id.item_tv_name, item.getNickName());
        helper.setText(R.id.item_tv_date, item.getCreateTime());
        helper.setText(R.id.item_tv_content, item.getContent());
    }

    @Override
    protected void addComment2Server(String message) {
        CommentReplyAddReq replyAddReq = new CommentReplyAddReq();
        replyAddReq.setReplyId(mReplyId);
        replyAddReq.setContent(message);
        // All three steps run only on success, so a failed send keeps the typed text in the field.
        ServiceFactory.getInstance().getRxGoodsHttp().addCommentReply(replyAddReq, new ProgressSubscriber<>(commonRes -> {
            mLayoutEtContent.setText("");
            loadFirstData();
            // The event lets an earlier screen that is still registered, such as the goods comment
            // list, reload its counts and replies.
            EventBus.getDefault().post(new GoodsAddCommentEvent());
        }, mContext));
    }

    @Override
    protected void getServerData(IDListReq idListReq) {
        // Fetched pages go to loadDataList, and failures go to the base class error listener.
        ServiceFactory.getInstance().getRxGoodsHttp().getCommentReplyList(idListReq,
                new ProgressSubscriber<>(list -> loadDataList(list), getErrorListener(), null));
    }
}
