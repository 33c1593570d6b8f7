/*
 * Lets the user pick recipe categories. Categories fetched from the recipe service fill a
 * ListView, and tapping a row appends it to the shared selection list. That selection is shown
 * above the list as removable tags in a flow layout. The caller supplies a request object and any
 * earlier selection through a nested bundle, and the fetch sends that request unchanged. Both the
 * list adapter and the tag adapter read mCheckLabels, so every change to it is followed by
 * notifyDataSetChanged on the list and a rebuild of the tags. Confirming returns the selection to
 * the caller; cancelling returns nothing.
 */
package com.ag.delicious.ui.cookbook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ag.common.helper.BundleHelper;
import com.ag.common.other.AGActivity;
import com.ag.controls.common.adapter.BaseAdapterHelper;
import com.ag.controls.common.adapter.QuickAdapter;
import com.ag.delicious.R;
import com.ag.delicious.http.ServiceFactory;
import com.ag.delicious.model.recipes.ChoiceCookTypeReq;
import com.ag.delicious.model.recipes.RecipeClassRes;
import com.ag.delicious.ui.common.BaseActivity;
import com.ag.delicious.utils.ParamConfig;
import com.ag.delicious.utils.helper.ViewAdapterHelper;
import com.ag.http.subscribers.ProgressSubscriber;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;

public class ChoiceCookTypeActivity extends BaseActivity {
    @BindView(R.id.layout_tv_cancel)
    TextView mLayoutTvCancel;
    @BindView(R.id.layout_tv_title)
    TextView mLayoutTvTitle;
    @BindView(R.id.layout_tv_next)
    TextView mLayoutTvNext;
    @BindView(R.id.layout_tagFlow)
    TagFlowLayout mLayoutTagFlow;
    @BindView(R.id.layout_listView)
    ListView mLayoutListView;

    /**
     * mAdapter holds every fetched category, while mTagAdapter is replaced on each initTagData
     * call, so only the newest instance is attached to the flow layout.
     */
    QuickAdapter<RecipeClassRes> mAdapter;
    TagAdapter<RecipeClassRes> mTagAdapter;

    /**
     * Parameters supplied by the launching screen and passed as they are to the category fetch.
     */
    ChoiceCookTypeReq mChoiceCookTypeReq;

    /**
     * 已选中标签的对象集合
     */
    private ArrayList<RecipeClassRes> mCheckLabels = new ArrayList<>();

    /**
     * Starts this screen for a result; both extras go into one inner bundle stored under
     * Key_Bundle, which initPageView unpacks again with BundleHelper.
     */
    public static void showActivity(Activity activity, int requestCode, ChoiceCookTypeReq choiceCookTypeReq, ArrayList<RecipeClassRes> checkLabels) {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("Key_Object", checkLabels);
        bundle.putParcelable("Key_Params", choiceCookTypeReq);
        AGActivity.showActivityForResult(activity, ChoiceCookTypeActivity.class, requestCode, "Key_Bundle", bundle);
    }

    @Override
    protected int initPageLayoutID() {
        return R.layout.activity_choice_cook_type;
    }

    @Override
    protected void initPageView() {
        mCheckLabels = BundleHelper.getBundleParcelableList(getIntent(), "Key_Object", getClass());
        mChoiceCookTypeReq = BundleHelper.getBundleParcelable(getIntent(), "Key_Params", getClass());

        // A missing earlier selection becomes an empty list, so the click handler and the Next
        // check can use it without null tests.
        if (mCheckLabels == null)
            mCheckLabels = new ArrayList<RecipeClassRes>();

        mAdapter = new QuickAdapter<RecipeClassRes>(mContext, R.layout.item_tag) {
            @Override
            protected void convert(BaseAdapterHelper helper, RecipeClassRes item) {
                helper.setText(R.id.item_tv_title, item.getName());
                // The right-hand mark is recomputed on every bind, so a recycled row does not keep
                // a stale mark after the selection changes.
                helper.setVisible(R.id.item_img_right, itemChecked(item));
            }
        };
        mAdapter.setiAutoView(ViewAdapterHelper.getIAutoView());
        mLayoutListView.setAdapter(mAdapter);
        // Tapping only ever adds: a category already selected (same sid) is ignored, so this path
        // never creates duplicates, and removal happens only through a tag's close icon.
        mLayoutListView.setOnItemClickListener((adapterView, view, i, l) -> {
            RecipeClassRes item = mAdapter.getItem(i);
            if (checkExistItem(item)) return;

            mCheckLabels.add(item);
            mAdapter.notifyDataSetChanged();
            initTagData();
        });

        // Earlier selections show as tags at once; with none, the flow layout gets no adapter
        // until the first pick.
        if (mCheckLabels.size() > 0)
            initTagData();
    }

    /**
     * Linear scan that matches on sid rather than on the object, so an item from a fresh fetch
     * matches a selection that arrived through the bundle.
     */
    private boolean checkExistItem(RecipeClassRes item) {
        if (mCheckLabels == null || mCheckLabels.size() == 0) return false;

        for (RecipeClassRes recipeClassRes : mCheckLabels) {
            if (recipeClassRes.getSid() == item.getSid()) return true;
        }
        return false;
    }

    @Override
    protected void initPageViewListener() {
        mLayoutTvCancel.setOnClickListener(mDoubleClickListener);
        mLayoutTvNext.setOnClickListener(mDoubleClickListener);
    }

    @Override
    protected void process(Bundle savedInstanceState) {
        initData();
    }

    private void initData() {
        // The list is replaced only when a non-null result arrives; a null value leaves the rows
        // already shown.
        ServiceFactory.getInstance().getRxRecipeHttp().getRecommendedClassification(mChoiceCookTypeReq, new ProgressSubscriber<>(value -> {
            if (value != null) {
                mAdapter.clear();
                mAdapter.addAll(value);
            }
        }, mContext));
    }

    @Override
    protected void setOnDoubleClickListener(View view) {
        super.setOnDoubleClickListener(view);
        switch (view.getId()) {
            case R.id.layout_tv_cancel:
                backActivity();
                break;

            case R.id.layout_tv_next:
                // An empty selection blocks confirmation with a toast and keeps the screen open.
                if (mCheckLabels.size() == 0) {
                    toast("请选择分类");
                    return;
                }

                Intent intent = new Intent();
                // The caller reads the whole selection back from Key_Object, together with the
                // Update_Success result code.
                intent.putExtra("Key_Object", mCheckLabels);
                setResult(ParamConfig.Update_Success, intent);
                backActivity();
                break;
        }

    }

    /**
     * Builds a new tag adapter over the live mCheckLabels list each time; this is how the flow
     * layout is refreshed after an add or a remove.
     */
    private void initTagData() {
        mTagAdapter = new TagAdapter<RecipeClassRes>(mCheckLabels) {
            @Override
            public View getView(FlowLayout parent, int position, RecipeClassRes item) {
                RelativeLayout tagView = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.item_flow_tag, null);
                TextView tvTitle = tagView.findViewById(R.id.item_tv_title);
                ImageView imgClose = tagView.findViewById(R.id.item_img_close);

                tvTitle.setText(item.getName());
                // Closing a tag removes its entry from the selection, refreshes the list marks and
                // rebuilds the tags so that positions match the shorter list.
                imgClose.setOnClickListener(view -> {
                    mCheckLabels.remove(item);
                    mAdapter.notifyDataSetChanged();
                    initTagData();
                });
                return tagView;
            }
        };
        mLayoutTagFlow.setAdapter(mTagAdapter);
    }

    /**
     * Same sid test as checkExistItem; list rows use it to decide whether to show the selected
     * mark.
     */
    private boolean itemChecked(RecipeClassRes item) {
        if (mCheckLabels == null || mCheckLabels.size() == 0) return false;

        for (RecipeClassRes recipeClassRes : mCheckLabels) {
            if (recipeClassRes.getSid() == item.getSid()) return true;
        }
        return false;
    }

}
