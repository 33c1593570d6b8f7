/*
 * Adds no behaviour of its own: it passes context and attributes to ScrollView, so it scrolls like
 * a plain ScrollView.
 */
package com.ag.delicious.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 作用：商品详情页上半部分的ScrollView
 */

public class GradationScrollView extends ScrollView {

    public GradationScrollView(Context context) {
        super(context);
    }

    public GradationScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
