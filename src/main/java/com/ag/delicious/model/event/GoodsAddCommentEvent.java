/*
 * A field-less event object, distinguished from others only by class.
 */
package com.ag.delicious.model.event;

/**
 * 菜谱商城的添加评论事件
 */
public class GoodsAddCommentEvent {

    public GoodsAddCommentEvent() {
    }

}
