// Stand-in for the chat SDK's configuration (chat service not rebuilt): init always succeeds.
package com.meiqia.meiqiasdk.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.meiqia.core.callback.OnInitCallback;

import java.util.UUID;

/**
 * Starts the chat client and holds the look of the conversation screen.
 */
public class MQConfig {

    /**
     * Colours and icons of the conversation screen (resource ids, 0 for the default).
     */
    public static final UI ui = new UI();

    private static String sClientId;

    /**
     * Answers onSuccess with this install's client id, asynchronously on the main thread.
     */
    public static void init(Context context, String appKey, OnInitCallback callback) {
        if (sClientId == null) {
            sClientId = UUID.randomUUID().toString();
        }
        final String clientId = sClientId;
        new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(clientId));
    }

    public static class UI {
        public int backArrowIconResId;
        public int titleBackgroundResId;
        public int titleTextColorResId;
        public int rightChatBubbleColorResId;
    }
}
