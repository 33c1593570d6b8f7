/*
 * Decodes a raw resource into a BitmapDrawable, or returns null when that fails.
 */
package com.ag.common.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.IOException;
import java.io.InputStream;

/**
 * 图片工具
 */
public class ImageUtils {

    /**
     * 以 RGB_565 解码 raw 资源图片，省内存
     */
    public static Drawable getImageBackground(Context context, int rawResId) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // RGB_565 uses two bytes per pixel instead of four and has no alpha channel, so
        // transparency is lost.
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        Bitmap bitmap;
        try (InputStream is = context.getResources().openRawResource(rawResId)) {
            bitmap = BitmapFactory.decodeStream(is, null, options);
        } catch (IOException e) {
            // Null is returned when the stream cannot be read or closed, and also when the data
            // cannot be decoded as an image.
            return null;
        }
        if (bitmap == null)
            return null;
        return new BitmapDrawable(context.getResources(), bitmap);
    }
}
