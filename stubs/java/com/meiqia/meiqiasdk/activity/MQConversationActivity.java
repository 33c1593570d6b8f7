// Stand-in for the chat SDK's conversation screen (chat service not rebuilt): a plain screen with
// a title, coloured as MQConfig.ui says. It must be declared in the manifest.
package com.meiqia.meiqiasdk.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.meiqia.meiqiasdk.util.MQConfig;

/**
 * The customer-service conversation screen.
 */
public class MQConversationActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText("在线客服");
        title.setGravity(Gravity.CENTER_HORIZONTAL);
        title.setTextSize(18);
        if (MQConfig.ui.titleBackgroundResId != 0) {
            title.setBackgroundResource(MQConfig.ui.titleBackgroundResId);
        }
        if (MQConfig.ui.titleTextColorResId != 0) {
            title.setTextColor(getResources().getColor(MQConfig.ui.titleTextColorResId));
        }
        setContentView(title);
    }
}
