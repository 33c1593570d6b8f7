package com.ag.controls.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用列表适配器：每行由 layoutResId 生成，子类在 convert 中填充数据。
 */
public abstract class QuickAdapter<T> extends BaseAdapter {

    protected final Context mContext;
    protected final int mLayoutResId;
    protected final List<T> mData = new ArrayList<>();
    private IAutoView iAutoView;

    public QuickAdapter(Context context, int layoutResId) {
        this.mContext = context;
        this.mLayoutResId = layoutResId;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public T getItem(int position) {
        return position >= mData.size() ? null : mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BaseAdapterHelper helper;
        if (convertView == null || !(convertView.getTag() instanceof BaseAdapterHelper)) {
            View itemView = LayoutInflater.from(mContext).inflate(mLayoutResId, parent, false);
            helper = new BaseAdapterHelper(itemView);
            itemView.setTag(helper);
        } else {
            helper = (BaseAdapterHelper) convertView.getTag();
        }
        helper.setPosition(position);
        // 新建和复用的行都会经过自适应处理
        if (iAutoView != null) {
            iAutoView.autoView(helper.getView());
        }
        convert(helper, getItem(position));
        return helper.getView();
    }

    /**
     * 填充一行数据
     */
    protected abstract void convert(BaseAdapterHelper helper, T item);

    public void setiAutoView(IAutoView iAutoView) {
        this.iAutoView = iAutoView;
    }

    public List<T> getData() {
        return mData;
    }

    public void add(T item) {
        mData.add(item);
        notifyDataSetChanged();
    }

    public void add(T item, int index) {
        mData.add(index, item);
        notifyDataSetChanged();
    }

    public void addAll(List<T> items) {
        if (items != null) {
            mData.addAll(items);
        }
        notifyDataSetChanged();
    }

    public void set(int index, T item) {
        mData.set(index, item);
        notifyDataSetChanged();
    }

    public void remove(T item) {
        mData.remove(item);
        notifyDataSetChanged();
    }

    public void remove(List<T> items) {
        if (items != null) {
            mData.removeAll(items);
        }
        notifyDataSetChanged();
    }

    public void clear() {
        mData.clear();
        notifyDataSetChanged();
    }

    /**
     * 行视图自适应回调，每次 getView 时执行
     */
    public interface IAutoView {
        void autoView(View itemView);
    }
}
