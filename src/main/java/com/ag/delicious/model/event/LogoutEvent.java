/*
 * Holds no state; an instance's class is its only content.
 */
package com.ag.delicious.model.event;

public class LogoutEvent {

    public LogoutEvent() {
    }
}
