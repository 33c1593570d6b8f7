/*
 * Base download callback in which saveFile streams a response body into destFileDir/destFileName
 * on the calling worker thread and posts progress to the main thread. Subclasses receive onError
 * and onResponse from RequestCall.
 */
package com.ag.common.http.callback;

import com.ag.common.http.OkHttpUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 文件下载回调：把响应写入 destFileDir/destFileName，并在主线程回报进度与结果
 */
public abstract class FileCallBack {
    private final String mDestFileDir;
    private final String mDestFileName;

    public FileCallBack(String destFileDir, String destFileName) {
        this.mDestFileDir = destFileDir;
        this.mDestFileName = destFileName;
    }

    /**
     * 请求开始前（主线程）
     */
    public void onBefore(Request request) {
    }

    /**
     * 下载进度（主线程），progress 为 0~1，total 为总字节数
     */
    public void inProgress(float progress, long total) {
    }

    public abstract void onError(Call call, Exception e);

    public abstract void onResponse(File file);

    /**
     * 写入文件（工作线程）
     */
    public File saveFile(Response response) throws IOException {
        File dir = new File(mDestFileDir);
        // If the directory cannot be created, opening the output stream throws, and RequestCall
        // turns that into onError.
        if (!dir.exists())
            dir.mkdirs();
        File file = new File(dir, mDestFileName);
        // contentLength is -1 when the length is unknown, and progress then stays at 0.
        final long total = response.body().contentLength();
        byte[] buf = new byte[2048];
        long sum = 0;
        int lastPercent = -1;
        try (InputStream is = response.body().byteStream();
             FileOutputStream fos = new FileOutputStream(file)) {
            int len;
            while ((len = is.read(buf)) != -1) {
                fos.write(buf, 0, len);
                sum += len;
                final float progress = total > 0 ? sum * 1.0f / total : 0f;
                // Progress is posted only when the whole percentage changes; with total 1,000,000,
                // the first 2048-byte read gives percent 0 and is posted, and the next post comes
                // once 10,000 bytes are read.
                int percent = (int) (progress * 100);
                if (percent != lastPercent) {
                    lastPercent = percent;
                    OkHttpUtils.getInstance().getDelivery().post(() -> inProgress(progress, total));
                }
            }
            fos.flush();
        }
        return file;
    }
}
