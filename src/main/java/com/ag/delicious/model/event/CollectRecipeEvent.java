/*
 * Field-less marker object; receivers react only to its class.
 */
package com.ag.delicious.model.event;

/**
 * 收藏配方的事件（全局）
 */
public class CollectRecipeEvent {

    public CollectRecipeEvent() {
    }

}
