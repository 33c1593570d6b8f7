// Stand-in for a custom entry of the one-key share panel (share service not rebuilt).
package com.ag.share.customer;

import android.view.View;

/**
 * A custom extra entry in the share panel: logo, name and click listener. No panel is shown, so
 * none of it is kept.
 */
public class CustomerPlatform {

    public void setCustomerLogo(String customerLogo) {
    }

    public void setCustomerName(String customerName) {
    }

    public void setCustomerListener(View.OnClickListener customerListener) {
    }
}
