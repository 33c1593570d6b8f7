/*
 * Lets the user review each item of one order and submits all reviews together. process fetches
 * the items for the order id, and initCommentView inflates one row per item into mLayoutContent.
 * Photos go through a round trip: onAdd records the row index in mPosition and opens the album,
 * onActivityResult uploads the picked images, and setPhotoGridImages appends the returned strings
 * to that row's grid. submit reads each row back by child index and pairs it with mViewParamsList
 * at the same index, so child order must match list order.
 */
package com.ag.delicious.ui.usercenter.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.ag.common.helper.BundleHelper;
import com.ag.common.other.AGActivity;
import com.ag.common.other.StringUtils;
import com.ag.common.ui.AGViewUtil;
import com.ag.controls.albumview.AlbumActivity;
import com.ag.controls.photoview.PhotoGridView;
import com.ag.controls.photoview.ShowBigImageActivity;
import com.ag.controls.photoview.ShowImageParams;
import com.ag.delicious.R;
import com.ag.delicious.http.ServiceFactory;
import com.ag.delicious.model.common.IDParamsReq;
import com.ag.delicious.model.event.OrderControlEvent;
import com.ag.delicious.model.order.OrderCommentReq;
import com.ag.delicious.model.order.OrderCommentViewRes;
import com.ag.delicious.ui.common.BaseActivity;
import com.ag.delicious.utils.helper.AppHelper;
import com.ag.delicious.utils.helper.ImageHelper;
import com.ag.http.subscribers.ProgressSubscriber;
import com.flyco.roundview.RoundTextView;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 评价
 */

public class OrderAppraiseActivity extends BaseActivity {
    @BindView(R.id.layout_tv_appraise)
    RoundTextView mLayoutTvAppraise;
    @BindView(R.id.layout_content_view)
    LinearLayout mLayoutContent;
    @BindView(R.id.layout_scrollView)
    ScrollView mLayoutScrollView;

    private long mOrderId;
    /**
     * Items from the server, in the same order as the rows in mLayoutContent; getCommentViewData
     * takes each row's sid from here by index.
     */
    List<OrderCommentViewRes> mViewParamsList = new ArrayList<>();


    /**
     * @param mActivity activity
     * @param orderId   orderId
     */
    public static void showActivity(Activity mActivity, long orderId) {
        Bundle bundle = new Bundle();
        bundle.putLong("Key_Params", orderId);
        AGActivity.showActivityForResult(mActivity, OrderAppraiseActivity.class, 1, "Key_Bundle", bundle);
    }

    @Override
    protected void initPageView() {
        mOrderId = BundleHelper.getBundleLong(getIntent(), "Key_Params", 0);

        // An id of zero or below, which is also the default when the extra is absent, aborts the
        // screen.
        if (mOrderId <= 0) {
            throw new NullPointerException("");
        }

        AGViewUtil.disableAutoScrollToBottom(mLayoutScrollView);
    }

    @Override
    protected int initPageLayoutID() {
        return R.layout.activity_shop_appraise;
    }

    @Override
    protected void initPageViewListener() {
        mLayoutTvAppraise.setOnClickListener(mDoubleClickListener);
    }

    @Override
    protected void process(Bundle savedInstanceState) {
        initOrderComment();
    }

    private void initOrderComment() {
        IDParamsReq idParamsReq = new IDParamsReq();
        idParamsReq.setSid(mOrderId);

        ServiceFactory.getInstance().getRxOrderHttp().getCommentViewOrder(idParamsReq,
                new ProgressSubscriber<>(res -> {
                    // An empty or null response leaves mLayoutContent without rows.
                    if (res == null || res.size() == 0) {
                        return;
                    }

                    initCommentView(res);
                }, mContext));
    }

    private void initCommentView(List<OrderCommentViewRes> list) {
        if (list == null || list.size() == 0) {
            return;
        }

        mViewParamsList = list;
        // Old rows are removed first so child indices restart at 0 and line up with the new list.
        mLayoutContent.removeAllViewsInLayout();

        for (int i = 0; i < mViewParamsList.size(); i++) {
            OrderCommentViewRes comment = mViewParamsList.get(i);
            ViewHolder viewHolder = new ViewHolder(mContext);
            ImageHelper.loadImage(mContext, comment.getPic(), viewHolder.item_img);
            viewHolder.item_tv_title.setText(comment.getName());
            // Every row starts at 4 stars; submit truncates whatever rating is read back to an
            // int.
            viewHolder.layout_ratingBar.setRating(4.0F);

            // The tag records the row index, so onAdd can tell which row's grid asked for photos.
            viewHolder.mLayoutPhotoGridView.setTag(i);

            viewHolder.mLayoutPhotoGridView.setIPhotoGridViewListener(new PhotoGridView.IPhotoGridViewListener() {
                @Override
                public void onSelect(ArrayList<String> photos, int position) {
                    ShowBigImageActivity.showActivity(OrderAppraiseActivity.this, viewHolder.mLayoutPhotoGridView, new ShowImageParams(photos, position));

                }

                @Override
                public void onDelete(String item) {

                }

                @Override
                public void onAdd(int count) {
                    // Tapping add in the third row sets mPosition to 2. The album is opened with
                    // request code 1, which is the code onActivityResult checks.
                    mPosition = StringUtils.SafeInt(viewHolder.mLayoutPhotoGridView.getTag(), 0);
                    AppHelper.showAlbumActivity(OrderAppraiseActivity.this, 1);
                }

                @Override
                public String getHttpThumbImageUrl(String imgUrl) {
                    return ImageHelper.getHttpImageUrl(imgUrl);
                }

                @Override
                public void loadImage(ImageView imageView, String imgUrl) {
                    ImageHelper.loadImage(OrderAppraiseActivity.this, imgUrl, imageView);
                }
            });

            mLayoutContent.addView(viewHolder.rootView);
        }
    }

    /**
     * Index of the row whose grid last asked for photos; set in onAdd and read when the upload
     * returns.
     */
    private int mPosition;

    /**
     * The bounds check drops results when mPosition no longer points to a row. Otherwise the
     * existing child is wrapped in a new ViewHolder, which looks up its sub-views again.
     */
    public void setPhotoGridImages(List<String> imgUrls) {
        if (mPosition < 0 || mPosition >= mViewParamsList.size()) {
            return;
        }

        View itemView = mLayoutContent.getChildAt(mPosition);
        ViewHolder viewHolder = new ViewHolder(itemView);
        viewHolder.mLayoutPhotoGridView.addPhotos(imgUrls);
    }

    @Override
    protected void setOnDoubleClickListener(View v) {
        super.setOnDoubleClickListener(v);

        if (v.getId() == R.id.layout_tv_appraise) {
            submit();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 116: result code returned by the album picker
        if (requestCode == 1 && resultCode == AlbumActivity.RESULT_ALBUM) {
            if (data != null) {
                // Paths picked in the album arrive under "Album_Key"; the upload result is then
                // routed to the row stored in mPosition.
                ArrayList<String> imageList = data.getStringArrayListExtra("Album_Key");

                uploadImages(imageList);
            }
        }
    }

    private void uploadImages(List<String> mImageList) {
        if (mImageList == null || mImageList.size() == 0) {
            return;
        }

        // Only the strings returned by the upload are added to the grid, not the local paths.
        ServiceFactory.getInstance().getRxCommonHttp().uploadImageList(mImageList,
                new ProgressSubscriber<>(res -> {
                    if (res == null) {
                        return;
                    }

                    setPhotoGridImages(res);
                }, mContext));
    }

    /**
     * Builds one item per child row: star truncated to int (3.5 becomes 3), trimmed text, the
     * grid's photo list, and the sid from mViewParamsList at the same index.
     */
    private List<OrderCommentReq.OrderCommentItemReq> getCommentViewData() {
        List<OrderCommentReq.OrderCommentItemReq> list = new ArrayList<>();

        for (int i = 0; i < mLayoutContent.getChildCount(); i++) {
            View itemView = mLayoutContent.getChildAt(i);

            ViewHolder viewHolder = new ViewHolder(itemView);

            OrderCommentReq.OrderCommentItemReq item = new OrderCommentReq.OrderCommentItemReq();

            item.setStar((int) viewHolder.layout_ratingBar.getRating());
            item.setText(viewHolder.mLayoutEtContent.getText().toString().trim());
            item.setPics(viewHolder.mLayoutPhotoGridView.getPhotoList());
            item.setSid(mViewParamsList.get(i).getSid());

            list.add(item);

        }

        return list;
    }

    /**
     * A single row with empty text blocks the whole submission with one toast; nothing is sent
     * until every row has text.
     */
    private void submit() {
        List<OrderCommentReq.OrderCommentItemReq> list = getCommentViewData();

        boolean hasEmpty = false;

        for (OrderCommentReq.OrderCommentItemReq item : list) {
            if (TextUtils.isEmpty(item.getText())) {
                hasEmpty = true;
                break;
            }
        }

        if (hasEmpty) {
            toast("请填写您的意见");
            return;
        }

        OrderCommentReq commentReq = new OrderCommentReq();
        commentReq.setSid(mOrderId);
        commentReq.setList(list);

        // On success, posts CommentOrderSuccess for this order id and then calls updateFinish.
        ServiceFactory.getInstance().getRxOrderHttp().addCommentOrder(commentReq, new ProgressSubscriber<>(res -> {
            EventBus.getDefault().post(new OrderControlEvent(mOrderId, OrderControlEvent.OrderControlType.CommentOrderSuccess));
            updateFinish();
        }, mContext));
    }

    /**
     * Holds one row's sub-views. One constructor inflates a new row from the item layout; the
     * other wraps a row already in mLayoutContent. Both look up the same ids through initView.
     */
    private static class ViewHolder {
        View rootView;
        ImageView item_img;
        TextView item_tv_title;
        SimpleRatingBar layout_ratingBar;
        EditText mLayoutEtContent;
        TextView mLayoutTvCount;
        PhotoGridView mLayoutPhotoGridView;

        public ViewHolder(Context context) {
            rootView = View.inflate(context, R.layout.item_order_appraise_shop, null);
            initView();
        }

        public ViewHolder(View itemView) {
            this.rootView = itemView;
            initView();
        }

        private void initView() {
            item_img = rootView.findViewById(R.id.item_img);
            item_tv_title = rootView.findViewById(R.id.item_tv_title);
            layout_ratingBar = rootView.findViewById(R.id.layout_ratingBar);
            mLayoutEtContent = rootView.findViewById(R.id.layout_et_content);
            mLayoutTvCount = rootView.findViewById(R.id.layout_tv_count);
            mLayoutPhotoGridView = rootView.findViewById(R.id.layout_photoGridView);
        }
    }


}
