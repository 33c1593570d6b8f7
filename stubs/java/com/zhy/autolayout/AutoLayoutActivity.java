// Stand-in for AutoLayout (com.zhy.autolayout, not served by any registry): the AppCompat activity
// every screen extends. RelativeLayout tags in its layouts are inflated as AutoRelativeLayout.
package com.zhy.autolayout;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.util.AttributeSet;
import android.view.View;

/**
 * 适配屏幕的 Activity 基类
 */
public class AutoLayoutActivity extends AppCompatActivity {
    private static final String LAYOUT_RELATIVELAYOUT = "RelativeLayout";

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        if (LAYOUT_RELATIVELAYOUT.equals(name)) {
            return new AutoRelativeLayout(context, attrs);
        }
        return super.onCreateView(name, context, attrs);
    }
}
