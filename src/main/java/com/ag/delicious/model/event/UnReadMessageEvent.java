/*
 * Has no fields, so it carries no count itself.
 */
package com.ag.delicious.model.event;

/**
 * 未读消息数量的事件
 */
public class UnReadMessageEvent {

    public UnReadMessageEvent() {
    }
}
