/*
 * Carries a single flag, mLoginSuccess, set once in the constructor.
 */
package com.ag.delicious.model.event;

public class ReLoginEvent {

    public boolean mLoginSuccess;

    public ReLoginEvent(boolean loginSuccess) {
        mLoginSuccess = loginSuccess;
    }
}
