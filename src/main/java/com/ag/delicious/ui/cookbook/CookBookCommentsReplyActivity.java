/*
 * Supplies the recipe-specific parts of the shared comment-reply screen: how one reply row is
 * drawn, how a new reply is sent and where the reply list comes from. The inherited reply id,
 * input field and loadFirstData do the rest. After a successful post the input is cleared, the
 * list reloads from its first page, and CookAddCommentEvent goes out on the default EventBus so
 * other screens showing the comment can refresh.
 */
package com.ag.delicious.ui.cookbook;

import android.app.Activity;

import com.ag.controls.common.adapter.BaseAdapterHelper;
import com.ag.delicious.R;
import com.ag.delicious.http.ServiceFactory;
import com.ag.delicious.model.common.IDListReq;
import com.ag.delicious.model.event.CookAddCommentEvent;
import com.ag.delicious.model.goods.GoodsCommentReplyRes;
import com.ag.delicious.model.recipes.CommentReplyAddReq;
import com.ag.delicious.ui.BaseCommentsReplyActivity;
import com.ag.delicious.utils.helper.ImageHelper;
import com.ag.http.subscribers.ProgressSubscriber;

import org.greenrobot.eventbus.EventBus;

/**
 * Description : 食谱评论详情
 */

public class CookBookCommentsReplyActivity extends BaseCommentsReplyActivity<GoodsCommentReplyRes> {
    /**
     * The content id is passed to the inherited launcher along with this class.
     */
    public static void showActivity(Activity activity, long mContentId) {
        showActivity(activity, CookBookCommentsReplyActivity.class, mContentId);
    }

    @Override
    protected void initItemView(BaseAdapterHelper helper, GoodsCommentReplyRes item) {
        ImageHelper.loadHeadImage(mContext, item.getAvatar(), helper.getView(R.id.item_img));
        helper.setText(R.id.item_tv_name, item.getNickName());
        helper.setText(R.id.item_tv_date, item.getCreateTime());
        helper.setText(R.id.item_tv_content, item.getContent());
    }

    @Override
    protected void addComment2Server(String strContent) {
        CommentReplyAddReq req = new CommentReplyAddReq();
        req.setReplyId(mReplyId);
        req.setContent(strContent);
        ServiceFactory.getInstance().getRxRecipeHttp().addCommentReply(req, new ProgressSubscriber<>(value -> {
            mLayoutEtContent.setText("");
            loadFirstData();
            EventBus.getDefault().post(new CookAddCommentEvent());
        }, mContext));
    }

    @Override
    protected void getServerData(IDListReq req) {
        // The pager request built by the base class is sent as it is, and failures go to the base
        // class's error listener.
        ServiceFactory.getInstance().getRxRecipeHttp().getCommentReplyList(req, new ProgressSubscriber<>(value -> loadDataList(value), getErrorListener(), null));
    }

}
