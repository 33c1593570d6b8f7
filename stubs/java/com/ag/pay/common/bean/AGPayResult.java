// Stand-in for the payment SDK wrappers' result bean (payment service not rebuilt).
package com.ag.pay.common.bean;

/**
 * The raw outcome of one payment. The app reads nothing from it.
 */
public class AGPayResult {
}
