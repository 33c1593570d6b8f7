package com.ag.common.other;

import android.content.Context;

/**
 * Toast 提示
 */
public class Toast extends android.widget.Toast {

    public Toast(Context context) {
        super(context);
    }

    /**
     * 短时提示
     */
    public static void ToastMessage(Context context, String message) {
        makeText(context, message, LENGTH_SHORT).show();
    }
}
