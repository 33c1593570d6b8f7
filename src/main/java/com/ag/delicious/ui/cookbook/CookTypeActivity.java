/*
 * Shows recipe categories in a grid, each cell with a picture and a name, and opens
 * CookTabListActivity for the tapped category's sid. initPageView builds the adapter and computes
 * a fixed cell height, then process fetches the category list and fills the adapter.
 */
package com.ag.delicious.ui.cookbook;

import android.os.Bundle;
import android.widget.GridView;

import butterknife.BindView;

import com.ag.common.screen.ScreenUtils;
import com.ag.controls.common.adapter.BaseAdapterHelper;
import com.ag.controls.common.adapter.QuickAdapter;
import com.ag.delicious.R;
import com.ag.delicious.http.ServiceFactory;
import com.ag.delicious.model.recipes.RecipeTypeRes;
import com.ag.delicious.ui.common.BaseActivity;
import com.ag.delicious.utils.helper.ImageHelper;
import com.ag.http.subscribers.ProgressSubscriber;
import com.zhy.autolayout.utils.AutoUtils;

public class CookTypeActivity extends BaseActivity {

    @BindView(R.id.layout_gridView)
    GridView mLayoutGridView;

    QuickAdapter<RecipeTypeRes> mAdapter;

    @Override
    protected int initPageLayoutID() {
        return R.layout.activity_cook_type;
    }

    @Override
    protected void initPageView() {
        // Computed once here and captured by the view hook below, so every cell gets the same
        // height.
        int height = ScreenUtils.getItemHeight(mContext, ScreenUtils.dip2px(mContext, 60), 4, 1, 1);

        mAdapter = new QuickAdapter<RecipeTypeRes>(mContext, R.layout.item_cookbook_type) {
            @Override
            protected void convert(BaseAdapterHelper helper, RecipeTypeRes item) {
                ImageHelper.loadImage(CookTypeActivity.this.mContext, item.getPic(), helper.getView(R.id.item_img));
                helper.setText(R.id.item_tv_title, item.getName());
            }
        };

        mAdapter.setiAutoView(view -> {
            AutoUtils.auto(view);
            // The height is set after AutoUtils.auto so the screen scaling it applies cannot
            // override the computed value.
            view.getLayoutParams().height = height;
        });
        mLayoutGridView.setAdapter(mAdapter);
        mLayoutGridView.setOnItemClickListener((parent, view, position, id) -> {
            RecipeTypeRes detailRes = mAdapter.getItem(position);

            CookTabListActivity.showActivity(CookTypeActivity.this, detailRes.getSid());
        });
    }

    @Override
    protected void initPageViewListener() {

    }

    @Override
    protected void process(Bundle savedInstanceState) {
        ServiceFactory.getInstance().getRxRecipeHttp().getRecipeClassifyList(new ProgressSubscriber<>((list) -> {
            // A null result leaves the grid as it was; otherwise clear then addAll replaces the
            // contents, so a repeated fetch does not duplicate cells.
            if (list != null) {
                mAdapter.clear();
                mAdapter.addAll(list);
            }
        }, mContext));
    }
}
