/*
 * An empty object whose class is its entire message.
 */
package com.ag.delicious.model.event;

/**
 * 刷新位置的事件
 */
public class RefreshLocationEvent {

    public RefreshLocationEvent() {
    }
}
