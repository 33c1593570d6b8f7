// Stand-in for AutoLayout (com.zhy.autolayout, not served by any registry): a plain RelativeLayout
// under the library's name; sizes are scaled in code through AutoUtils.
package com.zhy.autolayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * 适配屏幕的 RelativeLayout
 */
public class AutoRelativeLayout extends RelativeLayout {

    public AutoRelativeLayout(Context context) {
        super(context);
    }

    public AutoRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
