package com.ag.controls.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ag.common.screen.ScreenUtils;
import com.ag.controls.customview.MyGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * 可编辑的图片网格：显示已添加的图片（每张带删除按钮），末尾为“添加”格。
 * 图片通过 IPhotoGridViewListener 加载，按全部内容高度显示。
 */
public class PhotoGridView extends MyGridView {

    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    private final List<String> mPhotoList = new ArrayList<>();
    private IPhotoGridViewListener mListener;
    private final PhotoAdapter mAdapter = new PhotoAdapter();

    public PhotoGridView(Context context) {
        super(context);
        init(null);
    }

    public PhotoGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        if (attrs == null || attrs.getAttributeValue(ANDROID_NS, "numColumns") == null) {
            setNumColumns(4);
        }
        if (attrs == null || attrs.getAttributeValue(ANDROID_NS, "horizontalSpacing") == null) {
            int spacing = dp(6);
            setHorizontalSpacing(spacing);
            setVerticalSpacing(spacing);
        }
        setSelector(android.R.color.transparent);
        setAdapter(mAdapter);
        setOnItemClickListener((parent, view, position, id) -> {
            if (mListener == null) {
                return;
            }
            if (position < mPhotoList.size()) {
                mListener.onSelect(getThumbUrls(), position);
            } else {
                mListener.onAdd(mPhotoList.size());
            }
        });
    }

    public void setIPhotoGridViewListener(IPhotoGridViewListener listener) {
        mListener = listener;
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 追加图片
     */
    public void addPhotos(List<String> urls) {
        if (urls != null) {
            mPhotoList.addAll(urls);
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 当前的图片地址（添加时的原始地址）
     */
    public List<String> getPhotoList() {
        return new ArrayList<>(mPhotoList);
    }

    private ArrayList<String> getThumbUrls() {
        ArrayList<String> urls = new ArrayList<>();
        for (String url : mPhotoList) {
            urls.add(mListener != null ? mListener.getHttpThumbImageUrl(url) : url);
        }
        return urls;
    }

    private int dp(float dp) {
        return ScreenUtils.dip2px(getContext(), dp);
    }

    private class PhotoAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mPhotoList.size() + 1;
        }

        @Override
        public Object getItem(int position) {
            return position < mPhotoList.size() ? mPhotoList.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            SquareLayout cell = new SquareLayout(getContext());
            ImageView imgPhoto = new ImageView(getContext());
            imgPhoto.setScaleType(ImageView.ScaleType.CENTER_CROP);
            cell.addView(imgPhoto, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            if (position < mPhotoList.size()) {
                String url = mPhotoList.get(position);
                if (mListener != null) {
                    mListener.loadImage(imgPhoto, mListener.getHttpThumbImageUrl(url));
                }
                ImageView imgDelete = new ImageView(getContext());
                imgDelete.setImageResource(android.R.drawable.ic_delete);
                imgDelete.setOnClickListener(v -> {
                    mPhotoList.remove(url);
                    notifyDataSetChanged();
                    if (mListener != null) {
                        mListener.onDelete(url);
                    }
                });
                cell.addView(imgDelete, new FrameLayout.LayoutParams(dp(22), dp(22), Gravity.TOP | Gravity.END));
            } else {
                imgPhoto.setBackgroundColor(0xFFEEEEEE);
                imgPhoto.setScaleType(ImageView.ScaleType.CENTER);
                imgPhoto.setImageResource(android.R.drawable.ic_menu_add);
            }
            return cell;
        }
    }

    /**
     * 高度等于宽度的格子
     */
    private static class SquareLayout extends FrameLayout {
        SquareLayout(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        }
    }

    public interface IPhotoGridViewListener {
        /**
         * 点击图片，photos 为可直接加载的图片地址
         */
        void onSelect(ArrayList<String> photos, int position);

        /**
         * 删除了一张图片
         */
        void onDelete(String item);

        /**
         * 点击添加格，count 为当前图片数
         */
        void onAdd(int count);

        /**
         * 把图片地址转为可加载的网络地址
         */
        String getHttpThumbImageUrl(String imgUrl);

        void loadImage(ImageView imageView, String imgUrl);
    }
}
