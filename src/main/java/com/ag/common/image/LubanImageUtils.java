package com.ag.common.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 图片压缩（同步）：按档位缩小尺寸并以 JPEG 质量压缩，结果写入缓存目录的新文件
 */
public class LubanImageUtils {
    public static final int FIRST_GEAR = 1;

    private static LubanImageUtils mInstance;

    private Context mContext;
    private int mGear = FIRST_GEAR;
    private File mFile;

    private LubanImageUtils(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static LubanImageUtils get(Context context) {
        if (mInstance == null) {
            synchronized (LubanImageUtils.class) {
                if (mInstance == null) {
                    mInstance = new LubanImageUtils(context);
                }
            }
        }
        return mInstance;
    }

    public LubanImageUtils putGear(int gear) {
        mGear = gear;
        return this;
    }

    public LubanImageUtils load(File file) {
        mFile = file;
        return this;
    }

    /**
     * 压缩并返回新文件；图片无法解码时原样复制
     */
    public File launch() {
        // 一档压得更狠
        int maxSide = mGear == FIRST_GEAR ? 1280 : 1920;
        int quality = mGear == FIRST_GEAR ? 60 : 80;
        File outFile = new File(mContext.getCacheDir(), "luban_" + System.currentTimeMillis() + ".jpg");

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(mFile.getAbsolutePath(), options);
        int width = options.outWidth;
        int height = options.outHeight;
        int sampleSize = 1;
        while (Math.max(width, height) / (sampleSize * 2) >= maxSide) {
            sampleSize *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        Bitmap bitmap = width > 0 && height > 0 ? BitmapFactory.decodeFile(mFile.getAbsolutePath(), options) : null;
        if (bitmap == null) {
            copyFile(mFile, outFile);
            return outFile;
        }
        int longSide = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longSide > maxSide) {
            float scale = maxSide * 1f / longSide;
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                    Math.round(bitmap.getHeight() * scale), true);
            if (scaled != bitmap) {
                bitmap.recycle();
                bitmap = scaled;
            }
        }
        try (OutputStream os = new FileOutputStream(outFile)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, os);
        } catch (IOException e) {
            copyFile(mFile, outFile);
        } finally {
            bitmap.recycle();
        }
        return outFile;
    }

    private static void copyFile(File src, File dest) {
        try (InputStream is = new FileInputStream(src); OutputStream os = new FileOutputStream(dest)) {
            byte[] buf = new byte[8192];
            int len;
            while ((len = is.read(buf)) != -1) {
                os.write(buf, 0, len);
            }
        } catch (IOException ignored) {
        }
    }
}
