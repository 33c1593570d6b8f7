/*
 * Holds no fields, so posting an instance is the whole message.
 */
package com.ag.delicious.model.event;

/**
 * 添加到购物车
 */
public class AddCartEvent {

    public AddCartEvent() {
    }
}
