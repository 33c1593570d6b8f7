/*
 * Shows an author's profile header above a pull-to-refresh list of that author's recipes. From
 * this screen the user can follow the author or search the author's recipes, and on their own
 * profile can open their follow and fan lists. showActivity passes the author id in a bundle, and
 * initPageView reads it, builds the recipe adapter and inflates the header. process loads the
 * profile into the header once. Each page of recipes comes from requestListData and is passed on
 * to loadDataList. A follow tap updates the button and the fan count and then posts
 * RefreshAttentiionListEvent.
 */
package com.ag.delicious.ui.usercenter;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ag.common.helper.BundleHelper;
import com.ag.common.other.AGActivity;
import com.ag.controls.common.adapter.BaseAdapterHelper;
import com.ag.controls.common.adapter.QuickAdapter;
import com.ag.controls.customview.CircleImageView;
import com.ag.controls.pullrefreshview.PullToRefreshListView;
import com.ag.delicious.R;
import com.ag.delicious.http.ServiceFactory;
import com.ag.delicious.model.common.IDListReq;
import com.ag.delicious.model.common.IDParamsReq;
import com.ag.delicious.model.event.RefreshAttentiionListEvent;
import com.ag.delicious.model.recipes.RecipeListRes;
import com.ag.delicious.model.usercenter.AuthorDetailRes;
import com.ag.delicious.model.usercenter.FollowAuthorRes;
import com.ag.delicious.model.usercenter.LoginRes;
import com.ag.delicious.ui.common.BaseListRefreshActivity;
import com.ag.delicious.ui.cookbook.CookBookDetailActivity;
import com.ag.delicious.ui.index.search.SearchCooksActivity;
import com.ag.delicious.utils.ParamConfig;
import com.ag.delicious.utils.helper.AppHelper;
import com.ag.delicious.utils.helper.DataHelper;
import com.ag.delicious.utils.helper.ImageHelper;
import com.ag.http.subscribers.ProgressSubscriber;
import com.flyco.roundview.RoundTextView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 作者详情
 */
public class AuthorDetailActivity extends BaseListRefreshActivity<RecipeListRes, ListView> {
    @BindView(R.id.layout_img_back)
    ImageView mLayoutImgBack;
    @BindView(R.id.layout_search_view)
    LinearLayout mLayoutSearchView;
    @BindView(R.id.layout_listview)
    PullToRefreshListView mLayoutListview;

    /**
     * These header views live in the header inflated in initPageView rather than in the activity
     * layout, so they are looked up by hand there and stay null until then.
     */
    TextView layout_tv_title;
    CircleImageView layout_img_head;
    TextView layout_tv_author;
    RoundTextView layout_attention;
    TextView layout_tv_attention;
    TextView layout_tv_fans;
    TextView layout_tv_count;
    private long mAuthorId;
    private AuthorDetailRes mAuthorDetailRes;

    public static void showActivity(Activity activity, long authorId) {
        Bundle bundle = new Bundle();
        bundle.putLong("Key_Params", authorId);
        // Starts the screen with request code 1 and the bundle under "Key_Bundle". initPageView
        // reads the author id from "Key_Params" and uses 0 if it is absent.
        AGActivity.showActivityForResult(activity, AuthorDetailActivity.class, 1, "Key_Bundle", bundle);
    }

    @Override
    protected int initPageLayoutID() {
        return R.layout.activity_author_detail;
    }

    @Override
    protected void initPageView() {
        mAuthorId = BundleHelper.getBundleLong(getIntent(), "Key_Params", 0);
        setPullRefreshView(mLayoutListview, null);

        initListView(1, R.color.color_bg_thin_gray, ParamConfig.Page_Size_20);
        mAdapter = new QuickAdapter<RecipeListRes>(mContext, R.layout.item_cookbook_author) {
            @Override
            protected void convert(BaseAdapterHelper helper, RecipeListRes item) {
                ImageHelper.loadImage(AuthorDetailActivity.this.mContext, item.getCover(), helper.getView(R.id.item_img));
                helper.setText(R.id.item_tv_title, item.getName());
                // The subtitle shows the score and the number of people who cooked the recipe; a
                // score of 8 with 120 cooks reads "8分 120人做过".
                helper.setText(R.id.item_tv_count, String.format("%s分 %s人做过", item.getScore(), item.getDoingNumber()));
                ImageHelper.loadHeadImage(AuthorDetailActivity.this.mContext, item.getAvatar(), helper.getView(R.id.item_img_icon));
                helper.setText(R.id.item_tv_name, item.getNickName());
            }
        };

        //添加头部
        ListView listView = getAbsListView();
        // The header is inflated without a parent and is then attached to the list with
        // addHeaderView.
        RelativeLayout layout_header = (RelativeLayout) View.inflate(mContext, R.layout.layout_author_detail, null);
        layout_tv_title = layout_header.findViewById(R.id.layout_tv_title);
        layout_img_head = layout_header.findViewById(R.id.layout_img_head);
        layout_tv_author = layout_header.findViewById(R.id.layout_tv_author);
        layout_attention = layout_header.findViewById(R.id.layout_attention);
        layout_tv_attention = layout_header.findViewById(R.id.layout_tv_attention);
        layout_tv_fans = layout_header.findViewById(R.id.layout_tv_fans);
        layout_tv_count = layout_header.findViewById(R.id.layout_tv_count);

        listView.addHeaderView(layout_header);
        setListViewAdapter(mAdapter, (parent, view, position, id) -> {
            // 位置 0 为头部
            if (position <= 0) {
                return;
            }
            // The header takes position 0, so adapter item i sits at position i + 1; a tap on
            // position 3 opens getItem(2).
            CookBookDetailActivity.showActivity(this, mAdapter.getItem(position - 1).getSid());
        });
    }

    @Override
    protected void initPageViewListener() {
        mLayoutImgBack.setOnClickListener(mDoubleClickListener);
        mLayoutSearchView.setOnClickListener(mDoubleClickListener);
        layout_attention.setOnClickListener(mDoubleClickListener);
        layout_tv_attention.setOnClickListener(mDoubleClickListener);
        layout_tv_fans.setOnClickListener(mDoubleClickListener);
    }

    @Override
    protected void process(Bundle savedInstanceState) {
        initAuthorDetailData();
    }

    private void initAuthorDetailData() {
        IDParamsReq req = new IDParamsReq();
        req.setSid(mAuthorId);
        // If the response is null, the header keeps its empty state and mAuthorDetailRes is not
        // set.
        ServiceFactory.getInstance().getRxUserHttp().getAuthorDetail(req, new ProgressSubscriber<AuthorDetailRes>(authorDetailRes -> {
            if (authorDetailRes == null) {
                return;
            }

            mAuthorDetailRes = authorDetailRes;
            ImageHelper.loadHeadImage(mContext, authorDetailRes.getAvatar(), layout_img_head);
            layout_tv_title.setText(authorDetailRes.getNickName());
            // The line joins the gender name and the creation time with two spaces.
            layout_tv_author.setText(String.format("%s  %s", AppHelper.getSexName(authorDetailRes.getGender()), authorDetailRes.getCreateTime()));
            layout_tv_attention.setText(String.format("%s\n关注", authorDetailRes.getNumber()));
            layout_tv_fans.setText(String.format("%s\n粉丝", authorDetailRes.getFans()));

            LoginRes loginRes = DataHelper.getInstance().getLoginRes();
            // The logged-in user's own profile hides the follow button; INVISIBLE keeps its space
            // in the layout. Any other author's button shows the current follow state.
            if (loginRes != null && loginRes.getSid() == mAuthorId) {
                layout_attention.setVisibility(View.INVISIBLE);
            } else {
                layout_attention.setText(authorDetailRes.isFollow() ? "已关注" : "关注");
            }
            layout_tv_count.setText("菜谱");
        }));
    }

    @Override
    protected void setOnDoubleClickListener(View v) {
        super.setOnDoubleClickListener(v);

        switch (v.getId()) {
            case R.id.layout_img_back: {
                backActivity();
            }
            break;
            case R.id.layout_search_view: {
                SearchCooksActivity.showActivity(this, mAuthorId);
            }
            break;
            case R.id.layout_attention: {
                //关注
                followAuthor();
            }
            break;
            case R.id.layout_tv_attention: {
                // The follow and fan counts open the current user's own lists, so they only
                // respond on the user's own profile; returning here skips the rest of the handler.
                if (!isOwner()) {
                    return;
                }
                launchActivity(MineAttentionActivity.class);
            }
            break;
            case R.id.layout_tv_fans: {
                if (!isOwner()) {
                    return;
                }
                launchActivity(MineFansActivity.class);
            }
            break;
        }
    }

    /**
     * Returns false when no user is logged in.
     */
    private boolean isOwner() {
        LoginRes loginRes = DataHelper.getInstance().getLoginRes();
        return loginRes != null && loginRes.getSid() == mAuthorId;
    }

    @Override
    public void requestListData() {
        // The request carries the author id and the inherited pager, so each call fetches the page
        // that the pager currently points to.
        IDListReq query = new IDListReq();
        query.setSid(mAuthorId);
        query.setPagerIn(getDataPager());

        ServiceFactory.getInstance().getRxRecipeHttp()
                .getAuthorRecipeList(query, new ProgressSubscriber<List<RecipeListRes>>(collectList -> {
                    loadDataList(collectList);
                }));
    }

    private void followAuthor() {
        IDParamsReq req = new IDParamsReq();
        req.setSid(mAuthorId);
        // Toggles following on the server. The response's isFollow sets the button text, and its
        // number is shown as the new fan count. On failure the server message is shown as a toast.
        ServiceFactory.getInstance().getRxUserHttp().followAuthor(req, new ProgressSubscriber<FollowAuthorRes>(followAuthorRes -> {
            if (followAuthorRes == null) {
                return;
            }

            layout_attention.setText(followAuthorRes.isFollow() ? "已关注" : "关注");
            layout_tv_fans.setText(String.format("%s\n粉丝", followAuthorRes.getNumber()));

            // Posted only after a successful, non-null response, so subscribers reload their
            // follow lists only after a real change.
            EventBus.getDefault().post(new RefreshAttentiionListEvent());
        }, message -> {
            toast(message);
        }, mContext));
    }

}
