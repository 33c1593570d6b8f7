/*
 * Shows a paged list of the comments on one goods item, whose id arrives in the launch bundle.
 * Each row shows the author, the star rating, an optional picture grid, an optional merchant reply
 * and the like count. From each row the user can like, reply or delete. requestListData fetches
 * pages through the goods service with the page from getDataPager. A like updates its row in
 * place, a delete removes the row object, and a GoodsAddCommentEvent from the reply screen reloads
 * from the first page. The subscription is made in onResume and dropped only in onDestroy, so
 * events posted while this screen is in the background still arrive.
 */
package com.ag.delicious.ui.goods;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.ag.common.dialog.AGBottomDialog;
import com.ag.common.helper.BundleHelper;
import com.ag.common.other.AGActivity;
import com.ag.common.screen.ScreenUtils;
import com.ag.controls.common.adapter.BaseAdapterHelper;
import com.ag.controls.common.adapter.QuickAdapter;
import com.ag.controls.customview.MyGridView;
import com.ag.controls.pullrefreshview.PullToRefreshListView;
import com.ag.delicious.R;
import com.ag.delicious.http.ServiceFactory;
import com.ag.delicious.model.common.IDListReq;
import com.ag.delicious.model.common.IDParamsReq;
import com.ag.delicious.model.event.GoodsAddCommentEvent;
import com.ag.delicious.model.goods.CommentAgreeRes;
import com.ag.delicious.model.goods.GoodsCommentListRes;
import com.ag.delicious.ui.common.BaseListRefreshActivity;
import com.ag.delicious.utils.ParamConfig;
import com.ag.delicious.utils.helper.ImageHelper;
import com.ag.delicious.widgets.NormalNullDataView;
import com.ag.http.subscribers.ProgressSubscriber;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.zhy.autolayout.utils.AutoUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GoodsCommentsActivity extends BaseListRefreshActivity<GoodsCommentListRes, ListView> {
    @BindView(R.id.layout_listview)
    PullToRefreshListView layoutListview;
    @BindView(R.id.layout_null_data_view)
    NormalNullDataView layoutNullDataView;

    /**
     * Read once in initPageView and sent with every page request. It is 0 when the launch bundle
     * has no id.
     */
    private long mGoodsId;

    public static void showActivity(Activity activity, long goodsId) {
        Bundle bundle = new Bundle();
        // The id is stored under "Key_Params" inside a bundle under "Key_Bundle". BundleHelper
        // reads it back under the same key, and the screen is started for a result with request
        // code 1.
        bundle.putLong("Key_Params", goodsId);
        AGActivity.showActivityForResult(activity, GoodsCommentsActivity.class, 1, "Key_Bundle", bundle);
    }

    @Override
    protected int initPageLayoutID() {
        return R.layout.activity_pull_listview;
    }

    @Override
    protected void process(Bundle savedInstanceState) {

    }

    @Override
    protected void initPageView() {
        // The picture cell size is worked out once here and captured by every row's grid adapter,
        // so it is not recomputed on each bind.
        final int itemImgWidth = AutoUtils.getPercentWidthSize(100) + ScreenUtils.dip2px(mContext, 18);
        final int itemImgHeight = ScreenUtils.getItemHeight(mContext, itemImgWidth, 4, 1f, 1f);

        mGoodsId = BundleHelper.getBundleLong(getIntent(), "Key_Params", 0);
        mNormalTitleView.setTitleName("全部");
        setPullRefreshView(layoutListview, layoutNullDataView);
        initListView(12, R.color.color_bg_thin_gray, ParamConfig.Page_Size_20);
        mAdapter = new QuickAdapter<GoodsCommentListRes>(mContext, R.layout.item_shop_commend) {
            @Override
            protected void convert(BaseAdapterHelper helper, final GoodsCommentListRes item) {
                ImageHelper.loadHeadImage(GoodsCommentsActivity.this.mContext, item.getAvatar(), helper.getView(R.id.item_img));
                helper.setText(R.id.item_tv_name, item.getNickName());

                SimpleRatingBar ratingBar = helper.getView(R.id.item_ratingBar);
                ratingBar.setStarBorderWidth(AutoUtils.getPercentWidth1px());
                ratingBar.setRating(item.getStar());

                helper.setText(R.id.item_tv_content, item.getContent());
                helper.setImageResource(R.id.item_img_like, item.isAgree() ? R.mipmap.like_pressed : R.mipmap.like);
                final MyGridView gridView = helper.getView(R.id.item_gridView);
                // The grid is hidden first and shown only when the comment has at least one
                // picture, so each bind sets its visibility whatever the row showed before. A null
                // or empty picture list leaves it hidden.
                gridView.setVisibility(View.GONE);
                if (item.getPics() != null && item.getPics().size() > 0) {
                    gridView.setVisibility(View.VISIBLE);
                    // Each bind builds a fresh picture adapter and forces every cell's height to
                    // itemImgHeight.
                    QuickAdapter<String> adapter = new QuickAdapter<String>(GoodsCommentsActivity.this.mContext, R.layout.item_img) {
                        @Override
                        protected void convert(BaseAdapterHelper helper, String picUrl) {
                            ImageHelper.loadImage(GoodsCommentsActivity.this.mContext, picUrl, helper.getView(R.id.item_img_bg));
                        }
                    };
                    adapter.setiAutoView(itemView -> itemView.getLayoutParams().height = itemImgHeight);
                    gridView.setAdapter(adapter);
                    adapter.addAll(item.getPics());
                }

                helper.setText(R.id.item_tv_type, item.getGoodsName());
                // A null or empty reply hides the reply line. Otherwise the reply text is wrapped
                // in a black font tag and rendered by Html.fromHtml after a fixed prefix.
                helper.setVisible(R.id.item_tv_reply, !TextUtils.isEmpty(item.getReply()));
                if (!TextUtils.isEmpty(item.getReply())) {
                    helper.setText(R.id.item_tv_reply, Html.fromHtml(String.format("商家回复<font color='#000000'>：%s</font>", item.getReply())));
                }
                helper.setText(R.id.item_tv_praise_count, String.format("%s人赞", item.getAgreeCount()));

                helper.setOnClickListener(R.id.item_praise, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The row position is read when the click happens and passed to agree,
                        // which uses it to replace the row after the server answers.
                        agree(item, helper.getPosition());
                    }
                });
                helper.setOnClickListener(R.id.item_comment, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        GoodsCommentReplyActivity.showActivity(GoodsCommentsActivity.this, item.getSid());
                    }
                });

                // The more icon is visible only when the comment is editable. Its click listener
                // is attached in every case but can only fire while the icon is visible.
                helper.setVisible(R.id.item_img_more, item.isCanEdit());
                helper.setOnClickListener(R.id.item_img_more, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        edit(item);
                    }
                });
            }
        };
        setListViewAdapter(mAdapter, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
    }

    @Override
    protected void initPageViewListener() {

    }

    @Override
    public void requestListData() {
        IDListReq idListReq = new IDListReq();
        idListReq.setSid(mGoodsId);
        idListReq.setPagerIn(getDataPager());
        ServiceFactory.getInstance().getRxGoodsHttp().getCommentList(idListReq,
                new ProgressSubscriber<>(list -> loadDataList(list), getErrorListener(), null));
    }

    private void agree(final GoodsCommentListRes item, final int position) {
        IDParamsReq req = new IDParamsReq();
        req.setSid(item.getSid());
        // The like state and count are taken from the server reply, not toggled locally. A null
        // reply leaves the row unchanged. mAdapter.set redraws the row at the position captured at
        // click time. Failures show the message as a toast.
        ServiceFactory.getInstance().getRxGoodsHttp().setCommentAgree(req, new ProgressSubscriber<CommentAgreeRes>(agreeRes -> {
            if (agreeRes == null) return;
            item.setAgree(agreeRes.isAgree());
            item.setAgreeCount(agreeRes.getAgreeCount());
            mAdapter.set(position, item);
        }, message -> toast(message), mContext));
    }

    private void edit(final GoodsCommentListRes item) {
        new AGBottomDialog(mContext)
                .builder()
                .setTitle("确定删除该条评论？")
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .addSheetItem("删除", AGBottomDialog.SheetItemColor.Red)
                .setCancelText("取消")
                .setOnSheetItemClickListener(which -> delete(item))
                .show();
    }

    private void delete(final GoodsCommentListRes item) {
        IDParamsReq idParamsReq = new IDParamsReq();
        idParamsReq.setSid(item.getSid());
        ServiceFactory.getInstance().getRxGoodsHttp().delComment(idParamsReq,
                new ProgressSubscriber<>(commonRes -> mAdapter.remove(item), mContext));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume runs each time the screen comes back, so the check stops a second registration
        // of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The unregister happens here rather than in onPause, which keeps the screen subscribed
        // while the reply screen is in front.
        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN delivery runs the reload on the UI thread even when the event is posted from elsewhere.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshList(GoodsAddCommentEvent event) {
        loadFirstData();
    }
}
