// Stand-in for the chat SDK's conversation intent builder (chat service not rebuilt).
package com.meiqia.meiqiasdk.util;

import android.content.Context;
import android.content.Intent;

import com.meiqia.meiqiasdk.activity.MQConversationActivity;

/**
 * Builds the intent that opens the conversation screen.
 */
public class MQIntentBuilder {

    private Context mContext;

    public MQIntentBuilder(Context context) {
        this.mContext = context;
    }

    public Intent build() {
        Intent intent = new Intent(mContext, MQConversationActivity.class);
        if (!(mContext instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }
}
