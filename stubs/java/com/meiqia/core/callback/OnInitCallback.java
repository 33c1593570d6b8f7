// Stand-in for the chat SDK's init callback (chat service not rebuilt).
package com.meiqia.core.callback;

/**
 * Outcome of MQConfig.init.
 */
public interface OnInitCallback {

    void onSuccess(String clientId);

    void onFailure(int code, String message);
}
