// Stand-in for the Banner library (com.youth.banner, not served by any registry): the loader the
// app subclasses to put each banner image into its ImageView.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * 轮播图图片加载器
 */
public abstract class ImageLoader {

    /**
     * Loads one entry of the banner's image list into the given view.
     */
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
