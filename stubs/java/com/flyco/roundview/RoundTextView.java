// Stand-in for FlycoRoundView (com.flyco.roundview, not served by any registry): a TextView whose
// rounded solid/stroke background is set in code through getDelegate().
package com.flyco.roundview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 圆角 TextView
 */
public class RoundTextView extends TextView {
    private final RoundViewDelegate mDelegate;

    public RoundTextView(Context context) {
        this(context, null);
    }

    public RoundTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDelegate = new RoundViewDelegate(this, context);
    }

    public RoundViewDelegate getDelegate() {
        return mDelegate;
    }
}
