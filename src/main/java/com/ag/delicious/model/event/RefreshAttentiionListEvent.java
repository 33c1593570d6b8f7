/*
 * Holds no data; the event type alone is the signal.
 */
package com.ag.delicious.model.event;

/**
 * 刷新关注列表的事件
 */
public class RefreshAttentiionListEvent {

    public RefreshAttentiionListEvent() {
    }

}
