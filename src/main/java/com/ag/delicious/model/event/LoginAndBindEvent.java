/*
 * The outer class only namespaces two nested event classes, and neither of them carries any data.
 */
package com.ag.delicious.model.event;

public class LoginAndBindEvent {

    public static class LoginSuccessEvent {
        public LoginSuccessEvent() {
        }
    }

    public static class BindMobileSuccessEvent {

        public BindMobileSuccessEvent() {

        }
    }
}
