/*
 * Wraps image loading. Glide loads most pictures into ImageViews or targets with shared
 * placeholder and error options, and Universal Image Loader gets its own display options. Relative
 * paths become full URLs through the service base URL. Every Glide load method except
 * loadHeadImage passes its path through getHttpImageUrl first. clearImageData empties Glide's
 * memory cache on the calling thread, which Glide requires to be the main thread, and its disk
 * cache on a new thread.
 */
package com.ag.delicious.utils.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.ag.delicious.R;
import com.ag.delicious.http.ServiceConfig;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 图片加载辅助类
 */
public class ImageHelper {

    /**
     * 获取网络图片的请求路径
     *
     * @param imgUrl
     * @return
     */
    public static String getHttpImageUrl(String imgUrl) {
        // A null or empty path yields an empty string, and http, https and file: values pass
        // through unchanged. Anything else is appended to ServiceConfig.Base_Url with no separator
        // added, e.g. "img/a.jpg" becomes Base_Url + "img/a.jpg".
        if (TextUtils.isEmpty(imgUrl))
            return "";
        if (imgUrl.startsWith("http://") || imgUrl.startsWith("https://") || imgUrl.startsWith("file:")) {
            return imgUrl;
        } else {
            return ServiceConfig.Base_Url + imgUrl;
        }
    }

    /**
     * RGB_565 stores 2 bytes per pixel with no alpha, half of ARGB_8888. The error drawable also
     * serves as the empty-URI image, and images are cached in memory and on disk.
     */
    public static DisplayImageOptions getDisplayImageOptions(Drawable loadingImage, Drawable errorImage) {
        return new DisplayImageOptions.Builder()
                .showImageOnLoading(loadingImage)
                .showImageForEmptyUri(errorImage)
                .showImageOnFail(errorImage)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
    }

    /**
     * 获取用于加载图片的请求选项
     *
     * @param loadingImageId
     * @param errorImageId
     * @return
     */
    private static RequestOptions getRequestOptions(int loadingImageId, int errorImageId) {
        // The placeholder shows while loading and the error drawable on failure; HIGH priority
        // puts these requests ahead of normal-priority ones in Glide's queue.
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(loadingImageId)
                .error(errorImageId)
                .priority(Priority.HIGH);
        return requestOptions;
    }

    /**
     * 加载普通图片（带监听器，如网络加载失败时显示默认图片）
     *
     * @param context
     * @param path
     * @param img
     * @param requestListener
     */
    public static void loadImage(Context context, String path, ImageView img, RequestListener<Drawable> requestListener) {
        // The listener sees success or failure before Glide sets the result, and it can return
        // true to take over that handling itself.
        Glide.with(context)
                .load(getHttpImageUrl(path))
                .apply(getRequestOptions(R.color.color_bg_thin_gray, R.mipmap.null_pic))
                .listener(requestListener)
                .into(img);
    }

    /**
     * 加载普通图片
     *
     * @param context
     * @param path
     * @param img
     */
    public static void loadImage(Context context, String path, ImageView img) {
        // A copy at 0.3 of the full size is requested alongside and shown first, until the full
        // image is ready.
        Glide.with(context)
                .load(getHttpImageUrl(path))
                .thumbnail(0.3f) //取0.1f-1.0f，表示缩略图大小为原图大小的百分比
                .apply(getRequestOptions(R.color.color_bg_thin_gray, R.mipmap.null_pic))
                .into(img);
    }

    /**
     * 加载制作大厨的图标
     *
     * @param context
     * @param path
     * @param img
     */
    public static void loadImageByCreateCook(Context context, String path, ImageView img) {
        // Same as the three-argument loadImage except that the error image is the grey colour as
        // well, so a failed load looks like an empty grey slot.
        Glide.with(context)
                .load(getHttpImageUrl(path))
                .thumbnail(0.3f) //取0.1f-1.0f，表示缩略图大小为原图大小的百分比
                .apply(getRequestOptions(R.color.color_bg_thin_gray, R.color.color_bg_thin_gray))
                .into(img);
    }

    /**
     * 加载头像图片
     *
     * @param context
     * @param path
     * @param img
     */
    public static void loadHeadImage(Context context, String path, ImageView img) {
        // The path is used as given, so a relative path gets no base URL; the default head image
        // covers both loading and failure.
        Glide.with(context)
                .load(path)
                .apply(getRequestOptions(R.mipmap.default_head, R.mipmap.default_head))
                .into(img);
    }

    /**
     * 加载显示大图
     *
     * @param context
     * @param path
     * @param img
     */
    public static void loadBigImage(Context context, String path, ImageView img) {
        // Unlike the three-argument loadImage there is no thumbnail request, so only the full
        // image replaces the placeholder.
        Glide.with(context)
                .load(getHttpImageUrl(path))
                .apply(getRequestOptions(R.color.color_bg_thin_gray, R.mipmap.null_pic))
                .into(img);
    }

    /**
     * 加载图片到目标对象中
     *
     * @param context
     * @param path
     * @param target
     */
    public static void loadBigImage(Context context, String path, SimpleTarget<Drawable> target) {
        // Delivers the Drawable to the caller's SimpleTarget instead of an ImageView, for code
        // that handles the image itself.
        Glide.with(context)
                .load(getHttpImageUrl(path))
                .apply(getRequestOptions(R.color.color_bg_thin_gray, R.mipmap.null_pic))
                .into(target);
    }

    /**
     * 清除缓存
     *
     * @param context 上下文
     */
    public static void clearImageData(final Context context) {
        Glide.get(context).clearMemory(); //清理内存缓存图像，并非磁盘缓存
        // clearDiskCache blocks, so it runs on a new thread. The subscriber never receives a
        // value, because call emits nothing.
        Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                Glide.get(context).clearDiskCache(); //清除本地图片缓存（在子线程中调用，防止阻塞UI线程）
            }
        }).subscribeOn(Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                    }
                });
    }

}
