/*
 * Shows one recipe's detail. The recipe id arrives in the launch bundle, and initPageView reads it
 * and sets up the share button and the two list adapters. process then starts initData, which
 * fetches the detail and, on success, stores it in mRecipeDetailRes and calls loadCookView to fill
 * the header, ingredient list, step list, counts, favorite icon and buy button. A failed fetch
 * shows a toast and closes the page. Clicks on the author, buy, favorite and message views are
 * dispatched in setOnDoubleClickListener; buy and favorite first go through the login and mobile
 * check, and favorite posts a CollectRecipeEvent after the server answers.
 */
package com.ag.delicious.ui.cookbook;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.ag.common.helper.BundleHelper;
import com.ag.common.js.bean.ShareParam;
import com.ag.common.other.AGActivity;
import com.ag.common.ui.AGViewUtil;
import com.ag.controls.common.adapter.BaseAdapterHelper;
import com.ag.controls.common.adapter.QuickAdapter;
import com.ag.controls.customview.CircleImageView;
import com.ag.controls.customview.MyListView;
import com.ag.delicious.R;
import com.ag.delicious.http.ServiceFactory;
import com.ag.delicious.model.common.IDParamsReq;
import com.ag.delicious.model.event.CollectRecipeEvent;
import com.ag.delicious.model.recipes.RecipeDetailRes;
import com.ag.delicious.model.recipes.RecipeMaterialRes;
import com.ag.delicious.model.recipes.RecipeStepRes;
import com.ag.delicious.ui.common.BaseActivity;
import com.ag.delicious.ui.usercenter.AuthorDetailActivity;
import com.ag.delicious.utils.MyApplication;
import com.ag.delicious.utils.helper.ImageHelper;
import com.ag.delicious.utils.helper.ShareHelper;
import com.ag.delicious.utils.helper.ViewAdapterHelper;
import com.ag.http.subscribers.ProgressSubscriber;
import com.flyco.roundview.RoundTextView;

import org.greenrobot.eventbus.EventBus;

import java.util.Locale;

/**
 * 菜谱详情
 */
public class CookBookDetailActivity extends BaseActivity {

    /**
     * 食物列表
     */
    @BindView(R.id.layout_listView_food)
    MyListView mLayoutListViewFood;
    /**
     * 步骤列表
     */
    @BindView(R.id.layout_listView_process)
    MyListView mLayoutListViewProcess;
    /**
     * 滚动视图
     */
    @BindView(R.id.layout_scrollView)
    ScrollView mLayoutScrollView;
    /**
     * 购买按钮
     */
    @BindView(R.id.layout_rtv_buy)
    RoundTextView mLayoutRtvBuy;
    /**
     * 收藏图片
     */
    @BindView(R.id.layout_img_favorite)
    ImageView mLayoutImgFavorite;
    /**
     * 收藏布局
     */
    @BindView(R.id.layout_favorite)
    LinearLayout mLayoutFavorite;
    @BindView(R.id.layout_upload_cooks)
    LinearLayout mLayoutUploadCooks;
    /**
     * 标题
     */
    @BindView(R.id.layout_tv_title)
    TextView mLayoutTvTitle;
    /**
     * 菜谱评分
     */
    @BindView(R.id.layout_tv_scope)
    TextView mLayoutTvScope;
    /**
     * 多少人做过
     */
    @BindView(R.id.layout_tv_person_count)
    TextView mLayoutTvPersonCount;
    /**
     * 内容信息
     */
    @BindView(R.id.layout_tv_msg)
    TextView mLayoutTvMsg;
    /**
     * 留言标题
     */
    @BindView(R.id.layout_tv_message_title)
    TextView mLayoutTvMessageTitle;
    /**
     * 留言条数
     */
    @BindView(R.id.layout_tv_message_count)
    TextView mLayoutTvMessageCount;
    /**
     * 留言视图
     */
    @BindView(R.id.layout_message_view)
    RelativeLayout mLayoutMessageView;
    /**
     * 创建时间
     */
    @BindView(R.id.layout_tv_ceatedate)
    TextView mLayoutTvCeatedate;
    /**
     * 底部视图
     */
    @BindView(R.id.layout_bottom)
    LinearLayout mLayoutBottom;
    /**
     * 头像
     */
    @BindView(R.id.layout_img_head)
    CircleImageView mLayoutImgHead;
    /**
     * 作者
     */
    @BindView(R.id.layout_tv_author)
    TextView mLayoutTvAuthor;
    /**
     * 大图片
     */
    @BindView(R.id.layout_img_big)
    ImageView mLayoutImgBig;
    /**
     * 菜谱id
     */
    private long mCookId;

    /**
     * Puts the id under Key_Params inside a bundle passed as Key_Bundle, with request code 1.
     * initPageView reads the same key back, so the two names must stay in step.
     */
    public static void showActivity(Activity activity, long cookId) {
        Bundle bundle = new Bundle();
        bundle.putLong("Key_Params", cookId);
        AGActivity.showActivityForResult(activity, CookBookDetailActivity.class, 1, "Key_Bundle", bundle);
    }

    @Override
    protected int initPageLayoutID() {
        return R.layout.activity_cook_book_detail;
    }

    @Override
    protected void initPageView() {
        // If the extra is missing this yields 0, which is then used as the recipe id for every
        // request on this page.
        mCookId = BundleHelper.getBundleLong(getIntent(), "Key_Params", 0);
        // Share does nothing until a detail has loaded, because every share field comes from
        // mRecipeDetailRes.
        mNormalTitleView.setRightImage(R.mipmap.share, view -> {
            if (mRecipeDetailRes == null) {
                return;
            }
            ShareParam param = new ShareParam();
            param.setTitle(mRecipeDetailRes.getName());
            param.setContent(mRecipeDetailRes.getStory());
            param.setUrl(mRecipeDetailRes.getUrl());
            param.setImage(mRecipeDetailRes.getShareImg());
            ShareHelper.showShareDialog(mContext, param);
        });
        AGViewUtil.disableAutoScrollToBottom(mLayoutScrollView);
        // Ingredient rows show only the name and dosage; the list itself is filled later by
        // loadCookView.
        mFoodAdapter = new QuickAdapter<RecipeMaterialRes>(mContext, R.layout.item_cook_food) {
            @Override
            protected void convert(BaseAdapterHelper helper, RecipeMaterialRes res) {
                helper.setText(R.id.item_tv_title, res.getName());
                helper.setText(R.id.item_tv_msg, res.getDosage());
            }
        };
        mFoodAdapter.setiAutoView(ViewAdapterHelper.getIAutoView());
        mLayoutListViewFood.setAdapter(mFoodAdapter);
        mProcessAdapter = new QuickAdapter<RecipeStepRes>(mContext, R.layout.item_cook_process) {
            @Override
            protected void convert(BaseAdapterHelper helper, RecipeStepRes res) {
                // Step numbers come from the row position, not from the data: position 0 shows 步骤
                // 1 and position 4 shows 步骤 5, so the list order from the server is the step
                // order.
                helper.setText(R.id.item_tv_process, String.format(Locale.CHINA, "步骤 %d", (helper.getPosition() + 1)));
                ImageHelper.loadImage(CookBookDetailActivity.this.mContext, res.getPic(), helper.getView(R.id.item_img));
                helper.setText(R.id.item_tv_content, res.getText());
            }
        };
        mProcessAdapter.setiAutoView(ViewAdapterHelper.getIAutoView());
        mLayoutListViewProcess.setAdapter(mProcessAdapter);
    }

    @Override
    protected void initPageViewListener() {
        // Every id wired here has a case in setOnDoubleClickListener below; a view added here
        // without a matching case there does nothing.
        mLayoutImgHead.setOnClickListener(mDoubleClickListener);
        mLayoutTvAuthor.setOnClickListener(mDoubleClickListener);
        mLayoutRtvBuy.setOnClickListener(mDoubleClickListener);
        mLayoutFavorite.setOnClickListener(mDoubleClickListener);
        mLayoutTvMessageCount.setOnClickListener(mDoubleClickListener);
    }

    @Override
    protected void process(Bundle savedInstanceState) {
        // The detail fetch starts only here, after initPageView has created the views and
        // adapters, because loadCookView writes into both.
        initData();
    }

    @Override
    protected void setOnDoubleClickListener(View v) {
        super.setOnDoubleClickListener(v);
        switch (v.getId()) {
            case R.id.layout_favorite:
                // favorite() runs inside the callback given to checkLoginAndBindMobile, not
                // directly on the click.
                MyApplication.getInstance().checkLoginAndBindMobile(mContext, () -> {
                    favorite();
                });
                break;
            case R.id.layout_img_head:
            case R.id.layout_tv_author:
                // Like share, the author link waits for a stored detail.
                if (mRecipeDetailRes != null) {
                    AuthorDetailActivity.showActivity(this, mRecipeDetailRes.getUserId());
                }
                break;
            case R.id.layout_rtv_buy:
                MyApplication.getInstance().checkLoginAndBindMobile(mContext, () -> {
                    // The buy page gets the id from the intent, not from the loaded detail.
                    BuyCookFoodsActivity.showActivity(this, mCookId);
                });
                break;
            case R.id.layout_tv_message_count:
                // Opening the message list has no login check, unlike buy and favorite.
                CookBookMessagesActivity.showActivity(this, mCookId);
                break;
        }
    }

    private void initData() {
        IDParamsReq req = new IDParamsReq();
        req.setSid(mCookId);
        // The lambda parameter has the same name as the field, so the field is set through this.
        // below; a bare assignment would only change the parameter.
        ServiceFactory.getInstance().getRxRecipeHttp().getRecipeDetail(req, new ProgressSubscriber<>(mRecipeDetailRes -> {
            // A null body leaves the views unfilled and keeps any earlier detail in the field.
            if (mRecipeDetailRes == null) {
                return;
            }
            this.mRecipeDetailRes = mRecipeDetailRes;
            loadCookView();
        }, s -> {
            // Any load error shows its message and then leaves the page, since the page has
            // nothing to show without a detail.
            toast(s);
            backActivity();
        }, mContext));
    }

    /**
     * Both adapters are created in initPageView and refilled by loadCookView on each successful
     * load.
     */
    QuickAdapter<RecipeMaterialRes> mFoodAdapter;
    QuickAdapter<RecipeStepRes> mProcessAdapter;

    /**
     * Null until the first successful load; share and the author link check it before use.
     */
    private RecipeDetailRes mRecipeDetailRes;

    private void loadCookView() {
        ImageHelper.loadBigImage(mContext, mRecipeDetailRes.getCover(), mLayoutImgBig);
        mLayoutTvTitle.setText(mRecipeDetailRes.getName());
        ImageHelper.loadHeadImage(mContext, mRecipeDetailRes.getAvatar(), mLayoutImgHead);
        mLayoutTvAuthor.setText(mRecipeDetailRes.getNickName());
        // The score is printed with one decimal inside a red font tag, which Html.fromHtml turns
        // into styled text. For example, 4.36 is shown as 评分 followed by a red 4.4.
        mLayoutTvScope.setText(Html.fromHtml(String.format(Locale.CHINA, "评分<font color='#ff0000'>%.1f</font>", mRecipeDetailRes.getScore())));
        mLayoutTvPersonCount.setText(String.format(Locale.CHINA, "%s人做过", mRecipeDetailRes.getDoingNumber()));
        mLayoutTvMsg.setText(mRecipeDetailRes.getStory());
        // Clearing before addAll makes a repeated load replace the lists instead of appending to
        // them.
        mFoodAdapter.clear();
        mFoodAdapter.addAll(mRecipeDetailRes.getMaterialList());
        mProcessAdapter.clear();
        mProcessAdapter.addAll(mRecipeDetailRes.getStepList());
        mLayoutTvMessageCount.setText(String.format("%s条留言", mRecipeDetailRes.getCommentCount()));
        mLayoutTvCeatedate.setText(String.format("菜谱创建于%s", mRecipeDetailRes.getCreateTime()));
        setFavoriteView(mRecipeDetailRes.isFavorite());

        // With goods, the buy button is enabled and orange-red; without goods, it is disabled and
        // light gray. Its look therefore matches whether it can be tapped.
        if (mRecipeDetailRes.isHasGoods()) {
            mLayoutRtvBuy.setEnabled(true);
            mLayoutRtvBuy.getDelegate().setBackgroundColor(getResources().getColor(R.color.color_orange_red));
        } else {
            mLayoutRtvBuy.setEnabled(false);
            mLayoutRtvBuy.getDelegate().setBackgroundColor(getResources().getColor(R.color.color_font_light_gray));
        }
        mLayoutRtvBuy.setEnabled(mRecipeDetailRes.isHasGoods());
    }

    private void setFavoriteView(boolean isFavorite) {
        // true shows the pressed collect icon and false shows the plain one.
        mLayoutImgFavorite.setImageResource(isFavorite ? R.mipmap.collect_pressed : R.mipmap.collect_2);
    }

    private void favorite() {
        IDParamsReq req = new IDParamsReq();
        // The same request goes out whether or not the recipe is already favorited.
        req.setSid(mCookId);
        // The icon follows the server's reply. A null reply is shown as not favorited. The Collect
        // tab reloads on CollectRecipeEvent.
        ServiceFactory.getInstance().getRxRecipeHttp().favoriteRecipe(req, new ProgressSubscriber<>(res -> {
            setFavoriteView(res != null && res.isFavorite());
            EventBus.getDefault().post(new CollectRecipeEvent());
        }, s -> toast(s), mContext));
    }

}
