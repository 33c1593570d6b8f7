package com.ag.controls.photoview;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ag.common.screen.ScreenUtils;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Locale;

/**
 * 全屏大图浏览：左右滑动切换图片，点击图片关闭
 */
public class ShowBigImageActivity extends Activity {

    private static final String KEY_PARAMS = "ShowImage_Key";

    private ArrayList<String> mPhotos;
    private TextView mTvIndex;

    /**
     * @param anchor 点击的控件，打开时从该控件位置放大
     */
    public static void showActivity(Activity activity, View anchor, ShowImageParams params) {
        Intent intent = new Intent(activity, ShowBigImageActivity.class);
        intent.putExtra(KEY_PARAMS, params);
        Bundle options = null;
        if (anchor != null && anchor.getWidth() > 0 && anchor.getHeight() > 0) {
            options = ActivityOptionsCompat.makeScaleUpAnimation(anchor, 0, 0, anchor.getWidth(), anchor.getHeight()).toBundle();
        }
        activity.startActivity(intent, options);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ShowImageParams params = getIntent().getParcelableExtra(KEY_PARAMS);
        mPhotos = params == null ? new ArrayList<>() : params.getPhotos();
        int position = params == null ? 0 : params.getPosition();

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);

        ViewPager pager = new ViewPager(this);
        pager.setAdapter(new ImagePagerAdapter());
        root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        mTvIndex = new TextView(this);
        mTvIndex.setTextColor(Color.WHITE);
        mTvIndex.setTextSize(16);
        int p = ScreenUtils.dip2px(this, 16);
        mTvIndex.setPadding(p, p, p, p);
        root.addView(mTvIndex, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        setContentView(root);

        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        if (position >= 0 && position < mPhotos.size()) {
            pager.setCurrentItem(position, false);
        }
        showIndex(pager.getCurrentItem());
    }

    private void showIndex(int position) {
        mTvIndex.setText(mPhotos.isEmpty() ? "" : String.format(Locale.CHINA, "%d/%d", position + 1, mPhotos.size()));
    }

    private class ImagePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mPhotos.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(ShowBigImageActivity.this);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setOnClickListener(v -> finish());
            container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            Glide.with(ShowBigImageActivity.this).load(mPhotos.get(position)).into(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
