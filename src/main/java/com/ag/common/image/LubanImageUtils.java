/*
 * Compresses an image file synchronously into a new JPEG in the app cache. It samples the decode
 * down by powers of two, scales the result so its longer side is at most 1280 pixels, and writes
 * it at quality 60. load must be called before launch, because launch reads the file stored on the
 * singleton, which keeps the last loaded file between calls.
 */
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
    private static LubanImageUtils mInstance;

    private Context mContext;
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

    /**
     * 压缩档位；应用只用一档（长边不超过 1280，质量 60）
     */
    public LubanImageUtils putGear(int gear) {
        // The gear argument is ignored, and every call uses the fixed limits in launch.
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
        int maxSide = 1280;
        int quality = 60;
        // Output goes to the cache directory under a name built from the current millisecond.
        File outFile = new File(mContext.getCacheDir(), "luban_" + System.currentTimeMillis() + ".jpg");

        BitmapFactory.Options options = new BitmapFactory.Options();
        // Bounds-only decoding reads the width and height without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(mFile.getAbsolutePath(), options);
        int width = options.outWidth;
        int height = options.outHeight;
        int sampleSize = 1;
        // The sample size doubles while halving again still leaves the long side at 1280 or more;
        // for 4000x3000, 4000/2=2000 gives 2, then 4000/4=1000 stops, so decoding yields
        // 2000x1500.
        while (Math.max(width, height) / (sampleSize * 2) >= maxSide) {
            sampleSize *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        // A width or height of zero or less means the bounds pass could not read the file as an
        // image, so decoding is skipped.
        Bitmap bitmap = width > 0 && height > 0 ? BitmapFactory.decodeFile(mFile.getAbsolutePath(), options) : null;
        if (bitmap == null) {
            copyFile(mFile, outFile);
            return outFile;
        }
        int longSide = Math.max(bitmap.getWidth(), bitmap.getHeight());
        // For the 2000x1500 sample, the scale is 1280/2000 = 0.64, which gives 1280x960.
        if (longSide > maxSide) {
            float scale = maxSide * 1f / longSide;
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                    Math.round(bitmap.getHeight() * scale), true);
            // createScaledBitmap can return the same object, so the original is recycled only when
            // a new bitmap came back.
            if (scaled != bitmap) {
                bitmap.recycle();
                bitmap = scaled;
            }
        }
        try (OutputStream os = new FileOutputStream(outFile)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, os);
        } catch (IOException e) {
            // If writing fails, the original bytes are copied over the output, so a file is still
            // returned.
            copyFile(mFile, outFile);
        } finally {
            bitmap.recycle();
        }
        return outFile;
    }

    private static void copyFile(File src, File dest) {
        // Copy failures are swallowed, and the caller still receives outFile in that case.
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
