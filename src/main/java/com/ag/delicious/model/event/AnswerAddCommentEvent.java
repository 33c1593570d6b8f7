/*
 * Carries no data; the event's class alone tells receivers what happened.
 */
package com.ag.delicious.model.event;

/**
 * 回答添加评论的事件
 */
public class AnswerAddCommentEvent {

    public AnswerAddCommentEvent() {
    }

}
