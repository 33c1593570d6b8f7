/*
 * Carries nothing but its type; there are no fields to read.
 */
package com.ag.delicious.model.event;

/**
 * 删除一个配方的事件
 */
public class DelCookEvent {

    public DelCookEvent() {
    }

}
