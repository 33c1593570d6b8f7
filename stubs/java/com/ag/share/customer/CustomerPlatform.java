// Stand-in for a custom entry of the one-key share panel (share service not rebuilt).
package com.ag.share.customer;

import android.view.View;

/**
 * A custom extra entry in the share panel: logo, name and click listener.
 */
public class CustomerPlatform {

    private String mCustomerLogo;
    private String mCustomerName;
    private View.OnClickListener mCustomerListener;

    public void setCustomerLogo(String customerLogo) {
        this.mCustomerLogo = customerLogo;
    }

    public void setCustomerName(String customerName) {
        this.mCustomerName = customerName;
    }

    public void setCustomerListener(View.OnClickListener customerListener) {
        this.mCustomerListener = customerListener;
    }
}
