// Stand-in for base-rvadapter (com.zhy.adapter.recyclerview, not served by any registry): a
// single-layout adapter over a data list.
package com.zhy.adapter.recyclerview;

import android.content.Context;

import java.util.List;

/**
 * 单一布局的 RecyclerView 适配器
 */
public abstract class CommonAdapter<T> extends MultiItemTypeAdapter<T> {
    protected int mLayoutId;

    public CommonAdapter(Context context, int layoutId, List<T> datas) {
        super(context, datas);
        mLayoutId = layoutId;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return mLayoutId;
    }
}
