/*
 * An empty object whose type is the entire message it carries.
 */
package com.ag.delicious.model.event;

/**
 * 配方添加评论的事件
 */
public class CookAddCommentEvent {

    public CookAddCommentEvent() {
    }

}
