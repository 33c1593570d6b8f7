/*
 * Lists the comments on one recipe a page at a time and lets the user act on each one. The id
 * comes in the launch bundle and is checked in initPageView, which also sets up the
 * pull-to-refresh list and the row adapter. requestListData fetches one page for that id and hands
 * the result to loadDataList. Each row can be praised or replied to, and deleted after
 * confirmation when the server marks it editable; praise and delete update the row in place from
 * the reply. The title's write button opens the add page, and a CookAddCommentEvent received while
 * registered reloads from the first page.
 */
package com.ag.delicious.ui.cookbook;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

import butterknife.BindView;

import com.ag.common.dialog.AGBottomDialog;
import com.ag.common.helper.BundleHelper;
import com.ag.common.other.AGActivity;
import com.ag.controls.common.adapter.BaseAdapterHelper;
import com.ag.controls.common.adapter.QuickAdapter;
import com.ag.controls.pullrefreshview.PullToRefreshListView;
import com.ag.delicious.R;
import com.ag.delicious.http.ServiceFactory;
import com.ag.delicious.model.common.IDListReq;
import com.ag.delicious.model.common.IDParamsReq;
import com.ag.delicious.model.event.CookAddCommentEvent;
import com.ag.delicious.model.recipes.RecipeCommentRes;
import com.ag.delicious.ui.common.BaseListRefreshActivity;
import com.ag.delicious.utils.ParamConfig;
import com.ag.delicious.utils.helper.ImageHelper;
import com.ag.delicious.widgets.NormalNullDataView;
import com.ag.http.subscribers.ProgressSubscriber;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 菜谱留言
 */

public class CookBookMessagesActivity extends BaseListRefreshActivity<RecipeCommentRes, ListView> {

    /**
     * 列表
     */
    @BindView(R.id.layout_listview)
    PullToRefreshListView layoutListview;
    /**
     * 空视图
     */
    @BindView(R.id.layout_null_data_view)
    NormalNullDataView layoutNullDataView;
    private long mCookId;

    /**
     * Uses the same Key_Params key and request code 1 as the detail page's launcher.
     */
    public static void showActivity(Activity activity, long cookId) {
        Bundle bundle = new Bundle();
        bundle.putLong("Key_Params", cookId);
        AGActivity.showActivityForResult(activity, CookBookMessagesActivity.class, 1, "Key_Bundle", bundle);
    }


    @Override
    protected int initPageLayoutID() {
        return R.layout.activity_pull_listview;
    }

    @Override
    protected void initPageView() {
        mCookId = BundleHelper.getBundleLong(getIntent(), "Key_Params", 0);
        // An id of zero or less, including a missing extra that defaults to 0, stops the page here
        // by throwing before any list request is made.
        if (mCookId <= 0) {
            throw new NullPointerException(getString(R.string.str_params_error));
        }
        mNormalTitleView.setTitleName("菜谱留言");
        setPullRefreshView(layoutListview, layoutNullDataView);
        initListView(12, R.color.color_bg_thin_gray, ParamConfig.Page_Size_20);
        setDividersEnabled(true);
        mAdapter = new QuickAdapter<RecipeCommentRes>(mContext, R.layout.item_question_comment) {
            @Override
            protected void convert(BaseAdapterHelper helper, RecipeCommentRes res) {
                ImageHelper.loadHeadImage(CookBookMessagesActivity.this.mContext, res.getAvatar(), helper.getView(R.id.item_img));
                helper.setText(R.id.item_tv_name, res.getNickName());
                helper.setText(R.id.item_tv_date, res.getCreateTime());
                helper.setText(R.id.item_tv_content, res.getContent());
                helper.setText(R.id.item_tv_praise_count, res.getAgreeCount());
                helper.setText(R.id.item_tv_comment_count, res.getCommentMessageCount());
                // The more icon, which leads to delete, is shown only for comments the server
                // marks as editable.
                helper.setVisible(R.id.item_img_more, res.isCanEdit());
                helper.setImageResource(R.id.item_img_like, res.isAgree() ? R.mipmap.like_pressed : R.mipmap.like);

                // Listeners are set again on every convert, so a reused row view acts on the
                // comment it currently shows.
                helper.setOnClickListener(R.id.item_img_more, v -> {
                    edit(res);
                });
                helper.setOnClickListener(R.id.item_praise, v -> {
                    // The row position is captured now and used after the reply to redraw that
                    // row.
                    praise(res, helper.getPosition());
                });
                helper.setOnClickListener(R.id.item_comment, v -> {
                    CookBookCommentsReplyActivity.showActivity(CookBookMessagesActivity.this, res.getSid());
                });
            }
        };
        // Row taps do nothing; every action goes through the buttons inside the row.
        setListViewAdapter(mAdapter, (parent, view, position, id) -> {

        });
    }

    @Override
    protected void initPageViewListener() {
        mNormalTitleView.setRightText("写留言", view -> {
            CookBookAddMessageActivity.showActivity(this, mCookId);
        });
    }

    /**
     * Nothing is requested here; requestListData is the only place in this class where the list is
     * fetched.
     */
    @Override
    protected void process(Bundle savedInstanceState) {

    }

    @Override
    public void requestListData() {
        IDListReq req = new IDListReq();
        req.setSid(mCookId);
        // getDataPager supplies the page to fetch, and loadDataList receives that page's items.
        req.setPagerIn(getDataPager());
        ServiceFactory.getInstance().getRxRecipeHttp().getRecipeCommentList(req, new ProgressSubscriber<>(list -> {
            loadDataList(list);
        }, getErrorListener(), null));
    }

    private void edit(RecipeCommentRes res) {
        // Shows a bottom sheet with one red delete item and a cancel button. Since delete is the
        // only item, any item click deletes.
        new AGBottomDialog(mContext).builder()
                .setTitle("确定删除该条评论？")
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .addSheetItem("删除", AGBottomDialog.SheetItemColor.Red).setCancelText("取消")
                .setOnSheetItemClickListener(whichButton -> {
                    delete(res);
                })
                .show();
    }

    private void delete(RecipeCommentRes res) {
        IDParamsReq req = new IDParamsReq();
        req.setSid(res.getSid());
        // On success the comment is removed from the adapter only; the list is not fetched again.
        ServiceFactory.getInstance().getRxRecipeHttp().delComment(req, new ProgressSubscriber<>(commonRes -> mAdapter.remove(res), mContext));
    }

    private void praise(RecipeCommentRes res, int position) {
        IDParamsReq req = new IDParamsReq();
        req.setSid(res.getSid());
        ServiceFactory.getInstance().getRxRecipeHttp().agreeComment(req, new ProgressSubscriber<>(agreeRes -> {
            // The same comment object takes the new count and flag from the reply and is set back
            // at its position, which redraws the row.
            res.setAgreeCount(agreeRes.getAgreeCount());
            res.setAgree(agreeRes.isAgree());
            mAdapter.set(position, res);
        }, mContext));
    }

    /*********
     * EventBus 配置及功能
     *****************/

    @Override
    public void onResume() {
        super.onResume();
        // onResume runs on every return to the page, and EventBus throws when an object is
        // registered twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering on destroy stops events from reaching a finished page.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so the list can be reloaded here directly; it reloads from the
     * first page after a comment is added.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshListData(CookAddCommentEvent event) {
        loadFirstData();
    }
}
