/*
 * Shows a recipe ranking hub. process fetches a RankViewRes with getRankView and loads the picture
 * of each of its five categories (week, month, score, doit, popular) into its own image view. The
 * response is kept in mRankViewRes, which the click handler reads to get each category's type.
 * Clicking an image opens CookTopListActivity with that type and a fixed title; until the response
 * has arrived, clicks do nothing.
 */
package com.ag.delicious.ui.index;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.ag.delicious.R;
import com.ag.delicious.http.ServiceFactory;
import com.ag.delicious.model.RankViewRes;
import com.ag.delicious.ui.common.BaseActivity;
import com.ag.delicious.utils.helper.ImageHelper;
import com.ag.http.subscribers.ProgressSubscriber;
import com.flyco.roundview.RoundTextView;
import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;

public class CookTopActivity extends BaseActivity {


    @BindView(R.id.layout_week_top)
    PorterShapeImageView mLayoutWeekTop;
    @BindView(R.id.layout_month_top)
    PorterShapeImageView mLayoutMonthTop;
    @BindView(R.id.layout_img_9)
    PorterShapeImageView mLayoutImg9;
    @BindView(R.id.layout_tv_9)
    RoundTextView mLayoutTv9;
    @BindView(R.id.layout_img_1000)
    PorterShapeImageView mLayoutImg1000;
    @BindView(R.id.layout_tv_1000)
    RoundTextView mLayoutTv1000;
    @BindView(R.id.layout_img_popular)
    PorterShapeImageView mLayoutImgPopular;

    /**
     * Null until getRankView delivers a non-null response; setOnDoubleClickListener checks it
     * before reading any category.
     */
    private RankViewRes mRankViewRes;

    @Override
    protected int initPageLayoutID() {
        return R.layout.activity_cook_top;
    }

    @Override
    protected void initPageViewListener() {
        // Only the five image views get the inherited mDoubleClickListener; clicks on them are
        // handled by view id in setOnDoubleClickListener below.
        mLayoutWeekTop.setOnClickListener(mDoubleClickListener);
        mLayoutMonthTop.setOnClickListener(mDoubleClickListener);
        mLayoutImg9.setOnClickListener(mDoubleClickListener);
        mLayoutImg1000.setOnClickListener(mDoubleClickListener);
        mLayoutImgPopular.setOnClickListener(mDoubleClickListener);
    }

    @Override
    protected void process(Bundle savedInstanceState) {
        ServiceFactory.getInstance().getRxCommonHttp().getRankView(new ProgressSubscriber<RankViewRes>(rankViewRes -> {
            // A null response leaves mRankViewRes null and the images unloaded, so every later
            // click returns early at the guard in setOnDoubleClickListener.
            if (rankViewRes == null)
                return;
            this.mRankViewRes = rankViewRes;
            ImageHelper.loadBigImage(mContext, this.mRankViewRes.getWeek().getPic(), mLayoutWeekTop);
            ImageHelper.loadBigImage(mContext, this.mRankViewRes.getMonth().getPic(), mLayoutMonthTop);
            ImageHelper.loadBigImage(mContext, this.mRankViewRes.getScore().getPic(), mLayoutImg9);
            ImageHelper.loadBigImage(mContext, this.mRankViewRes.getDoit().getPic(), mLayoutImg1000);
            ImageHelper.loadBigImage(mContext, this.mRankViewRes.getPopular().getPic(), mLayoutImgPopular);
        }, mContext));
    }

    @Override
    protected void initPageView() {

    }

    @Override
    protected void setOnDoubleClickListener(View v) {
        // The base call runs before the null check, so it happens even when no ranking data has
        // loaded.
        super.setOnDoubleClickListener(v);
        if (mRankViewRes == null)
            return;
        // Each case pairs a view id with one category of the response: its type becomes the list's
        // query and the fixed label becomes the list's title.
        switch (v.getId()) {
            case R.id.layout_week_top:
                //周排行
                CookTopListActivity.showActivity(this, mRankViewRes.getWeek().getType(), "周排行");
                break;
            case R.id.layout_month_top:
                //月排行
                CookTopListActivity.showActivity(this, mRankViewRes.getMonth().getType(), "月排行");
                break;
            case R.id.layout_img_9:
                //9分以上的菜谱
                CookTopListActivity.showActivity(this, mRankViewRes.getScore().getType(), "9分以上的菜谱");
                break;
            case R.id.layout_img_1000:
                //1000人做过的菜谱
                CookTopListActivity.showActivity(this, mRankViewRes.getDoit().getType(), "1000人做过的菜谱");
                break;
            case R.id.layout_img_popular:
                //流行菜谱
                CookTopListActivity.showActivity(this, mRankViewRes.getPopular().getType(), "流行菜谱");
                break;
        }
    }
}
